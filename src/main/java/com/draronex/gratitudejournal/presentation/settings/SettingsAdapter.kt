/*
 * Settings list adapter that replaces its rows by diffing the old list against the new one.
 */
package com.draronex.gratitudejournal.presentation.settings

import androidx.recyclerview.widget.DiffUtil
import com.draronex.gratitudejournal.base.adapter.BaseDelegationAdapter

class SettingsAdapter : BaseDelegationAdapter<Any>() {

    fun notifyChanges(newList: List<Any>) {
        // The diff is computed before the clear, because the callback keeps a reference to items
        // itself.
        val result = DiffUtil.calculateDiff(ItemsDiffCallback(items, newList))
        items.clear()
        items.addAll(newList)
        result.dispatchUpdatesTo(this)
    }
}
