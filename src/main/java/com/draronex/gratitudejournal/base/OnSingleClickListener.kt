package com.draronex.gratitudejournal.base

import android.view.View

/**
 * Slightly improved android default [View.OnClickListener] to prevent double-clicks from quickly executing
 * [View.OnClickListener.onClick] with small delay [DELAY_MILLIS]
 */
class OnSingleClickListener(private val onClickListener: View.OnClickListener) : View.OnClickListener {

    constructor(listener: (View) -> Unit) : this(View.OnClickListener { listener(it) })

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: a click at 1000 ms runs; another at 1300 ms is dropped; one at 1400 ms runs,
        // since the boundary is inclusive.
        if (currentTimeMillis >= previousClickTimeMillis + DELAY_MILLIS) {
            // Only accepted clicks move the window, so dropped clicks do not extend the delay.
            previousClickTimeMillis = currentTimeMillis
            onClickListener.onClick(v)
        }
    }

    companion object {
        private const val DELAY_MILLIS = 400L

        // Shared by all instances, so the delay applies across every listener
        private var previousClickTimeMillis: Long = 0
    }
}
