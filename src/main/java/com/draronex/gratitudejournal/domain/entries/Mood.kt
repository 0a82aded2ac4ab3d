/*
 * Lists the moods an entry can carry, each with a numeric type and a drawable; parse maps a stored
 * type back to a constant.
 */
package com.draronex.gratitudejournal.domain.entries

import androidx.annotation.DrawableRes
import com.draronex.gratitudejournal.R

enum class Mood(val type: Int, @DrawableRes val drawableRes: Int) {
    /**
     * NO is the fallback for unmatched types and carries 0 instead of a drawable.
     */
    NO(0, 0),

    PUZZLED(1, R.drawable.ic_smile_puzzled),
    COOL(2, R.drawable.ic_smile_cool),
    IN_LOVE(3, R.drawable.ic_smile_in_love),
    SMILING(4, R.drawable.ic_smile_smiling),
    WINK(5, R.drawable.ic_smile_wink),
    SHOCKED(6, R.drawable.ic_smile_shocked),
    HAPPY(7, R.drawable.ic_smile_happy),
    NEUTRAL(8, R.drawable.ic_smile_neutral),
    SAD(9, R.drawable.ic_smile_sad),
    CRYING(10, R.drawable.ic_smile_crying),
    ANGRY(11, R.drawable.ic_smile_angry),
    EVIL(12, R.drawable.ic_smile_evil);

    companion object {

        fun parse(type: Int): Mood {
            // A linear search over values(); for example, parse(7) gives HAPPY and parse(42) gives
            // NO, so it never returns null.
            return values().find { it.type == type } ?: NO
        }
    }
}
