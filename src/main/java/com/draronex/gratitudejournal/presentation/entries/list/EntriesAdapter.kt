/*
 * Swaps in a new row list, computing the DiffUtil diff against the current rows before replacing
 * them so that only the changed positions are redrawn.
 */
package com.draronex.gratitudejournal.presentation.entries.list

import androidx.recyclerview.widget.DiffUtil

import com.draronex.gratitudejournal.base.adapter.BaseDelegationAdapter

class EntriesAdapter : BaseDelegationAdapter<Any>() {

    fun notifyChanges(newList: List<Any>) {
        val result = DiffUtil.calculateDiff(ItemsDiffCallback(items, newList))
        items.clear()
        items.addAll(newList)
        result.dispatchUpdatesTo(this)
    }
}
