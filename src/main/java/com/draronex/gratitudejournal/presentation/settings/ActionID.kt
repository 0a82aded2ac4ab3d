/*
 * Names the settings actions; password lock is its only value.
 */
package com.draronex.gratitudejournal.presentation.settings

enum class ActionID {
    PASSWORD_LOCK
}
