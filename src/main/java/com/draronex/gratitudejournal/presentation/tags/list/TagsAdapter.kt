/*
 * Adapter for the tag list that replaces its items and animates only the differences.
 */
package com.draronex.gratitudejournal.presentation.tags.list

import androidx.recyclerview.widget.DiffUtil
import com.draronex.gratitudejournal.base.adapter.BaseDelegationAdapter

class TagsAdapter : BaseDelegationAdapter<Any>() {
    fun notifyChanges(newList: List<Any>) {
        // The diff is computed against the old items before they are replaced.
        val result = DiffUtil.calculateDiff(ItemsDiffCallback(items, newList))
        items.clear()
        items.addAll(newList)
        result.dispatchUpdatesTo(this)
    }
}
