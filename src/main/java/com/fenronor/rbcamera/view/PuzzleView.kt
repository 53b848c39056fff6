/*
 * Draws a grid of square cells, one per totalCount with lineCount cells to a row, filling the
 * first currentCount cells with colour and stroking each in white. Each constructor subscribes to
 * WatermarkManager.puzzleBean with the hosting activity as lifecycle owner, so the context must be
 * an AppCompatActivity. Every update replaces puzzleBean and requests a new layout. onMeasure
 * sizes the view from that bean and ignores the parent's constraints.
 */
package com.fenronor.rbcamera.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.common.base.tools.utils.ScreenUtils
import com.fenronor.rbcamera.bean.PuzzleBean
import com.fenronor.rbcamera.manager.WatermarkManager

import kotlin.math.ceil

class PuzzleView : View {

    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    internal var puzzleBean = PuzzleBean()
    /**
     * Stroke and cell sizes are 3 and 40 passed through ScreenUtils.dip2px.
     */
    private var strokeWidth = ScreenUtils.dip2px(context,3f)
    private var formWidth = ScreenUtils.dip2px(context,40f)

    constructor(context: Context) : super(context) {
        WatermarkManager.puzzleBean.observe(this.context as AppCompatActivity) {
            puzzleBean = it
            requestLayout()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        WatermarkManager.puzzleBean.observe(this.context as AppCompatActivity) {
            puzzleBean = it
            requestLayout()
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        WatermarkManager.puzzleBean.observe(this.context as AppCompatActivity) {
            puzzleBean = it
            requestLayout()
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        WatermarkManager.puzzleBean.observe(this.context as AppCompatActivity) {
            puzzleBean = it
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: totalCount 7 and lineCount 3 give 3 columns and ceil(7/3.0) = 3 rows, so the
        // view is three cells of formWidth each way.
        val width = puzzleBean.lineCount * formWidth
        val height =
            backColumn(puzzleBean.totalCount / puzzleBean.lineCount.toDouble()) * formWidth
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val totalCount = puzzleBean.totalCount
        //画外部框,内部填充的计数器
        var countX = 0//列
        var countY = 0//行
        // countX and countY walk the cells row by row; when countX reaches lineCount the row
        // advances and the cell starts again at the left edge.
        for (i in 0 until totalCount) {
            val rect = Rect()
            if (countX == puzzleBean.lineCount) {
                //一行画满后换到下一行
                countY++
                countX = 0//回归到最左侧
                rect.set(countX, formWidth * countY, formWidth, formWidth * countY + formWidth)
            } else {
                rect.set(
                    formWidth * countX,
                    formWidth * countY,
                    formWidth * countX + formWidth,
                    formWidth * countY + formWidth
                )
            }
            // Counts this cell before the fill check, which compares currentCount with i, so
            // currentCount 2 fills cells 0 and 1.
            countX++
            if (puzzleBean.currentCount > i) {
                //填充内部颜色
                paint.style = Paint.Style.FILL
                paint.color = Color.parseColor("#4446E5")
                canvas.drawRect(rect, paint)
            }
            //画边框
            paint.style = Paint.Style.STROKE

            // The fill is drawn before the stroke, so the white border paints over the edge of the
            // fill.
            paint.strokeWidth = strokeWidth.toFloat()

            paint.color = Color.parseColor("#FFFFFF")

            rect.set(
                strokeWidth / 2,
                strokeWidth / 2,
                rect.right - strokeWidth / 2,
                rect.bottom - strokeWidth / 2
            )

            canvas.drawRect(rect, paint)
        }
    }

    /**
     * 向上取整计算行数
     *
     * @param rowCount 总数与每行个数之比
     * @return 行数
     */
    private fun backColumn(rowCount: Double): Int {
        return ceil(rowCount).toInt()
    }
}
