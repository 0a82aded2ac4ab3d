/*
 * A screen for writing a new journal entry. Text edits go straight to CreateEntryViewModel. The
 * mood, weather and tag rows open separate screens, and their picks come back as events on the
 * activity-scoped EntrySharedViewModel, which are forwarded to the same view model. Each
 * dataLiveData emission redraws the whole form in handleData. Saving goes through the menu, and
 * the created-entry event is handed to EntriesSharedViewModel before the screen pops itself off
 * the back stack.
 */
package com.draronex.gratitudejournal.presentation.entries.create

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.draronex.gratitudejournal.R
import com.draronex.gratitudejournal.base.BaseFragment
import com.draronex.gratitudejournal.base.event.EventObserver
import com.draronex.gratitudejournal.base.extensions.hide
import com.draronex.gratitudejournal.base.extensions.onSingleClick
import com.draronex.gratitudejournal.base.extensions.show
import com.draronex.gratitudejournal.databinding.FragmentEntryBinding
import com.draronex.gratitudejournal.domain.entries.Mood
import com.draronex.gratitudejournal.domain.entries.Weather
import com.draronex.gratitudejournal.domain.tags.Tag
import com.draronex.gratitudejournal.presentation.entries.EntriesSharedViewModel
import com.draronex.gratitudejournal.presentation.entries.EntrySharedViewModel
import com.draronex.gratitudejournal.presentation.tags.list.TagsParams
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.time.format.DateTimeFormatter

class CreateEntryFragment : BaseFragment() {

    private var _binding: FragmentEntryBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so any access outside that window
     * throws.
     */
    private val binding get() = _binding!!

    private val viewModel: CreateEntryViewModel by viewModel()
    /**
     * Koin's sharedViewModel scopes these to the activity, so other fragments reach the same
     * instances.
     */
    private val entriesSharedViewModel by sharedViewModel<EntriesSharedViewModel>()
    private val entrySharedViewModel: EntrySharedViewModel by sharedViewModel()

    /**
     * Lazy because getString needs an attached context; the formatter is built on the first
     * handleData call.
     */
    private val dateTimeFormatter: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern(getString(R.string.dateTime_ddMMyyy_HHmm))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentEntryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(showHomeAsUp = true)
        // Without this flag onCreateOptionsMenu is never called and the save item does not appear.
        setHasOptionsMenu(true)
        setupViews()
        setupViewModel()
        setupSharedViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_save, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.save) {
            // Returning true marks the click as handled, so super is not consulted.
            viewModel.saveEntry()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment may outlive its view on the back stack, so the stale binding is dropped
        // here.
        _binding = null
    }

    private fun setupViews() {
        // afterTextChanged also fires for the programmatic setText in handleData, so that call
        // pushes the shown text back into the view model.
        binding.etGratitudes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateGratitudes(s.toString())
            }
        })
        binding.vgMood.onSingleClick { navController.navigate(R.id.action_createEntryFragment_to_moodFragment) }
        binding.vgWeather.onSingleClick { navController.navigate(R.id.action_createEntryFragment_to_weatherFragment) }
        binding.vgTags.onSingleClick {
            // The current tags are passed along so the tag screen opens with them already
            // selected.
            navController.navigate(
                CreateEntryFragmentDirections.actionCreateEntryFragmentToTagsFragment(TagsParams(viewModel.tags))
            )
        }
    }

    private fun setupViewModel() {
        // Observers are bound to the view lifecycle, so they detach in onDestroyView and attach
        // again when the view is rebuilt.
        viewModel.dataLiveData.observe(viewLifecycleOwner) { handleData(it) }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { showOrHideLoading(it) }
        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver { showError(it) })
        viewModel.entryCreatedLiveData.observe(viewLifecycleOwner, EventObserver {
            // The list screen is told about the new entry before this screen pops, so it has the
            // entry when it becomes visible again.
            entriesSharedViewModel.postEntryCreated(it)
            navController.popBackStack()
        })
    }

    private fun setupSharedViewModel() {
        // Picks made on the mood, weather and tag screens reach this fragment here once its view
        // exists again.
        entrySharedViewModel.moodUpdatedLiveData.observe(viewLifecycleOwner, EventObserver {
            viewModel.updateMood(it)
        })
        entrySharedViewModel.weatherUpdatedLiveData.observe(viewLifecycleOwner, EventObserver {
            viewModel.updateWeather(it)
        })
        entrySharedViewModel.tagsUpdatedLiveData.observe(viewLifecycleOwner, EventObserver {
            viewModel.updateTags(it)
        })
    }

    private fun handleData(data: Data) {
        with(binding) {
            vgContent.show()
            tvTitle.setText(viewModel.gratitudeTitle)
            etGratitudes.setText(viewModel.gratitudes)
            // Mood.NO stands for no choice, so placeholder text is shown instead of an icon;
            // weather below follows the same rule with Weather.NO.
            if (data.mood == Mood.NO) {
                ivMood.hide()
                tvMoodEmpty.show()
            } else {
                tvMoodEmpty.hide()
                ivMood.show()
                ivMood.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), data.mood.drawableRes)
                )
            }
            if (data.weather == Weather.NO) {
                ivWeather.hide()
                tvWeatherEmpty.show()
            } else {
                tvWeatherEmpty.hide()
                ivWeather.show()
                ivWeather.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), data.weather.drawableRes)
                )
            }
            // Drop tag views added earlier, keeping the first child
            vgTagsGroup.removeViews(1, vgTagsGroup.childCount - 1)
            // The group is rebuilt on every call. For example, with three tags it ends up holding
            // the kept first child plus three fresh tag views.
            if (data.tags.isEmpty()) {
                vgTagsGroup.hide()
                tvTagsEmpty.show()
            } else {
                tvTagsEmpty.hide()
                vgTagsGroup.show()
                val referencedIds = mutableListOf<Int>()
                for (tag: Tag in data.tags) {
                    // Passing false inflates with the group's layout params but leaves adding the
                    // view to addView below.
                    val view = layoutInflater.inflate(R.layout.tag_body2, vgTagsGroup, false)
                    view.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), tag.color.colorRes)
                    view.findViewById<TextView>(R.id.tvName).setText(tag.name)
                    // Every inflated tag shares the layout's ids, so each one gets a fresh unique
                    // id that Flow can reference.
                    view.id = View.generateViewId()
                    vgTagsGroup.addView(view)
                    referencedIds.add(view.id)
                }
                // Replacing the array, not appending to it, makes Flow arrange only this round's
                // tag views, in tag order.
                flow.referencedIds = referencedIds.toIntArray()
            }
            // The date uses the pattern from string resources, so the format can change without
            // touching code.
            tvDate.setText(data.dateTime.format(dateTimeFormatter))
        }
    }
}
