/*
 * Shows a searchable list of tags for one entry and, above it, the entry's current tags as
 * removable chips. Taps, searches and chip removals go to TagsViewModel. Its LiveData feeds the
 * adapter and the chip group, and every chip change is also posted to the activity-scoped
 * EntrySharedViewModel for the entry screen. Results from the edit-tag screen arrive as one-shot
 * events on TagsSharedViewModel and are passed to the view model. The binding exists only between
 * onCreateView and onDestroyView, and the adapter must exist before any observer delivers data.
 */
package com.draronex.gratitudejournal.presentation.tags.list

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.draronex.gratitudejournal.base.BaseFragment
import com.draronex.gratitudejournal.base.event.EventObserver
import com.draronex.gratitudejournal.base.extensions.onSingleClick
import com.draronex.gratitudejournal.databinding.FragmentTagsBinding
import com.draronex.gratitudejournal.databinding.ItemTagWithRemoveBinding
import com.draronex.gratitudejournal.domain.tags.Tag
import com.draronex.gratitudejournal.presentation.entries.EntrySharedViewModel
import com.draronex.gratitudejournal.presentation.tags.TagsSharedViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TagsFragment : BaseFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentTagsBinding? = null
    private val binding get() = _binding!!

    /**
     * Read lazily, so the navigation arguments are only parsed when the view model is first
     * created.
     */
    private val args: TagsFragmentArgs by navArgs()
    /**
     * The entry's current tags from the navigation arguments are handed to the view model when it
     * is created.
     */
    private val viewModel: TagsViewModel by viewModel { parametersOf(args.params.tags) }
    /**
     * Koin's sharedViewModel is scoped to the activity, so the entry screen and this screen see
     * the same instance.
     */
    private val entrySharedViewModel: EntrySharedViewModel by sharedViewModel()
    private val tagsSharedViewModel: TagsSharedViewModel by sharedViewModel()

    /**
     * Assigned in setupViews; setupViewModel's observers call it, so onViewCreated must keep
     * setupViews before setupViewModel.
     */
    private lateinit var adapter: TagsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTagsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(showHomeAsUp = true)
        setHasOptionsMenu(true)
        setupViews()
        setupViewModel()
        setupSharedViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViews() {
        // Two row types share one adapter: existing tags and the create row.
        adapter = TagsAdapter().apply {
            delegatesManager
                .addDelegate(TagDelegate(requireContext(), object : TagDelegate.OnClickListener {
                    override fun onItemClick(item: TagDelegate.Item) {
                        viewModel.selectTag(item.tag)
                    }

                    override fun onMoreClick(item: TagDelegate.Item) {
                        // The edited or deleted tag comes back through tagsSharedViewModel,
                        // observed in setupSharedViewModel.
                        navController.navigate(
                            TagsFragmentDirections.actionTagsFragmentToEditTagFragment(item.tag)
                        )
                    }
                }))
                .addDelegate(CreateTagDelegate(requireContext(), object : CreateTagDelegate.OnClickListener {
                    // The create row is locked behind premium once the free tag limit is reached.
                    override fun onItemClick(item: CreateTagDelegate.Item) {
                        if (item.needPremium) {
                            navController.navigate(TagsFragmentDirections.actionGlobalPromoFragment())
                        } else {
                            viewModel.createTag(item.name, item.color)
                        }
                    }
                }))
        }
        binding.rvItems.adapter = adapter

        binding.etSearchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit with the whole current text, so each keystroke refilters the
                // list.
                viewModel.filter(s.toString())
            }
        })
    }

    private fun setupViewModel() {
        viewModel.tagItemsLiveData.observe(viewLifecycleOwner) {
            // The adapter gets the full item list each time rather than single-row changes.
            adapter.notifyChanges(it)
        }
        // Every change of the entry's tags is shown here and sent back to the entry screen.
        viewModel.entryTagsLiveData.observe(viewLifecycleOwner) {
            handleEntryTags(it)
            entrySharedViewModel.postTagsUpdated(it)
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            showOrHideLoading(isLoading = it)
        }
        // EventObserver hands each error to showError once, so it is not shown again when the view
        // is recreated.
        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver {
            showError(it)
        })
    }

    /**
     * Tag edits and deletions come from the edit-tag screen as one-shot events.
     */
    private fun setupSharedViewModel() {
        tagsSharedViewModel.tagUpdatedLiveData.observe(viewLifecycleOwner, EventObserver {
            viewModel.handleTagUpdated(it)
        })
        tagsSharedViewModel.tagDeletedLiveData.observe(viewLifecycleOwner, EventObserver {
            viewModel.handleTagDeleted(it)
        })
    }

    private fun handleEntryTags(tags: List<Tag>) {
        // Drop tag views added earlier, keeping the first child (the flow)
        binding.vgTagsGroup.removeViews(1, binding.vgTagsGroup.childCount - 1)
        val referencedIds = mutableListOf<Int>()
        tags.forEach { tag ->
            val tagBinding =
                ItemTagWithRemoveBinding.inflate(layoutInflater, binding.vgTagsGroup, false)
            tagBinding.root.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), tag.color.colorRes)
            tagBinding.tvName.text = tag.name
            // The chip is not removed here; the chip group is redrawn only when entryTagsLiveData
            // emits again.
            tagBinding.vgRemove.onSingleClick { viewModel.deleteTag(tag.id) }
            // A fresh id per inflated view is needed because the flow references children by id.
            tagBinding.root.id = View.generateViewId()
            binding.vgTagsGroup.addView(tagBinding.root)
            // Collected in the order of the tags list, which becomes the flow's layout order.
            referencedIds.add(tagBinding.root.id)
        }
        // Replaces the flow's whole reference list, so only the tag views just added are laid out.
        binding.flow.referencedIds = referencedIds.toIntArray()
    }
}
