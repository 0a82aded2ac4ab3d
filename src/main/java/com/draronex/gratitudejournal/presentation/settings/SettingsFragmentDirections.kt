/*
 * Builds NavDirections objects for the navigation actions that leave the settings screen, each
 * pairing an action id with an argument Bundle. Private data classes hold the argument values and
 * write them into a fresh Bundle whenever getArguments is called. The companion's factory
 * functions are the entry points used by callers. Actions without arguments use
 * ActionOnlyNavDirections, and the global promo action is taken from MainDirections.
 */
package com.draronex.gratitudejournal.presentation.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.draronex.gratitudejournal.MainDirections
import com.draronex.gratitudejournal.R
import java.io.Serializable
import java.time.LocalTime

/**
 * The private constructor means this class is never instantiated; only its companion functions are
 * used.
 */
class SettingsFragmentDirections private constructor() {
  private data class ActionSettingsFragmentToTimePickerFragment(
    val time: LocalTime
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_settingsFragment_to_timePickerFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // LocalTime implements Serializable but not Parcelable, so the second branch runs and stores
      // the time under "time". The exception branch is not reached for this type.
      if (Parcelable::class.java.isAssignableFrom(LocalTime::class.java)) {
        result.putParcelable("time", this.time as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LocalTime::class.java)) {
        result.putSerializable("time", this.time as Serializable)
      } else {
        throw UnsupportedOperationException(LocalTime::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionSettingsFragmentToGratitudeTitleFragment(
    val title: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_settingsFragment_to_gratitudeTitleFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The title is stored under the "title" key, with a new Bundle built on each call.
      result.putString("title", this.title)
      return result
    }
  }

  companion object {
    public fun actionSettingsFragmentToTimePickerFragment(time: LocalTime): NavDirections =
        ActionSettingsFragmentToTimePickerFragment(time)

    public fun actionSettingsFragmentToGratitudeTitleFragment(title: String): NavDirections =
        ActionSettingsFragmentToGratitudeTitleFragment(title)

    public fun actionSettingsFragmentToCreatePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_createPasswordFragment)

    public fun actionGlobalPromoFragment(): NavDirections =
        MainDirections.actionGlobalPromoFragment()
  }
}
