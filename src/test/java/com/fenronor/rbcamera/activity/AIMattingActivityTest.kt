/*
 * Drives the cut-out logo path with the local server from TestBackend running. Picking the first
 * style row and the dialog's AI option opens AIMattingActivity, a chosen photo goes on to
 * CropImageActivity, and finishing the crop stores the logo in the bottom watermark bean. The
 * photo is built so the result can be read by pixel: a white 200×200 square with a red square in
 * the middle.
 */
package com.fenronor.rbcamera.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.fenronor.rbcamera.TestBackend
import com.fenronor.rbcamera.activity.EditViews.click
import com.fenronor.rbcamera.activity.EditViews.dialog
import com.fenronor.rbcamera.activity.EditViews.idle
import com.fenronor.rbcamera.activity.EditViews.start
import com.fenronor.rbcamera.bean.BottomWaterMarkBean
import com.fenronor.rbcamera.manager.WatermarkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AIMattingActivityTest {
    @Test
    fun cutOutFromTheServerIsAddedAsALogo() {
        TestBackend.start()
        // A fresh bean is set, so the imagePath and wmType checked at the end come only from this
        // run.
        WatermarkManager.bottomWatermarkBean.value = BottomWaterMarkBean()
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "sign.png")
        photo.outputStream().use {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply {
                eraseColor(Color.WHITE)
                // The red square covers 60..140 on both axes. (100, 100) therefore lies inside it,
                // and (5, 5) is plain white background.
                Canvas(this).drawRect(60f, 60f, 140f, 140f, Paint().apply { color = Color.RED })
            }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val add = start(AddCustomWmActivity::class.java)
        add.viewBinding.rvWm.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        click(dialog(), "有，AI抠图去除")
        val matting = start(AIMattingActivity::class.java, shadowOf(add).nextStartedActivity)
        matting.viewBinding.tvChooseImage.performClick()
        // pick hands the file path back as the album result, and the matting screen finishes right
        // after, as the next line asserts.
        EditViews.pick(matting, photo.path)
        assertTrue(matting.isFinishing)
        val crop = start(CropImageActivity::class.java, shadowOf(matting).nextStartedActivity)
        EditViews.waitFor { crop.viewBinding.ivCrop.bitmap != null }
        crop.viewBinding.ivFinish.performClick()
        EditViews.waitFor { crop.isFinishing }
        val logo = BitmapFactory.decodeFile(WatermarkManager.bottomWatermarkBean.value!!.imagePath)
        // The white background at (5, 5) must come back fully transparent, while the red center at
        // (100, 100) stays opaque.
        assertEquals(0, Color.alpha(logo.getPixel(5, 5)))
        assertEquals(255, Color.alpha(logo.getPixel(100, 100)))
        // The logo style is the last entry of the screen's style list.
        assertEquals(add.list.size - 1, WatermarkManager.bottomWatermarkBean.value!!.wmType)
    }
}
