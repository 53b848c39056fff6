/*
 * Robolectric tests that drive four payment screens (NewVipActivity, PayGuideActivity, VipActivity
 * and MemberActivity) through showing plans, paying, closing and logging in, and check which
 * screen each one starts next. Each screen is started by open() with a "bundle" extra holding type
 * and father_node, and the main looper is drained after every action so that posted work has run
 * before the asserts. Whether a payment succeeds is steered by FufeiCommonBilling.setPaidForTest,
 * which tests switch on partway through. next() takes the next started activity from the shadow's
 * queue, so each call sees only the activities started since the previous call.
 */
package com.fenronor.rbcamera.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.view.ViewUtils
import com.jk.fufeicommon.dialog.FufeiCommonLoginActivity
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.utils.FufeiCommonBilling
import com.jk.fufeicommon.views.FufeiCommonPayView
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PayScreensTest {
    /**
     * Runs after every test, including failing ones, so a test that switched to paid does not pass
     * that state on to the next test.
     */
    @After
    fun unpaid() = FufeiCommonBilling.setPaidForTest(false)

    /**
     * setup() takes the activity through create, start and resume, and idle() then flushes
     * whatever those steps posted to the main looper.
     */
    private fun <A : Activity> open(cls: Class<A>, type: Int): A {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
            .putExtra("bundle", bundleOf("type" to type, "father_node" to "application"))
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    private fun idle() = shadowOf(getMainLooper()).idle()
    private fun payView(a: Activity) = a.findViewById<FufeiCommonPayView>(R.id.payView)
    /**
     * Plan rows are the children of the pay view's first child; the tests expect 3 of them.
     */
    private fun plans(a: Activity) = (payView(a).getChildAt(0) as ViewGroup).childCount
    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick().also { idle() }
    /**
     * The pay button is the pay view's second child. setLastClickTime(0) runs before each click,
     * so repeated calls in one test start from the same click-time state.
     */
    private fun pay(a: Activity) = ViewUtils.setLastClickTime(0).let { payView(a) }.getChildAt(1).performClick().also { idle() }
    /**
     * Returns null when nothing was started.
     */
    private fun next(a: Activity) = shadowOf(a).nextStartedActivity?.component?.className
    /**
     * Simulates a successful login by posting LOGIN_SUCCESS on the default EventBus.
     */
    private fun login() = EventBus.getDefault().post(FufeiCommonEventMessage<Any>(FufeiCommonEventbusCode.LOGIN_SUCCESS))

    @Test
    fun newVipFromStartStaysUnpaidClosesToMainAndLeavesOnPaidLogin() {
        // The first pass stays unpaid, so paying only shows a toast and the screen stays open.
        var a = open(NewVipActivity::class.java, 1)
        assertEquals(3, plans(a))
        pay(a)
        assertEquals("支付未完成：年度会员", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        click(a, R.id.iv_back)
        assertTrue(a.isFinishing)
        assertEquals(MainActivity::class.java.name, next(a))
        // A fresh instance is needed because the first one is already finishing.
        a = open(NewVipActivity::class.java, 1)
        FufeiCommonBilling.setPaidForTest(true)
        // Once the user is paid, the login event alone closes the screen and routes to
        // MainActivity.
        login()
        assertTrue(a.isFinishing)
        assertEquals(MainActivity::class.java.name, next(a))
    }

    @Test
    fun payGuidePaysOnlyWhenPaidAndAlwaysGoesOnToMain() {
        val a = open(PayGuideActivity::class.java, 1)
        assertEquals(3, plans(a))
        // While unpaid, the guide screen stays open. The second pay() after switching to paid
        // closes it.
        pay(a)
        assertFalse(a.isFinishing)
        FufeiCommonBilling.setPaidForTest(true)
        pay(a)
        assertTrue(a.isFinishing)
        assertEquals(MainActivity::class.java.name, next(a))
        // A second instance checks that closing without paying still goes on to MainActivity.
        val b = open(PayGuideActivity::class.java, 1)
        click(b, R.id.iv_close)
        assertEquals(MainActivity::class.java.name, next(b))
    }

    @Test
    fun vipPageShowsPrivilegesAndPlanAndSendsGuestToLoginBeforePaying() {
        val a = open(VipActivity::class.java, 0)
        assertEquals(8, a.findViewById<RecyclerView>(R.id.rv_tequan).adapter!!.itemCount)
        assertEquals("立即开通 ¥68/年", a.findViewById<TextView>(R.id.tv_pay).text.toString())
        // No login event has been posted, so tapping pay opens the login activity instead, and
        // VipActivity stays open.
        click(a, R.id.tv_pay)
        assertEquals(FufeiCommonLoginActivity::class.java.name, next(a))
        assertFalse(a.isFinishing)
        click(a, R.id.iv_back)
        assertTrue(a.isFinishing)
        // Unlike the other screens here, leaving VipActivity starts nothing.
        assertNull(next(a))
    }

    @Test
    fun memberPageFindsNothingToRestoreAndInGuideModeClosesToMain() {
        val a = open(MemberActivity::class.java, 1)
        assertEquals(3, plans(a))
        assertEquals(4, a.findViewById<RecyclerView>(R.id.rv_desc).adapter!!.itemCount)
        // With nothing paid, restoring only shows a toast and leaves the screen open.
        click(a, R.id.tv_restore_purchase)
        assertEquals("暂未查询到会员信息", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        FufeiCommonBilling.setPaidForTest(true)
        // Type 1 is the guide mode, where a paid purchase closes the screen and routes to
        // MainActivity.
        pay(a)
        assertTrue(a.isFinishing)
        assertEquals(MainActivity::class.java.name, next(a))
    }
}
