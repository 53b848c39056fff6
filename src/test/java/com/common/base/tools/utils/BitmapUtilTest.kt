/*
 * Under Robolectric, a bitmap over the limit is scaled so its longer side equals the limit with
 * the aspect ratio kept. A bitmap under the limit comes back as the same object.
 */
package com.common.base.tools.utils

import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BitmapUtilTest {

    @Test
    fun createNewBitmapCapsTheLongerSideAndKeepsSmallImages() {
        // With no limit given, a 6000 × 4000 input comes back as 3000 × 2000, so the default limit
        // is 3000. With a limit of 200, an input of 400 × 800 comes back as 100 × 200.
        val wide = BitmapUtil.createNewBitmap(Bitmap.createBitmap(6000, 4000, Bitmap.Config.ARGB_8888))
        assertEquals(3000, wide.width)
        assertEquals(2000, wide.height)
        val tall = BitmapUtil.createNewBitmap(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888), 200)
        assertEquals(100, tall.width)
        assertEquals(200, tall.height)
        val small = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)
        assertSame(small, BitmapUtil.createNewBitmap(small))
    }
}
