/*
 * One shared instance, reached through get(), sends each download through its OkHttp client. A URL
 * that cannot make a request fails at once, without a call. A response is streamed to savePath in
 * 8 KB chunks, reporting percent progress as it goes. Any failure on the way deletes the file and
 * reports failure through a main-thread Handler.
 */
package com.common.base.tools.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads a URL to a file with OkHttp. Success and progress are reported on OkHttp's thread,
 * failure on the main thread; a failed download leaves no file behind.
 */
class DownloadUtil private constructor() {
    private val client = OkHttpClient()
    private val main = Handler(Looper.getMainLooper())

    fun download(context: Context, url: String?, savePath: String, listener: OnDownloadListener) {
        val request = try {
            // A null URL throws at url!!, and a malformed one throws in url(); both are caught
            // below.
            Request.Builder().url(url!!).build()
        } catch (e: Exception) {
            main.post { listener.onDownloadFailed() }
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { listener.onDownloadFailed() }
            }

            override fun onResponse(call: Call, response: Response) {
                val file = File(savePath)
                try {
                    // use closes the response, and with it the body stream, on every path.
                    response.use {
                        // A non-2xx status counts as failure, so no error page is written out as
                        // the file.
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                        val body = it.body!!
                        // contentLength is -1 when the size is unknown; then no progress is
                        // reported.
                        val total = body.contentLength()
                        file.parentFile?.mkdirs()
                        body.byteStream().use { input ->
                            file.outputStream().use { out ->
                                val buf = ByteArray(8192)
                                var sum = 0L
                                while (true) {
                                    val n = input.read(buf)
                                    if (n < 0) break
                                    out.write(buf, 0, n)
                                    sum += n
                                    // Percent so far, e.g. 4096 of 8192 bytes gives 50. Many
                                    // chunks can report the same value.
                                    if (total > 0) listener.onDownloading((sum * 100 / total).toInt())
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Removes any partial file, so a failure leaves nothing at savePath.
                    file.delete()
                    main.post { listener.onDownloadFailed() }
                    return
                }
                // Called only after the streams are closed, on OkHttp's thread, not the main
                // thread.
                listener.onDownloadSuccess()
            }
        })
    }

    interface OnDownloadListener {
        fun onDownloadSuccess()
        fun onDownloading(progress: Int)
        fun onDownloadFailed()
    }

    companion object {
        /**
         * Created once, on first use.
         */
        private val instance by lazy { DownloadUtil() }

        @JvmStatic
        fun get(): DownloadUtil = instance
    }
}
