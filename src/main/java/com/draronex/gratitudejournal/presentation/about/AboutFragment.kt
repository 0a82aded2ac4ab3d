/*
 * Shows the about screen: the app version, the premium or free status read from settings, and rows
 * to rate, share or email support. The view binding exists only between onCreateView and
 * onDestroyView, and setupViews runs from onViewCreated once it is set. Each row launches an
 * implicit intent; the email row first checks that some app can handle it and otherwise shows a
 * toast.
 */
package com.draronex.gratitudejournal.presentation.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.draronex.gratitudejournal.R
import com.draronex.gratitudejournal.base.BaseFragment
import com.draronex.gratitudejournal.data.app.SettingsDataStore
import com.draronex.gratitudejournal.databinding.FragmentAboutBinding
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject

class AboutFragment : BaseFragment() {

    private var _binding: FragmentAboutBinding? = null
    /**
     * Throws if used outside the view lifecycle, while _binding is null.
     */
    private val binding get() = _binding!!

    private val settings: SettingsDataStore by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAboutBinding.inflate(inflater, container, false)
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

        // Drops the binding so the fragment does not keep the destroyed view.
        _binding = null
    }

    private fun setupViews() {
        binding.apply {
            tvVersionNumber.text = "1.0.0"

            // Waits for the suspend premium check before setting the status text.
            runBlocking {
                tvStatus.text =
                    if (settings.isPremium()) getString(R.string.about_status_premium) else getString(
                        R.string.about_status_free
                    )
            }

            vgRate.setOnClickListener { openMarketPage() }

            vgShare.setOnClickListener { shareAppLink() }

            vgWriteUs.setOnClickListener { sendEmail() }
        }
    }

    private fun openMarketPage() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.draronex.gratitudejournal")
            )
        )
    }

    private fun shareAppLink() {
        // Wrapped in a chooser below so the user picks the target app each time; the null title
        // leaves the default.
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=com.draronex.gratitudejournal")
            type = "text/plain"
        }.also { startActivity(Intent.createChooser(it, null)) }
    }

    private fun sendEmail() {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // The mailto: data with ACTION_SENDTO limits matches to email apps.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
            putExtra(
                Intent.EXTRA_SUBJECT,
                "${getString(R.string.app_name)} v1.0.0 (1)"
            )
        }

        // Without this check startActivity would throw when no app handles the intent.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.error_email_apps_not_found),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
