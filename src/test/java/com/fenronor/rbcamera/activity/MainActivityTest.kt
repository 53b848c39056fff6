/*
 * Tests the main screen started through startMain. The first test seeds a file in the watermark
 * folder and swaps in empty watermark state before starting. It then checks the start-up's
 * results: the stored category id, the current template and its JSON file, and the category list.
 * After waiting, it checks the cached resource list under key "2", the lunar-day result, the
 * address map and the removal of the seeded file. It also expects the camera screen to be launched
 * with only the tools tab shown. The second test clicks the other three tabs and the mine page's
 * membership button.
 */
package com.fenronor.rbcamera.activity

import android.os.Looper.getMainLooper
import android.widget.Button
import androidx.lifecycle.MutableLiveData
import com.fenronor.rbcamera.bean.ResourceListBean
import com.fenronor.rbcamera.fragment.MainAgreementFragment
import com.fenronor.rbcamera.fragment.MainToolsFragment
import com.fenronor.rbcamera.fragment.MainWatermarkFragment
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.startMain
import com.fenronor.rbcamera.idleUntil
import com.fenronor.rbcamera.view.FileCommonUtils
import com.common.base.http.main.HttpManager
import com.jk.fufeicommon.fragment.FufeiCommonMineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.spUtils
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val tabs = listOf(MainToolsFragment::class.java, MainWatermarkFragment::class.java, MainAgreementFragment::class.java, FufeiCommonMineFragment::class.java)
    /**
     * Counts only visible fragments of the four tab classes, so other fragments in the manager do
     * not upset the comparisons.
     */
    private fun shown(main: MainActivity) = main.supportFragmentManager.fragments.filter { it.isVisible && it.javaClass in tabs }.map { it.javaClass }

    @Test
    fun startSyncsCategoriesAndTemplatesLoadsLocalDataAndCleansCache() {
        // A file placed before start; the wait below expects start-up to remove it.
        val cached = File(FileCommonUtils.watermarkFolder, "old.png").apply { writeText("x") }
        // Fresh LiveData and an empty map, so the wait below only passes on values loaded in this
        // test, not ones left by an earlier one.
        WatermarkManager.lunarDayBean = MutableLiveData()
        WatermarkManager.addressMap = mapOf()
        val main = startMain()
        assertEquals(1698049259474L, spUtils.getLong("category_id", 0))
        assertEquals("RYViewTypeEight", WatermarkManager.watermarkTemplateBean.value!!.viewType)
        assertTrue(File(FileCommonUtils.getWaterMarkRootPath() + "1698049259474/templateData.json").exists())
        assertTrue(spUtils.decodeString("category_list", "")!!.contains("考勤"))
        // These results arrive later than startMain returns; the wait ends only when all of them
        // hold.
        idleUntil { spUtils.decodeString("2", "") != "" && WatermarkManager.lunarDayBean.value != null && !cached.exists() && WatermarkManager.addressMap.isNotEmpty() }
        val res = HttpManager.gson.fromJson(spUtils.decodeString("2", ""), ResourceListBean::class.java)
        // The cached list must hold exactly 14 consecutive ids, in ascending order.
        assertEquals((1698049259475L..1698049259488L).toList(), res.data!!.list!!.map { it.id })
        assertTrue(WatermarkManager.lunarDayBean.value!!.isSuccess)
        assertEquals("翠屏区", WatermarkManager.addressMap["四川省"]!!.last().area)
        assertEquals(NewCameraActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(listOf(MainToolsFragment::class.java), shown(main))
    }

    @Test
    fun bottomTabsShowTheirPagesAndMineGoVipOpensVip() {
        val main = startMain()
        val b = main.viewBinding
        for ((tab, type) in listOf(b.rbTabWatermark to MainWatermarkFragment::class.java, b.rbTabAgreement to MainAgreementFragment::class.java,
            b.rbTabMine to FufeiCommonMineFragment::class.java)) {
            tab.performClick()
            shadowOf(getMainLooper()).idle()
            assertEquals(listOf(type), shown(main))
        }
        shadowOf(main).clearNextStartedActivities()
        // Only the direct children of the mine page's root are searched, and exactly one Button
        // with this text must be among them.
        val mine = main.supportFragmentManager.fragments.filterIsInstance<FufeiCommonMineFragment>().single().requireView() as android.view.ViewGroup
        (0 until mine.childCount).map { mine.getChildAt(it) }.filterIsInstance<Button>().single { it.text == "开通会员" }.performClick()
        val vip = shadowOf(main).nextStartedActivity
        assertEquals(NewVipActivity::class.java.name, vip.component!!.className)
        // The VIP screen must be told it was opened from "settings".
        assertEquals("settings", vip.getStringExtra("father_node"))
    }
}
