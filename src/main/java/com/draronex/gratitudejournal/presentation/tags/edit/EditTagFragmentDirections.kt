/*
 * Gives the edit-tag screen the app-wide action to the promo screen by delegating to
 * MainDirections.
 */
package com.draronex.gratitudejournal.presentation.tags.edit

import androidx.navigation.NavDirections

import com.draronex.gratitudejournal.MainDirections

class EditTagFragmentDirections private constructor() {
    companion object {
        fun actionGlobalPromoFragment(): NavDirections =
            MainDirections.actionGlobalPromoFragment()
    }
}
