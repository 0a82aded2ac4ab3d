/*
 * Names the settings entries that offer a choice: theme, gratitude title and when to remind.
 */
package com.draronex.gratitudejournal.presentation.settings

enum class SelectID {
    THEME,
    GRATITUDE_TITLE,
    REMIND_WHEN
}
