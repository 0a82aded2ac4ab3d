/*
 * Sample event with the action "event_example" and no parameters, since params keeps its null
 * default.
 */
package com.draronex.gratitudejournal.presentation.analytics

class EventExample : AnalyticsEvent() {
    override val action: String
        get() = "event_example"
}
