/*
 * Carries the one required Entry argument of the edit-entry screen and converts it to and from an
 * Android Bundle under the key "entry". toBundle writes the value with putParcelable or
 * putSerializable, depending on which interface Entry's class implements, and fromBundle reads it
 * back with the same key, so the two must stay in step.
 */
package com.draronex.gratitudejournal.presentation.entries.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.draronex.gratitudejournal.domain.entries.Entry
import java.io.Serializable

data class EditEntryFragmentArgs(
    val entry: Entry
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on Entry's class, not on the instance, so every call takes the same
        // branch; if Entry implements neither interface, it throws.
        if (Parcelable::class.java.isAssignableFrom(Entry::class.java)) {
            result.putParcelable("entry", this.entry as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Entry::class.java)) {
            result.putSerializable("entry", this.entry as Serializable)
        } else {
            throw UnsupportedOperationException(Entry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditEntryFragmentArgs {
            // The class loader is set before reading so the Bundle can unmarshal app classes such
            // as Entry.
            bundle.classLoader = EditEntryFragmentArgs::class.java.classLoader
            val __entry : Entry?
            if (bundle.containsKey("entry")) {
                if (Parcelable::class.java.isAssignableFrom(Entry::class.java) || Serializable::class.java.isAssignableFrom(Entry::class.java)) {
                    __entry = bundle.get("entry") as Entry?
                } else {
                    throw UnsupportedOperationException(Entry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected with the same exception type as
                // a missing key.
                if (__entry == null) {
                    throw IllegalArgumentException("Argument \"entry\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"entry\" is missing and does not have an android:defaultValue")
            }
            return EditEntryFragmentArgs(__entry)
        }
    }
}
