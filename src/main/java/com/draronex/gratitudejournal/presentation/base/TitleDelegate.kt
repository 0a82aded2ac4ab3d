/*
 * Draws TitleDelegate.Item rows in any adapter whose list holds Any. isForViewType claims a row
 * only when it is an Item, onCreateViewHolder inflates item_title with one inflater built from the
 * context, and onBindViewHolder copies the title into the held TextView.
 */
package com.draronex.gratitudejournal.presentation.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.gratitudejournal.databinding.ItemTitleBinding

/**
 * Screen title shown as the first row of a list.
 */
class TitleDelegate(private val context: Context) :
    AbsListItemAdapterDelegate<TitleDelegate.Item, Any, TitleDelegate.ViewHolder>() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The list and position are not consulted; the element's type alone decides.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
        item is Item

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemTitleBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: Item, holder: ViewHolder, payloads: MutableList<Any>) {
        holder.tvTitle.text = item.title
    }

    class ViewHolder(binding: ItemTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvTitle: TextView = binding.tvTitle
    }

    data class Item(val title: String)
}
