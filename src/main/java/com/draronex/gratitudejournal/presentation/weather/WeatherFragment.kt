/*
 * Weather picker with twelve tiles. Choosing a weather posts it to the activity-scoped
 * EntrySharedViewModel and pops back to the entry screen. For users who are not premium, nine
 * tiles are dimmed and marked with premium icons, and tapping them opens the promo screen instead.
 * Premium status comes from SettingsDataStore through a blocking read, made once while the views
 * are set up and again on each locked tap.
 */
package com.draronex.gratitudejournal.presentation.weather

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draronex.gratitudejournal.R
import com.draronex.gratitudejournal.base.BaseFragment
import com.draronex.gratitudejournal.base.extensions.show
import com.draronex.gratitudejournal.data.app.SettingsDataStore
import com.draronex.gratitudejournal.databinding.FragmentWeatherBinding
import com.draronex.gratitudejournal.domain.entries.Weather
import com.draronex.gratitudejournal.presentation.entries.EntrySharedViewModel
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class WeatherFragment : BaseFragment() {

    /**
     * Shared with the entry screen, which receives the weather posted here.
     */
    private val entrySharedViewModel by sharedViewModel<EntrySharedViewModel>()

    /**
     * Resolved on first use under a lock, which here is the first isPremium call in setupViews.
     */
    private val settings by inject<SettingsDataStore>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private var _binding: FragmentWeatherBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWeatherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(showHomeAsUp = true)
        setHasOptionsMenu(true)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViews() {
        // Only the nine premium tiles are dimmed. Tiles 7 to 9 are the free weathers and keep full
        // opacity.
        if (!isPremium()) {
            val value = TypedValue()
            // The dimension holds a plain float, so it is read through TypedValue.
            resources.getValue(R.dimen.mood_alpha_disabled, value, true)
            // Applied to each locked tile; tiles left untouched keep the layout's alpha.
            val alphaLocked = value.float
            binding.vgWeather1.alpha = alphaLocked
            binding.vgWeather2.alpha = alphaLocked
            binding.vgWeather3.alpha = alphaLocked
            binding.vgWeather4.alpha = alphaLocked
            binding.vgWeather5.alpha = alphaLocked
            binding.vgWeather6.alpha = alphaLocked

            binding.vgWeather10.alpha = alphaLocked
            binding.vgWeather11.alpha = alphaLocked
            binding.vgWeather12.alpha = alphaLocked

            // Only made visible on this path; nothing in this class hides it for premium users.
            binding.groupPremiumIcons.show()
        }

        // The tile-to-weather mapping and the choice between handleClick and handleClickWithCheck
        // must match the tiles dimmed above, or a free-looking tile would open promo.
        binding.vgWeather1.setOnClickListener {
            handleClickWithCheck(Weather.LIGHT_SNOW)
        }
        binding.vgWeather2.setOnClickListener {
            handleClickWithCheck(Weather.SNOW)
        }
        binding.vgWeather3.setOnClickListener {
            handleClickWithCheck(Weather.SLEET)
        }
        binding.vgWeather4.setOnClickListener {
            handleClickWithCheck(Weather.PARTLY_CLOUDLY_DAY)
        }
        binding.vgWeather5.setOnClickListener {
            handleClickWithCheck(Weather.SUMMER)
        }
        binding.vgWeather6.setOnClickListener {
            handleClickWithCheck(Weather.RAIN)
        }
        // Tiles 7 to 9 call handleClick, so they work whatever the premium state.
        binding.vgWeather7.setOnClickListener {
            handleClick(Weather.LIGHT_RAIN)
        }
        binding.vgWeather8.setOnClickListener {
            handleClick(Weather.MODERATE_RAIN)
        }
        binding.vgWeather9.setOnClickListener {
            handleClick(Weather.RAIN_CLOUD)
        }
        binding.vgWeather10.setOnClickListener {
            handleClickWithCheck(Weather.WINDY_WEATHER)
        }
        binding.vgWeather11.setOnClickListener {
            handleClickWithCheck(Weather.STORMY_WEATHER)
        }
        binding.vgWeather12.setOnClickListener {
            handleClickWithCheck(Weather.STORM)
        }
    }

    /**
     * Free weathers (LIGHT_RAIN, MODERATE_RAIN, RAIN_CLOUD) skip the premium check. They post the
     * weather and close this screen.
     */
    private fun handleClick(weather: Weather) {
        // Posted to the shared view model before popping, so the entry screen finds the new
        // weather once it is shown again.
        entrySharedViewModel.postWeatherUpdated(weather)
        navController.popBackStack()
    }

    /**
     * Premium weathers only post the weather and pop back when the user is premium. Otherwise they
     * open the promo screen and leave the current weather unchanged.
     */
    private fun handleClickWithCheck(targetWeather: Weather) {
        if (isPremium()) {
            entrySharedViewModel.postWeatherUpdated(targetWeather)
            navController.popBackStack()
        } else {
            // navigate puts promo on top of this screen, so closing promo comes back here.
            navController.navigate(R.id.action_global_promoFragment)
        }
    }

    /**
     * Re-read on every call, so a purchase made elsewhere takes effect on the next tap.
     */
    private fun isPremium(): Boolean = runBlocking {
        // runBlocking blocks the main thread until the DataStore read returns.
        settings.isPremium()
    }
}
