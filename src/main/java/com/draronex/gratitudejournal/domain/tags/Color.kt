/*
 * Maps stored integer codes to tag colors, each carrying its color resource.
 */
package com.draronex.gratitudejournal.domain.tags

import androidx.annotation.ColorRes
import com.draronex.gratitudejournal.R

enum class Color(
    val type: Int,
    @ColorRes val colorRes: Int
) {
    DEFAULT(1, R.color.color_1),
    GRAY(2, R.color.color_2),
    BROWN(3, R.color.color_3),
    ORANGE(4, R.color.color_4),
    YELLOW(5, R.color.color_5),
    GREEN(6, R.color.color_6),
    BLUE(7, R.color.color_7),
    PURPLE(8, R.color.color_8),
    PINK(9, R.color.color_9),
    RED(10, R.color.color_10);

    companion object {
        /**
         * Linear search over every entry; unknown codes such as 0 or 11 fall back to DEFAULT
         * instead of throwing.
         */
        fun parse(type: Int) = values().firstOrNull { it.type == type } ?: DEFAULT
    }
}
