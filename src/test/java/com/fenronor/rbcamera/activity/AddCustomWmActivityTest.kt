/*
 * Exercises the custom watermark screen through the shared bottomWatermarkBean. Style rows set
 * wmType, the custom text sets the title, and the security checkbox adds a security code line to
 * the preview. Leaving the screen saves the bean under wmSecurityInfo. setUp gives each test a
 * bean with a 14-character security code, held both live and in preferences.
 */
package com.fenronor.rbcamera.activity

import android.graphics.Color
import android.view.View
import com.fenronor.rbcamera.activity.EditViews.click
import com.fenronor.rbcamera.activity.EditViews.dialog
import com.fenronor.rbcamera.activity.EditViews.idle
import com.fenronor.rbcamera.activity.EditViews.start
import com.fenronor.rbcamera.activity.EditViews.texts
import com.fenronor.rbcamera.bean.BottomWaterMarkBean
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.FileCommonUtils
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import unnamed.getSpUtils
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddCustomWmActivityTest {
    private val bean get() = WatermarkManager.bottomWatermarkBean.value!!

    @Before
    fun setUp() {
        WatermarkManager.bottomWatermarkBean.value = BottomWaterMarkBean(securityCode = "AB12CD34EF56GH")
        getSpUtils().putString("wmSecurityInfo", Gson().toJson(bean))
    }

    private fun clickRow(a: AddCustomWmActivity, position: Int) {
        a.viewBinding.rvWm.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun styleTextsAndSecurityCodeMakeTheBottomWatermark() {
        val a = start(AddCustomWmActivity::class.java)
        val b = a.viewBinding
        // Before any click the style is 1.
        assertEquals(1, bean.wmType)
        clickRow(a, 3)
        b.etCustomTextOne.setText("李四工地")
        idle()
        // Row 3 selects wmType 3, and the typed text becomes the title and shows in the template
        // preview.
        assertEquals(3, bean.wmType)
        assertEquals("李四工地", bean.title)
        assertTrue("李四工地" in texts(b.customWmTemplate))

        val security = b.includeSecurity
        security.checkboxSecurity.performClick()
        assertTrue("防伪码 AB12CD34EF56GH" in texts(b.customWmTemplate))
        // While security is ticked, the watermark checkbox can be cleared. Unticking security then
        // turns the watermark back on and resets wmType to 0.
        b.checkboxWm.performClick()
        assertFalse(bean.isShowWm)
        security.checkboxSecurity.performClick()
        assertTrue(bean.isShowWm)
        assertEquals(0, bean.wmType)
        // 17 characters are typed, but only the first 14 are kept and a length-limit toast is
        // shown.
        security.etSecurityCode.viewBinding.etContent.setText("1234567890ABCDEFG")
        assertEquals("1234567890ABCD", bean.securityCode)
        assertEquals("已超过限制长度!", ShadowToast.getTextOfLatestToast())
        // Finishing the activity writes the bean, with the shortened code, to preferences.
        a.finish()
        assertTrue("1234567890ABCD" in getSpUtils().getString("wmSecurityInfo", "")!!)
    }

    @Test
    fun securitySurvivesAStyleChangeAndTheWatermarkCannotBeUntickedAlone() {
        val a = start(AddCustomWmActivity::class.java)
        val b = a.viewBinding
        b.includeSecurity.checkboxSecurity.performClick()
        // Changing the style keeps security on.
        clickRow(a, 3)
        assertEquals(3, bean.wmType)
        assertTrue(bean.isShowSecurity)

        // With security off, unticking the watermark is refused: the box stays checked and the
        // style area stays visible.
        b.includeSecurity.checkboxSecurity.performClick()
        b.checkboxWm.performClick()
        assertTrue(bean.isShowWm)
        assertTrue(b.checkboxWm.isChecked)
        assertEquals(View.VISIBLE, b.llWmStyleRoot.visibility)
    }

    @Test
    fun albumLogoIsCroppedIntoTheWatermarkFolderAndSelectedAndCancelOpensNothing() {
        val a = start(AddCustomWmActivity::class.java)
        clickRow(a, 0)
        // Cancelling the dialog starts no screen and keeps wmType at 1.
        click(dialog(), "取消")
        assertNull(shadowOf(a).nextStartedActivity)
        assertEquals(1, bean.wmType)
        clickRow(a, 0)
        // This time the option without cut-out leads straight from the album to cropping.
        click(dialog(), "没有，直接使用")
        EditViews.pick(a, albumPng("brand", Color.GREEN))
        val crop = start(CropImageActivity::class.java, shadowOf(a).nextStartedActivity)
        EditViews.waitFor { crop.viewBinding.ivCrop.bitmap != null }
        crop.viewBinding.ivFinish.performClick()
        idle()
        assertTrue(crop.isFinishing)
        val logo = File(bean.imagePath!!)
        // The cropped logo lands in the watermark root folder. Canonical files are compared so
        // path spelling does not matter.
        assertEquals(File(FileCommonUtils.getWaterMarkingRootPath()).canonicalFile, logo.parentFile!!.canonicalFile)
        assertTrue(logo.isFile)
        // As with the AI path, a logo selects the last style entry.
        assertEquals(a.list.size - 1, bean.wmType)
    }
}
