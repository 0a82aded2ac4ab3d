package com.draronex.gratitudejournal.base.event

/**
 * One-shot value for LiveData: the content is handed out once, then the event counts as handled.
 * A null content is still handed out once.
 */
class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    /**
     * Passes the content to handler on the first call only; later calls do nothing.
     */
    fun handleIfNotHandled(handler: (T) -> Unit) {
        // The flag is set before the handler runs, so a handler that throws or re-enters still
        // leaves the event handled.
        if (hasBeenHandled) return
        hasBeenHandled = true
        handler(content)
    }
}
