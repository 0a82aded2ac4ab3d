/*
 * Shows the journal's list of entries, with an empty-state view when the list is empty, a menu and
 * a button to create a new entry. Rows come from EntriesViewModel through itemsLiveData and are
 * diffed into EntriesAdapter, which renders titles and entries with two delegates. Entries
 * created, updated or deleted on other screens arrive as events on the activity-shared
 * EntriesSharedViewModel and are forwarded to the local view model. First-run and in-app-review
 * events from the view model store setup dates and launch the Play review flow. All observers are
 * bound to viewLifecycleOwner, and the binding exists only between onCreateView and onDestroyView.
 */
package com.draronex.gratitudejournal.presentation.entries.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.google.android.play.core.review.ReviewManagerFactory
import com.draronex.gratitudejournal.R
import com.draronex.gratitudejournal.base.BaseFragment
import com.draronex.gratitudejournal.base.event.EventObserver
import com.draronex.gratitudejournal.base.extensions.hide
import com.draronex.gratitudejournal.base.extensions.show
import com.draronex.gratitudejournal.databinding.FragmentEntriesBinding
import com.draronex.gratitudejournal.presentation.base.TitleDelegate
import com.draronex.gratitudejournal.presentation.entries.EntriesSharedViewModel

import java.time.LocalDate

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EntriesFragment : BaseFragment() {

    private val viewModel by viewModel<EntriesViewModel>()

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other screens in the same
     * activity see this same instance.
     */
    private val entriesSharedViewModel by sharedViewModel<EntriesSharedViewModel>()

    private var _binding: FragmentEntriesBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Created in setupViews, which has to run before setupViewModel because the itemsLiveData
     * observer uses it.
     */
    private lateinit var adapter: EntriesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEntriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        // Without this, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true)

        setupViews()

        setupViewModel()
        setupSharedViewModel()

        // Runs after all observers are registered, so any event this check posts has a listener.
        viewModel.checkFirstRun()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_main, menu)
        // Premium users get no upgrade entry in the menu.
        if (viewModel.isPremium()) menu.findItem(R.id.premium).isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.premium -> {
                navController.navigate(R.id.action_global_promoFragment)
                true
            }
            R.id.settings -> {
                navController.navigate(R.id.action_mainFragment_to_settingsFragment)
                true
            }
            R.id.about -> {
                navController.navigate(R.id.action_mainFragment_to_aboutFragment)
                true
            }
            R.id.statistics -> {
                navController.navigate(R.id.action_mainFragment_to_statsFragment)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to stop holding on to
        // destroyed views.
        _binding = null
    }

    private fun setupViews() {
        adapter = EntriesAdapter()
        // Rows are untyped (Any), and each delegate decides which items it draws.
        adapter.delegatesManager
            .addDelegate(TitleDelegate(requireContext()))
            .addDelegate(EntryDelegate(requireContext(), object : EntryDelegate.OnClickListener {
                // The clicked entry is passed as a navigation argument to the edit screen.
                override fun onItemClick(item: EntryDelegate.Item) {
                    navController.navigate(
                        EntriesFragmentDirections.actionMainFragmentToEditEntryFragment(
                            item.entry
                        )
                    )
                }
            }))

        with(binding) {
            rvItems.adapter = adapter

            fab.setOnClickListener {
                navController.navigate(R.id.action_mainFragment_to_createEntryFragment)
            }
        }
    }

    private fun setupViewModel() {
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { items ->
            if (items.isEmpty()) {
                binding.rvItems.hide()
                binding.vgEmptyState.show()
            } else {
                binding.vgEmptyState.hide()
                binding.rvItems.show()
            }

            // Runs even for an empty list, so rows left over from a previous list are removed.
            adapter.notifyChanges(items)
        }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            showOrHideLoading(isLoading)
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver { errorText ->
            showError(errorText)
        })

        viewModel.firstRunLiveData.observe(viewLifecycleOwner, EventObserver {
            setupWhenFirstRun()
        })

        viewModel.showInAppReviewLiveData.observe(viewLifecycleOwner, EventObserver {
            showInAppReview()
        })
    }

    private fun setupSharedViewModel() {
        // The new entry is added to the local list, then the view model checks whether a review
        // prompt is due.
        entriesSharedViewModel.entryCreatedLiveData.observe(viewLifecycleOwner, EventObserver {
            viewModel.addEntry(it)
            viewModel.checkNeedShowInAppReview()
        })

        entriesSharedViewModel.entryUpdatedLiveData.observe(viewLifecycleOwner, EventObserver {
            viewModel.updateEntry(it)
            viewModel.checkNeedShowInAppReview()
        })

        // Unlike create and update, a deletion does not trigger the review check.
        entriesSharedViewModel.entryDeletedLiveData.observe(viewLifecycleOwner, EventObserver {
            viewModel.deleteEntry(it)
        })
    }

    private fun setupWhenFirstRun() {
        // The flag is cleared first so that later checks do not repeat this setup.
        viewModel.setFirstRun(false)

        // If the first run is on day D, D is stored here and reviews start on D plus 2.
        viewModel.setFirstRunDate(LocalDate.now())

        // First in-app review is offered two days after the first run
        val inAppReviewStartDate = LocalDate.now().plusDays(2L)
        viewModel.setStartInAppReviewDate(inAppReviewStartDate)
    }

    private fun showInAppReview() {
        val reviewManager = ReviewManagerFactory.create(requireContext())

        // Requesting the review flow is asynchronous, and when the request fails nothing is shown.
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { resultInfo ->
            if (resultInfo.isSuccessful) activity?.let {
                val reviewInfo = resultInfo.result
                reviewManager.launchReviewFlow(it, reviewInfo)
            }
        }
    }
}
