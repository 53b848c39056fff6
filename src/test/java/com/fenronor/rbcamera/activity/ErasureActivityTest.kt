/*
 * Tests the erasure screen on a generated white photo with a red square at its centre. open
 * reaches the screen through the tools list and waits for the image, then an extra second. It then
 * empties the started-activity queue, so each test sees only the activities it triggers.
 * circleMark picks the circle tool, draws one stroke and taps start. The tests cover the VIP gate,
 * which pixels change, and saving; undo and redo with the loupe; and the error view on a failed
 * request.
 */
package com.fenronor.rbcamera.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper.getMainLooper
import android.view.MotionEvent
import android.view.View
import com.fenronor.rbcamera.idleUntil
import com.fenronor.rbcamera.view.erasure.PaintPathViews
import com.jk.fufeicommon.utils.FufeiCommonBilling
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import kotlin.math.hypot

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ErasureActivityTest {
    /** A white 160 x 160 photo with a red 40 x 40 mark in the middle. */
    private val photo by lazy {
        // Lazy, so the file is written once per test instance and only when first used; the
        // property holds its path.
        File(RuntimeEnvironment.getApplication().cacheDir, "mark.png").apply {
            val b = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            // The rectangle spans 60 to 100 on both axes, a 40 x 40 square centred on (80, 80).
            Canvas(b).drawRect(60f, 60f, 100f, 100f, Paint().apply { color = Color.RED })
            outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.path
    }

    @After
    fun unpay() = FufeiCommonBilling.setPaidForTest(false)

    private fun open(): ErasureActivity {
        val a = startWith<ErasureActivity>(pickFromTools(listOf(photo)) { it.viewBinding.clWatermarkRemoval.performClick() })
        idleUntil { a.viewBinding.paintPathView.drawable != null }
        // The extra second lets work the screen posts with a delay run before the test starts
        // touching it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        shadowOf(a).clearNextStartedActivities()
        return a
    }

    /** One finger stroke through the points (the last is where it lifts). */
    private fun PaintPathViews.stroke(vararg p: Pair<Float, Float>) = p.forEachIndexed { i, (x, y) ->
        touch(if (i == 0) MotionEvent.ACTION_DOWN else if (i == p.lastIndex) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE, x, y)
    }

    /**
     * Event and down time are 0 and meta state is 0; only action and coordinates matter to the
     * view here.
     */
    private fun View.touch(action: Int, x: Float, y: Float) = dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    /** A circle around the mark, then "start". */
    private fun circleMark(a: ErasureActivity) {
        a.viewBinding.tvCircle.performClick()
        // Down at the mark's centre, a move 32 px below it and a lift there; the first test
        // expects every pixel within 34 px of (80, 80) may change and none beyond.
        a.viewBinding.paintPathView.stroke(80f to 80f, 80f to 112f, 80f to 112f)
        a.viewBinding.tvStartBrush.performClick()
    }

    @Test
    fun circledMarkIsErasedOnlyThereAndSavedByPayingUsers() {
        val a = open()
        circleMark(a)
        // Unpaid, start must open the VIP screen.
        assertEquals(NewVipActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        FufeiCommonBilling.setPaidForTest(true)
        // Paid now, the same circle is drawn and started again.
        circleMark(a)
        idleUntil { shadowOf(a).peekNextStartedActivity() != null }
        val intent = shadowOf(a).nextStartedActivity
        val src = BitmapFactory.decodeFile(photo)
        // The result screen gets the output picture's path under "bundle" then "data".
        val out = BitmapFactory.decodeFile(intent.getBundleExtra("bundle")!!.getString("data"))
        // Checks every pixel: beyond 34 px from the centre it must equal the source, within it it
        // must not be red; (80, 120) is 40 px away and must stay white, (80, 80) must lose its
        // red.
        for (x in 0 until 160) for (y in 0 until 160)
            if (hypot(x - 80.0, y - 80.0) > 34) assertEquals(src.getPixel(x, y), out.getPixel(x, y))
            else assertNotEquals(Color.RED, out.getPixel(x, y))
        val gallery = captureGallery()
        // The result screen is started with the same intent; saving there writes the picture read
        // below.
        startWith<ErasureResultActivity>(intent).viewBinding.tvSaveToPhotoAlbum.performClick()
        // The saved picture is white where the red mark was.
        assertTrue(Color.green(BitmapFactory.decodeFile(File(gallery, "1.jpg").path).getPixel(80, 80)) > 200)
    }

    @Test
    fun undoThenRedoRestoresThePathListAndTheLoupeFollowsDrawing() {
        val a = open()
        val v = a.viewBinding.paintPathView
        // Two horizontal strokes, one near the top and one near the bottom, give two entries in
        // pathList.
        v.stroke(20f to 20f, 60f to 20f, 60f to 20f)
        v.stroke(20f to 140f, 60f to 140f, 60f to 140f)
        // A copy, so later changes to pathList do not alter the snapshot.
        val paths = v.pathList.toList()
        val shown = v.drawable
        // ivLeft undoes the last stroke and ivRight redoes it; the list must match after each.
        a.viewBinding.ivLeft.performClick()
        assertEquals(paths.take(1), v.pathList)
        a.viewBinding.ivRight.performClick()
        assertEquals(paths, v.pathList)
        // After redo the image is replaced; the loupe is only checked once the new drawable is in
        // place.
        idleUntil { v.drawable !== shown }
        // With the image reloaded, the loupe shows while a finger draws and hides when it lifts.
        v.touch(MotionEvent.ACTION_DOWN, 30f, 30f)
        v.touch(MotionEvent.ACTION_MOVE, 40f, 30f)
        assertEquals(View.VISIBLE, a.viewBinding.ivPreview.visibility)
        v.touch(MotionEvent.ACTION_UP, 40f, 30f)
        assertEquals(View.GONE, a.viewBinding.ivPreview.visibility)
    }

    @Test
    fun anErrorAnswerShowsTheErrorView() {
        val a = open()
        // Without the SOFT meta-data the request lacks "soft" and the server answers 400.
        shadowOf(a.packageManager).getInternalMutablePackageInfo(a.packageName).applicationInfo.metaData.remove("SOFT")
        FufeiCommonBilling.setPaidForTest(true)
        circleMark(a)
        // Once the error view shows, idling the looper must still start no result screen.
        idleUntil { a.viewBinding.switchBtn.errorView.visibility == View.VISIBLE }
        shadowOf(getMainLooper()).idle()
        assertNull(shadowOf(a).nextStartedActivity)
    }
}
