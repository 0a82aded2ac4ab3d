/*
 * Fans every event and error report out to all registered senders in registration order; with none
 * registered, each call does nothing.
 */
package com.draronex.gratitudejournal.presentation.analytics

object Analytics {
    private val senders = arrayListOf<AnalyticsSender>()

    /**
     * A sender registered twice receives each call twice.
     */
    fun register(sender: AnalyticsSender) {
        senders.add(sender)
    }

    fun sendEvent(event: AnalyticsEvent) {
        senders.forEach { it.sendEvent(event) }
    }

    fun report(error: Throwable) {
        senders.forEach { it.report(error) }
    }

    fun report(message: String, error: Throwable) {
        senders.forEach { it.report(message, error) }
    }
}
