/*
 * Calls VipManager.setVipOperation twice against the real NewVipActivity. While unpaid, the call
 * must start the pay screen tagged with the feature name and must not call onVip. While paid, it
 * must call onVip once and start nothing. The paid flag is reset in finally so later tests start
 * unpaid.
 */
package com.common.base.tools.vip

import android.os.Looper.getMainLooper
import android.view.View
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.activity.NewVipActivity
import com.jk.fufeicommon.utils.FufeiCommonBilling
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VipManagerTest {
    @Test
    fun gateSendsUnpaidUserToPayScreenAndLetsPaidUserThrough() {
        val app = RuntimeEnvironment.getApplication()
        var passed = 0
        val callBack = object : VipManager.VipCallBack {
            override fun onVip() {
                passed++
            }
        }
        VipManager.setVipOperation(app, "watermark_template", callBack)
        assertEquals(0, passed)
        // nextStartedActivity also removes the intent from the queue, so the later null checks
        // only see activities started after this point.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(NewVipActivity::class.java.name, intent.component!!.className)
        assertEquals("watermark_template", intent.getStringExtra("father_node"))
        // opened from a paid action (type 0): closing it goes back, not on to the main screen
        val vip = Robolectric.buildActivity(NewVipActivity::class.java, intent).setup().get()
        vip.findViewById<View>(R.id.iv_back).performClick()
        // Idling the main looper runs the work posted by the back click before isFinishing is
        // checked.
        shadowOf(getMainLooper()).idle()
        assertTrue(vip.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        FufeiCommonBilling.setPaidForTest(true)
        try {
            VipManager.setVipOperation(app, "watermark_template", callBack)
        } finally {
            FufeiCommonBilling.setPaidForTest(false)
        }
        assertEquals(1, passed)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
