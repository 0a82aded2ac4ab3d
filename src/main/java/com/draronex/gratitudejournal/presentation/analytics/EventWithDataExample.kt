/*
 * Sample event whose parameters are the map passed to the constructor, sent under the action
 * "event_with_data_example".
 */
package com.draronex.gratitudejournal.presentation.analytics

class EventWithDataExample(data: Map<String, Any>) : AnalyticsEvent() {
    override val action: String
        get() = "event_with_data_example"

    override val params: Map<String, Any> = data
}
