/*
 * Shows one mood's share as an icon beside a progress bar in the stats list. The adapter routes
 * only MoodProgressDelegate.Item elements here and creates a holder from the shared progress-row
 * layout. On bind, the delegate loads the mood's drawable resource and sets the bar's progress.
 * WeatherProgressDelegate uses the same layout, so the two rows differ only in which Item type the
 * list holds.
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
import com.draronex.gratitudejournal.domain.entries.Mood

class MoodProgressDelegate(private val context: Context) :
    AbsListItemAdapterDelegate<MoodProgressDelegate.Item, Any, MoodProgressDelegate.ViewHolder>() {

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
             ContextCompat.getDrawable(context,item.mood.drawableRes)
        )
        // ProgressBar clamps the value to its own range, so a progress of 150 on a bar whose max
        // is 100 displays as full.
        holder.progressBar.progress = item.progress
    }

    data class Item(
        val mood: Mood,
        val progress: Int
    )

    class ViewHolder(binding: ItemStatsProgressDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val ivIcon: ImageView = binding.ivIcon
        val progressBar: ProgressBar = binding.progressBar
    }
}
