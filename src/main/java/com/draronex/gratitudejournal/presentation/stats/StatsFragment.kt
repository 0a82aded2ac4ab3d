/*
 * Shows the statistics screen as a single RecyclerView filled from StatsViewModel. setupViews
 * builds a BaseDelegationAdapter with one delegate per row type, and the month row's arrows call
 * prevMonth and nextMonth. setupViewModel then copies each emitted list into the adapter, shows or
 * hides loading, and shows each error event once. setupViews must run before setupViewModel,
 * because the observers write into the adapter.
 */
package com.draronex.gratitudejournal.presentation.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draronex.gratitudejournal.base.BaseFragment
import com.draronex.gratitudejournal.base.adapter.BaseDelegationAdapter
import com.draronex.gratitudejournal.base.event.EventObserver
import com.draronex.gratitudejournal.databinding.FragmentStatsBinding
import com.draronex.gratitudejournal.presentation.base.TitleDelegate
import com.draronex.gratitudejournal.presentation.stats.delegates.MonthDelegate
import com.draronex.gratitudejournal.presentation.stats.delegates.MoodProgressDelegate
import com.draronex.gratitudejournal.presentation.stats.delegates.SubtitleDelegate
import com.draronex.gratitudejournal.presentation.stats.delegates.TagsDelegate
import com.draronex.gratitudejournal.presentation.stats.delegates.WeatherProgressDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel

class StatsFragment : BaseFragment() {

    /**
     * Koin supplies the view model scoped to this fragment, so it outlives view recreation.
     */
    private val viewModel by viewModel<StatsViewModel>()

    private var _binding: FragmentStatsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in setupViews; any use before that throws.
     */
    private lateinit var adapter: BaseDelegationAdapter<Any>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentStatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(showHomeAsUp = true)
        setHasOptionsMenu(true)
        setupViews()
        setupViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViews() {
        // Each row is drawn by the first registered delegate whose isForViewType accepts it, so
        // every row class needs a delegate here.
        adapter = BaseDelegationAdapter<Any>().apply {
            delegatesManager
                .addDelegate(TitleDelegate(requireContext()))
                .addDelegate(
                    MonthDelegate(
                        requireContext(),
                        object : MonthDelegate.OnClickListener {
                            override fun onPrevClick() {
                                // The arrows only notify the view model; the new month's rows
                                // arrive through itemsLiveData.
                                viewModel.prevMonth()
                            }

                            override fun onNextClick() {
                                viewModel.nextMonth()
                            }
                        },
                    ),
                )
                .addDelegate(SubtitleDelegate(requireContext()))
                .addDelegate(MoodProgressDelegate(requireContext()))
                .addDelegate(WeatherProgressDelegate(requireContext()))
                .addDelegate(TagsDelegate(requireContext()))
        }
        binding.rvItems.adapter = adapter
    }

    private fun setupViewModel() {
        // The whole list is replaced on every month change.
        viewModel.itemsLiveData.observe(viewLifecycleOwner) {
            adapter.items.clear()
            adapter.items.addAll(it)
            // Clearing and refilling keeps the list instance the adapter reads.
            // notifyDataSetChanged then rebinds every row.
            adapter.notifyDataSetChanged()
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            showOrHideLoading(isLoading = it)
        }
        // EventObserver shows each error only once, even when a recreated view observes again and
        // receives the last value.
        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver {
            showError(it)
        })
    }
}
