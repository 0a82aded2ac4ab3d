/*
 * Carries one non-null LocalTime argument, stored under the key "time", into and out of a Bundle.
 * toBundle picks Parcelable or Serializable storage by checking at runtime which interface
 * LocalTime implements, and fromBundle reads the value back and rejects a missing key or a null
 * value.
 */
package com.draronex.gratitudejournal.presentation.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.time.LocalTime

data class TimePickerFragmentArgs(
    val time: LocalTime
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // java.time.LocalTime implements Serializable but not Parcelable, so the Serializable
        // branch is the one that runs.
        if (Parcelable::class.java.isAssignableFrom(LocalTime::class.java)) {
            result.putParcelable("time", this.time as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocalTime::class.java)) {
            result.putSerializable("time", this.time as Serializable)
        } else {
            throw UnsupportedOperationException(
                LocalTime::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TimePickerFragmentArgs {
            // Sets the class loader before reading so the stored value can be resolved against
            // this app's classes.
            bundle.classLoader = TimePickerFragmentArgs::class.java.classLoader
            val __time : LocalTime?
            if (bundle.containsKey("time")) {
                if (Parcelable::class.java.isAssignableFrom(LocalTime::class.java) ||
                    Serializable::class.java.isAssignableFrom(LocalTime::class.java)) {
                    __time = bundle.get("time") as LocalTime?
                } else {
                    throw UnsupportedOperationException(LocalTime::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.")
                }
                // A missing key and a null value both throw, so callers must always supply "time".
                if (__time == null) {
                    throw IllegalArgumentException("Argument \"time\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"time\" is missing and does not have an android:defaultValue")
            }
            return TimePickerFragmentArgs(__time)
        }
    }
}
