/*
 * Builds composite bitmaps: a photo-grid collage laid out from WatermarkManager.puzzleBean, a
 * foreground overlaid on a background sized from the stored "definition" preference, one
 * A4-proportioned page image per PDFFormatBean saved to the cache folder, and a side-by-side merge
 * of two images. resizeBitmap stretches to an exact size and serves the collage and overlay paths,
 * while resizeBitmapAuto keeps aspect ratio to fit pictures into page cells. Both grid layouts
 * track a column index that wraps to the next row when it reaches the row's capacity.
 */
package com.fenronor.rbcamera.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.Log
import com.common.base.tools.utils.BitmapUtil
import com.common.base.tools.utils.ScreenUtils
import com.jk.camera.ImageNativeUtils
import com.jk.fufeicommon.utils.FufeiCommonLogUtil
import com.fenronor.rbcamera.bean.PDFFormatBean
import com.fenronor.rbcamera.enums.PdfFormatEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import unnamed.getSpUtils

object BitmapPuzzleCompoundUtils {
    /**
     * Returns null for an empty list and needs WatermarkManager.puzzleBean.value and its
     * currentCount to be non-null, since both are dereferenced with !!. Every tile is stretched to
     * one size derived from the first bitmap, or from a 1080 width if that entry is null.
     */
    fun bitmapCompound(context: Context?, bitmapList: List<Bitmap?>): Bitmap? {
        var bitmap: Bitmap? = null

        if (bitmapList.size > 0) {
            // 间隔
            val spacing: Int = ScreenUtils.dip2px(context, 8f)
            // 边距
            val margin: Int = ScreenUtils.dip2px(context, 14f)
            // 整个图片的宽，取第一张图的宽
            val subW: Int = bitmapList[0]?.width ?: 1080
            // 行数
            val line =
                Math.ceil(WatermarkManager.puzzleBean.value?.currentCount!! / WatermarkManager.puzzleBean.value!!.lineCount.toDouble()).toInt()
            // 每行张数
            val lineCount = WatermarkManager.puzzleBean.value?.lineCount ?: 0

            // 照片的宽
            val itemW: Int =
                (subW - margin * 2 - (lineCount - 1) * spacing) / lineCount

            // 照片的高
            val scale = itemW.toFloat() / subW.toFloat()
            // On a screen where 14dp and 8dp are 42 and 24 px, a 1080-wide first image with
            // lineCount 3 gives itemW (1080 - 84 - 48) / 3 = 316, and a 1080x1440 first image then
            // gives itemH 421.
            val itemH = ((bitmapList[0]?.height ?: subW) * scale).toInt()

            // For 5 pictures in rows of 3 the row count is ceil(5/3) = 2, so totalH = 421*2 + 84 +
            // 24 = 950; rows come from currentCount, not from the list size.
            val totalH: Int = (itemH * line + margin * 2 + spacing * (line - 1))
            bitmap = Bitmap.createBitmap(subW, totalH, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.parseColor("#FFFFFF"))
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            // index is the column within the current row and index2 the row number; both advance
            // only for non-null bitmaps, so a null entry leaves no gap.
            var index = 0
            var index2 = 0
            for (path in bitmapList) {
                if (path == null) {
                    continue
                }
                val itemBitmap = path
                val newBitmap = resizeBitmap(itemBitmap, itemW, itemH)
                var px = 0f;
                var py = 0f;
                // Only the very first drawn tile takes this branch, because after a row wrap index
                // is reset to 0 and then raised to 1 at the end of that iteration.
                if (index == 0) {
                    //左边距，为第一张图
                    px = margin.toFloat()
                    py = margin.toFloat()
                } else if (index == lineCount) {
                    //新的一行 第一张图
                    index = 0
                    // With three per row the fourth tile lands here, with index2 1 and py = margin
                    // + itemH + spacing; the fifth then takes the middle branch with index 1.
                    index2 = index2 + 1
                    px = margin.toFloat()

                    py = margin + (index2 * itemH) + index2 * spacing.toFloat()
                } else {
                    //中间图
                    px =
                        margin.toFloat() + (itemW * index) + index * spacing.toFloat()

                    //计算y,第二行以上多一个间距
                    py =
                        margin.toFloat() + (index2 * itemH) + index2 * spacing.toFloat()
                }
                canvas.drawBitmap(newBitmap, px, py, null)
                newBitmap.recycle()
                index++
            }
        }

        return bitmap
    }

