package com.fenronor.rbcamera

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.spUtils

@RunWith(RobolectricTestRunner::class)
class UserManagerTest {

    @Test
    fun loginSurvivesLogoutOfMemoryThroughStoredJson() {
        UserManager.setToken("abc")
        UserManager.setUserId("u1")
        UserManager.logout()
        assertEquals("\"abc\"", spUtils.decodeString("token", ""))
        assertEquals("abc", UserManager.getToken())
        assertEquals("u1", UserManager.getUserId())
        assertTrue(UserManager.isLogin())
    }
}
