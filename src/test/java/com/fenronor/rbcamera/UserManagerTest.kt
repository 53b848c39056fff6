/*
 * Checks that logout, after a token and user id were stored, leaves both reading back empty and
 * the user logged out.
 */
package com.fenronor.rbcamera

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.spUtils

@RunWith(RobolectricTestRunner::class)
class UserManagerTest {

    @Test
    fun logoutClearsTheStoredLogin() {
        UserManager.setToken("abc")
        UserManager.setUserId("u1")
        UserManager.logout()
        // The stored token is two quote characters, which is an empty string in JSON form, while
        // getToken reads it back as empty.
        assertEquals("\"\"", spUtils.decodeString("token", ""))
        assertEquals("", UserManager.getToken())
        assertEquals("", UserManager.getUserId())
        assertFalse(UserManager.isLogin())
    }
}
