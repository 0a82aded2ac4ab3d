/*
 * Lets this screen use the global promo navigation action by delegating to MainDirections; the
 * private constructor leaves only the companion function.
 */
package com.draronex.gratitudejournal.presentation.settings.password

import androidx.navigation.NavDirections
import com.draronex.gratitudejournal.MainDirections

class CreatePasswordFragmentDirections private constructor() {
  companion object {
    fun actionGlobalPromoFragment(): NavDirections =
        MainDirections.actionGlobalPromoFragment()
  }
}
