/*
 * Holds a non-instantiable factory whose only method builds argument-free NavDirections for the
 * global promo action.
 */
package com.draronex.gratitudejournal

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MainDirections private constructor() {
    companion object {
        fun actionGlobalPromoFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_promoFragment)
    }
}
