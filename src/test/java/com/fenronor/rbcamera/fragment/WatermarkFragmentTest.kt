/*
 * Tests the watermark template pages in two places: as tabs of the main screen, and inside
 * WaterMarkBottomPopup hosted by a bare AppCompatActivity. The page helper searches nested
 * fragments for the page that the tests click. Template clicks are checked unpaid, where they go
 * to NewVipActivity, and paid, where they open the camera or the editor. The popup tests dismiss
 * the popup before they end, and one checks that a recreated activity restores one panel, not two.
 */
package com.fenronor.rbcamera.fragment

import android.os.Looper.getMainLooper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.fenronor.rbcamera.activity.CameraActivity
import com.fenronor.rbcamera.activity.NewVipActivity
import com.fenronor.rbcamera.activity.WmEditActivity
import com.fenronor.rbcamera.clickItem
import com.fenronor.rbcamera.idleUntil
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.nested
import com.fenronor.rbcamera.startMain
import com.fenronor.rbcamera.view.dialog.WaterMarkBottomPopup
import com.jk.fufeicommon.utils.FufeiCommonBilling
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.spUtils

@RunWith(RobolectricTestRunner::class)
class WatermarkFragmentTest {
    /**
     * Polls until a WatermarkFragment of category cid has more than one item and row 1 is laid
     * out, so that clicks never land on a list that is still being filled.
     */
    private fun page(a: AppCompatActivity, cid: Int): WatermarkFragment {
        var f: WatermarkFragment? = null
        idleUntil {
            f = nested(a.supportFragmentManager.fragments)
                .filterIsInstance<WatermarkFragment>().find { it.cid == cid && it.adapter.items.size > 1 && it.viewBinding.recyclerView.findViewHolderForAdapterPosition(1) != null }
            f != null
        }
        return f!!
    }

    @Test
    fun pickingATemplateIsVipGatedThenSavesItLoadsItsZipAndOpensTheCamera() {
        val main = startMain()
        main.viewBinding.rbTabWatermark.performClick()
        shadowOf(getMainLooper()).idle()
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<MainWatermarkFragment>().single().viewBinding.tablayout
        val rv = page(main, 2).viewBinding.recyclerView
        // The tabs are read only after page(main, 2) has returned, which means the categories are
        // there.
        assertEquals(listOf("工作", "考勤"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        shadowOf(main).clearNextStartedActivities()
        rv.clickItem(1)
        assertEquals(NewVipActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The unpaid click already stores a category id; the paid click stores a different one, so
        // the two values show which click ran last.
        assertEquals(1698049259474L, spUtils.getLong("category_id", 0))
        FufeiCommonBilling.setPaidForTest(true)
        try {
            rv.clickItem(1)
        } finally {
            FufeiCommonBilling.setPaidForTest(false)
        }
        assertEquals(1698049259476L, spUtils.getLong("category_id", 0))
        assertEquals(CameraActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The template comes from its zip after the camera starts, so the test waits until the
        // loaded viewType is RYViewTypeTwentyEight.
        idleUntil { WatermarkManager.watermarkTemplateBean.value!!.viewType == "RYViewTypeTwentyEight" }
    }

    @Test
    fun inTheCameraPopupTheSelectedTemplateOpensTheEditor() {
        // startMain is called only for its side effects; its activity is not used.
        startMain()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val popup = WaterMarkBottomPopup("camera")
        popup.show(host.supportFragmentManager, "wm")
        shadowOf(getMainLooper()).idle()
        page(host, 1).viewBinding.recyclerView.clickItem(0)
        assertEquals(WmEditActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        // WatermarkManager.wmDialogHeight outlives this test; closing the popup sets it back to 0.
        popup.dismiss()
        shadowOf(getMainLooper()).idle()
        // The pages closed with the popup and left nothing in the activity's fragment manager.
        assertEquals(listOf<Fragment>(), nested(host.supportFragmentManager.fragments))
    }

    @Test
    fun thePopupComesBackWithOneWatermarkPanelWhenTheActivityIsRecreated() {
        startMain()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        WaterMarkBottomPopup("camera").show(host.get().supportFragmentManager, "wm")
        shadowOf(getMainLooper()).idle()
        // After recreation the popup is found again by its tag wm. Its child manager must hold
        // exactly one MainWatermarkFragment, not a restored one plus a new one.
        host.recreate()
        shadowOf(getMainLooper()).idle()
        val popup = host.get().supportFragmentManager.findFragmentByTag("wm") as WaterMarkBottomPopup
        assertEquals(1, popup.childFragmentManager.fragments.filterIsInstance<MainWatermarkFragment>().size)
        page(host.get(), 1)
        // Dismissed for the same reason as in the previous test.
        popup.dismiss()
        shadowOf(getMainLooper()).idle()
    }
}
