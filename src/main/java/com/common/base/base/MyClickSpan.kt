package com.common.base.base

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan

/** A clickable span drawn in [color], underlined when [underline] is true. */
abstract class MyClickSpan(context: Context, private val color: Int, private val underline: Boolean) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = underline
    }
}
