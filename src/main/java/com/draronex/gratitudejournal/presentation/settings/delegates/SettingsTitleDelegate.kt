/*
 * Draws header rows for the settings list. It claims any list element that is a
 * SettingsTitleDelegate.Item, inflates item_settings_title with an inflater from the given
 * context, and writes the header text when binding. It works like TitleDelegate but uses its own
 * layout.
 */
package com.draronex.gratitudejournal.presentation.settings.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.gratitudejournal.databinding.ItemSettingsTitleBinding

/**
 * Header row that opens a group of settings.
 */
class SettingsTitleDelegate(
    private val context: Context
) : AbsListItemAdapterDelegate<SettingsTitleDelegate.Item, Any, SettingsTitleDelegate.ViewHolder>() {

    data class Item(
        val title: String
    )

    class ViewHolder(binding: ItemSettingsTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvTitle: TextView = binding.tvTitle
    }

    private val layoutInflater = LayoutInflater.from(context)

    /**
     * Only the element's type decides; items and position are ignored.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) = item is Item

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val b = ItemSettingsTitleBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(b)
    }

    override fun onBindViewHolder(item: Item, holder: ViewHolder, payloads: MutableList<Any>) {
        holder.tvTitle.text = item.title
    }
}
