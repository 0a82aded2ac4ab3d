/*
 * Lays out a wrap-around row of colored tag chips in the stats list. On each bind, the row drops
 * the chips left by its previous item. It then inflates one tag_body2 view per Tag, sets the tag's
 * tint and name, and gives each chip a fresh view id. All ids are handed to the ConstraintLayout
 * Flow helper that positions the chips.
 */
package com.draronex.gratitudejournal.presentation.stats.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.draronex.gratitudejournal.R
import com.draronex.gratitudejournal.databinding.ItemStatsTagsBinding
import com.draronex.gratitudejournal.domain.tags.Tag

class TagsDelegate(private val context: Context) :
    AbsListItemAdapterDelegate<TagsDelegate.Item, Any, TagsDelegate.ViewHolder>() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is Item
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemStatsTagsBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(item: Item, holder: ViewHolder, payloads: MutableList<Any>) {
        // Keeps child 0 of the inflated layout and removes everything after it, which are the
        // chips added by an earlier bind of this recycled holder; with 4 children, views 1 to 3
        // are removed.
        holder.vgRoot.removeViews(1, holder.vgRoot.childCount - 1)

        val ids = mutableListOf<Int>()
        item.tags.forEach { tag ->
            val chip: View =
                layoutInflater.inflate(R.layout.tag_body2, holder.vgRoot, false)

            chip.backgroundTintList =
                ContextCompat.getColorStateList(context, tag.color.colorRes)

            chip.findViewById<TextView>(R.id.tvName).text = tag.name
            // Flow locates views by id, so each chip needs its own generated id.
            chip.id = View.generateViewId()

            holder.vgRoot.addView(chip)
            ids.add(chip.id)
        }

        // Replaces the referenced set with only this item's chips; an empty tag list yields an
        // empty array and no chips.
        holder.flow.referencedIds = ids.toIntArray()
    }

    class ViewHolder(binding: ItemStatsTagsBinding) : RecyclerView.ViewHolder(binding.root) {
        val flow: Flow = binding.flow
        val vgRoot: ConstraintLayout = binding.vgRoot
    }

    data class Item(
        val tags: List<Tag>
    )
}
