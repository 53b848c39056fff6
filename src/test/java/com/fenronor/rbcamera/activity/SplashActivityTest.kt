/*
 * Tests where SplashActivity sends the user at start-up. On a first run it shows a consent dialog,
 * and agreeing stores the agreement, loads the VIP config and opens GuideActivity. A returning
 * run, with the agreement and guide flags already set, skips the dialog and goes to MainActivity.
 * It goes to NewVipActivity with type 1 instead when the "fufei_common" preference
 * timeLimitIndexPay is true. The @After hook replaces VipManager's config with a new ConfigBean so
 * a config loaded in one test does not carry over.
 */
package com.fenronor.rbcamera.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper.getMainLooper
import com.common.base.tools.vip.ConfigBean
import com.common.base.tools.vip.VipManager
import com.jk.fufeicommon.dialog.FufeiCommonXYDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import unnamed.spUtils

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @After
    fun reset() = VipManager.setConfigBean(ConfigBean())

    /**
     * Returns the splash together with what it started after setup and idle; null means nothing
     * was started.
     */
    private fun launch(): Pair<SplashActivity, Intent?> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(getMainLooper()).idle()
        return splash to shadowOf(splash).nextStartedActivity
    }

    @Test
    fun firstRunAsksConsentAndAgreeLoadsConfigAndOpensGuide() {
        val (splash, before) = launch()
        // Nothing may start before consent is given.
        assertNull(before)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as FufeiCommonXYDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(getMainLooper()).idle()
        assertTrue(spUtils.getBoolean("isAgreeUserAgreement", false))
        assertEquals(true, VipManager.configBean.vip)
        assertEquals(GuideActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun returningRunSkipsConsentAndGoesToPayGuideOnlyWhenTimeLimitSaysSo() {
        // These two flags make the run count as returning.
        spUtils.putBoolean("isAgreeUserAgreement", true)
        spUtils.putBoolean("isGuide", true)
        var (splash, next) = launch()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)
        // commit() writes synchronously, so the next launch already sees the flag.
        RuntimeEnvironment.getApplication().getSharedPreferences("fufei_common", 0).edit()
            .putBoolean("timeLimitIndexPay", true).commit()
        // This second launch uses the same flags plus timeLimitIndexPay.
        next = launch().second
        assertEquals(NewVipActivity::class.java.name, next!!.component!!.className)
        assertEquals(1, next.getBundleExtra("bundle")!!.getInt("type"))
    }
}
