/*
 * Renders settings rows that start an action, showing a title and a premium badge. The
 * adapter-delegates framework hands this delegate any Item in the mixed list, creates holders from
 * the action-row layout and binds each one. Taps go through onSingleClick to the listener, which
 * receives the bound item.
 */
package com.draronex.gratitudejournal.presentation.settings.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.gratitudejournal.base.extensions.hide
import com.draronex.gratitudejournal.base.extensions.onSingleClick
import com.draronex.gratitudejournal.base.extensions.show
import com.draronex.gratitudejournal.databinding.ItemSettingsActionBinding
import com.draronex.gratitudejournal.presentation.settings.ActionID

class ActionDelegate(
    private val context: Context,
    private val listener: OnClickListener
) : AbsListItemAdapterDelegate<ActionDelegate.Item, Any, ActionDelegate.ViewHolder>() {

    data class Item(
        val id: ActionID,
        val title: String,
        val needPremium: Boolean = false
    )

    class ViewHolder(binding: ItemSettingsActionBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvTitle: TextView = binding.tvTitle
        val ivPremium: ImageView = binding.ivPremium
    }

    interface OnClickListener {
        fun onItemClick(item: Item)
    }

    /**
     * Created once from the context and reused for every holder this delegate inflates.
     */
    private val layoutInflater = LayoutInflater.from(context)

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) = item is Item

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val b = ItemSettingsActionBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(b)
    }

    override fun onBindViewHolder(item: Item, holder: ViewHolder, payloads: MutableList<Any>) {
        holder.tvTitle.text = item.title

        // Both branches set visibility because holders are recycled; setting it only when needed
        // would leave a badge from an earlier item.
        if (item.needPremium) {
            holder.ivPremium.show()
        } else {
            holder.ivPremium.hide()
        }

        // Re-registered on every bind so a recycled row reports the item currently bound to it,
        // not an earlier one.
        holder.itemView.onSingleClick { listener.onItemClick(item) }
    }
}
