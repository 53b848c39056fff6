/*
 * Keeps the login token and user id in memory and mirrors every change into spUtils storage. The
 * getters fall back to storage when the cached value is empty, parsing the stored text as a JSON
 * string with Gson. isLogin is true only when a non-empty token is found.
 */
package com.fenronor.rbcamera

import com.common.base.http.main.HttpManager
import unnamed.put
import unnamed.spUtils

object UserManager {
    /**
     * Starts as empty, so the first getToken call reads storage.
     */
    private var token: String? = ""
    private var userId: String? = ""
    var channel = "test"

    fun setUserId(userId: String? = "") {
        this.userId = userId
        spUtils.put("userId", userId)
    }

    fun setToken(str: String? = "") {
        this.token = str
        spUtils.put("token", str)
    }

    fun getToken(): String {
        // A null token fails the == true test and returns "" without consulting storage; only an
        // empty string triggers the fallback.
        return if (token?.isEmpty() == true) {
            spUtils.decodeString("token", "")?.let {
                try {
                    // A value that Gson cannot parse as a JSON string yields "".
                    HttpManager.getGson().fromJson(it, String::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            } ?: ""
        } else {
            token ?: ""
        }
    }

    fun getUserId(): String {
        return if (userId?.isEmpty() == true) {
            spUtils.decodeString("userId", "")?.let {
                try {
                    HttpManager.getGson().fromJson(it, String::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            } ?: ""
        } else {
            userId ?: ""
        }
    }

    fun isLogin(): Boolean {
        return getToken().isNotEmpty()
    }

    /**
     * Clears both the in-memory fields and the stored values.
     */
    fun logout() {
        // Stores empty strings, so the storage fallback also finds nothing afterwards.
        setToken("")
        setUserId("")
    }
}
