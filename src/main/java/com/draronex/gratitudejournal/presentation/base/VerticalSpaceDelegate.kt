/*
 * An adapter delegate that draws an Item as an empty spacer row, with the row's height in pixels
 * taken from the item.
 */
package com.draronex.gratitudejournal.presentation.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.gratitudejournal.databinding.ItemSpaceBinding

class VerticalSpaceDelegate(private val context: Context) :
    AbsListItemAdapterDelegate<VerticalSpaceDelegate.Item, Any, VerticalSpaceDelegate.ViewHolder>() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Claims any list element that is an Item, so spacers can sit in a mixed list of Any.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
        item is Item

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemSpaceBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: Item, holder: ViewHolder, payloads: MutableList<Any>) {
        // Sets the height on the row's existing layout params and assigns them back, which makes
        // the view request a new layout. The params exist because the row is inflated with its
        // parent.
        holder.itemView.layoutParams =
            holder.itemView.layoutParams.also { it.height = item.height }
    }


    class ViewHolder(binding: ItemSpaceBinding) : RecyclerView.ViewHolder(binding.root)

    data class Item(val height: Int)
}
