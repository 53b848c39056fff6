/*
 * Forwards FFmpeg start, success, failure and progress events to an optional watermark listener,
 * logging each one. It also converts the raw progress into a percentage of the video length.
 */
package com.jk.camera.video

import android.util.Log
import com.mobile.ffmpeg.util.FFmpegExecuteCallback

class VideoUtils2ExecuteCallback(private val listener: OnAddDynamicWatermarkListener?, private val videoSecond: Int) :
    FFmpegExecuteCallback {
    override fun onFFmpegStart() {
        Log.e("DDDDDD", "onFFmpegStart:")
        listener?.onStart()
    }

    override fun onFFmpegSucceed(executeOutput: String?) {
        Log.e("DDDDDD", "onFFmpegSucceed:")
        listener?.onSucceed()
    }

    override fun onFFmpegFailed(executeOutput: String?) {
        Log.e("DDDDDD", "onFFmpegFailed:$executeOutput")
        listener?.onFailed(executeOutput)
    }

    override fun onFFmpegProgress(progress: Int?) {
        Log.e("DDDDDD", "progress:$progress")
        progress?.let {
            // Treats progress as milliseconds over videoSecond seconds: 15000 with a videoSecond
            // of 30 gives 50. With a videoSecond of 0, the float division yields Infinity, which
            // toInt turns into Int.MAX_VALUE.
            val scale = it.toFloat() / (videoSecond * 1000) * 100
            listener?.onProgress(scale.toInt())
        }
    }

    /**
     * Cancellation is only logged, so the listener gets no final callback.
     */
    override fun onFFmpegCancel() {
        Log.e("DDDDDD", "onFFmpegCancel:")
    }
}
