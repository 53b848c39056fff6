/*
 * Tests WmEditActivity as an editor for the current watermark template, starting from a fixed
 * template parsed from JSON. setUp puts that template into WatermarkManager.watermarkTemplateBean
 * and sets category_id to 7, the id that the saved file is named by. tearDown switches billing
 * back to unpaid and swaps in a new ManualLiveData for isCanvasBackgroundOrForeground, so values
 * set here do not reach other tests. Each test opens the activity through EditViews.start and
 * drives the rows of llWmRoot, treating a row's index as its position in editItems. EditViews
 * helpers find views in the latest dialog, click by label and read displayed texts.
 */
package com.fenronor.rbcamera.activity

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.common.base.base.ManualLiveData
import com.contrarywind.view.WheelView
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.activity.EditViews.all
import com.fenronor.rbcamera.activity.EditViews.click
import com.fenronor.rbcamera.activity.EditViews.dialog
import com.fenronor.rbcamera.activity.EditViews.idle
import com.fenronor.rbcamera.activity.EditViews.texts
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.startMain
import com.fenronor.rbcamera.view.FileCommonUtils
import com.fenronor.rbcamera.view.ViewUtils
import com.google.gson.Gson
import com.jk.fufeicommon.utils.FufeiCommonBilling
import com.jk.imageSlected.SelectedPictureActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.getSpUtils
import java.io.File
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class WmEditActivityTest {
    /**
     * A frame and style fragment spliced into every item: white text at alpha 1 and font size 14.
     */
    private val st = "\"frame\":{},\"style\":{\"textColor\":{\"alpha\":1,\"color\":\"#FFFFFF\"},\"font\":{\"size\":14}}"
    /**
     * The rows follow editItems: 0 time (the only required item), 1 notes, 2 headline with two
     * themes, 3 brand logo. The hidden, untitled custom item is not among them.
     */
    private val template = """{"viewType":"RYViewTypeEight","editItems":["RYWatermarkTime","YWatermarkNotes","YWatermarkHeadline","RYWatermarkBrandLogo"],
        "data":[{"type":"RYWatermarkTime","title":"时间","isRequired":true,$st}],"table1":{"data":[
        {"type":"YWatermarkNotes","title":"备注","content":"施工现场","isEdit":true,"isRequired":false,$st},
        {"type":"YWatermarkHeadline","title":"标题","content":"工程记录","themeList":["工程记录","巡检记录"],"isEdit":true,"isRequired":false,$st},
        {"type":"RYWatermarkBrandLogo","title":"品牌","isEdit":true,"isRequired":false,$st},
        {"type":"YWatermarkCustom","isHidden":true,"isEdit":true,"isRequired":false,$st}]}}"""

    @Before
    fun setUp() {
        WatermarkManager.watermarkTemplateBean.value = Gson().fromJson(template, WatermarkTemplateBean::class.java)
        // The 7 here reappears as "7" in the save path that the first test checks.
        getSpUtils().putLong("category_id", 7L)
    }

    @After
    fun tearDown() {
        FufeiCommonBilling.setPaidForTest(false)
        // A fresh instance drops the -1 that the background test sets.
        WatermarkManager.isCanvasBackgroundOrForeground = ManualLiveData()
    }

    private fun start() = EditViews.start(WmEditActivity::class.java)

    @Test
    fun editedTextShowsInTheOverlayAndIsSavedForVipsOnly() {
        val a = start()
        a.viewBinding.llWmRoot.getChildAt(1).performClick()
        idle()
        // The last EditText in the edit dialog is the content field.
        val content = all(dialog(), EditText::class.java).last()
        // Whitespace-only content is rejected with the expected toast.
        content.setText(" ")
        click(dialog(), "确定")
        assertEquals("请输入备注", ShadowToast.getTextOfLatestToast())
        content.setText("三号楼")
        click(dialog(), "确定")
        // Valid content closes the dialog and updates the overlay at once, before anything is
        // saved.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(texts(a.viewBinding.customWm).any { "三号楼" in it })

        val toolbar = a.viewBinding.includeToolbar.toolbar
        // An unpaid save opens NewVipActivity and writes no file.
        click(toolbar, "保存")
        assertEquals(NewVipActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        val file = File(FileCommonUtils.createUpdateWaterMarkBackPath("7") + ".json")
        assertFalse(file.exists())
        FufeiCommonBilling.setPaidForTest(true)
        click(toolbar, "保存")
        assertTrue("三号楼" in file.readText())
        // table1.data[0] is the notes item. A paid save writes the file, stores the edit in the
        // shared bean and finishes the activity.
        assertEquals("三号楼", WatermarkManager.watermarkTemplateBean.value!!.table1!!.data!![0].content)
        assertTrue(a.isFinishing)
    }

    @Test
    fun timeAndItsFormatComeFromThePickers() {
        val a = start()
        val row = a.viewBinding.llWmRoot.getChildAt(0)
        row.performClick()
        idle()
        // The first wheel is set to 2020, which the assertion below reads as the year.
        all(dialog(), WheelView::class.java)[0].setValue(2020)
        dialog().findViewById<View>(R.id.tv_update_time).performClick()
        idle()
        // Format position 2 is picked, so the row must show ViewUtils.timeFormat(2, …) of the
        // chosen time.
        dialog().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        // localTime holds the chosen time in milliseconds.
        val time = WatermarkManager.localTime.value!!
        assertEquals(2020, Calendar.getInstance().apply { timeInMillis = time }[Calendar.YEAR])
        assertTrue(ViewUtils.timeFormat(2, Date(time)) in texts(row))
    }

    @Test
    fun itemsHideTakeThemesLogosAndCustomItems() {
        val a = start()
        val rows = a.viewBinding.llWmRoot
        // The time item is required, so its hide checkbox must be disabled.
        assertFalse(all(rows.getChildAt(0), CheckBox::class.java)[0].isEnabled)
        assertTrue(texts(a.viewBinding.customWm).any { "施工现场" in it })
        // Clicking the notes checkbox removes the notes text from the overlay.
        all(rows.getChildAt(1), CheckBox::class.java)[0].performClick()
        idle()
        assertFalse(texts(a.viewBinding.customWm).any { "施工现场" in it })

        val themes = all(rows.getChildAt(2), RecyclerView::class.java)[0]
        // The theme at position 1 replaces the headline content.
        themes.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertTrue("巡检记录" in texts(rows.getChildAt(2)))

        rows.getChildAt(3).performClick()
        // The logo row starts the picture picker for a result. EditViews.pick then returns a red
        // PNG made by albumPng.
        assertEquals(SelectedPictureActivity::class.java.name, shadowOf(a).peekNextStartedActivityForResult().intent.component!!.className)
        EditViews.pick(a, albumPng("logo", Color.RED))
        assertEquals(View.VISIBLE, rows.getChildAt(3).findViewById<View>(R.id.iv_cover).visibility)

        // The root checkbox turns isShowWmAuth off both in the LiveData and in prefs (read here
        // with a default of true), and it hides tvWmSafe.
        a.viewBinding.includeRoot.checkbox.performClick()
        assertFalse(WatermarkManager.isShowWmAuth.value!!)
        assertFalse(getSpUtils().getBoolean("isShowWmAuth", true))
        assertEquals(View.GONE, a.viewBinding.customWm.viewBinding.tvWmSafe.visibility)

        addCustomItem(a)
        // The added custom item appears as row 4, showing its title.
        assertTrue("楼层" in texts(rows.getChildAt(4)))
    }

    @Test
    fun pickingALogoForAShownLogoRowKeepsTheLogoShown() {
        val a = start()
        // Row 3 is looked up again on each call, so the check after picking reads whatever view
        // holds that slot at that time.
        val row = { a.viewBinding.llWmRoot.getChildAt(3) }
        assertTrue(all(row(), CheckBox::class.java)[0].isChecked)
        row().performClick()
        EditViews.pick(a, albumPng("logo", Color.RED))
        assertTrue(all(row(), CheckBox::class.java)[0].isChecked)
    }

    @Test
    fun aHiddenWatermarkBackgroundStaysHiddenWhateverTheCanvasState() {
        // A template with a single hidden watermark background that has an image.
        WatermarkManager.watermarkTemplateBean.value = Gson().fromJson("""{"viewType":"RYViewTypeThree","editItems":["YWatermarkWatermark"],
            "data":[{"type":"YWatermarkWatermark","title":"水印","isHidden":true,"image":"bg.png","frame":{"height":40},"isEdit":true,"isRequired":false}]}""",
            WatermarkTemplateBean::class.java)
        val a = start()
        // The state that a finished video export leaves behind.
        WatermarkManager.isCanvasBackgroundOrForeground.setValueManual(-1)
        idle()
        // Even after the canvas state changes, the hidden background must stay GONE.
        assertEquals(View.GONE, a.viewBinding.customWm.viewBinding.ivWmBg.visibility)
    }

    @Test
    fun theServedDefaultTemplateOpensAndTakesCustomItems() {
        // category_id 0 and startMain() come before the editor opens; the asserts read whatever
        // template is current after that.
        getSpUtils().putLong("category_id", 0L)
        startMain()
        val a = start()
        // One row per editItems entry.
        assertEquals(WatermarkManager.watermarkTemplateBean.value!!.editItems!!.size, a.viewBinding.llWmRoot.childCount)
        // The preview shows the whole watermark.
        val wm = a.viewBinding.customWm.viewBinding.llDragWmRoot
        // getGlobalVisibleRect must succeed, and the visible height must equal the full height, so
        // nothing is cut off vertically.
        assertTrue(Rect().let { wm.getGlobalVisibleRect(it) && it.height() == wm.height })
        addCustomItem(a)
        assertTrue("楼层" in texts(a.viewBinding.llWmRoot))
    }

    /**
     * Opens the add dialog, fills its first EditText as the title and the second as the content,
     * then confirms. The destructuring throws if the dialog has fewer than two EditTexts.
     */
    private fun addCustomItem(a: WmEditActivity) {
        a.viewBinding.tvAddCustomWm.performClick()
        idle()
        val (title, content) = all(dialog(), EditText::class.java)
        title.setText("楼层")
        content.setText("3F")
        click(dialog(), "确定")
    }
}
