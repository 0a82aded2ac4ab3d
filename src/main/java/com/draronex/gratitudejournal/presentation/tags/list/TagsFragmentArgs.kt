/*
 * Carries the tags screen's single required TagsParams argument to and from a Bundle under the key
 * "params".
 */
package com.draronex.gratitudejournal.presentation.tags.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class TagsFragmentArgs(
  val params: TagsParams
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Checked at runtime: Parcelable is tried first, Serializable second, and any other type
    // throws UnsupportedOperationException.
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TagsFragmentArgs {
      // Lets the bundle find app-defined classes when it rebuilds the stored value.
      bundle.setClassLoader(TagsFragmentArgs::class.java.classLoader)
      val __params : TagsParams?
      if (bundle.containsKey("params")) {
        if (Parcelable::class.java.isAssignableFrom(TagsParams::class.java) ||
            Serializable::class.java.isAssignableFrom(TagsParams::class.java)) {
          // bundle.get returns the stored object as it is, so a value of another type fails here
          // with ClassCastException.
          __params = bundle.get("params") as TagsParams?
        } else {
          throw UnsupportedOperationException(TagsParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key with a null value is rejected just like a missing key, because params is
        // non-null.
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return TagsFragmentArgs(__params)
    }
  }
}
