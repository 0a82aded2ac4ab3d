/*
 * Shows an existing journal entry for editing and redraws the whole form from each Data value that
 * EditEntryViewModel emits. Typed text and the choices returned from the mood, weather and tags
 * screens are passed back to the view model. The toolbar's save and delete actions also go to the
 * view model. When it reports that the entry was updated or deleted, the result is posted to
 * EntriesSharedViewModel and the screen pops itself. The binding exists only between onCreateView
 * and onDestroyView, so the observers are registered in onViewCreated against viewLifecycleOwner.
 */
package com.draronex.gratitudejournal.presentation.entries.edit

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
import androidx.navigation.fragment.navArgs

import com.draronex.gratitudejournal.R
import com.draronex.gratitudejournal.base.BaseFragment
import com.draronex.gratitudejournal.base.event.EventObserver
import com.draronex.gratitudejournal.base.extensions.hide
import com.draronex.gratitudejournal.base.extensions.onSingleClick
import com.draronex.gratitudejournal.base.extensions.show
import com.draronex.gratitudejournal.databinding.FragmentEntryBinding
import com.draronex.gratitudejournal.domain.entries.Mood
import com.draronex.gratitudejournal.domain.entries.Weather
import com.draronex.gratitudejournal.presentation.entries.EntriesSharedViewModel
import com.draronex.gratitudejournal.presentation.entries.EntrySharedViewModel
import com.draronex.gratitudejournal.presentation.tags.list.TagsParams

