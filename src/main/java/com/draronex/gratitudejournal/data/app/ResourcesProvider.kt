package com.draronex.gratitudejournal.data.app

import android.content.Context
import androidx.annotation.StringRes

/**
 * Gives view models strings from resources without holding an Activity.
 */
class ResourcesProvider(
    private val context: Context
) {

    /**
     * Throws Resources.NotFoundException for an id that is not a string resource.
     */
    fun getString(@StringRes resId: Int): String = context.getString(resId)
}
