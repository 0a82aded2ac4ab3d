/*
 * Builds the navigation requests that leave the entries list screen. Each companion function
 * returns a NavDirections whose action id names an action in the navigation graph, and only the
 * edit action carries an argument. Callers hand the result to a NavController. The edit action
 * packs its Entry into a Bundle under the key "entry" when navigation asks for arguments, and the
 * promo action is taken from MainDirections.
 */
package com.draronex.gratitudejournal.presentation.entries.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.draronex.gratitudejournal.MainDirections
import com.draronex.gratitudejournal.R
import com.draronex.gratitudejournal.domain.entries.Entry
import java.io.Serializable

public class EntriesFragmentDirections private constructor() {
  /**
   * Holds the entry to edit until navigation reads its arguments.
   */
  private data class ActionMainFragmentToEditEntryFragment(
    public val entry: Entry,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_mainFragment_to_editEntryFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        // Picks the Bundle method from Entry's class at run time, trying Parcelable before
        // Serializable; a type that is neither fails with UnsupportedOperationException when the
        // arguments are read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(Entry::class.java)) {
          result.putParcelable("entry", this.entry as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Entry::class.java)) {
          result.putSerializable("entry", this.entry as Serializable)
        } else {
          throw UnsupportedOperationException(Entry::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionMainFragmentToCreateEntryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_createEntryFragment)

    public fun actionMainFragmentToAboutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_aboutFragment)

    public fun actionMainFragmentToEditEntryFragment(entry: Entry): NavDirections =
        ActionMainFragmentToEditEntryFragment(entry)

    public fun actionMainFragmentToStatsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_statsFragment)

    public fun actionMainFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_settingsFragment)

    public fun actionGlobalPromoFragment(): NavDirections =
        MainDirections.actionGlobalPromoFragment()
  }
}
