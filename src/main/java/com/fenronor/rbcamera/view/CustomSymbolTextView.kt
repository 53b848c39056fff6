/*
 * A styled text view that fills one line by repeating a string until its measured width reaches a
 * given width.
 */
package com.fenronor.rbcamera.view

import android.content.Context
import android.graphics.Canvas
import android.text.StaticLayout
import android.util.AttributeSet

open class CustomSymbolTextView : CustomStyleTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
        defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    fun setSymbolText(str: String, viewWidth: Int) {
        val desiredWidth = StaticLayout.getDesiredWidth(str, 0, str.length, paint)
        var sum = 0.0f
        var resultStr = ""
        // The width of str is measured once, so a 20px str with viewWidth 100 yields 5 copies. An
        // empty str measures 0 and runs all 10001 iterations.
        for (i in 0..10000) {
            resultStr += str
            sum += desiredWidth
            if (sum >= viewWidth) {
                break
            }
        }
        text = resultStr
        isSingleLine = true
    }
}
