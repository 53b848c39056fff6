/*
 * Reads duration and frame size from a video file with MediaMetadataRetriever, releasing the
 * retriever in each call's finally block and printing, not rethrowing, any exception.
 */
package com.fenronor.rbcamera.view

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

object VideoCommonUtils {
    /**
     * 获取Mp4视频文件时长
     */
    fun getMp4Duration(filePath: String?): Long {
        // The result is the duration metadata in milliseconds; a bad path and a missing key (the
        // !! throws) both end in the catch and return 0.
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(filePath)
            val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            return time!!.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return 0
    }

    /**
     * 获取Mp4视频分辨率
     */
    fun getVideoResolutionRatio(videoPath: String?): IntArray {
        val retriever = MediaMetadataRetriever()
        val retArr = IntArray(2)
        try {
            retriever.setDataSource(videoPath)
            // Size comes from a frame decoded near 1 microsecond; a null frame falls back to 1080
            // x 1920, while an exception returns [0, 0].
            val img = retriever.getFrameAtTime(1, 2)
            val width = img?.width
            val height = img?.height
            retArr[0] = width ?: 1080
            retArr[1] = height ?: 1920
            return retArr
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return retArr
    }
}
