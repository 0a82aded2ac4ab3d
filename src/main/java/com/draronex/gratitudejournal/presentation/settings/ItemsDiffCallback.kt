/*
 * Tells DiffUtil how two snapshots of the mixed settings list relate, so the adapter animates only
 * real changes. Items are first matched by type. Two title items of the same kind always match,
 * while select, switch and action items match only when their ids are equal. Matched pairs are
 * then compared with equals. Items of different or unknown types never match, so DiffUtil treats
 * such a pair as a removal plus an insertion.
 */
package com.draronex.gratitudejournal.presentation.settings

import androidx.recyclerview.widget.DiffUtil
import com.draronex.gratitudejournal.presentation.base.TitleDelegate
import com.draronex.gratitudejournal.presentation.settings.delegates.ActionDelegate
import com.draronex.gratitudejournal.presentation.settings.delegates.SelectDelegate
import com.draronex.gratitudejournal.presentation.settings.delegates.SettingsTitleDelegate
import com.draronex.gratitudejournal.presentation.settings.delegates.SwitchDelegate

class ItemsDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return when {
            // With no id check, a title that changes text counts as the same item and shows as an
            // in-place content change.
            oldItem is TitleDelegate.Item && newItem is TitleDelegate.Item -> true
            oldItem is SettingsTitleDelegate.Item && newItem is SettingsTitleDelegate.Item -> true
            oldItem is SelectDelegate.Item && newItem is SelectDelegate.Item -> oldItem.id == newItem.id
            oldItem is SwitchDelegate.Item && newItem is SwitchDelegate.Item -> oldItem.id == newItem.id
            oldItem is ActionDelegate.Item && newItem is ActionDelegate.Item -> oldItem.id == newItem.id
            else -> false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return when {
            // Reached only for pairs that areItemsTheSame matched; any difference found by equals
            // rebinds that row.
            oldItem is TitleDelegate.Item && newItem is TitleDelegate.Item -> oldItem == newItem
            oldItem is SettingsTitleDelegate.Item && newItem is SettingsTitleDelegate.Item -> oldItem == newItem
            oldItem is SelectDelegate.Item && newItem is SelectDelegate.Item -> oldItem == newItem
            oldItem is SwitchDelegate.Item && newItem is SwitchDelegate.Item -> oldItem == newItem
            oldItem is ActionDelegate.Item && newItem is ActionDelegate.Item -> oldItem == newItem
            else -> false
        }
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int) {}

}
