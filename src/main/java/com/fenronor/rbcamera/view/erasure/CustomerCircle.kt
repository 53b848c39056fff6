package com.fenronor.rbcamera.view.erasure

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Preview of the brush: a filled circle as wide as the brush, centered in the view.
 */
class CustomerCircle(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x88FF4444.toInt() }
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }
    private var radius = 0f

    /** value: the brush width, as passed to PaintPathViews.setOutDraw. */
    fun setCirleRadio(value: Int) {
        radius = value / 2f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        canvas.drawCircle(width / 2f, height / 2f, radius, ring)
    }
}
