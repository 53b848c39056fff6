/*
 * Draws one line of text across a target width by adding equal gaps between characters.
 * setCustomMaxWidth stores the target only when the current text fits within it. onDraw draws the
 * text unspaced from x 0 whenever it is wider than the stored width, which starts at 0.
 */
package com.fenronor.rbcamera.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.StaticLayout
import android.util.AttributeSet

/**
 * 单行文本两端对齐：通过调整每个字之间的间隔，使文本铺满设定的宽度（宽度通过 setCustomMaxWidth 传入）
 */
class JustifyTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CustomStyleTextView(context, attrs) {

    /**
     * 需要显示的内容的y坐标点，按照基线来计算
     */
    private var mLineY = 0
    private var mViewWidth = 0f

    /**
     * 文本宽度超过设定宽度时直接绘制，否则按字平均分配间隔绘制
     */
    override fun onDraw(canvas: Canvas) {
        paint.color = currentTextColor
        paint.drawableState = drawableState

        //一行的文本
        val currentLine = text.toString()
        mLineY = 0
        mLineY += textSize.toInt() //得到需要从那个y位置开始画起
        //获取到文本矩形
        val rect1 = Rect()
        //获取到文本在这个画笔下的Bounds（边界距离）值
        paint.getTextBounds(currentLine, 0, currentLine.length, rect1)
        val fontMetrics = paint.fontMetricsInt
        // Puts the baseline one ascent below the top, replacing the text-size value set above.
        mLineY = -fontMetrics.ascent
        val lineWidth = StaticLayout.getDesiredWidth(currentLine, 0, currentLine.length, paint)
        if (lineWidth > mViewWidth) { //这种情况就是正常显示，不需要计算X轴间隔
            canvas.drawText(currentLine, 0f, mLineY.toFloat(), paint)
            return
        }

        //按每个字的X轴间隔绘制
        drawScaledText(canvas, currentLine, lineWidth)
    }

    private fun drawScaledText(canvas: Canvas, line: String, lineWidth: Float) {  //画文字或显示文字
        var x = 0f

        //x轴每个字之间额外的间隔 = (设定宽度 - 文本宽度) / (字数 - 1)
        val v: Float = (mViewWidth - lineWidth) / (line.length - 1)
        for (i in 0 until line.length) {
            val str = line[i].toString()
            val measureText = StaticLayout.getDesiredWidth(str, paint)
            canvas.drawText(str, x, mLineY.toFloat(), paint)
            x += measureText + v //单独X坐标轴的位置表示
        }
    }

    fun setCustomMaxWidth(textWidth: Float) {
        // Measures the current text, so call this after the text is set.
        val lineWidth = StaticLayout.getDesiredWidth(text, 0, text.length, paint)
        if (lineWidth > textWidth) {
            return
        }
        mViewWidth = textWidth
        width = textWidth.toInt()
        setSingleLine(true)
        invalidate()
    }


}
