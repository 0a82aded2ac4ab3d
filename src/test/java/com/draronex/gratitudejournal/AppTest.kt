package com.draronex.gratitudejournal

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.draronex.gratitudejournal.data.app.SettingsDataStore
import com.draronex.gratitudejournal.di.dataStore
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

    /** The settings DataStore lives as long as the JVM, so each test's app starts on an empty one. */
    @After
    fun stopApp() {
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it.clear() } }
        stopKoin()
    }

    protected fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return activity
    }

    /**
     * A second start of the app on the same data: the activity goes, Koin stops, a new App is
     * created as Android does (attach, then onCreate) and MainActivity starts again.
     */
    protected fun restart(): MainActivity {
        controller.pause().stop().destroy()
        stopKoin()
        val app = App()
        ReflectionHelpers.callInstanceMethod<Unit>(app, "attach",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication().baseContext))
        app.onCreate()
        return launch()
    }

    /** Lets the main looper and the app's background coroutines (Room, DataStore) finish. */
    protected fun idle(condition: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + 5000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        } while (!condition() && System.currentTimeMillis() < end)
    }

    protected fun <T> settings(read: suspend SettingsDataStore.() -> T): T = runBlocking { settings.read() }

    /** The fragment shown by the nav host now. */
    protected val currentFragment: Fragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!
}
