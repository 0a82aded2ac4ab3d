package com.draronex.gratitudejournal.presentation.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Buys and restores the one in-app product that stands for premium, through Play Billing.
 * The library calls listeners on the calling thread's looper (purchase updates on the main one);
 * MainActivity calls from the main thread, so callback methods run there.
 */
class BillingManager(
    private val context: Context,
    private val callback: Callback
) {

    interface Callback {
        fun onConnected()

        fun onDisconnected()

        /**
         * Price of premium formatted by the store, currency included.
         */
        fun onPremiumPriceLoaded(price: String)

        /**
         * Premium was bought but the payment is still pending.
         */
        fun onPurchaseNotConfirmed()

        fun onItemAlreadyOwn()

        /**
         * Premium is paid for; skus are the product ids of the purchase.
         */
        fun onPurchaseSuccessful(skus: List<String>)

        /**
         * message is the library's debug message, or this class's own when no product is loaded.
         */
        fun onError(message: String)
    }

    /**
     * Receives the results of launchBillingFlow; an OK result with a null list does nothing.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
        when (result.responseCode) {
            BillingResponseCode.OK -> purchases?.let { handlePurchases(it) }
            BillingResponseCode.ITEM_ALREADY_OWNED -> callback.onItemAlreadyOwn()
            // Closing the store dialog is the user's choice, not an error.
            BillingResponseCode.USER_CANCELED -> Unit
            else -> callback.onError(result.debugMessage)
        }
    }

    /**
     * Without enabling pending one-time purchases the builder throws; a purchase paid later
     * arrives first as PENDING.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        )
        .build()

    /**
     * Set once the store returns the premium product; purchasePremium needs it.
     */
    private var premiumDetails: ProductDetails? = null

    fun setupBilling() {
        // Setup finishes asynchronously; calling purchasePremium before then reports
        // PREMIUM_NOT_LOADED.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    // Details are requested before onConnected but arrive later, so premiumDetails
                    // can still be null when the caller reacts.
                    queryPremiumDetails()
                    callback.onConnected()
                } else {
                    callback.onError(billingResult.debugMessage)
                }
            }

            // The connection stays down until setupBilling is called again.
            override fun onBillingServiceDisconnected() {
                callback.onDisconnected()
            }
        })
    }

    /**
     * Looks up owned in-app purchases: a purchased one counts as premium, a pending one does not.
     */
    fun checkPurchases() {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(ProductType.INAPP)
            .build()
        // An empty list reaches neither success nor error, so the caller hears nothing when
        // nothing is owned.
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingResponseCode.OK) {
                handlePurchases(purchases)
            } else {
                callback.onError(result.debugMessage)
            }
        }
    }

    fun purchasePremium() {
        val details = premiumDetails
        // Both checks are needed: details can remain from an earlier connection that has since
        // dropped.
        if (!billingClient.isReady || details == null) {
            callback.onError(PREMIUM_NOT_LOADED)
            return
        }
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
            .build()
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams))
            .build()
        // The result is not read here: the library also hands it to purchasesUpdatedListener.
        billingClient.launchBillingFlow(context as Activity, params)
    }

    fun restorePurchases() {
        checkPurchases()
    }

    private fun queryPremiumDetails() {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(PREMIUM_PRODUCT_ID)
            .setProductType(ProductType.INAPP)
            .build()
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(listOf(product))
            .build()
        billingClient.queryProductDetailsAsync(params) { result, detailsList ->
            if (result.responseCode != BillingResponseCode.OK) {
                callback.onError(result.debugMessage)
                return@queryProductDetailsAsync
            }
            // A response without the premium product leaves premiumDetails as it was and reports
            // nothing.
            val details = detailsList.firstOrNull { it.productId == PREMIUM_PRODUCT_ID }
                ?: return@queryProductDetailsAsync
            premiumDetails = details
            // Without a one-time offer no price is reported, although premiumDetails is already
            // set.
            details.oneTimePurchaseOfferDetails?.let {
                callback.onPremiumPriceLoaded(it.formattedPrice)
            }
        }
    }

    /**
     * Unacknowledged purchases are refunded by the store after three days, so each purchased one
     * is acknowledged before it counts.
     */
    private fun handlePurchases(purchases: List<Purchase>) {
        // Purchases in any other state are skipped without a callback.
        purchases.forEach { purchase ->
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    if (!purchase.isAcknowledged) acknowledge(purchase)
                    callback.onPurchaseSuccessful(purchase.products)
                }
                // Reported once per pending purchase, so several pending ones call back several
                // times.
                Purchase.PurchaseState.PENDING -> callback.onPurchaseNotConfirmed()
            }
        }
    }

    private fun acknowledge(purchase: Purchase) {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // Only failures are reported; a successful acknowledgement gives no callback.
        billingClient.acknowledgePurchase(params) { result ->
            if (result.responseCode != BillingResponseCode.OK) {
                callback.onError(result.debugMessage)
            }
        }
    }

    companion object {
        /**
         * Must equal the product id set up in the store; with a mismatch premiumDetails stays
         * null.
         */
        private const val PREMIUM_PRODUCT_ID = "premium"
        private const val PREMIUM_NOT_LOADED = "Premium is not available: billing is not connected"
    }
}
