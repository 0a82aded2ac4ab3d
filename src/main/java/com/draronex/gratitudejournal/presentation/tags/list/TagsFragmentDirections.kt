/*
 * Builds the navigation actions that leave the tags screen. One opens tag editing and passes a Tag
 * argument. The other reuses the global promo action from MainDirections.
 */
package com.draronex.gratitudejournal.presentation.tags.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.draronex.gratitudejournal.MainDirections
import com.draronex.gratitudejournal.R
import com.draronex.gratitudejournal.domain.tags.Tag
import java.io.Serializable

/**
 * The private constructor means actions come only from the companion functions.
 */
class TagsFragmentDirections private constructor() {
  private data class ActionTagsFragmentToEditTagFragment(
    val tag: Tag
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_tagsFragment_to_editTagFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The tag is stored under the key "tag", as a Parcelable if Tag implements it, otherwise
        // as a Serializable. Any other type throws.
        if (Parcelable::class.java.isAssignableFrom(Tag::class.java)) {
          result.putParcelable("tag", this.tag as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Tag::class.java)) {
          result.putSerializable("tag", this.tag as Serializable)
        } else {
          throw UnsupportedOperationException(Tag::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionTagsFragmentToEditTagFragment(tag: Tag): NavDirections =
        ActionTagsFragmentToEditTagFragment(tag)

    /**
     * Returns MainDirections' global action, so this screen defines no promo action of its own.
     */
    fun actionGlobalPromoFragment(): NavDirections = MainDirections.actionGlobalPromoFragment()
  }
}
