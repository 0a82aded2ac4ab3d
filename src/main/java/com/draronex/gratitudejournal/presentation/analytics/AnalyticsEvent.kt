/*
 * Base for events: a required action name plus optional parameters, which stay null unless a
 * subclass overrides them.
 */
package com.draronex.gratitudejournal.presentation.analytics

abstract class AnalyticsEvent {
    abstract val action: String
    open val params: Map<String, Any>? = null
}
