/*
 * Binds journal entries into RecyclerView rows through an AdapterDelegates adapter whose items are
 * of mixed types. It claims only EntryDelegate.Item, inflates the row layout, and on each bind
 * rebuilds the row's dynamic children from the entry. A row shows the day and month, up to three
 * gratitude lines plus an "n more" line, and a row of mood and weather icons followed by tags laid
 * out by a flow helper. Clicks go to the OnClickListener given at construction.
 */
package com.draronex.gratitudejournal.presentation.entries.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.gratitudejournal.R
import com.draronex.gratitudejournal.base.extensions.onSingleClick
import com.draronex.gratitudejournal.databinding.ItemEntriesEntryBinding
import com.draronex.gratitudejournal.domain.entries.Entry
import com.draronex.gratitudejournal.domain.entries.Mood
import com.draronex.gratitudejournal.domain.entries.Weather
import java.time.format.DateTimeFormatter

class EntryDelegate(
    private val context: Context,
    private val listener: OnClickListener
) :
    AbsListItemAdapterDelegate<EntryDelegate.Item, Any, EntryDelegate.ViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * The formatters and inflater are created once per delegate and reused on every bind; "dd"
     * gives a two-digit day such as 05, and "MMM" the short month name in the default locale.
     */
    private val dayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd")
    private val monthFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM")

    /**
     * Read once and used as both the width and the height of the mood and weather icons.
     */
    private val IMAGE_SIZE =
        context.resources.getDimensionPixelSize(R.dimen.entry_item_mood_size)

    private val GRATITUDES_COUNT = 3


    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is Item
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemEntriesEntryBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: Item, holder: ViewHolder, payloads: MutableList<Any>) {
        with(holder) {
            tvDayNumber.text = item.entry.dateTime.format(dayFormatter)
            tvMonth.text = item.entry.dateTime.format(monthFormatter)
            // Rows are recycled, so the previous bind's gratitude views must be cleared first or
            // they would pile up.
            vgGratitudes.removeAllViews()
            // Gratitudes are stored as one string split on the bullet symbol. Blank pieces, such
            // as the empty text before a leading bullet, are dropped, and newlines inside a piece
            // are removed; with five non-blank pieces, only the first three are shown here.
            item.entry.gratitudes.split(context.getString(R.string.bullet_symbol))
                .mapNotNull {
                    it.takeIf { gratitude -> !gratitude.isBlank() }?.replace("\n", "")
                }
                .take(GRATITUDES_COUNT)
                .forEach { gratitude ->
                    vgGratitudes.addView(
                        layoutInflater.inflate(
                            R.layout.item_entry_gratitude,
                            vgGratitudes,
                            false
                        ).apply {
                            findViewById<TextView>(R.id.tvGratitude).text = gratitude
                        }
                    )
                }
            item.entry.gratitudes.split(context.getString(R.string.bullet_symbol))
                .mapNotNull {
                    it.takeIf { gratitude -> !gratitude.isBlank() }?.replace("\n", "")
                }
                .size.let { gratitudesSize ->
                    if (gratitudesSize > GRATITUDES_COUNT) {
                        vgGratitudes.addView(
                            layoutInflater.inflate(
                                R.layout.item_entry_n_more,
                                vgGratitudes,
                                false
                            ).apply {
                                findViewById<TextView>(R.id.tvMore).text =
                                    this@EntryDelegate.context.getString(
                                        R.string.entries_more_n,
                                        gratitudesSize - GRATITUDES_COUNT
                                    )
                            }
                        )
                    }
                }

            // Keeps the child at index 0 and removes every icon and tag added by this recycled
            // row's previous bind.
            vgMoodWeatherTags.removeViews(1, vgMoodWeatherTags.childCount - 1)
            // Collects the ids of the views added below, in order, so the flow can lay them out.
            mutableListOf<Int>().also { ids ->
                if (item.entry.mood != Mood.NO) {
                    ImageView(context).apply {
                        setImageDrawable(
                            ContextCompat.getDrawable(
                                this@EntryDelegate.context,
                                item.entry.mood.drawableRes
                            )
                        )
                        layoutParams = ViewGroup.LayoutParams(IMAGE_SIZE, IMAGE_SIZE)
                        // Each added view gets a freshly generated id because the flow refers to
                        // its views by id.
                        id = View.generateViewId()
                    }.also {
                        vgMoodWeatherTags.addView(it)
                        ids.add(it.id)
                    }
                }

                if (item.entry.weather != Weather.NO) {
                    ImageView(context).apply {
                        setImageDrawable(
                            ContextCompat.getDrawable(
                                this@EntryDelegate.context,
                                item.entry.weather.drawableRes
                            )
                        )
                        layoutParams = ViewGroup.LayoutParams(IMAGE_SIZE, IMAGE_SIZE)
                        id = View.generateViewId()
                    }.also {
                        vgMoodWeatherTags.addView(it)
                        ids.add(it.id)
                    }
                }

                // Adds one chip per tag, tinted with the tag's colour resource and labelled with
                // its name; an entry with no tags adds none.
                item.entry.tags.forEach { tag ->
                    layoutInflater.inflate(
                        R.layout.tag_body2,
                        vgMoodWeatherTags, false
                    ).apply {
                        backgroundTintList =
                            ContextCompat.getColorStateList(this@EntryDelegate.context, tag.color.colorRes)
                        findViewById<TextView>(R.id.tvName).text = tag.name
                        id = View.generateViewId()
                    }.also {
                        vgMoodWeatherTags.addView(it)
                        ids.add(it.id)
                    }
                }


                // Replacing referencedIds makes the flow arrange exactly this bind's views: mood,
                // then weather, then tags.
                flow.referencedIds = ids.toIntArray()
            }


            // Set on every bind so the handler refers to the item now shown in this recycled row.
            itemView.onSingleClick {
                listener.onItemClick(item)
            }
        }
    }

    /**
     * Keeps the binding's views so that binds don't look them up again.
     */
    class ViewHolder(binding: ItemEntriesEntryBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvDayNumber = binding.tvDayNumber
        val tvMonth = binding.tvMonth
        val vgGratitudes = binding.vgGratitudes
        val vgMoodWeatherTags = binding.vgMoodWeatherTags

        val flow = binding.flow
    }

    data class Item(val entry: Entry)

    interface OnClickListener {
        fun onItemClick(item: Item)
    }
}
