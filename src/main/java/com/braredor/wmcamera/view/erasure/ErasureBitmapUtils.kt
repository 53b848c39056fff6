/*
 * Renders, checks and saves bitmaps for erasure drawing. createCutBitmap paints each not-yet-drawn
 * path in opaque white onto an opaque black bitmap the size of the parent. It marks those paths as
 * drawn on the shared path objects, so a later call over the same list skips them.
 * isPathVisuallyClosed compares a path's first and last points. The other functions decode a file,
 * write a bitmap as PNG, or render a view at its layout size.
 */
package com.braredor.wmcamera.view.erasure

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View
import com.common.base.tools.utils.Utils
import com.fenronor.rbcamera.view.FileCommonUtils
import com.fenronor.rbcamera.view.erasure.PaintPathViews
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.sqrt

object ErasureBitmapUtils {
    fun createCutBitmap(
        bitmap: Bitmap?, pathList: List<PaintPathViews.PPath>,
        parentWidth: Int, parentHeight: Int
    ): Bitmap {
        val screenshot =
            Bitmap.createBitmap(parentWidth, parentHeight, Bitmap.Config.ARGB_8888)
        // 填充未被objectView覆盖的区域
        screenshot.eraseColor(0xFF000000.toInt())
        val canvas = Canvas(screenshot)
        for (pPath: PaintPathViews.PPath in pathList) {
            var path = pPath.path
            // Skips null paths and paths already flagged by an earlier call. A second call over
            // the same list therefore returns plain black wherever only old paths existed.
            if (pPath.isDraw || path == null) {
                continue
            }
            pPath.isDraw = true
            path.fillType = Path.FillType.WINDING
            val paint =
                Paint(pPath.paint)
            // -1 is 0xFFFFFFFF, opaque white. Copying the path's paint keeps its stroke width and
            // style without changing the stored paint.
            paint.color = -1
            // Circle paths are filled with a fresh anti-aliased paint, so the copied paint's
            // stroke settings are ignored for them.
            if (pPath.isCircle) {
                val paint1 = Paint(Paint.ANTI_ALIAS_FLAG)
                paint1.style = Paint.Style.FILL
                paint1.color = -1
                canvas.drawPath(path, paint1)
            } else {
                canvas.drawPath(path, paint)
            }
        }
        canvas.save()
        canvas.restore()
        return screenshot
    }

    /**
     * 检查Path是否已封闭（在视觉上）
     *
     * @param path 要检查的Path
     * @param threshold 判断闭合的阈值（像素）
     * @return 如果Path看起来是封闭的，则返回true
     */
    fun isPathVisuallyClosed(path: Path, threshold: Float = 5.0f): Boolean {
        // forceClosed is false, so the length excludes any closing segment and covers only the
        // first contour.
        val pathMeasure = PathMeasure(path, false)
        val pathLength = pathMeasure.length
        if (pathLength == 0f) {
            return false
        }
        val startPoint = FloatArray(2)
        val endPoint = FloatArray(2)

        pathMeasure.getPosTan(0f, startPoint, null) // 获取起点
        pathMeasure.getPosTan(pathLength, endPoint, null) // 获取终点

        val dx = endPoint[0] - startPoint[0]
        val dy = endPoint[1] - startPoint[1]
        val distance = sqrt((dx * dx + dy * dy).toDouble())

        // Example: a start of (0,0) and an end of (3,4) give a distance of 5. With the default
        // threshold of 5, that is not less than 5, so the result is false.
        return distance < threshold
    }

    //获取原图
    fun getBitmap(filePath: String?): Bitmap? {
        // Returns null without decoding when Utils.isEmpty rejects the path.
        if (Utils.isEmpty(filePath)) {
            return null
        }
        val options = BitmapFactory.Options().apply {
            inDither = false
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        // decodeFile already returns null for undecodable data; the catch turns thrown exceptions
        // into null as well.
        return try {
            BitmapFactory.decodeFile(filePath, options)
        } catch (e: Exception) {
            null
        }

    }

    /**
     * 把图片存储到本地
     *
     * @param bitmap
     */
    fun saveImage2(bitmap: Bitmap): String {
        val path = FileCommonUtils.getCacheRootPath()
        val rootFile = File(path)
        if (!rootFile.exists()) {
            rootFile.mkdir()
        }
        // The name is the current time in milliseconds, and the content written below is PNG at
        // quality 100.
        val file = File(rootFile, "${System.currentTimeMillis()}.jpg")
        try {
            FileOutputStream(file).use { fileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.flush()
            }
            return file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached only when opening or writing the file throws IOException; callers must treat an
        // empty string as failure.
        return ""
    }

    /**
     * 把图片存储到本地
     *
     * @param bitmap
     */
    fun saveImage2(bitmap: Bitmap?,path:String?) {
        // A null bitmap returns at once, and no file is created.
        if (bitmap==null){
            return
        }
        val file = File(path)
        try {
            FileOutputStream(file).use { fileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream)
                fileOutputStream.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun createViewBitmap(view: View): Bitmap? {
        // The size comes from the layout params, not the measured size. Bitmap.createBitmap throws
        // if either value is not positive, for example MATCH_PARENT, which is -1.
        val bitmap = Bitmap.createBitmap(
            view.getLayoutParams().width,
            view.getLayoutParams().height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }
}
