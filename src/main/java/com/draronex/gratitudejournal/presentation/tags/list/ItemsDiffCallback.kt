/*
 * Compares old and new tag-list contents for DiffUtil to decide which rows are kept, rebound or
 * animated.
 */
package com.draronex.gratitudejournal.presentation.tags.list

import androidx.recyclerview.widget.DiffUtil

class ItemsDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Identity is by class alone: any tag item matches any other tag item, and a create row
     * matches a create row.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return if (oldItem is TagDelegate.Item && newItem is TagDelegate.Item) {
            true
        } else oldItem is CreateTagDelegate.Item && newItem is CreateTagDelegate.Item
    }

    /**
     * Uses data class equals, so a changed tag, name, color or needPremium rebinds the row; mixed
     * types never match.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return if (oldItem is TagDelegate.Item && newItem is TagDelegate.Item) {
            oldItem == newItem
        } else if (oldItem is CreateTagDelegate.Item && newItem is CreateTagDelegate.Item) {
            oldItem == newItem
        } else false
    }

    /**
     * The delegates' bind methods ignore payloads, so every changed row is redrawn in full.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any {
        changePayload(oldItemPosition, newItemPosition)
        return Unit
    }

    fun changePayload(oldItemPosition: Int, newItemPosition: Int) {
    }
}
