package com.common.base.tools.utils

import android.graphics.Bitmap
import android.util.Base64
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.security.SecureRandom

object MD5ToolsUtil {
    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

    /** Lower-case hex MD5 of the UTF-8 text. */
    fun getMD5(str: String): String = hex(MessageDigest.getInstance("MD5").digest(str.toByteArray()))

    fun getStrMD5(str: String): String = getMD5(str)

    /** Lower-case hex MD5 of the file's bytes. */
    fun getFileMD5(file: File): String {
        val md = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buf = ByteArray(8192)
            while (true) {
                val n = input.read(buf)
                if (n < 0) break
                md.update(buf, 0, n)
            }
        }
        return hex(md.digest())
    }

    /** The file's bytes as Base64 without line breaks. */
    fun imageToBase64(path: String): String = Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)

    /** The bitmap as a JPEG (quality 100) in Base64 without line breaks. */
    fun bitmapToString(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    /** Decodes Base64 into the file at [path]; null does nothing. */
    fun base64ToFile(base64: String?, path: String) {
        base64 ?: return
        File(path).apply { parentFile?.mkdirs() }.writeBytes(Base64.decode(base64, Base64.DEFAULT))
    }

    fun convertToRequestBody(value: String): RequestBody = value.toRequestBody("text/plain".toMediaType())

    /** [length] random letters and digits. */
    fun getRandomString(length: Int): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        val random = SecureRandom()
        return String(CharArray(length) { chars[random.nextInt(chars.length)] })
    }
}
