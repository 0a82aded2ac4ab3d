/*
 * Shows an upgrade screen with the stored price and forwards upgrade and restore taps to the
 * hosting activity when that activity implements BillingController. When the shared MainViewModel
 * emits a premium-purchased event, the fragment publishes a fragment result and pops itself off
 * the back stack. The binding exists only between onCreateView and onDestroyView.
 */
package com.draronex.gratitudejournal.presentation.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.draronex.gratitudejournal.R
import com.draronex.gratitudejournal.base.BaseFragment
import com.draronex.gratitudejournal.base.event.EventObserver
import com.draronex.gratitudejournal.base.extensions.show
import com.draronex.gratitudejournal.data.app.SettingsDataStore
import com.draronex.gratitudejournal.databinding.FragmentPromoBinding
import com.draronex.gratitudejournal.presentation.billing.BillingController
import com.draronex.gratitudejournal.presentation.main.MainViewModel
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PromoFragment : BaseFragment() {

    companion object {
        /**
         * Callers listening for a fragment result under this key find the event value in the
         * bundle under PREMIUM_KEY.
         */
        const val REQUEST_KEY = "promo"
        const val PREMIUM_KEY = "premium"
    }

    private var _binding: FragmentPromoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentPromoBinding get() = _binding!!

    private var billingController: BillingController? = null

    private val settings: SettingsDataStore by inject()

    private val mainViewModel: MainViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPromoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the activity doesn't implement BillingController, and the upgrade and restore
        // taps then do nothing.
        billingController = activity as? BillingController
        setupViews()
        setupViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // remains.
        _binding = null
    }

    private fun setupViews() {
        binding.groupPromo.show()

        // Blocks the main thread until the price is read, so the text is set before the view is
        // drawn.
        val price = runBlocking { settings.getPrice() }
        binding.tvPriceInfo.text = getString(R.string.promo_price_info, price)

        binding.vgClose.setOnClickListener { navController.popBackStack() }

        binding.btnUpgrade.setOnClickListener {
            billingController?.purchasePremium()
        }

        binding.tvRestorePurchases.setOnClickListener { billingController?.restorePurchases() }
    }

    private fun setupViewModel() {
        // Tied to viewLifecycleOwner, so the observer is removed at onDestroyView, before the
        // binding is cleared.
        mainViewModel.premiumPurchasedLiveData.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult(REQUEST_KEY, bundleOf(PREMIUM_KEY to it))
            // The result is set before popping, so the destination below receives it.
            navController.popBackStack()
        })
    }
}
