/*
 * Draws the row for creating a tag in a delegation adapter whose items are typed Any. The adapter
 * asks isForViewType which delegate owns an element, and this one claims only
 * CreateTagDelegate.Item. On each bind it fills the name, the tint and the crown visibility, then
 * forwards row clicks to the listener passed in.
 */
package com.draronex.gratitudejournal.presentation.tags.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.gratitudejournal.base.extensions.hide
import com.draronex.gratitudejournal.base.extensions.onSingleClick
import com.draronex.gratitudejournal.base.extensions.show
import com.draronex.gratitudejournal.databinding.ItemTagsCreateTagBinding
import com.draronex.gratitudejournal.domain.tags.Color

class CreateTagDelegate(
    private val context: Context,
    private val listener: OnClickListener
) : AbsListItemAdapterDelegate<CreateTagDelegate.Item, Any, CreateTagDelegate.ViewHolder>() {

    /**
     * Built once from the constructor context and reused for every row inflated.
     */
    private val layoutInflater = LayoutInflater.from(context)

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
        item is Item

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(ItemTagsCreateTagBinding.inflate(layoutInflater, parent, false))

    override fun onBindViewHolder(item: Item, holder: ViewHolder, payloads: MutableList<Any>) {
        holder.tvName.text = item.name
        holder.vgTag.backgroundTintList =
            ContextCompat.getColorStateList(context, item.color.colorRes)

        // Both branches are needed because holders are recycled: a row that showed the crown for a
        // premium item must hide it when rebound to a free one.
        if (item.needPremium) {
            holder.ivCrown.show()
        } else {
            holder.ivCrown.hide()
        }

        // Set again on every bind so the handler captures the item now in this holder.
        holder.itemView.onSingleClick {
            listener.onItemClick(item)
        }
    }

    class ViewHolder(binding: ItemTagsCreateTagBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvName = binding.includeTag.tvName
        val vgTag = binding.includeTag.vgTag
        val ivCrown = binding.ivCrown
    }

    data class Item(val name: String, val color: Color, val needPremium: Boolean = false)

    interface OnClickListener {
        fun onItemClick(item: Item)
    }
}
