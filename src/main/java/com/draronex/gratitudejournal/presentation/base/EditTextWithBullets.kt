/*
 * An edit text that builds a bulleted list as the user types. The first character typed into an
 * empty field gets a bullet prefix, and each newline typed at the end starts a new bullet line.
 */
package com.draronex.gratitudejournal.presentation.base

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.draronex.gratitudejournal.R

class EditTextWithBullets : AppCompatEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs, R.attr.editTextStyle
    )

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        var newText = text
        // Only changes that make the text longer are handled, so deletions leave bullets alone.
        if (lengthAfter > lengthBefore) {
            // A length of 1 means the field held just one character, so "a" becomes "• a" and the
            // cursor moves to the end.
            if (newText.toString().length == 1) {
                newText = "•$space$newText"
                setText(newText)
                setSelection(getText()!!.length)
            }
            // For example, "• a\n" becomes "• a\n• ", and any "• •" pair collapses to one bullet.
            // setText re-enters this method, but the new text ends with a space rather than a
            // newline, so it does not loop.
            if (newText.toString().endsWith("$charNext")) {
                newText = newText.toString()
                    .replaceAfterLast(charNext.toString(), "•$space")
                    .replace("•$space•", "•")
                setText(newText)
                setSelection(getText()!!.length)
            }
        }
        super.onTextChanged(newText, start, lengthBefore, lengthAfter)
    }

    companion object {
        private const val charNext = '\n'
        private const val space = ' '
    }
}
