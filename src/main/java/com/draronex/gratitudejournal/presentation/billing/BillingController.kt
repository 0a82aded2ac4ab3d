/*
 * The two billing actions the presentation layer calls, buying premium and restoring purchases;
 * neither returns a result.
 */
package com.draronex.gratitudejournal.presentation.billing

interface BillingController {

    fun purchasePremium()

    fun restorePurchases()
}
