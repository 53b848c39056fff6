package com.common.base.tools.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts the API's encrypted responses: Base64 text of AES-128/CBC/PKCS5Padding ciphertext of
 * UTF-8 JSON. Key and IV are the app's setting shared with the server; they live only here.
 */
object AESUtils {
    const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    const val KEY = "YOUR_AES_KEY_16B"
    const val IV = "YOUR_AES_IV_16BY"

    /** The plain text, or "" when [data] is not valid ciphertext. */
    fun decrypt(data: String): String = try {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(KEY.toByteArray(), "AES"), IvParameterSpec(IV.toByteArray()))
        String(cipher.doFinal(Base64.decode(data.trim(), Base64.DEFAULT)), Charsets.UTF_8)
    } catch (e: Exception) {
        ""
    }
}
