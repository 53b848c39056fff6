package com.fenronor.rbcamera.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

/**
 * Hollow text: only the outline of each glyph is drawn, in the text color.
 */
class HollowTextView(context: Context, attrs: AttributeSet?) : CustomStyleTextView(context, attrs) {
    override fun onDraw(canvas: Canvas) {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = resources.displayMetrics.density
        super.onDraw(canvas)
    }
}