    /**
     * Stretches to exactly newWidth x newHeight with filtering and dithering, ignoring aspect
     * ratio; if either target size is 0, the input object itself is returned instead of a copy.
     */
    fun resizeBitmap(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        if (newWidth == 0 || newHeight == 0) return bitmap
        val dstBmp = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(dstBmp)
        val src_rect = Rect(0, 0, bitmap.width, bitmap.height)
        val dst_rect = Rect(0, 0, newWidth, newHeight)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
        canvas.drawBitmap(bitmap, src_rect, dst_rect, paint)
        return dstBmp
    }

    /**
     * 缩放Bitmap，使用Matrix
     *
     * @param bitmap       bitmap
     * @param targetWidth  缩放的目标宽度
     * @param targetHeight 缩放的目标高度
     * @return 返回缩放后的Bitmap
     */
    fun scaleBitmap(bitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        // 缩放的宽高比
        val scaleX = targetWidth.toFloat() / bitmap.width
        val scaleY = targetHeight.toFloat() / bitmap.height
        // matrix对象
        val matrix = Matrix()
        matrix.postScale(scaleX, scaleY)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * 缩放Bitmap，无损缩放
     *
     * @param source    bitmap
     * @param newWidth  缩放的目标宽度
     * @param newHeight 缩放的目标高度
     * @return 返回缩放后的Bitmap
     */
    fun losslessScaleBitmap(source: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        return ImageNativeUtils.nativeZoomImage(source, newWidth, newHeight, 2, true)
    }


    fun combineBitmap(
        background: Bitmap?,
        foreground: Bitmap,
        isResetSize: Boolean,
        degree: Int
    ): Bitmap? {
        // With no background there is nothing to size the result from, so null is returned.
        if (background == null) {
            return null
        }
        var bgWidth = background.width
        var bgHeight = background.height
        if (isResetSize) {
            val definition = getSpUtils().getString("definition", "")
            if (!definition.isNullOrEmpty()) {
                val split = definition.split("*")
                FufeiCommonLogUtil.e(
                    "wqx",
                    "角度==$degree  宽度==${split[0]}   高度度==${split.getOrNull(1)}"
                )
                // The preference is read as two numbers joined by "*". Any other shape keeps the
                // background's own size, and a non-numeric part makes toInt throw.
                if (split.size == 2) {
                    var bgWidth1 = 0
                    var bgHeight1 = 0
                    // For 90 or 270 degrees the first number is the width; otherwise the two are
                    // swapped, so "1080*1920" gives 1080x1920 at 90 and 1920x1080 at 0.
                    if (degree == 90 || degree == 270) {
                        bgWidth1 = split[0].toInt()
                        bgHeight1 = split[1].toInt()
                    } else {
                        bgWidth1 = split[1].toInt()
                        bgHeight1 = split[0].toInt()
                    }
                    bgWidth = bgWidth1
                    bgHeight = bgHeight1
                }
            }
        }
        var bitmap: Bitmap = background
        // Only the width is compared, so a background with the right width but a different height
        // is drawn unscaled onto the new canvas.
        if (bitmap.width != bgWidth) {
            bitmap = resizeBitmap(background, bgWidth, bgHeight)
        }
        val bgSrcBitmap = bitmap
        // The foreground is always stretched to the full target size and drawn second, so it
        // covers the background.
        val bgBitmap = resizeBitmap(foreground, bgWidth, bgHeight)
        val bitmap1 = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap1)
        canvas.drawBitmap(bgSrcBitmap, 0f, 0f, null)
        canvas.drawBitmap(bgBitmap, 0f, 0f, null)
        canvas.save()
        canvas.restore()
        return bitmap1

    }


