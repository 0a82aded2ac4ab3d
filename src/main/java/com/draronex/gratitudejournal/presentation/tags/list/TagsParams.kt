package com.draronex.gratitudejournal.presentation.tags.list

import android.os.Parcel
import android.os.Parcelable
import com.draronex.gratitudejournal.domain.tags.Tag

/**
 * Navigation argument of the tags screen: the tags the entry already has.
 */
data class TagsParams(
    val tags: List<Tag>
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The count comes first so createFromParcel knows how many Tag records follow.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(tags.size)
            tags.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {

        @Suppress("unused") //looked up by the Parcelable framework
        @JvmField
        val CREATOR = object : Parcelable.Creator<TagsParams> {

            override fun createFromParcel(source: Parcel): TagsParams = source.run {
                // Must mirror writeToParcel: one Int count, then exactly that many Tag records in
                // the same order. For example, two tags are read as 2, Tag, Tag.
                val size = readInt()
                val tags = mutableListOf<Tag>().apply {
                    repeat(size) { add(Tag.CREATOR.createFromParcel(source)) }
                }
                return TagsParams(tags)
            }

            override fun newArray(size: Int): Array<TagsParams?> = arrayOfNulls(size)
        }
    }
}
