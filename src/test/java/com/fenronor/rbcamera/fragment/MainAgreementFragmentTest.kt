/*
 * Walks the agreement tab end to end. It opens the tab, waits for three contracts and opens the
 * first one's details. The unpaid download must go to NewVipActivity; after payment, a chooser
 * intent must start and 房屋租赁合同.docx must exist under the lease folder of
 * FileCommonUtils.getAgreementRootPath().
 */
package com.fenronor.rbcamera.fragment

import android.content.Intent
import android.os.Looper.getMainLooper
import com.fenronor.rbcamera.activity.AgreementDetailsActivity
import com.fenronor.rbcamera.activity.NewVipActivity
import com.fenronor.rbcamera.clickItem
import com.fenronor.rbcamera.idleUntil
import com.fenronor.rbcamera.startMain
import com.fenronor.rbcamera.view.FileCommonUtils
import com.jk.fufeicommon.utils.FufeiCommonBilling
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainAgreementFragmentTest {
    @Test
    fun contractListOpensDetailsWhoseVipGatedDownloadUnzipsAndShares() {
        val main = startMain()
        main.viewBinding.rbTabAgreement.performClick()
        shadowOf(getMainLooper()).idle()
        val list = main.supportFragmentManager.fragments.filterIsInstance<MainAgreementFragment>().single()
        idleUntil { list.viewBinding.rvAgreement.childCount == 3 }
        // Drops the activities started while the main screen set itself up, so nextStartedActivity
        // is the one that the click opened.
        shadowOf(main).clearNextStartedActivities()
        list.viewBinding.rvAgreement.clickItem(0)
        val open = shadowOf(main).nextStartedActivity
        assertEquals(AgreementDetailsActivity::class.java.name, open.component!!.className)
        // Robolectric only records started intents, so the details screen is built by hand from
        // the captured one.
        val details = Robolectric.buildActivity(AgreementDetailsActivity::class.java, open).setup().get()
        // The details screen shows one child per image of the first contract.
        assertEquals(list.adapter.items[0].images!!.size, details.viewBinding.llAgreement.childCount)
        details.viewBinding.tvDownload.performClick()
        assertEquals(NewVipActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)
        FufeiCommonBilling.setPaidForTest(true)
        try {
            details.viewBinding.tvDownload.performClick()
        } finally {
            // The finally block resets the paid flag even if the click throws, since the flag
            // would otherwise carry over into later tests.
            FufeiCommonBilling.setPaidForTest(false)
        }
        var share: Intent? = null
        idleUntil { shadowOf(details).nextStartedActivity?.also { share = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, share!!.action)
        assertTrue(File(FileCommonUtils.getAgreementRootPath() + "lease/房屋租赁合同.docx").exists())
    }
}
