/*
 * Theme choices keyed by stored integer codes.
 */
package com.draronex.gratitudejournal.domain.app

enum class Theme(
    val type: Int
) {
    DEFAULT(0),
    LIGHT(1),
    DARK(2);

    companion object {
        fun parse(type: Int): Theme {
            // Unknown codes, such as 7, fall back to DEFAULT.
            return values().firstOrNull { it.type == type } ?: DEFAULT
        }
    }
}
