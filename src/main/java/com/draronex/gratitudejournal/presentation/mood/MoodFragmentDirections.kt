/*
 * Gives this screen a typed route to the promo screen by delegating to the global action in
 * MainDirections.
 */
package com.draronex.gratitudejournal.presentation.mood

import androidx.navigation.NavDirections
import com.draronex.gratitudejournal.MainDirections

class MoodFragmentDirections private constructor() {
  companion object {
    fun actionGlobalPromoFragment(): NavDirections = MainDirections.actionGlobalPromoFragment()
  }
}
