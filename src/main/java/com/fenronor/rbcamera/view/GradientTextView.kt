package com.fenronor.rbcamera.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

/**
 * Text filled with a left-to-right gradient once setGradientColors is called; before that the
 * plain text color is used.
 */
class GradientTextView(context: Context, attrs: AttributeSet?) : CustomStyleTextView(context, attrs) {
    private var colors: IntArray? = null

    fun setGradientColors(colors: IntArray) {
        this.colors = colors
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        paint.shader = colors?.let {
            LinearGradient(0f, 0f, width.toFloat(), 0f, it, null, Shader.TileMode.CLAMP)
        }
        super.onDraw(canvas)
    }
}
