/*
 * Renders settings rows with a title and a switch whose checked state comes from the item. It
 * matches Item entries in the mixed list and inflates the switch-row layout. Taps on the row are
 * forwarded to the listener through a plain click listener rather than onSingleClick.
 */
package com.draronex.gratitudejournal.presentation.settings.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.gratitudejournal.databinding.ItemSettingsSwitchBinding
import com.draronex.gratitudejournal.presentation.settings.SwitchID

class SwitchDelegate(
    private val context: Context,
    private val listener: OnClickListener
) : AbsListItemAdapterDelegate<SwitchDelegate.Item, Any, SwitchDelegate.ViewHolder>() {

    data class Item(
        val id: SwitchID,
        val title: String,
        val enabled: Boolean = false
    )

    class ViewHolder(binding: ItemSettingsSwitchBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvTitle: TextView = binding.tvTitle
        val swRemind: SwitchCompat = binding.swRemind
    }

    interface OnClickListener {
        fun onItemClick(item: Item)
    }

    private val layoutInflater = LayoutInflater.from(context)

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) = item is Item

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val b = ItemSettingsSwitchBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(b)
    }

    override fun onBindViewHolder(item: Item, holder: ViewHolder, payloads: MutableList<Any>) {
        holder.tvTitle.text = item.title
        // Set on every bind so a recycled holder never keeps the switch state of the row it showed
        // before.
        holder.swRemind.isChecked = item.enabled

        // The listener gets the Item captured at bind time, including the enabled value it had
        // then.
        holder.itemView.setOnClickListener {
            listener.onItemClick(item)
        }
    }
}
