/*
 * Displays a single line of heading text in the stats list. The adapter-delegates adapter hands it
 * only SubtitleDelegate.Item elements and inflates an ItemStatsSubtitleBinding row. On each bind,
 * the item's string is copied into the row's TextView.
 */
package com.draronex.gratitudejournal.presentation.stats.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.gratitudejournal.databinding.ItemStatsSubtitleBinding

class SubtitleDelegate(private val context: Context) :
    AbsListItemAdapterDelegate<SubtitleDelegate.Item, Any, SubtitleDelegate.ViewHolder>() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is Item
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemStatsSubtitleBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(item: Item, holder: ViewHolder, payloads: MutableList<Any>) {
        // Set on every bind, because a recycled holder still shows the previous item's text until
        // it is overwritten.
        holder.tvSubtitle.text = item.subtitle
    }

    /**
     * As a data class, two items with the same string compare equal.
     */
    data class Item(val subtitle: String)

    class ViewHolder(binding: ItemStatsSubtitleBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvSubtitle: TextView = binding.tvSubtitle
    }
}
