/*
 * Builds the guide screen with Robolectric and walks it. Setup alone must store the "isGuide"
 * flag, and the pager holds four pages, beginning on the first fragment. Three continue taps reach
 * the last page, whose button shows the free-use text. Only a fourth tap starts MainActivity and
 * finishes the guide.
 */
package com.fenronor.rbcamera.activity

import android.os.Looper.getMainLooper
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.fragment.guide.GuideFourFragment
import com.fenronor.rbcamera.fragment.guide.GuideOneFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.spUtils

@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {
    @Test
    fun guidePagesThroughFourPagesSavesFlagAndLastButtonGoesOn() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        shadowOf(getMainLooper()).idle()
        // The flag is set by setup and idle alone, before any tap.
        assertTrue(spUtils.getBoolean("isGuide", false))
        val b = guide.viewBinding
        assertEquals(4, b.guideViewPager.adapter!!.itemCount)
        assertTrue(guide.supportFragmentManager.fragments.any { it is GuideOneFragment && it.view != null })
        // Three taps move from page 0 to page 3; the idle lets the pager attach the last fragment
        // before it is checked.
        repeat(3) { b.tvContinue.performClick() }
        shadowOf(getMainLooper()).idle()
        assertEquals(3, b.guideViewPager.currentItem)
        assertTrue(guide.supportFragmentManager.fragments.any { it is GuideFourFragment && it.view != null })
        assertEquals(guide.getString(R.string.str_free_use), b.tvContinue.text.toString())
        // Reaching the last page must not start anything; only the tap below does.
        assertTrue(shadowOf(guide).nextStartedActivity == null)
        b.tvContinue.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
        assertTrue(guide.isFinishing)
    }
}
