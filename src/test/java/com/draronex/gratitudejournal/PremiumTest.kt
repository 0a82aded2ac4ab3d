/*
 * Robolectric tests of the premium gate. They check the promo screen's price and its reporting of
 * billing failures, the dimmed mood tiles that send free users to promo, and the unlocked moods
 * and hidden offer for premium users. A final test checks that a purchase event closes promo and
 * refreshes the settings screen beneath it. Premium and price are set directly in the settings
 * DataStore. Reports are caught through an Analytics sender registered in the test, and AppTest
 * removes that sender after each test.
 */
package com.draronex.gratitudejournal

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.draronex.gratitudejournal.presentation.analytics.Analytics
import com.draronex.gratitudejournal.presentation.analytics.AnalyticsEvent
import com.draronex.gratitudejournal.presentation.analytics.AnalyticsSender
import com.draronex.gratitudejournal.presentation.billing.BillingException
import com.draronex.gratitudejournal.presentation.main.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class PremiumTest : AppTest() {
    /**
     * Filled only by the sender that the promo test registers.
     */
    private val reports = mutableListOf<Pair<String, Throwable>>()

    /**
     * Searches the whole activity, not just the fragment shown now.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    /**
     * Goes through AppTest's tap, which waits out the double-tap guard and then idles.
     */
    private fun click(id: Int) = view<View>(id).tap()

    private fun menu(id: Int) {
        shadowOf(activity).clickMenuItem(id)
        idle()
    }

    /**
     * The fab opens the new-entry screen, and its mood row leads to the mood picker.
     */
    private fun openMoods() {
        click(R.id.fab)
        click(R.id.vgMood)
        assertEquals(R.id.moodFragment, navController.currentDestination!!.id)
    }

    /**
     * Tiles 7, 8 and 9 are the free moods; every other tile is locked.
     */
    private val lockedMoods = listOf(1, 2, 3, 4, 5, 6, 10, 11, 12)

    /**
     * Looks up the id by name at run time; an unknown name gives 0.
     */
    private fun tile(n: Int): Int = activity.resources.getIdentifier("vgMood$n", "id", activity.packageName)

    @Test
    fun promoShowsPriceReportsBillingErrorAndCloses() {
        // Registered before launch so that failures during the whole test reach it.
        Analytics.register(object : AnalyticsSender {
            override fun sendEvent(event: AnalyticsEvent) = Unit
            override fun report(error: Throwable) = Unit
            override fun report(message: String, error: Throwable) { reports += message to error }
        })
        launch()
        assertEquals(false, settings { isPremium() })
        menu(R.id.premium)
        assertEquals(R.id.promoFragment, navController.currentDestination!!.id)
        // The expected price is "$2" here, before any price has been set in settings.
        assertEquals(activity.getString(R.string.promo_price_info, "$2"), view<TextView>(R.id.tvPriceInfo).text.toString())
        assertEquals(View.VISIBLE, view<View>(R.id.btnUpgrade).visibility)

        // Cleared so that only reports from the upgrade tap are counted.
        reports.clear()
        click(R.id.btnUpgrade)
        assertEquals(R.id.promoFragment, navController.currentDestination!!.id)
        // Billing fails in this environment, giving exactly one BillingException report whose
        // message also appears as the toast.
        assertEquals(1, reports.size)
        assertTrue(reports[0].second is BillingException)
        assertEquals(reports[0].first, ShadowToast.getTextOfLatestToast())
        assertEquals(false, settings { isPremium() })

        // Restoring fails the same way, adding a second report and toast while premium stays
        // false.
        click(R.id.tvRestorePurchases)
        assertEquals(2, reports.size)
        assertEquals(reports[1].first, ShadowToast.getTextOfLatestToast())
        assertEquals(false, settings { isPremium() })

        click(R.id.vgClose)
        assertEquals(R.id.mainFragment, navController.currentDestination!!.id)
        // Changed after promo is closed; reopening it shows "3,49 €", so the price is read each
        // time promo opens.
        settings { setPrice("3,49 €") }
        menu(R.id.premium)
        assertEquals(activity.getString(R.string.promo_price_info, "3,49 €"), view<TextView>(R.id.tvPriceInfo).text.toString())
    }

    @Test
    fun freeMoodScreenDimsLockedMoodsAndOpensPromo() {
        launch()
        openMoods()
        val value = TypedValue().also { activity.resources.getValue(R.dimen.mood_alpha_disabled, it, true) }
        // Each of the twelve tiles is checked: locked ones must carry the dimen's alpha, free ones
        // 1f.
        for (n in 1..12) assertEquals("mood $n", if (n in lockedMoods) value.float else 1f, view<View>(tile(n)).alpha)
        assertEquals(View.VISIBLE, view<View>(R.id.groupPremiumIcons).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.ivPremium12).visibility)

        // Tile 10 is locked, so it opens promo; closing returns to the mood picker.
        click(tile(10))
        assertEquals(R.id.promoFragment, navController.currentDestination!!.id)
        click(R.id.vgClose)
        assertEquals(R.id.moodFragment, navController.currentDestination!!.id)
    }

    @Test
    fun premiumHidesOfferChoosesLockedMoodAndShowsStatus() {
        // Set before launch, so the first screen already sees premium.
        settings { setPremium(true) }
        launch()
        assertEquals(false, view<Toolbar>(R.id.toolbar).menu.findItem(R.id.premium).isVisible)
        openMoods()
        assertEquals(View.GONE, view<View>(R.id.ivPremium1).visibility)
        for (n in lockedMoods) assertEquals(1f, view<View>(tile(n)).alpha)
        // Tile 11 is locked but now selectable; compared by constantState because each getDrawable
        // call returns a new instance.
        click(tile(11))
        assertEquals(R.id.createEntryFragment, navController.currentDestination!!.id)
        assertEquals(
            ContextCompat.getDrawable(activity, R.drawable.ic_smile_angry)!!.constantState,
            view<ImageView>(R.id.ivMood).drawable.constantState
        )

        navController.popBackStack()
        idle()
        // About is opened from the main screen, reached by popping the entry screen.
        menu(R.id.about)
        assertEquals(activity.getString(R.string.about_status_premium), view<TextView>(R.id.tvStatus).text.toString())
    }

    @Test
    fun premiumEventClosesPromoAndRefreshesSettingsBelow() {
        launch()
        menu(R.id.settings)
        assertEquals(R.id.settingsFragment, navController.currentDestination!!.id)
        // No settings row leads to the offer, so it is opened by its global action.
        navController.navigate(R.id.action_global_promoFragment)
        idle()
        // Changed while promo covers the settings screen, so only a refresh can show it.
        settings { setGratitudeTitle("Thanks for today") }

        // Posting the purchase must pop promo and leave the settings screen showing again.
        activity.getViewModel<MainViewModel>().postPremiumPurchased(true)
        idle()
        assertEquals(R.id.settingsFragment, navController.currentDestination!!.id)
        val rv = view<RecyclerView>(R.id.rvItems)
        // Uses ?. because not every settings row has a description view.
        val refreshed = { (0 until rv.childCount).any { rv.getChildAt(it).findViewById<TextView>(R.id.tvDesc)?.text == "Thanks for today" } }
        // Polls for up to five seconds; the next line fails if the refresh never came.
        idle(refreshed)
        assertTrue(refreshed())
    }
}
