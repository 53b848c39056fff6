package com.fenronor.rbcamera.activity

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.view.MotionEvent
import com.fenronor.rbcamera.bean.ImageBean
import com.fenronor.rbcamera.fragment.CropFragment
import com.fenronor.rbcamera.idleUntil
import com.jk.fufeicommon.utils.FufeiCommonBilling
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditImageActivityTest {
    @After
    fun unpay() = FufeiCommonBilling.setPaidForTest(false)

    @Test
    fun aBatchIsCroppedByItsPointsThenEachImageIsSavedWithTheWatermarkBehindTheGate() {
        val e = startWith<EditImageActivity>(pickFromTools(listOf(albumPng("a", Color.GRAY, 600, 800), albumPng("b", Color.GRAY, 600, 800))) {
            it.viewBinding.clBatchAddImg.performClick()
        })
        crop(e, move = true)

        val gallery = captureGallery()
        e.viewBinding.llSaveRoot.performClick()
        assertEquals(NewVipActivity::class.java.name, shadowOf(e).nextStartedActivity.component!!.className)
        FufeiCommonBilling.setPaidForTest(true)
        e.viewBinding.llSaveRoot.performClick()
        idleUntil { gallery.list()!!.size == 2 }
        val saved = (1..2).map { BitmapFactory.decodeFile(File(gallery, "$it.jpg").path) }
        assertEquals(listOf(200 to 300, 600 to 800), saved.map { it.width to it.height }.sortedBy { it.first })
        for (b in saved) assertTrue(IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
            .count { Math.abs(Color.red(it) - Color.red(Color.GRAY)) > 40 } > 100)
    }

    @Test
    fun reopeningTheCropAndFinishingUnchangedKeepsTheEarlierCrop() {
        val edit = Robolectric.buildActivity(EditImageActivity::class.java, pickFromTools(listOf(albumPng("c", Color.GRAY, 600, 800))) {
            it.viewBinding.clBatchAddImg.performClick()
        }).setup()
        try {
            val size = { p: String -> BitmapFactory.decodeFile(p).let { it.width to it.height } }
            val cropped = crop(edit.get(), move = true)
            assertEquals(200 to 300, size(cropped))
            assertEquals(cropped, crop(edit.get(), move = false))
            assertEquals(200 to 300, size(cropped))
        } finally {
            edit.destroy() // leaves no listener for the other tests' save events
        }
    }

    /** Opens the crop screen from e, optionally moves the corners in, finishes; returns the image's crop path. */
    private fun crop(e: EditImageActivity, move: Boolean): String {
        e.viewBinding.tvCrop.performClick()
        val intent = shadowOf(e).nextStartedActivity
        val c = startWith<CropActivity>(intent)
        val iv = (c.supportFragmentManager.findFragmentByTag("f0") as CropFragment).viewBinding.ivCrop
        idleUntil { iv.bitmap != null && iv.width > 0 }
        if (move) {
            iv.setCropPoints(arrayOf(Point(50, 60), Point(250, 60), Point(250, 360), Point(50, 360)))
            val corner = floatArrayOf(50f, 60f).also { iv.imageMatrix.mapPoints(it) }
            for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                iv.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, corner[0] + iv.paddingLeft, corner[1] + iv.paddingTop, 0))
        }
        c.viewBinding.tvCropFinish.performClick()
        idleUntil { c.isFinishing }
        return intent.getBundleExtra("bundle")!!.getParcelableArrayList<ImageBean>("data")!![0].cropPath!!
    }
}
