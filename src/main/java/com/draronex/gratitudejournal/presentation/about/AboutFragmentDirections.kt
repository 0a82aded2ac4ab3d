/*
 * Navigation directions for the about screen, delegating its one global action to MainDirections.
 */
package com.draronex.gratitudejournal.presentation.about

import androidx.navigation.NavDirections
import com.draronex.gratitudejournal.MainDirections

class AboutFragmentDirections private constructor() {

    companion object {

        fun actionGlobalPromoFragment(): NavDirections = MainDirections.actionGlobalPromoFragment()
    }
}
