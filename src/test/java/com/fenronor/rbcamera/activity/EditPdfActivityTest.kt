/*
 * Drives the PDF editing screen under Robolectric with three single-colour album images and checks
 * the PDF it exports. A test opens the screen either directly, with the paths in a "bundle" extra
 * (open), or through the tools list and picker, then picks a layout row with layout. It may then
 * rearrange or delete images in the image manager through manage and drag. Finally export sets the
 * paid flag, saves, and decodes each page's image back into nearest colours. The After hook clears
 * the paid flag and deletes every cached PDF, so pdfs() only sees the file the current test wrote,
 * which export's single() depends on.
 */
package com.fenronor.rbcamera.activity

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.CheckBox
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.common.base.tools.utils.AppKitUtil
import com.common.base.tools.utils.StartActivityUtil
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.clickItem
import com.fenronor.rbcamera.idleUntil
import com.fenronor.rbcamera.view.FileCommonUtils
import com.jk.fufeicommon.utils.FufeiCommonBilling
import com.lowagie.text.PageSize
import com.lowagie.text.pdf.PRStream
import com.lowagie.text.pdf.PdfName
import com.lowagie.text.pdf.PdfReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditPdfActivityTest {
    /**
     * The page colours. Every sampled pixel is snapped to the nearest of these or white, so only
     * pure, well-separated colours keep the comparisons exact.
     */
    private val colors = listOf(Color.RED, Color.GREEN, Color.BLUE)
    /**
     * Lazy, so the album images are written only when a test first needs them, inside the
     * Robolectric environment; image i is named "pdf" plus i and filled with colors[i].
     */
    private val paths by lazy { colors.mapIndexed { i, c -> albumPng("pdf$i", c) } }
    /**
     * Counts only .pdf files directly in the cache root; orEmpty turns the null that listFiles
     * gives for a missing folder into an empty array.
     */
    private fun pdfs() = File(FileCommonUtils.getCacheRootPath()).listFiles { f -> f.name.endsWith(".pdf") }.orEmpty()

    @After
    fun reset() {
        // The paid flag and the cache folder both outlive a test, so both are reset here;
        // otherwise the next test would pass the VIP gate or find two PDFs and fail at single().
        FufeiCommonBilling.setPaidForTest(false)
        pdfs().forEach { it.delete() }
    }

    /** The layout row at position, as a user taps it. */
    private fun layout(a: EditPdfActivity, position: Int) {
        // The row must be scrolled into view and laid out before its view holder exists; without
        // the idle, findViewHolderForAdapterPosition can return null and the !! throws.
        a.viewBinding.rvFormat.scrollToPosition(position)
        shadowOf(getMainLooper()).idle()
        // Tapping the row's checkbox is how a layout is chosen; idleFor then advances the clock
        // 100 ms so work posted with a short delay also runs.
        a.viewBinding.rvFormat.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<CheckBox>(R.id.checkbox).performClick()
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Exports as a paying user; returns per page its size and the colours at a quarter and three quarters down. */
    private fun export(a: EditPdfActivity): List<Triple<Float, Float, List<Int>>> {
        // Paid before tapping save, so the tap exports instead of opening the VIP screen.
        FufeiCommonBilling.setPaidForTest(true)
        a.viewBinding.tvSaveResult.performClick()
        // Waits until the screen starts an activity, which must be the share chooser checked next;
        // only then is the file looked up.
        idleUntil { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(android.content.Intent.ACTION_CHOOSER, shadowOf(a).nextStartedActivity.action)
        val file = pdfs().single()
        // The name must be the APP_NAME meta-data, an underscore, digits and ".pdf"; for APP_NAME
        // "Cam" the name "Cam_42.pdf" matches.
        assertTrue(file.name.matches(Regex(AppKitUtil.getAppMetaData(a, "APP_NAME") + "_\\d+\\.pdf")))
        val r = PdfReader(file.path)
        // PdfReader numbers pages from 1, so the range runs from 1 to numberOfPages and yields one
        // Triple per page.
        return (1..r.numberOfPages).map { p ->
            val xo = r.getPageN(p).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT)
            // Takes the first XObject in the page's resources; getStreamBytesRaw leaves the stream
            // filters in place, so BitmapFactory receives the image as the PDF stores it.
            val raw = PdfReader.getStreamBytesRaw(PdfReader.getPdfObject(xo.get(xo.keys.first())) as PRStream)
            val page = BitmapFactory.decodeByteArray(raw, 0, raw.size)
            // Nearest colour by summed absolute RGB difference over the three colours and white; a
            // slightly off red such as (250, 6, 3) is 14 from red and hundreds from the rest, so
            // it maps to Color.RED.
            val near = { c: Int -> (colors + Color.WHITE).minBy { Math.abs(Color.red(it) - Color.red(c)) + Math.abs(Color.green(it) - Color.green(c)) + Math.abs(Color.blue(it) - Color.blue(c)) } }
            // Samples the horizontal middle at a quarter and at three quarters of the height,
            // which for a two-per-page layout fall in the upper and lower image; the page size is
            // read from the PDF.
            Triple(r.getPageSize(p).width, r.getPageSize(p).height, listOf(1, 3).map { near(page.getPixel(page.width / 2, page.height * it / 4)) })
        }
    }

    /**
     * Starts the screen with the paths in the nested "bundle" and "data" extras, without going
     * through a picker.
     */
    private fun open() = startWith<EditPdfActivity>(android.content.Intent(RuntimeEnvironment.getApplication(), EditPdfActivity::class.java)
        .putExtra("bundle", bundleOf("data" to ArrayList(paths))))

    /** Opens the image manager from a, lets act work on it, saves and hands its list back to a. */
    private fun manage(a: EditPdfActivity, act: (PDFImageResizeActivity) -> Unit) {
        // Resize starts the image manager for a result; Robolectric only records that request, so
        // the test starts the manager itself from the recorded intent.
        a.viewBinding.tvResize.performClick()
        val forResult = shadowOf(a).nextStartedActivityForResult
        val m = startWith<PDFImageResizeActivity>(forResult.intent)
        act(m)
        // The toolbar menu action must finish the manager, which the next assertion checks before
        // its result is read.
        m.viewBinding.layoutToolbar.toolbar.clickMenu()
        assertTrue(m.isFinishing)
        // Hands the manager's result code and intent back to a, as the framework would on return.
        shadowOf(a).receiveResult(forResult.intent, shadowOf(m).resultCode, shadowOf(m).resultIntent)
        // Leaves the started-activity queue empty, so export's wait can only end on the chooser.
        shadowOf(a).clearNextStartedActivities()
    }

    @Test
    fun exportIsGatedThenThreeImagesTwoPerPageMakeTwoA4Pages() {
        // Reaches the screen through the tools list's item 3 and the picker, as a user would.
        val a = startWith<EditPdfActivity>(pickFromTools(paths) { it.viewBinding.rvHotTools.clickItem(3) })
        // Row 3 places two images per page, as the expected pages below show.
        layout(a, 3)
        // Unpaid, saving must open the VIP screen and write no PDF.
        a.viewBinding.tvSaveResult.performClick()
        assertEquals(NewVipActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertEquals(0, pdfs().size)
        // Three images at two per page give two A4 pages; the lower half of the second page holds
        // no image and samples as white.
        assertEquals(listOf(Triple(PageSize.A4.width, PageSize.A4.height, listOf(Color.RED, Color.GREEN)),
            Triple(PageSize.A4.width, PageSize.A4.height, listOf(Color.BLUE, Color.WHITE))), export(a))
    }

    @Test
    fun draggingTheFirstImageBehindTheLastMovesItsPageToTheEnd() {
        val a = open()
        // Row 0 gives one image per page, so each page's first sample is its image's colour.
        layout(a, 0)
        // Moves the red image from position 0 past position 2.
        manage(a) { m -> drag(m.viewBinding.rvImage, 0, 2) }
        // Only the upper sample of each page is compared; the red page must now come last.
        assertEquals(listOf(Color.GREEN, Color.BLUE, Color.RED), export(a).map { it.third[0] })
    }

    @Test
    fun deletingEveryImageLeavesNothingToExport() {
        val a = open()
        // Selecting the row, the menu action and delete together must empty the list, as the next
        // assertion checks.
        manage(a) { m ->
            m.viewBinding.rvImage.clickItem(0)
            m.viewBinding.layoutToolbar.toolbar.clickMenu()
            m.viewBinding.tvDeleteImage.performClick()
        }
        assertTrue(a.viewBinding.pdfFormat.getList().isEmpty())
        FufeiCommonBilling.setPaidForTest(true)
        // Paid, so the VIP gate is not what stops the export; the toast, the absent chooser and
        // the absent file show the empty list was refused.
        a.viewBinding.tvSaveResult.performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals("无法导出", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(a).nextStartedActivity)
        assertEquals(0, pdfs().size)
    }

    @Test
    fun backFirstClearsTheChecksThenLeavesTheImageManager() {
        val a = open()
        // Opened by hand rather than through manage, because this test needs the manager to stay
        // open.
        a.viewBinding.tvResize.performClick()
        val m = startWith<PDFImageResizeActivity>(shadowOf(a).nextStartedActivityForResult.intent)
        val box = { m.viewBinding.rvImage.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.checkbox) }
        m.viewBinding.rvImage.clickItem(0)
        shadowOf(getMainLooper()).idle()
        assertTrue(box().isChecked)
        // Back ends in finish(); Robolectric's onBackPressed skips the screen's own finish().
        m.finish()
        shadowOf(getMainLooper()).idle()
        // The first finish only clears the checked row and keeps the screen open.
        assertFalse(box().isChecked)
        assertFalse(m.isFinishing)
        // With nothing checked, the second finish closes the manager.
        m.finish()
        assertTrue(m.isFinishing)
    }

    /** Long-presses the item at from, then drags it past the item at to. */
    private fun drag(rv: RecyclerView, from: Int, to: Int) {
        val looper = shadowOf(getMainLooper())
        fun centre(p: Int) = rv.findViewHolderForAdapterPosition(p)!!.itemView.run { floatArrayOf(left + width / 2f, top + height / 2f) }
        val (s, t) = centre(from) to centre(to)
        // Every event carries the same down time, so the view sees them as one gesture.
        val down = SystemClock.uptimeMillis()
        // Linear interpolation from the start centre s (f = 0) to the target centre t (f = 1); f
        // above 1 goes past the target.
        fun touch(action: Int, f: Float) =
            rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, s[0] + (t[0] - s[0]) * f, s[1] + (t[1] - s[1]) * f, 0))
        touch(MotionEvent.ACTION_DOWN, 0f)
        // Holding the finger still for a second lets the long press fire and the drag begin.
        looper.idleFor(Duration.ofSeconds(1))
        // Twenty-five moves of 1/20 each end at f = 1.25, a quarter of the distance beyond the
        // target centre, so the item clearly crosses it; the 50 ms between moves lets scrolling
        // and animation run.
        for (i in 1..25) {
            touch(MotionEvent.ACTION_MOVE, i / 20f)
            looper.idleFor(Duration.ofMillis(50))
        }
        // Lifts at the same overshoot point, then idles a second for the drop to settle.
        touch(MotionEvent.ACTION_UP, 1.25f)
        looper.idleFor(Duration.ofSeconds(1))
    }
}
