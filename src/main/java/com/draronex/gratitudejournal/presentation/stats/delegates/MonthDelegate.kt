/*
 * Renders the month header row of a stats list. The adapter-delegates adapter offers each list
 * element to isForViewType. When an Item matches, it inflates an ItemStatsMonthBinding row and
 * binds the month text plus previous and next tap targets. Taps go to the OnClickListener passed
 * in, which receives no month value, so its owner must track the current month and supply a new
 * Item.
 */
package com.draronex.gratitudejournal.presentation.stats.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.gratitudejournal.base.extensions.onSingleClick
import com.draronex.gratitudejournal.databinding.ItemStatsMonthBinding

class MonthDelegate(
    private val context: Context,
    private val listener: OnClickListener
) : AbsListItemAdapterDelegate<MonthDelegate.Item, Any, MonthDelegate.ViewHolder>() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Claims only MonthDelegate.Item elements, leaving the rest of the Any-typed list to other
     * delegates.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is Item
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemStatsMonthBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(item: Item, holder: ViewHolder, payloads: MutableList<Any>) {
        holder.tvMonth.text = item.month

        // Handlers are reassigned on every bind, so a recycled holder calls this delegate's
        // listener, never a stale closure from an earlier row.
        holder.vgPrevMonth.onSingleClick { listener.onPrevClick() }
        holder.vgNextMonth.onSingleClick { listener.onNextClick() }
    }

    data class Item(val month: String)
    class ViewHolder(binding: ItemStatsMonthBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvMonth: TextView = binding.tvMonth
        val vgPrevMonth: FrameLayout = binding.vgPrevMonth
        val vgNextMonth: FrameLayout = binding.vgNextMonth
    }

    interface OnClickListener {
        fun onPrevClick()
        fun onNextClick()
    }


}
