/*
 * Checks the weather picker of a new entry. For a free user, only tiles 7 to 9 are at full alpha,
 * a locked tile opens the promo screen, and a free pick is shown on the entry and saved through
 * EntriesDao. Premium unlocks the remaining tiles. Tile ids are looked up by name, vgWeather1 to
 * vgWeather12.
 */
package com.draronex.gratitudejournal

import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.draronex.gratitudejournal.data.entries.EntriesDao
import com.draronex.gratitudejournal.domain.entries.Weather
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf

class WeatherTest : AppTest() {
    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun click(id: Int) = view<View>(id).tap()

    /**
     * getIdentifier resolves the id from the name "vgWeather" plus n, and returns 0 when no such
     * id exists.
     */
    private fun tile(n: Int): Int = activity.resources.getIdentifier("vgWeather$n", "id", activity.packageName)

    private fun openWeathers() {
        click(R.id.fab)
        click(R.id.vgWeather)
        assertEquals(R.id.weatherFragment, navController.currentDestination!!.id)
    }

    private fun assertShown(weather: Weather) {
        assertEquals(R.id.createEntryFragment, navController.currentDestination!!.id)
        assertEquals(View.VISIBLE, view<View>(R.id.ivWeather).visibility)
        // Comparing constantState checks that the icon comes from the same resource, even though
        // the Drawable objects differ.
        assertEquals(
            ContextCompat.getDrawable(activity, weather.drawableRes)!!.constantState,
            view<ImageView>(R.id.ivWeather).drawable.constantState
        )
    }

    @Test
    fun freeWeatherIsShownAndSavedLockedOneOpensPromo() {
        launch()
        openWeathers()
        // The disabled alpha is a float dimension, so it is read through TypedValue with
        // resolution on.
        val value = TypedValue().also { activity.resources.getValue(R.dimen.mood_alpha_disabled, it, true) }
        // The message names the tile that fails; tiles 7, 8 and 9 are at full alpha, every other
        // tile is dimmed.
        for (n in 1..12) assertEquals("weather $n", if (n in 7..9) 1f else value.float, view<View>(tile(n)).alpha)
        assertEquals(View.VISIBLE, view<View>(R.id.ivPremium1).visibility)

        click(tile(3))
        assertEquals(R.id.promoFragment, navController.currentDestination!!.id)
        // Popping the promo screen returns to the weather picker for the next tap.
        navController.popBackStack()
        idle()

        click(tile(8))
        assertShown(Weather.MODERATE_RAIN)
        view<EditText>(R.id.et_gratitudes).setText("Rain for the garden")
        shadowOf(activity).clickMenuItem(R.id.save)
        idle { navController.currentDestination!!.id == R.id.mainFragment }
        assertEquals(R.id.mainFragment, navController.currentDestination!!.id)
        // single requires exactly one stored entry, the one just saved.
        val saved = runBlocking(Dispatchers.IO) { get(EntriesDao::class.java).getAll() }.single()
        assertEquals(Weather.MODERATE_RAIN, saved.weather)
        assertEquals("Rain for the garden", saved.gratitudes)
    }

    @Test
    fun lockedWeatherIsChosenWhenPremium() {
        settings { setPremium(true) }
        launch()
        openWeathers()
        // With premium, tile 12 loses its lock icon and is no longer dimmed.
        assertEquals(View.GONE, view<View>(R.id.ivPremium12).visibility)
        assertEquals(1f, view<View>(tile(12)).alpha)
        click(tile(12))
        assertShown(Weather.STORM)
    }
}
