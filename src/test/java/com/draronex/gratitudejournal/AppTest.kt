package com.draronex.gratitudejournal

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.draronex.gratitudejournal.data.app.SettingsDataStore
import com.draronex.gratitudejournal.di.dataStore
import com.draronex.gratitudejournal.presentation.analytics.Analytics
import com.draronex.gratitudejournal.presentation.main.MainActivity
import com.google.firebase.provider.FirebaseInitProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Runs the app as Android does: Robolectric creates App (App.onCreate), the test then starts
 * MainActivity. Firebase's init provider, which a device runs before the app, is set up here.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun startFirebase() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.draronex.gratitudejournal.firebaseinitprovider")
    }

    protected lateinit var controller: ActivityController<MainActivity>
    protected val activity: MainActivity get() = controller.get()
    protected val navController: NavController get() = activity.findNavController(R.id.nav_host_fragment)
    protected val settings: SettingsDataStore get() = get(SettingsDataStore::class.java)

    /**
     * Each test is a new process on a device; the JVM keeps the settings DataStore, Analytics'
     * senders and AppCompat's list of activities, so the test's activity goes and those are emptied.
     */
    @After
    fun stopApp() {
        // The isInitialized check lets cleanup run after tests that never called launch.
        if (::controller.isInitialized && !activity.isDestroyed) controller.close()
        forgetSenders()
        // Without this, values such as a premium flag or title set by one test would be read by
        // the next.
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it.clear() } }
        // Koin is stopped so the next test's App.onCreate can start it again.
        stopKoin()
    }

    protected fun launch(intent: Intent? = null): MainActivity {
        // A second launch in one test first closes the earlier activity, so only one MainActivity
        // is alive.
        if (::controller.isInitialized && !activity.isDestroyed) controller.close()
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        return activity
    }

    /**
     * A second start of the app on the same data: the activity goes, Koin stops, a new App is
     * created as Android does (attach, then onCreate) and MainActivity starts again.
     */
    protected fun restart(): MainActivity {
        controller.close()
        stopKoin()
        forgetSenders()
        val app = App()
        // attach is not public API, so it is called by reflection. It gets the test application's
        // base context, so the new App uses the same files and database.
        ReflectionHelpers.callInstanceMethod<Unit>(app, "attach",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication().baseContext))
        app.onCreate()
        return launch()
    }

    private fun forgetSenders() {
        (Analytics::class.java.getDeclaredField("senders").apply { isAccessible = true }.get(Analytics) as MutableList<*>).clear()
    }

    /** Lets the main looper and the app's background coroutines (Room, DataStore) finish. */
    protected fun idle(condition: () -> Boolean = { true }) {
        // Waits at most 5000 ms. The body always runs at least once, so the default condition
        // gives a single pass of about 50 ms.
        val end = System.currentTimeMillis() + 5000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            // The first idle runs posted main-thread work, the sleep gives background threads
            // time, and this idle runs what they posted back.
            shadowOf(Looper.getMainLooper()).idle()
        } while (!condition() && System.currentTimeMillis() < end)
    }

    /** The shown screen's list, laid out so that all its rows exist. */
    protected val rv: RecyclerView get() = currentFragment.requireView().findViewById<RecyclerView>(R.id.rvItems).apply {
        // An exact 1080 × 5000 px size lets rows beyond one screen's height get view holders.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 5000)
    }

    /** Settings rows by their title text. */
    protected fun settingsRows(): Map<String, View> = rv.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.tvTitle).text.toString() }
    }

    /** Taps as a user does: later than the app's double-tap guard (400 ms of wall time). */
    protected fun View.tap() {
        // 410 ms is just over the 400 ms guard, so back-to-back taps are not dropped as double
        // taps.
        Thread.sleep(410)
        performClick()
        idle()
    }

    protected fun <T> settings(read: suspend SettingsDataStore.() -> T): T = runBlocking { settings.read() }

    /** The fragment shown by the nav host now. */
    protected val currentFragment: Fragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!
}
