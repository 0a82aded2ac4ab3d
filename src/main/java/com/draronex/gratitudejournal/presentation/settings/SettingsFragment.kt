/*
 * Shows the settings list and turns taps on its rows into dialogs, navigation or view-model calls,
 * then feeds results from other screens back into the view model. onCreate registers fragment
 * result listeners for the time picker, title editor and promo screens, so values picked there
 * reach the view model. onViewCreated builds the adapter with four delegates and binds it to the
 * RecyclerView. It then observes the view model's item, loading and error LiveData. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.draronex.gratitudejournal.presentation.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.setFragmentResultListener
import com.draronex.gratitudejournal.R
import com.draronex.gratitudejournal.base.BaseFragment
import com.draronex.gratitudejournal.base.event.EventObserver
import com.draronex.gratitudejournal.databinding.FragmentSettingsBinding
import com.draronex.gratitudejournal.domain.app.Theme
import com.draronex.gratitudejournal.presentation.base.TitleDelegate
import com.draronex.gratitudejournal.presentation.promo.PromoFragment
import com.draronex.gratitudejournal.presentation.settings.delegates.SelectDelegate
import com.draronex.gratitudejournal.presentation.settings.delegates.SettingsTitleDelegate
import com.draronex.gratitudejournal.presentation.settings.delegates.SwitchDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.time.LocalTime

class SettingsFragment : BaseFragment() {

    private val viewModel by viewModel<SettingsViewModel>()
    private var _binding: FragmentSettingsBinding? = null
    /**
     * Non-null accessor, valid only between onCreateView and onDestroyView; reading it outside
     * that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in setupViews; setupViewModel must run after it because the items observer calls
     * adapter.notifyChanges.
     */
    private lateinit var adapter: SettingsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The picker sends a LocalTime under TIME_KEY; if the bundle holds nothing or another
        // type, the cast throws.
        setFragmentResultListener(TimePickerFragment.REQUEST_KEY) { _, bundle ->
            val time = bundle.getSerializable(TimePickerFragment.TIME_KEY) as LocalTime
            viewModel.updateTime(time)
        }
        // A missing title is passed to the view model as an empty string.
        setFragmentResultListener(GratitudeTitleFragment.REQUEST_KEY) { _, bundle ->
            viewModel.updateGratitudeTitle(bundle.getString(GratitudeTitleFragment.TITLE_KEY) ?: "")
        }

        // The promo result carries no data, so any result from that screen simply triggers a
        // reload.
        setFragmentResultListener(PromoFragment.REQUEST_KEY) { _, _ ->
            viewModel.refresh()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(showHomeAsUp = true)
        setHasOptionsMenu(true)
        // Order matters: setupViews creates the adapter that the observers registered in
        // setupViewModel write into.
        setupViews()
        setupViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // itself remains.
        _binding = null
    }

    private fun setupViews() {
        // Rows are rendered through the delegates added here, and the two click listeners dispatch
        // on the tapped item's id; ids without a branch are ignored.
        adapter = SettingsAdapter().apply {
            delegatesManager
                .addDelegate(TitleDelegate(requireContext()))
                .addDelegate(SettingsTitleDelegate(requireContext()))
                .addDelegate(
                    SelectDelegate(
                        requireContext(),
                        object : SelectDelegate.OnClickListener {
                            override fun onItemClick(item: SelectDelegate.Item) {
                                when (item.id) {
                                    SelectID.THEME -> showThemeDialog()
                                    SelectID.GRATITUDE_TITLE -> {
                                        // The row's desc is passed as the title argument, so the
                                        // editor opens with the value currently shown.
                                        val action =
                                            SettingsFragmentDirections
                                                .actionSettingsFragmentToGratitudeTitleFragment(
                                                    item.desc,
                                                )
                                        navController.navigate(action)
                                    }
                                    SelectID.REMIND_WHEN -> {
                                        // The picker opens at the reminder time currently held by
                                        // the view model.
                                        val action =
                                            SettingsFragmentDirections
                                                .actionSettingsFragmentToTimePickerFragment(
                                                    viewModel.getRemindTime(),
                                                )
                                        navController.navigate(action)
                                    }
                                    else -> Unit
                                }
                            }
                        },
                    ),
                )
                .addDelegate(
                    SwitchDelegate(
                        requireContext(),
                        object : SwitchDelegate.OnClickListener {
                            override fun onItemClick(item: SwitchDelegate.Item) {
                                when (item.id) {
                                    // Sends the inverse of the row's current state, so a row with
                                    // enabled = true calls enableReminder(false).
                                    SwitchID.REMIND -> viewModel.enableReminder(!item.enabled)
                                    // Navigates to password creation on every tap, without
                                    // checking whether the switch is already on.
                                    SwitchID.PASSWORD_LOCK -> {
                                        navController
                                            .navigate(R.id.action_settingsFragment_to_createPasswordFragment)
                                    }
                                    else -> Unit
                                }
                            }
                        },
                    ),
                )
        }
        binding.rvItems.adapter = adapter
    }

    private fun setupViewModel() {
        viewModel.itemsLiveData.observe(viewLifecycleOwner) {
            adapter.notifyChanges(it)
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            showOrHideLoading(isLoading = it)
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver {
            showError(it)
        })
    }

    private fun showThemeDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.settings_theme)
            .setItems(R.array.settings_themes) { _, which ->
                val theme = Theme.parse(which)
                // The chosen list index is parsed into a Theme, saved, and applied right away;
                // LIGHT maps to MODE_NIGHT_NO, DARK to MODE_NIGHT_YES, and any other value follows
                // the system.
                viewModel.updateTheme(theme)
                val mode = when (theme) {
                    Theme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                    Theme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                    else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
                // This sets the night mode for the whole app, not just this screen, so running
                // activities can be recreated to apply it.
                AppCompatDelegate.setDefaultNightMode(mode)
            }
            .create()
            .show()
    }
}
