/*
 * Builds the navigation actions that leave the edit-entry screen. The weather and mood actions
 * carry only an action id. The tags action packs TagsParams into a Bundle under the key "params".
 * The promo action is taken from MainDirections. The constructor is private, so actions are
 * obtained only through the companion functions.
 */
package com.draronex.gratitudejournal.presentation.entries.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.draronex.gratitudejournal.MainDirections
import com.draronex.gratitudejournal.R
import com.draronex.gratitudejournal.presentation.tags.list.TagsParams
import java.io.Serializable

class EditEntryFragmentDirections private constructor() {
    /**
     * This class is private, so callers see it only as NavDirections from the factory below; as a
     * data class, two instances with equal params compare equal.
     */
    private data class ActionEditEntryFragmentToTagsFragment(
        val params: TagsParams
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_editEntryFragment_to_tagsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // TagsParams is tried as Parcelable first and then as Serializable, as in
                // EditEntryFragmentArgs; if it is neither, an UnsupportedOperationException is
                // thrown when the arguments are read.
                if (Parcelable::class.java.isAssignableFrom(TagsParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TagsParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(TagsParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionEditEntryFragmentToWeatherFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_editEntryFragment_to_weatherFragment)

        fun actionEditEntryFragmentToMoodFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_editEntryFragment_to_moodFragment)

        fun actionEditEntryFragmentToTagsFragment(params: TagsParams): NavDirections =
                ActionEditEntryFragmentToTagsFragment(params)

        /**
         * The global action is delegated, so its id and arguments are whatever MainDirections
         * defines.
         */
        fun actionGlobalPromoFragment(): NavDirections = MainDirections.actionGlobalPromoFragment()
    }
}