    /**
     * 图片转pdf
     *
     * @param context
     * @param list 多个文件PDFFormatBean集合
     * @param type 排版类型
     */
    fun imageToPdfCompound(
        context: Context?,
        list: List<PDFFormatBean?>,
        type: Int
    ): List<String> {
        // 间隔
        var spacing: Int = ScreenUtils.dip2px(context, 8f)
        // 边距
        var margin: Int = ScreenUtils.dip2px(context, 14f)

        //所有的文件地址
        val imagePdfList: MutableList<String> = ArrayList()
        // Each bean becomes one page bitmap and one saved PNG path; a null bean fails on the !!
        // below.
        for (pdfFormatBean in list) {

            // 整个图片的宽，图片按照210:297的A4纸来定义尺寸，300dpi
            val subW: Int = 2479
            val subH: Int = 3508

            //多张图片的集合 imagePathList
            var imagePathList = pdfFormatBean!!.imageList

            var bitmap =
                Bitmap.createBitmap(subW, subH, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.parseColor("#FFFFFF"))
            canvas.drawBitmap(bitmap, 0f, 0f,null)


            var index = 0
            var row = 0

            for (path in imagePathList) {

                // An image that fails to decode is skipped without advancing index, so the next
                // picture takes its cell.
                val itemBitmap = BitmapFactory.decodeFile(path.imagePath)
                if (itemBitmap == null) {
                    continue
                }

                // 这两种排版不留边距和间隔
                if (type == PdfFormatEnum.NORMAL.type || type == PdfFormatEnum.ONEANDONE.type) {
                    // These assignments come before itemW and itemH are computed, so they change
                    // both the size and the position of this cell.
                    margin= 0;
                    // type is fixed for the whole call and these variables live outside both
                    // loops, so from the first decoded image on, every cell on every page uses
                    // zero margin and spacing.
                    spacing = 0;
                }

                //行数
                val lineCount: Int =
                    path.lineCount
                //列数
                val spanCount = path.spanCount
                // 照片的宽
                val itemW = (subW - margin * 2 - (spanCount - 1) * spacing) / spanCount

                // 照片的高
                val itemH = (subH - margin * 2 - (lineCount - 1) * spacing) / lineCount

                // With spanCount 2, lineCount 2, margin 42 and spacing 24, a cell is
                // (2479-84-24)/2 = 1185 wide and (3508-84-24)/2 = 1700 high, and a 4000x3000 photo
                // is fitted to 1185x888.
                val newBitmap = BitmapPuzzleCompoundUtils.resizeBitmapAuto(itemBitmap, itemW, itemH);

                var px = 0f;
                var py = 0f;
                if (index == 0) {//第一张图片

                    //左边距，为第一张图
                    py = margin.toFloat()
                    px = margin.toFloat()

                } else if (index == spanCount) {
                    //新的一行 第一张图

                    py = margin + (spacing + itemH) * (++row).toFloat()
                    // row was pre-incremented just above, so the first picture of a new row is
                    // placed with the new row number.
                    index = 0
                    px = margin.toFloat()

                } else {//中间图

                    px = margin + spacing * index + itemW * index.toFloat()
                    py = margin + (spacing + itemH) * row.toFloat()
                }

                // 在格子内居中
                px = px + (itemW/2-newBitmap.width/2)
                // Integer halves center the fitted picture in its cell. The 1185x888 example gets
                // a px offset of 0 and a py offset of 850 - 444 = 406.
                py = py + (itemH/2-newBitmap.height/2)

                Log.e("wwwww","left==="+px+"    top===="+py)

                canvas.drawBitmap(newBitmap, px, py,null)
                newBitmap.recycle();
                index++;
            }

            val imationPath =
                FileCommonUtils.getCacheRootPath() + System.currentTimeMillis() + FileCommonUtils.PNG

            BitmapUtil.saveBitmapToGallery(imationPath,bitmap)
            imagePdfList.add(imationPath)
            // The page is recycled once it is saved; only its path is kept, and paths are returned
            // in bean order.
            bitmap.recycle();
        }

        return imagePdfList
    }

