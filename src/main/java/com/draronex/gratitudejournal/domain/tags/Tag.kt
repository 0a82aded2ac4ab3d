/*
 * Tag value passed between screens as a Parcelable, writing and reading id, name and color name in
 * one fixed order.
 */
package com.draronex.gratitudejournal.domain.tags

import android.os.Parcel
import android.os.Parcelable

data class Tag(
    val id: Long,
    val name: String,
    val color: Color
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(name)
            // Stores the enum name rather than its type code, so CREATOR rebuilds it with valueOf.
            writeString(color.name)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Tag> {

            override fun createFromParcel(parcel: Parcel): Tag {
                // Reads must follow the write order; a null name or unknown color name throws.
                return Tag(parcel.readLong(), parcel.readString()!!, Color.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
        }
    }
}
