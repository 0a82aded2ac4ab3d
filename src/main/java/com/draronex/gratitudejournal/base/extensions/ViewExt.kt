/*
 * Extension helpers for Android views: visibility toggles, click listeners that wrap callbacks in
 * OnSingleClickListener or tell single from double clicks, per-position margins for RecyclerView
 * items, and a background tint applied through DrawableCompat. Every function changes the receiver
 * view in place and returns nothing.
 */
package com.draronex.gratitudejournal.base.extensions

import android.content.res.ColorStateList
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.draronex.gratitudejournal.base.OnSingleClickListener

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE removes the view from layout, unlike invisible(), which keeps its space.
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.onSingleClick(l: (v: View) -> Unit) {
    setOnClickListener(OnSingleClickListener(l))
}

fun View.setOnSingleClickListener(l: View.OnClickListener) {
    setOnClickListener(OnSingleClickListener(l))
}

fun View.setOnDoubleClickListener(
    onClick: (view: View) -> Unit,
    onDoubleClick: (view: View) -> Unit
) {
    // Each call installs a new listener object, so prevClickTime starts at zero and the first
    // click always takes the single-click branch. Example: clicks at 1000 and 1200 ms call
    // onClick, then onDoubleClick because 200 < 300, so the first click of a pair still fires
    // onClick.
    setOnClickListener(object : View.OnClickListener {
        private var prevClickTime = 0L
        private val DOUBLE_CLICK_TIME_DELTA = 300L
        override fun onClick(view: View) {
            val clickTime = System.currentTimeMillis()
            if (clickTime - prevClickTime < DOUBLE_CLICK_TIME_DELTA) {
                onDoubleClick(view)
                // Resets the timer so a third fast click starts a new pair.
                prevClickTime = 0L
            } else {
                onClick(view)
                prevClickTime = clickTime
            }
        }
    })
}

fun View.topBottomMargin(top: Int, bottom: Int, bottomMargin: Int, adapterPosition: Int, itemCount: Int) {
    val rvLayoutParams = this.layoutParams as? RecyclerView.LayoutParams
    if (rvLayoutParams != null) {
        // Position 0 is matched first, so when itemCount is 1 the lone item gets top and
        // bottomMargin rather than bottom. Views whose params are not RecyclerView.LayoutParams
        // are left untouched.
        when (adapterPosition) {
            0 -> {
                rvLayoutParams.topMargin = top
                rvLayoutParams.bottomMargin = bottomMargin
            }
            itemCount - 1 -> {
                rvLayoutParams.topMargin = bottomMargin
                rvLayoutParams.bottomMargin = bottom
            }
            else -> {
                rvLayoutParams.topMargin = bottomMargin
                rvLayoutParams.bottomMargin = bottomMargin
            }
        }
        // Assigning the params back makes the view request a new layout so the new margins take
        // effect.
        this.layoutParams = rvLayoutParams
    }
}

fun View.startEndMargin(start: Int, end: Int, middle: Int, adapterPosition: Int, itemCount: Int) {
    val rvLayoutParams = this.layoutParams as? RecyclerView.LayoutParams
    if (rvLayoutParams != null) {
        when (adapterPosition) {
            0 -> {
                rvLayoutParams.marginStart = start
                rvLayoutParams.marginEnd = middle
            }
            itemCount - 1 -> {
                rvLayoutParams.marginStart = middle
                rvLayoutParams.marginEnd = end
            }
            else -> {
                rvLayoutParams.marginStart = middle
                rvLayoutParams.marginEnd = middle
            }
        }
        this.layoutParams = rvLayoutParams
    }
}

fun View.setBackgroundTintListExt(colorStateList: ColorStateList?) {
    val unwrappedDrawable = background
    // The drawable is wrapped so the tint list can be applied through DrawableCompat, and
    // reassigning background installs the wrapped drawable.
    val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable)
    DrawableCompat.setTintList(wrappedDrawable, colorStateList)
    background = wrappedDrawable
}
