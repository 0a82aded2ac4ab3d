/*
 * Contract each analytics backend implements so that Analytics can forward events and error
 * reports to it.
 */
package com.draronex.gratitudejournal.presentation.analytics

interface AnalyticsSender {

    fun sendEvent(event: AnalyticsEvent)

    fun report(error: Throwable)

    fun report(message: String, error: Throwable)
}
