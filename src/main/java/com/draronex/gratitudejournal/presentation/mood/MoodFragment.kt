/*
 * Shows twelve mood choices. Picking one posts it to the EntrySharedViewModel shared with other
 * fragments, then pops back to the previous screen. Nine of the moods are premium-only: when the
 * stored premium flag is false they are dimmed and lock icons are shown, and tapping them opens
 * the promo screen instead of posting. Moods 7 to 9 (happy, neutral, sad) are always selectable.
 * The flag is read from SettingsDataStore when the views are set up and again on every tap of a
 * locked mood.
 */
package com.draronex.gratitudejournal.presentation.mood

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draronex.gratitudejournal.R
import com.draronex.gratitudejournal.base.BaseFragment
import com.draronex.gratitudejournal.base.extensions.show
import com.draronex.gratitudejournal.data.app.SettingsDataStore
import com.draronex.gratitudejournal.databinding.FragmentMoodBinding
import com.draronex.gratitudejournal.domain.entries.Mood
import com.draronex.gratitudejournal.presentation.entries.EntrySharedViewModel
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MoodFragment : BaseFragment() {

    private val entrySharedViewModel by sharedViewModel<EntrySharedViewModel>()

    private val settings by inject<SettingsDataStore>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private var _binding: FragmentMoodBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it after _binding is cleared
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMoodBinding.inflate(inflater, container, false)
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
        // Clears the binding so the fragment holds no reference to the destroyed view hierarchy
        // while it sits on the back stack.
        _binding = null
    }

    private fun setupViews(){
        if (!isPremium()) {
            val value = TypedValue()
            // Read as a raw TypedValue because the resource holds a float alpha, not a dimension;
            // resolveRefs true follows references to the final value.
            resources.getValue(R.dimen.mood_alpha_disabled, value, true)
            val alphaLocked = value.float
            binding.vgMood1.alpha = alphaLocked
            binding.vgMood2.alpha = alphaLocked
            binding.vgMood3.alpha = alphaLocked
            binding.vgMood4.alpha = alphaLocked
            binding.vgMood5.alpha = alphaLocked
            binding.vgMood6.alpha = alphaLocked

            // vgMood7 to vgMood9 are not dimmed, which matches the free moods wired to handleClick
            // below.
            binding.vgMood10.alpha = alphaLocked
            binding.vgMood11.alpha = alphaLocked
            binding.vgMood12.alpha = alphaLocked

            binding.groupPremiumIcons.show()
        }


        binding.vgMood1.setOnClickListener {
            handleClickWithCheck(Mood.PUZZLED)
        }
        binding.vgMood2.setOnClickListener {
            handleClickWithCheck(Mood.COOL)
        }
        binding.vgMood3.setOnClickListener {
            handleClickWithCheck(Mood.IN_LOVE)
        }
        binding.vgMood4.setOnClickListener {
            handleClickWithCheck(Mood.SMILING)
        }
        binding.vgMood5.setOnClickListener {
            handleClickWithCheck(Mood.WINK)
        }
        binding.vgMood6.setOnClickListener {
            handleClickWithCheck(Mood.SHOCKED)
        }
        binding.vgMood7.setOnClickListener {
            handleClick(Mood.HAPPY)
        }
        binding.vgMood8.setOnClickListener {
            handleClick(Mood.NEUTRAL)
        }
        binding.vgMood9.setOnClickListener {
            handleClick(Mood.SAD)
        }
        binding.vgMood10.setOnClickListener {
            handleClickWithCheck(Mood.CRYING)
        }
        binding.vgMood11.setOnClickListener {
            handleClickWithCheck(Mood.ANGRY)
        }
        binding.vgMood12.setOnClickListener {
            handleClickWithCheck(Mood.EVIL)
        }
    }

    private fun handleClick(mood: Mood){
        entrySharedViewModel.postMoodUpdated(mood)
        navController.popBackStack()
    }

    /**
     * Premium is checked again at tap time, not taken from setupViews, so the result reflects the
     * flag as stored at the moment of the tap.
     */
    private fun handleClickWithCheck(targetMood: Mood) {
        if (isPremium()) {
            entrySharedViewModel.postMoodUpdated(targetMood)
            navController.popBackStack()
        } else {
            navController.navigate(R.id.action_global_promoFragment)
        }
    }

    /**
     * Blocks the calling thread until the suspend read of the premium flag returns.
     */
    private fun isPremium(): Boolean = runBlocking {
        settings.isPremium()
    }
}
