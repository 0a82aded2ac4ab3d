/*
 * Renders settings rows with a title and a description. It matches Item entries in the mixed list,
 * inflates the select-row layout and reports taps through onSingleClick with the bound item.
 */
package com.draronex.gratitudejournal.presentation.settings.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.gratitudejournal.base.extensions.onSingleClick
import com.draronex.gratitudejournal.databinding.ItemSettingsSelectBinding
import com.draronex.gratitudejournal.presentation.settings.SelectID

class SelectDelegate(
    private val context: Context,
    private val listener: OnClickListener
) : AbsListItemAdapterDelegate<SelectDelegate.Item, Any, SelectDelegate.ViewHolder>() {

    data class Item(
        val id: SelectID,
        val title: String,
        val desc: String
    )

    class ViewHolder(binding: ItemSettingsSelectBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvTitle: TextView = binding.tvTitle
        val tvDesc: TextView = binding.tvDesc
    }

    interface OnClickListener {
        fun onItemClick(item: Item)
    }

    private val layoutInflater = LayoutInflater.from(context)

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) = item is Item

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val b = ItemSettingsSelectBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(b)
    }

    override fun onBindViewHolder(item: Item, holder: ViewHolder, payloads: MutableList<Any>) {
        // Both texts are overwritten on every bind, so a recycled holder shows nothing from its
        // previous item.
        holder.tvTitle.text = item.title
        holder.tvDesc.text = item.desc

        // The click handler captures this bind's item, so it always reports the row's current
        // data.
        holder.itemView.onSingleClick { listener.onItemClick(item) }
    }
}
