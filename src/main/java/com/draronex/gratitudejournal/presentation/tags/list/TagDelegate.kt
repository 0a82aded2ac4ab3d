/*
 * Draws one existing tag in the tag list's delegation adapter and claims only TagDelegate.Item
 * elements. Each bind copies the tag's name and color from the wrapped Tag into the cached views.
 * It wires two separate clicks, one on the whole row and one on the more view, to the listener
 * given at construction.
 */
package com.draronex.gratitudejournal.presentation.tags.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.gratitudejournal.base.extensions.onSingleClick
import com.draronex.gratitudejournal.databinding.ItemTagsTagBinding
import com.draronex.gratitudejournal.domain.tags.Tag

class TagDelegate(
    private val context: Context,
    private val listener: OnClickListener
) : AbsListItemAdapterDelegate<TagDelegate.Item, Any, TagDelegate.ViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean = item is Item

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(ItemTagsTagBinding.inflate(layoutInflater, parent, false))

    override fun onBindViewHolder(item: Item, holder: ViewHolder, payloads: MutableList<Any>) {
        holder.tvName.text = item.tag.name
        // colorRes is resolved through the constructor context into a tint list, so the shared tag
        // background takes the tag's color.
        holder.vgTag.backgroundTintList = ContextCompat.getColorStateList(context, item.tag.color.colorRes)

        // Both handlers are set again on every bind so recycled holders report the item they now
        // show.
        holder.itemView.onSingleClick {
            listener.onItemClick(item)
        }
        // The more view gets its own handler, separate from the whole row's item click.
        holder.vgMore.onSingleClick {
            listener.onMoreClick(item)
        }
    }

    class ViewHolder(binding: ItemTagsTagBinding) : RecyclerView.ViewHolder(binding.root) {
        val vgTag = binding.includeTag.vgTag
        val tvName = binding.includeTag.tvName
        val vgMore = binding.vgMore
    }

    /**
     * Equality follows Tag's equality, which is what ItemsDiffCallback relies on for content
     * changes.
     */
    data class Item(val tag: Tag)

    interface OnClickListener {
        fun onItemClick(item: Item)
        fun onMoreClick(item: Item)
    }
}
