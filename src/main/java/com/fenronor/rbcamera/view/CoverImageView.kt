/*
 * Every setter stores its value and calls render, which rebuilds the whole picture from source.
 * Until setImageBitmap supplies a source, nothing is drawn. Touches are mapped from view to photo
 * pixels and passed to togglePoint, which edits points and renders again. Points keep photo
 * coordinates as a box, and cx, cy and radius turn each box into a circle.
 */
package com.fenronor.rbcamera.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.fenronor.rbcamera.bean.SteelTubeBean
import kotlin.math.hypot

/**
 * Shows the counted photo with the counted rect outlined, a numbered circle on each counted point
 * and, in a white band below it, the message, company, details, app name and time. A tap on a
 * circle removes that point, a tap elsewhere on the photo adds one; either way the point click
 * listener is called. The composed picture is curCancas.
 */
class CoverImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private var source: Bitmap? = null
    private var rect: Rect? = null
    private val points = ArrayList<SteelTubeBean.Data>()
    private var message = ""
    private var appName = ""
    private var company = ""
    private var details = ""
    private var time = ""
    private var pointClick: (() -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    lateinit var curCancas: Bitmap
        private set

    val pointsSize: Int
        get() = points.size

    /** height: the height the view may take on screen. */
    fun setImageBitmap(bitmap: Bitmap, height: Int) {
        source = bitmap
        // Assigning layoutParams again makes the new height take effect. A view that has no layout
        // params yet throws here.
        layoutParams = layoutParams.also { it.height = height }
        render()
    }

    /** The counted area in photo pixels. */
    fun setRect(left: Int, top: Int, right: Int, bottom: Int) {
        rect = Rect(left, top, right, bottom)
        render()
    }

    /** Replaces the points with the recognised ones plus the added ones. */
    fun setPoints(list: List<SteelTubeBean.Data?>, added: ArrayList<SteelTubeBean.Data>) {
        points.clear()
        // Null entries are dropped, and the added points follow the recognised ones, so they get
        // the higher numbers.
        list.filterNotNullTo(points)
        points.addAll(added)
        render()
    }

    fun setMessage(message: String) {
        this.message = message
        render()
    }

    fun setAppName(appName: String?) {
        this.appName = appName.orEmpty()
        render()
    }

    fun setOtherText(message: String, company: String, details: String) {
        this.message = message
        this.company = company
        this.details = details
        render()
    }

    fun setTime(time: String?) {
        this.time = time.orEmpty()
        render()
    }

    fun setOnPointClickListener(listener: () -> Unit) {
        pointClick = listener
    }

    private fun cx(p: SteelTubeBean.Data) = (p.x ?: 0) + (p.w ?: 0) / 2f

    private fun cy(p: SteelTubeBean.Data) = (p.y ?: 0) + (p.h ?: 0) / 2f

    /**
     * The radius is half the smaller side, floored at 4 px. For example, a 10 by 6 box gives 3,
     * which is raised to 4.
     */
    private fun radius(p: SteelTubeBean.Data) = (minOf(p.w ?: 0, p.h ?: 0) / 2f).coerceAtLeast(4f)

    private fun render() {
        val src = source ?: return
        val lines = listOf(message, company, details, appName, time).filter { it.isNotEmpty() }
        val textSize = src.width / 24f
        val band = if (lines.isEmpty()) 0 else (textSize * (lines.size * 1.4f + 1)).toInt()
        val out = Bitmap.createBitmap(src.width, src.height + band, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(src, 0f, 0f, null)
        rect?.let {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = textSize / 8
            paint.color = Color.WHITE
            canvas.drawRect(it, paint)
            paint.style = Paint.Style.FILL
        }
        paint.textAlign = Paint.Align.CENTER
        points.forEachIndexed { i, p ->
            val r = radius(p)
            val x = cx(p)
            val y = cy(p)
            paint.color = 0x9900C853.toInt()
            canvas.drawCircle(x, y, r, paint)
            paint.color = Color.WHITE
            paint.textSize = r
            // Labels count from 1, and moving the baseline down a third of the radius brings the
            // digits near the circle's centre.
            canvas.drawText("${i + 1}", x, y + r / 3, paint)
        }
        paint.textAlign = Paint.Align.LEFT
        paint.color = 0xFF333333.toInt()
        paint.textSize = textSize
        lines.forEachIndexed { i, s ->
            canvas.drawText(s, textSize / 2, src.height + textSize * (1.4f * i + 1.5f), paint)
        }
        curCancas = out
        setImageBitmap(out)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val src = source
        if (event.action == MotionEvent.ACTION_UP && src != null) {
            val pt = floatArrayOf(event.x - paddingLeft, event.y - paddingTop)
            // Padding is removed first, because the inverted image matrix maps content-area
            // coordinates to bitmap pixels for any scale type.
            Matrix().also { imageMatrix.invert(it) }.mapPoints(pt)
            if (pt[0] >= 0 && pt[0] < src.width && pt[1] >= 0 && pt[1] < src.height) togglePoint(pt[0], pt[1])
        }
        // Every event is consumed so that the gesture continues and ACTION_UP arrives.
        return true
    }

    private fun togglePoint(x: Float, y: Float) {
        // When circles overlap, indexOfLast picks the one drawn last, which is the one on top.
        val hit = points.indexOfLast { hypot(x - cx(it), y - cy(it)) <= radius(it) }
        if (hit >= 0) {
            points.removeAt(hit)
        } else {
            // A new point uses the mean radius of the others, or a fortieth of the photo width
            // when there are none. A 1200 px photo gives r = 30, so the new box is 60 px on a
            // side, offset by r from the tap.
            val r = if (points.isEmpty()) source!!.width / 40 else points.map { radius(it) }.average().toInt()
            points.add(SteelTubeBean.Data(2 * r, null, 2 * r, x.toInt() - r, y.toInt() - r))
        }
        render()
        // The listener runs after render, so pointsSize and curCancas already reflect the change.
        pointClick?.invoke()
    }
}
