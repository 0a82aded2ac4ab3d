/*
 * Forwards events to Firebase Analytics and errors to Crashlytics.
 */
package com.draronex.gratitudejournal.presentation.analytics

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

class FirebaseAnalyticsSender : AnalyticsSender {
    override fun sendEvent(event: AnalyticsEvent) {
        val bundle = Bundle()
        event.params?.forEach {
            // Every value is stored as its toString() text, so a number such as 5 arrives as the
            // string "5".
            bundle.putString(it.key, it.value.toString())
        }
        Firebase.analytics.logEvent(event.action, bundle)
    }

    override fun report(error: Throwable) {
        Firebase.crashlytics.recordException(error)
    }

    /**
     * The message is dropped, and Crashlytics records only the throwable.
     */
    override fun report(message: String, error: Throwable) {
        report(error)
    }
}