import java.time.format.DateTimeFormatter
import java.util.ArrayList

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EditEntryFragment : BaseFragment() {

    private var _binding: FragmentEntryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    private val args: EditEntryFragmentArgs by navArgs()
    /**
     * Koin builds the view model with the entry received through the navigation arguments.
     */
    private val viewModel: EditEntryViewModel by viewModel { parametersOf(args.entry) }
    /**
     * Shared at activity scope, so the list screen behind this one receives the updated or deleted
     * entry.
     */
    private val entriesSharedViewModel: EntriesSharedViewModel by sharedViewModel()
    /**
     * The mood, weather and tags screens post their choices here, and this fragment reads them
     * back once it is shown again.
     */
    private val entrySharedViewModel: EntrySharedViewModel by sharedViewModel()
    /**
     * Lazy because getString needs an attached context, which does not exist yet when the property
     * is initialised.
     */
    private val dateTimeFormatter: DateTimeFormatter by lazy { DateTimeFormatter.ofPattern(getString(R.string.dateTime_ddMMyyy_HHmm)) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEntryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(showHomeAsUp = true)
        // Without this, onCreateOptionsMenu is not called and the save and delete actions never
        // appear.
        setHasOptionsMenu(true)

        setupViews()
        setupViewModel()
        setupSharedViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_entry, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.save -> {
                // The result arrives later through entryUpdatedLiveData, not as a return value
                // here.
                viewModel.saveEntry()
                true
            }
            R.id.delete -> {
                viewModel.deleteEntry()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so a fragment kept on the back stack does not hold its
        // destroyed views.
        _binding = null
    }

    private fun setupViews() {
        binding.etGratitudes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Sends the full text on every change, and the setText call in handleData also fires
            // this watcher.
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateGratitudes(s.toString())
            }
        })

        binding.vgMood.onSingleClick {
            navController.navigate(R.id.action_editEntryFragment_to_moodFragment)
        }

        binding.vgWeather.onSingleClick {
            navController.navigate(R.id.action_editEntryFragment_to_weatherFragment)
        }

        // Passes the tags currently held by the view model, so the tags screen starts from the
        // present selection.
        binding.vgTags.onSingleClick {
            navController.navigate(
                EditEntryFragmentDirections.actionEditEntryFragmentToTagsFragment(
                    TagsParams(viewModel.tags)
                )
            )
        }
    }

    private fun setupViewModel() {
        with(viewModel) {
            // Each Data value redraws the entire form through handleData.
            dataLiveData.observe(viewLifecycleOwner) { data ->
                handleData(data)
            }
            loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
                showOrHideLoading(isLoading)

            }
            errorLiveData.observe(viewLifecycleOwner, EventObserver { error ->
                showError(error)
            })

            // Tells the list about the change before leaving, so the list has it when this screen
            // closes.
            entryUpdatedLiveData.observe(viewLifecycleOwner, EventObserver { entry ->
                entriesSharedViewModel.postEntryUpdated(entry)
                navController.popBackStack()
            })
            entryDeletedLiveData.observe(viewLifecycleOwner, EventObserver { id ->
                entriesSharedViewModel.postEntryDeleted(id)
                navController.popBackStack()
            })
        }
    }

    private fun setupSharedViewModel() {
        with(entrySharedViewModel) {
            // Each choice goes to the view model, which is expected to emit new Data that
            // handleData then draws.
            moodUpdatedLiveData.observe(viewLifecycleOwner, EventObserver { mood ->
                viewModel.updateMood(mood)
            })
            weatherUpdatedLiveData.observe(viewLifecycleOwner, EventObserver { weather ->
                viewModel.updateWeather(weather)
            })
            tagsUpdatedLiveData.observe(viewLifecycleOwner, EventObserver { tags ->
                viewModel.updateTags(tags)
            })
        }
    }

    /**
     * Title and gratitude text come from view model properties, while mood, weather, tags and date
     * come from data.
     */
    private fun handleData(data: Data) {
        binding.vgContent.show()

        binding.tvTitle.text = viewModel.gratitudeTitle
        binding.etGratitudes.setText(viewModel.gratitudes)

        // Mood.NO means no mood was chosen, so the placeholder text is shown in place of an icon.
        if (data.mood == Mood.NO) {
            binding.ivMood.hide()
            binding.tvMoodEmpty.show()
        } else {
            binding.tvMoodEmpty.hide()
            binding.ivMood.show()
            binding.ivMood.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    data.mood.drawableRes
                )
            )
        }
        // Weather.NO works the same way, showing the empty text instead of an icon.
        if (data.weather == Weather.NO) {
            binding.ivWeather.hide()
            binding.tvWeatherEmpty.show()
        } else {
            binding.tvWeatherEmpty.hide()
            binding.ivWeather.show()
            binding.ivWeather.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    data.weather.drawableRes
                )
            )
        }

        // Keep the first child and drop the tag views added earlier
        binding.vgTagsGroup.removeViews(1, binding.vgTagsGroup.childCount - 1)
        // At this point only the first child remains. For example, with three old tag views
        // childCount was 4, and removeViews(1, 3) removed all three.
        if (data.tags.isEmpty()) {
            binding.vgTagsGroup.hide()
            binding.tvTagsEmpty.show()
        } else {
            binding.tvTagsEmpty.hide()
            binding.vgTagsGroup.show()
            val refIds = ArrayList<Int>()
            data.tags.forEach { tag ->
                val view =
                    layoutInflater.inflate(R.layout.tag_body2, binding.vgTagsGroup, false).apply {
                        backgroundTintList =
                            ContextCompat.getColorStateList(
                                requireContext(),
                                tag.color.colorRes
                            )
                        findViewById<TextView>(R.id.tvName).text = tag.name
                        // Each tag view needs its own generated id so the flow helper can
                        // reference it.
                        id = View.generateViewId()
                    }
                binding.vgTagsGroup.addView(view)
                refIds.add(view.id)
            }
            // Replaces the flow's whole reference list with only the new views, so the removed
            // views' ids are no longer referenced.
            binding.flow.referencedIds = refIds.toIntArray()
        }

        // The date is formatted with the pattern held in the string resource.
        binding.tvDate.text = data.dateTime.format(dateTimeFormatter)
    }
}
