/*
 * Exposes the app-wide promo navigation action to this screen by delegating to MainDirections; the
 * private constructor keeps the class from being instantiated.
 */
package com.draronex.gratitudejournal.presentation.settings

import androidx.navigation.NavDirections
import com.draronex.gratitudejournal.MainDirections

class TimePickerFragmentDirections private constructor() {
    companion object {
        fun actionGlobalPromoFragment(): NavDirections = MainDirections.actionGlobalPromoFragment()
    }
}
