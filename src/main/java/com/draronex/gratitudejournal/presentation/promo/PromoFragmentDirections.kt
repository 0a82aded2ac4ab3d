/*
 * Exposes MainDirections' global promo action through this fragment's own directions object for
 * navigation callers.
 */
package com.draronex.gratitudejournal.presentation.promo

import androidx.navigation.NavDirections
import com.draronex.gratitudejournal.MainDirections

class PromoFragmentDirections private constructor() {
  companion object {
    fun actionGlobalPromoFragment(): NavDirections = MainDirections.actionGlobalPromoFragment()
  }
}
