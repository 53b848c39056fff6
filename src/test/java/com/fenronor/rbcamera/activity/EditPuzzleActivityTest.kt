/*
 * Checks the puzzle editor with four single-colour images picked from the camera. Picking the
 * fourth entry in the composition popup must lay them out in four columns. After the toolbar
 * action, a snapshot of the image root must show them left to right in order. Saving must stop at
 * the VIP gate until the user has paid, then write one picture the size of that snapshot, with
 * white gaps and watermark text brighter than the bare snapshot. The paid flag outlives a test, so
 * the After hook resets it.
 */
package com.fenronor.rbcamera.activity

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper.getMainLooper
import android.widget.CheckBox
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.base.tools.utils.BitmapUtil
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.bean.PuzzleBean
import com.fenronor.rbcamera.idleUntil
import com.fenronor.rbcamera.manager.WatermarkManager
import com.jk.fufeicommon.utils.FufeiCommonBilling
import me.panpf.sketch.SketchImageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditPuzzleActivityTest {
    @After
    fun unpay() = FufeiCommonBilling.setPaidForTest(false)

    @Test
    fun fourColumnsChosenInThePopupAreSavedAsOneSnapshotWithTheWatermarkBehindTheGate() {
        // WatermarkManager's LiveData outlive a test: a post an earlier test left pending would swallow this test's.
        WatermarkManager.puzzleBean = MutableLiveData(PuzzleBean())
        val colors = listOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW)
        val p = startWith<EditPuzzleActivity>(pickFromCamera(0, colors.mapIndexed { i, c -> albumPng("z$i", c) }))
        val rv = p.viewBinding.rvImage
        p.viewBinding.tvComposition.performClick()
        shadowOf(getMainLooper()).idle()
        val popup = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        popup.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<CheckBox>(R.id.checkbox).performClick()
        // Waits for the four-column span and for the first four cells to have their drawables; a
        // snapshot taken earlier could miss colours.
        idleUntil { (rv.layoutManager as GridLayoutManager).spanCount == 4 && (0..3).all { (rv.getChildAt(it) as? SketchImageView)?.drawable != null } }

        p.viewBinding.includeToolbar.toolbar.clickMenu()
        // The bare snapshot is later compared pixel by pixel with the saved file.
        val bare = BitmapUtil.createViewToBitmap(p.viewBinding.clImageRoot)
        // Samples each cell's centre x on the first cell's centre y, giving the colours left to
        // right.
        val row = (0..3).map { bare.getPixel(rv.getChildAt(it).run { left + width / 2 }, rv.getChildAt(0).run { top + height / 2 }) }
        assertEquals(colors, row)

        val gallery = captureGallery()
        p.viewBinding.llSaveRoot.performClick()
        // Unpaid, saving must open the VIP screen.
        assertEquals(NewVipActivity::class.java.name, shadowOf(p).nextStartedActivity.component!!.className)
        FufeiCommonBilling.setPaidForTest(true)
        p.viewBinding.llSaveRoot.performClick()
        val saved = BitmapFactory.decodeFile(File(gallery, "1.jpg").path)
        // The saved picture must have exactly the snapshot's size, so the same coordinates address
        // both.
        assertEquals(bare.width to bare.height, saved.width to saved.height)
        // The gaps between the cells save white, and the watermark's text rows show at their place over the cells.
        val light = { c: Int -> minOf(Color.red(c), Color.green(c), Color.blue(c)) }
        // light is the smallest channel, so only near-white pixels score high (yellow 255, 255, 0
        // scores 0); the point halfway between cells 2 and 3 must score above 220.
        assertTrue(light(saved.getPixel((rv.getChildAt(2).right + rv.getChildAt(3).left) / 2, rv.getChildAt(3).run { top + height / 2 })) > 220)
        // The text rows are located within clImageRoot's coordinates, matching the snapshot.
        val rows = whiteTextRows(p.viewBinding.customWm.viewBinding.flWmTemplateRoot, p.viewBinding.clImageRoot)
        assertTrue(rows.size >= 2)
        // Counts pixels inside the rows that became more than 100 lighter than in the bare
        // snapshot; more than 200 of them shows the text was drawn.
        assertTrue(rows.sumOf { r -> (r.top until r.bottom).sumOf { y -> (r.left until r.right).count { x ->
            light(saved.getPixel(x, y)) - light(bare.getPixel(x, y)) > 100 } } } > 200)
    }
}
