/*
 * The overlay starts hidden and is switched with setShowLoading. setDesc only changes the text and
 * can be called while the overlay is hidden.
 */
package com.fenronor.rbcamera.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Full-area loading overlay: a spinner over a description. While shown it takes every touch so
 * the screen below can't be used.
 */
class CustomNetworkLoading(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val tvDesc = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }

    init {
        // Translucent black, with an alpha of 0x99 over the content below.
        setBackgroundColor(0x99000000.toInt())
        // Being clickable makes the overlay consume taps, which blocks the views beneath it.
        isClickable = true
        visibility = GONE
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(ProgressBar(context))
            addView(tvDesc)
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setShowLoading(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no space and gets no touches.
        visibility = if (show) VISIBLE else GONE
    }

    fun setDesc(desc: String) {
        tvDesc.text = desc
    }
}
