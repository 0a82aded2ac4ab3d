package com.draronex.gratitudejournal

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * The device's part that Robolectric lacks: a default uncaught-exception handler, so a Firebase
 * background thread that fails does not make Crashlytics end the test JVM.
 */
class HostListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        // Set once for the whole run, so it covers every test. It only prints the thread and
        // error, and the test goes on.
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("Uncaught in ${thread.name}: $error")
        }
    }
}
