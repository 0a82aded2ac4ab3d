/*
 * Carries the Tag that the edit screen needs, packing it into and out of a Bundle under the key
 * "tag". toBundle and fromBundle choose Parcelable or Serializable storage by checking at runtime
 * which interface Tag implements, and fromBundle throws unless the value is present and non-null.
 */
package com.draronex.gratitudejournal.presentation.tags.edit

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.draronex.gratitudejournal.domain.tags.Tag

import java.io.Serializable

data class EditTagFragmentArgs(
    val tag: Tag
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Tag implementing both is stored as Parcelable, and one
        // implementing neither makes toBundle throw.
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditTagFragmentArgs {
            // Bundle uses this class loader when unmarshalling, so the app's own Tag class can be
            // restored.
            bundle.classLoader = EditTagFragmentArgs::class.java.classLoader
            val __tag : Tag?
            if (bundle.containsKey("tag")) {
                if (Parcelable::class.java.isAssignableFrom(Tag::class.java) ||
                        Serializable::class.java.isAssignableFrom(Tag::class.java)) {
                    // bundle.get returns whichever form was stored, so one cast covers both
                    // storage kinds.
                    __tag = bundle.get("tag") as Tag?
                } else {
                    throw UnsupportedOperationException(Tag::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__tag == null) {
                    throw IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue")
            }
            return EditTagFragmentArgs(__tag)
        }
    }
}
