/*
 * Drives the screen for creating a numeric code: it inflates the view binding, wires the keypad
 * and observes the view model. Tapping the first two number keys switches the first two dots to
 * the active drawable. The loading and error streams from CreatePasswordViewModel are forwarded to
 * the base fragment's loading and error display. The binding exists only between onCreateView and
 * onDestroyView, and every listener and observer depends on it.
 */
package com.draronex.gratitudejournal.presentation.settings.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.draronex.gratitudejournal.R
import com.draronex.gratitudejournal.base.BaseFragment
import com.draronex.gratitudejournal.base.event.EventObserver
import com.draronex.gratitudejournal.databinding.FragmentCreatePasswordBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreatePasswordFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var _binding: FragmentCreatePasswordBinding? = null

    /**
     * Non-null accessor that throws if used after onDestroyView, so binding access must stay
     * within the view lifecycle.
     */
    private val binding: FragmentCreatePasswordBinding
        get() = _binding!!

    /**
     * Obtained through Koin's viewModel delegate, so the same instance outlives view recreation
     * while the binding is rebuilt.
     */
    private val viewModel: CreatePasswordViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreatePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(showHomeAsUp = true)
        setHasOptionsMenu(true)
        setupViews()
        // Observers are bound to viewLifecycleOwner, so they stop with the view and are not
        // stacked when the view is recreated.
        setupViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    private fun setupViews() {
        binding.tvText.text = "Create code"

        // Each tap reloads the active drawable from resources, so repeated taps set the same image
        // again.
        binding.vgNumber1.setOnClickListener {
            binding.ivDot1.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_dot_active))
        }

        binding.vgNumber2.setOnClickListener {
            binding.ivDot2.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_dot_active))
        }

        binding.vgNumber3.setOnClickListener {

        }

        binding.vgNumber4.setOnClickListener {

        }

        binding.vgNumber5.setOnClickListener {

        }

        binding.vgNumber6.setOnClickListener {

        }

        binding.vgNumber7.setOnClickListener {

        }

        binding.vgNumber8.setOnClickListener {

        }

        binding.vgNumber9.setOnClickListener {

        }

        binding.vgNumber0.setOnClickListener {

        }

        binding.vgFingerprint.setOnClickListener {

        }

        binding.vgBackspace.setOnClickListener {

        }
    }

    private fun setupViewModel() {
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { items ->
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            // Right after creation the view model posts true and then false, so this may show and
            // then hide the loading indicator.
            showOrHideLoading(it)
        }
        // Errors arrive wrapped in Event and are unwrapped by EventObserver before they reach
        // showError.
        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver {
            showError(it)
        })
    }
}
