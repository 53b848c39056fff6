/*
 * Robolectric tests that drive three editor screens through their view bindings and check what
 * each leaves behind: toasts and the person card saved in the shared preferences, the count in
 * WatermarkManager.count, and the typeface in WatermarkManager.typeFace and the preferences. Each
 * test first sets the WatermarkManager value that its screen uses, then starts the activity with
 * EditViews.start. The paid flag is set through a static call, so tearDown clears it after every
 * test and no test leaves the next one paid.
 */
package com.fenronor.rbcamera.activity

import android.graphics.Color
import com.fenronor.rbcamera.activity.EditViews.click
import com.fenronor.rbcamera.activity.EditViews.idle
import com.fenronor.rbcamera.activity.EditViews.start
import com.fenronor.rbcamera.bean.PersonCardInfoBean
import com.fenronor.rbcamera.manager.WatermarkManager
import com.google.gson.Gson
import com.jk.fufeicommon.utils.FufeiCommonBilling
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.getSpUtils
import java.io.File

/** The screens the watermark editor opens: person card, count and typeface. */
@RunWith(RobolectricTestRunner::class)
class WmEditSubScreensTest {
    @After
    fun tearDown() = FufeiCommonBilling.setPaidForTest(false)

    @Test
    fun personCardNeedsANameAndAnElevenDigitPhone() {
        // Replaces the shared card before the screen starts, so nothing from an earlier test is in
        // it.
        WatermarkManager.personCard = PersonCardInfoBean()
        val a = start(EditPersonCardActivity::class.java)
        val b = a.viewBinding
        val save = { click(b.includeToolbar.toolbar, "保存") }
        // The test fixes the order of the checks: the name first, then a missing phone, then a
        // phone of the wrong length. Each failure shows a toast and leaves the screen open.
        save()
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast())
        b.etName.setText("张三")
        save()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        // This number has ten digits, one short of eleven, so it is rejected with the wrong-number
        // toast.
        b.etPhoneNum.setText("1380013800")
        save()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        b.ivCover.performClick()
        // albumPng and EditViews.pick are helpers that feed a generated blue PNG back as the
        // picked avatar, so that the saved card gets an image path.
        EditViews.pick(a, albumPng("avatar", Color.BLUE))
        b.etPhoneNum.setText("13800138000")
        save()
        assertTrue(a.isFinishing)
        // The card is read back as JSON from the key personCardInfo. The expected bean takes
        // imagePath from the result itself, because the next line checks only that the file
        // exists.
        val card = Gson().fromJson(getSpUtils().getString("personCardInfo", ""), PersonCardInfoBean::class.java)
        assertEquals(PersonCardInfoBean("张三", "13800138000", card.imagePath), card)
        assertTrue(File(card.imagePath).isFile)
    }

    @Test
    fun countStopsAtZeroAndIsPublishedOnLeaving() {
        WatermarkManager.count.value = 1L
        val a = start(EditCountActivity::class.java)
        val b = a.viewBinding
        // The count starts at 1, so two minus clicks give 0, not -1. Three plus clicks then give
        // 3, and the test reads WatermarkManager.count only after finish and an idle looper.
        repeat(2) { b.ivCountMinus.performClick() }
        assertEquals("0", b.etCount.getContent())
        repeat(3) { b.ivCountAdd.performClick() }
        a.finish()
        idle()
        assertEquals(3L, WatermarkManager.count.value)
    }

    @Test
    fun plusAndMinusOnAnEmptyCountDoNothing() {
        WatermarkManager.count.value = 5L
        val a = start(EditCountActivity::class.java)
        val b = a.viewBinding
        // Plus and minus on an empty field must leave it empty and keep the screen open, so
        // neither button treats empty as 0.
        b.etCount.setText("")
        b.ivCountAdd.performClick()
        b.ivCountMinus.performClick()
        idle()
        assertEquals("", b.etCount.viewBinding.etContent.text.toString())
        assertFalse(a.isFinishing)
    }

    @Test
    fun typefaceChangeIsForVips() {
        WatermarkManager.typeFace.value = ""
        val a = start(TypefaceSettingActivity::class.java)
        val row = a.viewBinding.rvTypeface.findViewHolderForAdapterPosition(1)!!.itemView
        // Unpaid, row 1 opens NewVipActivity and leaves the typeface empty. After
        // setPaidForTest(true), the same row sets NotoSansHans-Medium and stores it under the key
        // typeface.
        row.performClick()
        assertEquals(NewVipActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertEquals("", WatermarkManager.typeFace.value)
        FufeiCommonBilling.setPaidForTest(true)
        row.performClick()
        assertEquals("NotoSansHans-Medium", WatermarkManager.typeFace.value)
        assertEquals("NotoSansHans-Medium", getSpUtils().getString("typeface", ""))
    }
}
