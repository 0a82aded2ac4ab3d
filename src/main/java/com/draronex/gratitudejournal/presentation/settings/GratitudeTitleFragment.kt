/*
 * Edits a single title and sends the result back to whichever fragment listens on REQUEST_KEY.
 * onViewCreated fills the text field from the TITLE_KEY argument. Choosing the save menu item
 * publishes the current text under TITLE_KEY and pops the back stack. The binding is valid only
 * between onCreateView and onDestroyView.
 */
package com.draronex.gratitudejournal.presentation.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.draronex.gratitudejournal.R
import com.draronex.gratitudejournal.base.BaseFragment
import com.draronex.gratitudejournal.databinding.FragmentGratitudeTitleBinding

class GratitudeTitleFragment : BaseFragment() {

    companion object {
        const val REQUEST_KEY = "gratitudeTitle"
        const val TITLE_KEY = "title"
    }

    private var _binding: FragmentGratitudeTitleBinding? = null
    /**
     * Throws if read outside that window, for example after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentGratitudeTitleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(showHomeAsUp = true)
        // Without this, onCreateOptionsMenu is not called and the save item never appears.
        setHasOptionsMenu(true)
        // Starts from the title passed by the settings screen under the "title" argument.
        binding.etGratitudeTitle.setText(requireArguments().getString(TITLE_KEY))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_save, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.save) {
            // An empty field is sent as an empty string, not null. The result is set before
            // popping, so the previous screen finds it once it is active again.
            setFragmentResult(REQUEST_KEY, bundleOf(TITLE_KEY to binding.etGratitudeTitle.text.toString()))
            navController.popBackStack()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy while the fragment itself may stay on the back stack.
        _binding = null
    }
}
