/*
 * Identifies which switch row was tapped in the settings list.
 */
package com.draronex.gratitudejournal.presentation.settings

enum class SwitchID {
    REMIND,
    PASSWORD_LOCK
}
