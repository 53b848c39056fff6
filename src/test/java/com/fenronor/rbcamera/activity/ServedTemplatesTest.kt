/*
 * Walks every watermark template that the camera's picker lists, selects each one, and checks that
 * its data file exists on disk and that its visible items are drawn in the live overlay. The test
 * opens the camera, taps the template button and waits until two WatermarkFragment pages have
 * loaded items. For each item it clicks the row when needed and waits for
 * WatermarkManager.watermarkTemplateBean to be replaced. It then compares the bean's non-hidden
 * items with the texts of the visible TextViews under flWmTemplateRoot. Billing is forced to paid
 * for the loop. The finally block resets it and dismisses the picker, and at the end the set of
 * seen viewTypes must equal every WmTemplateEnum viewType.
 */
package com.fenronor.rbcamera.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.enums.WmTemplateEnum
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.fragment.WatermarkFragment
import com.fenronor.rbcamera.clickItem
import com.fenronor.rbcamera.idleUntil
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.nested
import com.fenronor.rbcamera.view.FileCommonUtils
import com.fenronor.rbcamera.view.dialog.WaterMarkBottomPopup
import com.jk.fufeicommon.utils.FufeiCommonBilling
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.spUtils
import java.io.File

/**
 * shown() only counts views with nonzero width and height, so the screen size and density are
 * pinned by qualifiers.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ServedTemplatesTest {
    /** Items whose content the overlay shows as it is. */
    private val verbatim = listOf(WmTemplateItemEnum.NOTES, WmTemplateItemEnum.HEADLINE, WmTemplateItemEnum.TITLEBAR, WmTemplateItemEnum.TITLE,
        WmTemplateItemEnum.CLOCKINPERSON, WmTemplateItemEnum.SIGNINPERSON, WmTemplateItemEnum.CUSTOMTEXT).map { it.type }

    /** Texts of the text views the user sees: shown and laid out with a size. */
    private fun shown(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
    else listOfNotNull((v as? TextView)?.takeIf { it.isShown && it.width > 0 && it.height > 0 }?.text?.toString())

    @Test
    fun everyServedTemplateIsPickedInTheCameraLoadsFromItsZipAndDrawsItsItems() {
        val cam = openCamera()
        cam.viewBinding.cameraBoot.viewBinding.tvWmTemplate.performClick()
        var pages = listOf<WatermarkFragment>()
        idleUntil {
            // The pages are sorted by cid so that they are always visited in the same order.
            pages = nested(cam.supportFragmentManager.fragments).filterIsInstance<WatermarkFragment>().sortedBy { it.cid }
            // Exactly two pages, each with a non-empty adapter, must be present before the loop
            // starts.
            pages.size == 2 && pages.all { it.adapter.items.isNotEmpty() }
        }
        val seen = mutableSetOf<String>()
        // Paid for the whole loop; the finally block resets it even if an assertion fails.
        FufeiCommonBilling.setPaidForTest(true)
        try {
            for (page in pages) for ((pos, item) in page.adapter.items.withIndex()) {
                val rv = page.viewBinding.recyclerView
                // When category_id already equals this item's id, the template counts as applied,
                // and there is no click and no wait; the checks below then read the current bean.
                if (spUtils.getLong("category_id", 0) != item.id) {
                    // The old bean is kept so the wait can detect that it was replaced by
                    // reference (!==), not by equality.
                    val before = WatermarkManager.watermarkTemplateBean.value
                    rv.scrollToPosition(pos)
                    // scrollToPosition only requests a layout, so the view holder that clickItem
                    // needs exists only after idling.
                    idleUntil { rv.findViewHolderForAdapterPosition(pos) != null }
                    rv.clickItem(pos)
                    idleUntil { WatermarkManager.watermarkTemplateBean.value !== before }
                }
                // Each served template must have a templateData.json in a folder named by its id
                // under the watermark root, for example root + "7/templateData.json".
                assertTrue(File(FileCommonUtils.getWaterMarkRootPath() + item.id + "/templateData.json").exists())
                val bean = WatermarkManager.watermarkTemplateBean.value!!
                seen += bean.viewType!!
                // Items are collected from data, table1 and table2 where present. Hidden items are
                // dropped because the overlay is not expected to show them.
                val items = listOfNotNull(bean.data, bean.table1?.data, bean.table2?.data).flatten<WaterMarkDataBean>().filter { !it.isHidden }
                var texts = listOf<String>()
                // Waits until the overlay shows at least one visible text, so it has been built
                // for the selected bean.
                idleUntil {
                    texts = shown(cam.viewBinding.customWm.viewBinding.flWmTemplateRoot)
                    texts.isNotEmpty()
                }
                // Only non-empty items of the verbatim types, or of any type starting with
                // YWATERMARKCUSTOM's type, must appear as substrings; other types are not compared
                // as plain text.
                for (i in items.filter { it.content.isNotEmpty() && (it.type in verbatim || it.type.startsWith(WmTemplateItemEnum.YWATERMARKCUSTOM.type)) })
                    assertTrue("${item.title}: ${i.content} in $texts", texts.any { i.content in it })
                // Time items are matched by a two-digit:two-digit pattern such as "09:41" rather
                // than by exact text, because the displayed time changes.
                if (items.any { it.type == WmTemplateItemEnum.TIME.type || it.type == WmTemplateItemEnum.TIMEDIVISION.type })
                    assertTrue("${item.title}: time in $texts", texts.any { Regex("\\d\\d:\\d\\d").containsMatchIn(it) })
            }
        } finally {
            FufeiCommonBilling.setPaidForTest(false)
            // Closing the picker sets WatermarkManager.wmDialogHeight back to 0; it outlives this test.
            (cam.supportFragmentManager.findFragmentByTag("waterMarkBottomPopup") as WaterMarkBottomPopup).dismiss()
            // Waits for the reset to land before the test ends.
            idleUntil { WatermarkManager.wmDialogHeight.value == 0 }
        }
        // Fails if any viewType in WmTemplateEnum was never served, or if a served template had a
        // viewType outside the enum.
        assertEquals(WmTemplateEnum.values().map { it.viewType }.toSet(), seen)
    }
}