    /* 按长边等比缩小到不超过width */
    fun createNewBitmap(image: Bitmap, width: Int): Bitmap {
        // Scales so the longer side equals width, keeping aspect ratio, so 4000x3000 with width
        // 1080 becomes 1080x810 and 3000x4000 becomes 810x1080. Square images take the height
        // branch, and an image that already fits is returned as the same object.
        val dstBmp: Bitmap
        if (image.width > image.height) {
            if (image.width > width) {
                dstBmp = Bitmap.createBitmap(
                    width,
                    (width.toFloat() / image.width * image.height).toInt(),
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(dstBmp)
                val src_rect = Rect(0, 0, image.width, image.height)
                val dst_rect =
                    Rect(0, 0, width, (width.toFloat() / image.width * image.height).toInt())
                canvas.drawBitmap(image, src_rect, dst_rect, null)
            } else {
                return image
            }
        } else {
            if (image.height > width) {
                dstBmp = Bitmap.createBitmap(
                    (width.toFloat() / image.height * image.width).toInt(),
                    width,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(dstBmp)
                val src_rect = Rect(0, 0, image.width, image.height)
                val dst_rect =
                    Rect(0, 0, (width.toFloat() / image.height * image.width).toInt(), width)
                canvas.drawBitmap(image, src_rect, dst_rect, null)
            } else {
                return image
            }
        }
        return dstBmp
    }

    /* 图片自适应 */
    fun resizeBitmapAuto(bitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        // scaleWidth holds the source width/height ratio and scaleHeight the target's; the float
        // equality check only matches identical ratios.
        val scaleWidth = bitmap.width.toFloat() / bitmap.height
        val scaleHeight = targetWidth.toFloat() / targetHeight
        // A relatively wider source keeps the target width and shrinks in height; otherwise the
        // height is kept. For example, 4000x3000 (1.33) into 1185x1700 (0.70) gives 1185 x (1185 /
        // 1.333) = 888, which fits the target without cropping.
        val dstBmp: Bitmap

        //比例相同，等比例缩放
        if (scaleWidth == scaleHeight) {
            //等比例缩放
            dstBmp = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
        } else {
            //比例不同
            if (scaleWidth > scaleHeight) {
                //width固定
                dstBmp = Bitmap.createScaledBitmap(
                    bitmap,
                    targetWidth,
                    (targetWidth.toFloat() / scaleWidth).toInt(),
                    true
                )
            } else {
                //height固定,按实际比例
                dstBmp = Bitmap.createScaledBitmap(
                    bitmap,
                    (targetHeight.toFloat() * scaleWidth).toInt(),
                    targetHeight,
                    true
                )
            }
        }
        return dstBmp
    }

    /**
     * 图片拼接
     */
    fun mergeBitmap(bitmap1: Bitmap, bitmap2: Bitmap): Bitmap? {
        val bitmap1Width = bitmap1.width
        val bitmap1Height = bitmap1.height
        val bitmap2Width = bitmap2.width
        val bitmap2Height = bitmap2.height
        FufeiCommonLogUtil.d(
            "bitmap1Width:" +
                    bitmap1Width + ",bitmap1Height:" +
                    bitmap1Height + ",bitmap2Width:" +
                    bitmap2Width + ",bitmap2Height:" +
                    bitmap2Height
        )
        //如果宽高太小，将不拼接
        if (bitmap1Width < 300 || bitmap1Height < 300
            || bitmap2Width < 300 || bitmap2Height < 300) {
            // Any side under 300 pixels on either image yields null instead of a merged bitmap.
            return null
        }
        //图片拼接，按照1,2高度缩放
        var width1: Int
        var height1 = 0
        var width2 = 0
        var bitmap3: Bitmap
        // The taller image is scaled to the shorter one's height, and bitmap1 always goes on the
        // left. For example, 1000x2000 beside 800x1000 gives width1 = 1000*1000/2000 = 500 and a
        // 1300x1000 result.
        if (bitmap1Height > bitmap2Height) {
            //以2高度为准缩放
            width1 = bitmap1Width * bitmap2Height / bitmap1Height
            val scaledBitmap1 = Bitmap.createScaledBitmap(bitmap1, width1, bitmap2Height, true)
            height1 = bitmap2Height //与高度相同
            bitmap3 = Bitmap.createBitmap(bitmap2Width + width1, height1, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap3)
            canvas.drawBitmap(scaledBitmap1, 0f, 0f, null)
            canvas.drawBitmap(bitmap2, width1.toFloat(), 0f, null) //往右补上一张图
        } else {
            //以1高度为准缩放
            width2 = bitmap2Width * bitmap1Height / bitmap2Height
            // When the heights are equal this branch scales bitmap2 to its own size. For example,
            // 600x800 with 1200x1600 gives width2 = 1200*800/1600 = 600 and a 1200x800 result.
            val scaledBitmap2 = Bitmap.createScaledBitmap(bitmap2, width2, bitmap1Height, true)
            //拼接宽高
            width1 = bitmap1Width + width2 //直接使用缩放后的宽度
            height1 = bitmap1Height //与高度相同
            bitmap3 = Bitmap.createBitmap(width1, height1, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap3)
            canvas.drawBitmap(bitmap1, 0f, 0f, null)
            canvas.drawBitmap(scaledBitmap2, bitmap1Width.toFloat(), 0f, null) //拼接，往右移动一张图
        }
        return bitmap3
    }
}
