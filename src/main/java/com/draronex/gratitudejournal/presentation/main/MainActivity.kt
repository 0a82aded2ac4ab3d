/*
 * Hosts the navigation graph and ties billing results to stored settings. onCreate builds a
 * BillingManager whose callback writes SettingsDataStore: a confirmed or already-owned purchase
 * saves premium as true and then posts an event through MainViewModel, an unconfirmed one saves
 * false, and a loaded price is stored. BillingController requests go straight to the billing
 * manager.
 */
package com.draronex.gratitudejournal.presentation.main

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.draronex.gratitudejournal.R
import com.draronex.gratitudejournal.data.app.SettingsDataStore
import com.draronex.gratitudejournal.databinding.ActivityMainBinding
import com.draronex.gratitudejournal.presentation.analytics.Analytics
import com.draronex.gratitudejournal.presentation.billing.BillingController
import com.draronex.gratitudejournal.presentation.billing.BillingException
import com.draronex.gratitudejournal.presentation.billing.BillingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity(), BillingController {

    private lateinit var binding: ActivityMainBinding
    /**
     * Assigned in onStart, not onCreate, so reading it before the first onStart throws.
     */
    private lateinit var navController: NavController
    private val settings: SettingsDataStore by inject()
    private val viewModel: MainViewModel by viewModel()
    /**
     * Assigned in setupBilling during onCreate, so purchasePremium and restorePurchases throw if
     * called before then.
     */
    private lateinit var billingManager: BillingManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupBilling()
    }

    override fun onStart() {
        super.onStart()
        navController = findNavController(R.id.nav_host_fragment)
    }

    override fun purchasePremium() {
        billingManager.purchasePremium()
    }

    override fun restorePurchases() {
        billingManager.restorePurchases()
    }

    private fun setupBilling() {
        // The field is assigned before setupBilling runs at the end, so callbacks that use
        // billingManager find it set.
        billingManager = BillingManager(
            context = this,
            callback = object : BillingManager.Callback {
                override fun onConnected() {
                    // Each connection triggers a purchase check, whose outcome arrives through the
                    // purchase callbacks below.
                    billingManager.checkPurchases()
                }

                override fun onDisconnected() {

                }

                override fun onPremiumPriceLoaded(price: String) {
                    lifecycleScope.launch(Dispatchers.IO) { settings.setPrice(price) }
                }

                override fun onPurchaseNotConfirmed() {
                    // Only the stored flag is cleared; no event is posted to the view model.
                    lifecycleScope.launch(Dispatchers.IO) { settings.setPremium(false) }
                }

                override fun onItemAlreadyOwn() {
                    handlePurchase()
                }

                override fun onPurchaseSuccessful(skus: List<String>) {
                    handlePurchase()
                }

                override fun onError(message: String) {
                    Analytics.report(message, BillingException())
                    Toast.makeText(this@MainActivity, message, Toast.LENGTH_LONG).show()
                }
            }
        )
        billingManager.setupBilling()
    }

    private fun handlePurchase() {
        // runBlocking holds the calling thread until the flag is saved, so it is stored before the
        // event below is posted.
        runBlocking { settings.setPremium(true) }
        viewModel.postPremiumPurchased(true)
    }
}
