/*
 * Holds one journal entry and makes it Parcelable by hand, so writeToParcel and CREATOR must stay
 * in lockstep and read fields in exactly the order they were written.
 */
package com.draronex.gratitudejournal.domain.entries

import android.os.Parcel
import android.os.Parcelable
import com.draronex.gratitudejournal.domain.tags.Tag
import java.time.LocalDateTime

data class Entry(
    val id: Long,
    val gratitudes: String,
    val mood: Mood,
    val weather: Weather,
    val tags: List<Tag>,
    val dateTime: LocalDateTime
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(id)
            writeString(gratitudes)
            // Enums travel as their names, and Mood.valueOf or Weather.valueOf on the read side
            // throws IllegalArgumentException for an unknown name.
            writeString(mood.name)
            writeString(weather.name)
            // The count tells createFromParcel how many Tag records follow; for example, two tags
            // write 2 and then two Tag records.
            writeInt(tags.size)
            tags.forEach { it.writeToParcel(this, flags) }
            writeSerializable(dateTime)
        }
    }

    companion object {

        @Suppress("unused") //looked up by the Parcelable framework
        @JvmField
        val CREATOR = object : Parcelable.Creator<Entry> {

            override fun createFromParcel(source: Parcel): Entry = source.run {
                val id = readLong()
                // The !! turns a null string into a NullPointerException.
                val gratitudes = readString()!!
                val mood = Mood.valueOf(readString()!!)
                val weather = Weather.valueOf(readString()!!)
                val size = readInt()
                val tags = mutableListOf<Tag>().apply {
                    repeat(size) { add(Tag.CREATOR.createFromParcel(source)) }
                }
                // readSerializable returns Serializable, so the cast recovers the LocalDateTime
                // written last.
                val dateTime = readSerializable() as LocalDateTime

                return Entry(id, gratitudes, mood, weather, tags, dateTime)
            }


            override fun newArray(size: Int): Array<Entry?> = arrayOfNulls(size)
        }
    }
}
