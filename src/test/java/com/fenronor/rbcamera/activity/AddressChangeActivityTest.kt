/*
 * Tests the address screen opened from the editor's location item. setUp sets baidu.location.*
 * system properties, grants location consent and loads a template whose single item is the
 * location item. tearDown stops the map and clears the chosen address and the properties. One test
 * picks a searched place, saves it, and checks that it reaches the editor, the watermark preview
 * and the history tab. The other changes province and city and checks that the nearby list moves
 * to that city's coordinates.
 */
package com.fenronor.rbcamera.activity

import com.common.base.base.BaseRecyclerViewAdapter
import com.fenronor.rbcamera.activity.EditViews.click
import com.fenronor.rbcamera.activity.EditViews.dialog
import com.fenronor.rbcamera.activity.EditViews.idle
import com.fenronor.rbcamera.activity.EditViews.start
import com.fenronor.rbcamera.activity.EditViews.texts
import com.fenronor.rbcamera.bean.MapAddressBean
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.vm.GeneralVM
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class AddressChangeActivityTest {
    /**
     * The first nearby entry later shows these latitude and longitude values, so the entry can be
     * checked against them.
     */
    private val fix = mapOf("latitude" to "39.908722", "longitude" to "116.397499", "province" to "北京市", "city" to "北京市")

    @Before
    fun setUp() {
        fix.forEach { (k, v) -> System.setProperty("baidu.location.$k", v) }
        WatermarkManager.isAgreeLocationPermission.value = true
        WatermarkManager.watermarkTemplateBean.value = Gson().fromJson(
            """{"viewType":"RYViewTypeEight","editItems":["RYWatermarkLocation"],"data":[{"type":"RYWatermarkLocation","title":"地点",
            "isRequired":false,"style":{"textColor":{"alpha":1,"color":"#FFFFFF"},"font":{"size":14}}}]}""", WatermarkTemplateBean::class.java)
    }

    @After
    fun tearDown() {
        GeneralVM.getInstance().stopMap()
        WatermarkManager.addressBean = null
        fix.keys.forEach { System.clearProperty("baidu.location.$it") }
    }

    /** The editor with a location fix, and the address screen its location item opens. */
    private fun open(): Pair<WmEditActivity, AddressChangeActivity> {
        val edit = start(WmEditActivity::class.java)
        // The map SDK is started with the editor as context before the location item is tapped.
        GeneralVM.getInstance().initMapSDK(edit)
        idle()
        // Child 0 is the template's only item, the location item.
        edit.viewBinding.llWmRoot.getChildAt(0).performClick()
        return edit to start(AddressChangeActivity::class.java, shadowOf(edit).nextStartedActivity)
    }

    @Suppress("UNCHECKED_CAST")
    private fun places(a: AddressChangeActivity) = (a.viewBinding.rvAddress.adapter as BaseRecyclerViewAdapter<MapAddressBean>).items

    @Test
    fun searchedPlaceBecomesTheLocationItemAndHistory() {
        val (edit, a) = open()
        // Before a search, the first place is the fix itself, written as latitude and longitude
        // joined by a comma.
        assertEquals("39.908722,116.397499", places(a)[0].address)
        a.viewBinding.etSearch.setText("天安门广场")
        idle()
        assertEquals("天安门广场", places(a)[0].address)
        a.viewBinding.rvAddress.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        a.viewBinding.tvSave.performClick()
        idle()
        assertTrue(a.isFinishing)
        // The saved place becomes addressBean and appears both in the edit list and in the custom
        // watermark preview.
        assertEquals("天安门广场", WatermarkManager.addressBean!!.address)
        assertTrue(texts(edit.viewBinding.llWmRoot).any { "天安门广场" in it })
        assertTrue(texts(edit.viewBinding.customWm).any { "天安门广场" in it })

        // Opening the screen again and choosing the history tab shows the saved place first.
        val again = open().second
        again.viewBinding.rbHistory.performClick()
        assertEquals("天安门广场", places(again)[0].address)
    }

    @Test
    fun cityPickerMovesTheNearbyPlaces() {
        // City data must be loaded before the picker opens, so waitFor polls until addressMap has
        // entries.
        GeneralVM.getInstance().analysisCity()
        EditViews.waitFor { WatermarkManager.addressMap.isNotEmpty() }
        val a = open().second
        a.viewBinding.llProvince.performClick()
        idle()
        click(dialog(), "广东省")
        click(dialog(), "广州市")
        assertEquals("广东省", a.viewBinding.tvProvince.text.toString())
        assertEquals("广州市", a.viewBinding.tvCity.text.toString())
        // After picking a province and then a city, the first nearby entry holds that city's
        // coordinates, written with six decimals.
        assertEquals("23.129000,113.266800", places(a)[0].address)
    }
}
