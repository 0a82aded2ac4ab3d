/*
 * Attaches a given Toolbar to its fragment's AppCompatActivity as the action bar, sets its title
 * and Up button, and sends navigation clicks to the activity's onBackPressed. If the fragment is
 * not attached to an AppCompatActivity, setupToolbar does nothing.
 */
package com.draronex.gratitudejournal.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Удобный хелпер для инициализации Toolbar в фрагментах
 */
class ToolbarHelper(
    private val fragment: Fragment,
    private val toolbar: androidx.appcompat.widget.Toolbar
) {
    fun setupToolbar(
        title: String,
        enableBackButton: Boolean = false
    ) {
        val activity = fragment.activity as? AppCompatActivity
        activity?.let {
            it.setSupportActionBar(toolbar)
            it.supportActionBar?.title = title
            it.supportActionBar?.setDisplayHomeAsUpEnabled(enableBackButton)
            toolbar.setNavigationOnClickListener {
                activity.onBackPressed()
            }
        }
    }
}
