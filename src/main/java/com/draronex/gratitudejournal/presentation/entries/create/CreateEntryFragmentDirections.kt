/*
 * Builds the navigation actions that lead away from the entry creation screen, for use with a
 * NavController. The mood and weather actions carry no arguments and are plain
 * ActionOnlyNavDirections. The promo action comes from MainDirections. The tags action is a
 * private data class that packs its TagsParams into a Bundle under the key "params".
 */
package com.draronex.gratitudejournal.presentation.entries.create

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.draronex.gratitudejournal.MainDirections
import com.draronex.gratitudejournal.R
import com.draronex.gratitudejournal.presentation.tags.list.TagsParams

import java.io.Serializable

/**
 * With the private constructor, the companion functions are the only way to get these directions.
 */
class CreateEntryFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal params compare equal.
   */
  private data class ActionCreateEntryFragmentToTagsFragment(
    val params: TagsParams
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_createEntryFragment_to_tagsFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
      override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on the TagsParams class, not on the value. A Parcelable type is stored
        // with putParcelable, and otherwise a Serializable one is stored with putSerializable. A
        // type that is neither makes getArguments throw UnsupportedOperationException instead of
        // returning a Bundle.
        if (Parcelable::class.java.isAssignableFrom(TagsParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TagsParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(TagsParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionGlobalPromoFragment(): NavDirections =
        MainDirections.actionGlobalPromoFragment()

    public fun actionCreateEntryFragmentToMoodFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createEntryFragment_to_moodFragment)

    public fun actionCreateEntryFragmentToWeatherFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createEntryFragment_to_weatherFragment)

    public fun actionCreateEntryFragmentToTagsFragment(params: TagsParams): NavDirections =
        ActionCreateEntryFragmentToTagsFragment(params)
  }
}
