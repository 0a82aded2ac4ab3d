package com.draronex.gratitudejournal.base.event

import androidx.lifecycle.Observer

/**
 * Observer of [Event]s that calls onEventUnhandledContent only for events not handled yet, so a
 * re-observed LiveData does not replay its last value.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {

    /**
     * An event delivered again after a configuration change is ignored, because the first observer
     * already handled it.
     */
    override fun onChanged(value: Event<T>) {
        value.handleIfNotHandled(onEventUnhandledContent)
    }
}
