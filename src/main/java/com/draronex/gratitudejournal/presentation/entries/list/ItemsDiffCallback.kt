/*
 * Tells DiffUtil how the entries list changed between two snapshots of mixed items. Identity is
 * decided by kind: any two title items count as the same item, and entry items match by entry id.
 * Contents are compared with equals, and EntryDelegate.Item is a data class, so its entries are
 * compared. An edited entry that keeps its id is therefore reported as changed, not as removed and
 * re-added.
 */
package com.draronex.gratitudejournal.presentation.entries.list

import androidx.recyclerview.widget.DiffUtil
import com.draronex.gratitudejournal.presentation.base.TitleDelegate

class ItemsDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        return when (val oldItem = oldList[oldItemPosition]) {
            is TitleDelegate.Item -> (newList[newItemPosition] is TitleDelegate.Item)
            is EntryDelegate.Item -> (newList[newItemPosition] as? EntryDelegate.Item)?.let { newItem ->
                oldItem.entry.id == newItem.entry.id
            } ?: false

            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        return when (val oldItem = oldList[oldItemPosition]) {
            is TitleDelegate.Item -> (newList[newItemPosition] as? TitleDelegate.Item)?.let { newItem ->
                oldItem == newItem
            } ?: false

            is EntryDelegate.Item -> (newList[newItemPosition] as? EntryDelegate.Item)?.let { newItem ->
                oldItem == newItem
            } ?: false

            else -> false
        }
    }

    /**
     * Returns Unit, a non-null payload, for every change; EntryDelegate ignores payloads and
     * rebinds the whole row anyway.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int) = Unit
}
