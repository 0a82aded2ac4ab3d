/*
 * Shows one weather type's share as an icon beside a progress bar in the stats list. It uses the
 * same row layout as MoodProgressDelegate but is chosen only for WeatherProgressDelegate.Item
 * elements. Each bind loads the weather's drawable resource through the constructor context and
 * writes the item's progress to the bar.
 */
package com.draronex.gratitudejournal.presentation.stats.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.gratitudejournal.databinding.ItemStatsProgressDelegateBinding
import com.draronex.gratitudejournal.domain.entries.Weather

class WeatherProgressDelegate(private val context: Context) :
    AbsListItemAdapterDelegate<WeatherProgressDelegate.Item, Any, WeatherProgressDelegate.ViewHolder>() {

    /**
     * Built once from the constructor context and reused for every row this delegate inflates.
     */
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is Item
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemStatsProgressDelegateBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(item: Item, holder: ViewHolder, payloads: MutableList<Any>) {
        holder.ivIcon.setImageDrawable(
            ContextCompat.getDrawable(context, item.weather.drawableRes)
        )

        // Assigned on every bind, so a recycled bar never keeps the previous row's value;
        // ProgressBar clamps it to its range.
        holder.progressBar.progress = item.progress
    }

    data class Item(
        val weather: Weather,
        val progress: Int
    )

    class ViewHolder(binding: ItemStatsProgressDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val ivIcon: ImageView = binding.ivIcon
        val progressBar: ProgressBar = binding.progressBar
    }
}
