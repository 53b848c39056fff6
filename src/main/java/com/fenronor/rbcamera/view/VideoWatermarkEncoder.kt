/*
 * Copies the first video track of an input MP4 into a new MP4, sample by sample, with
 * MediaExtractor feeding MediaMuxer. For each sample a frame-sized ARGB bitmap is created and the
 * watermark is drawn on it at (10, 10), while the bytes passed to the muxer are the ones just read
 * from the extractor. Audio and other tracks are never selected, so they are not copied.
 */
package com.fenronor.rbcamera.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer

import java.io.IOException
import java.nio.ByteBuffer

class VideoWatermarkEncoder {
    /**
     * 添加水印到视频
     */
    fun addBitmapWatermarkToMp4(inputVideoPath: String?, outputVideoPath: String?, watermark: Bitmap?) {
        val extractor = MediaExtractor()
        var muxer: MediaMuxer? = null
        try {
            extractor.setDataSource(inputVideoPath!!)
            var videoFormat: MediaFormat? = null

            // 获取视频轨道
            val trackCount = extractor.trackCount
            for (i in 0 until trackCount) {
                val format = extractor.getTrackFormat(i)
                if (format.getString(MediaFormat.KEY_MIME)!!.startsWith("video/")) {
                    videoFormat = format
                    extractor.selectTrack(i)
                    break
                }
            }

            // 创建输出文件
            muxer = MediaMuxer(outputVideoPath!!, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            val bufferInfo = MediaCodec.BufferInfo()

            // 添加水印到视频帧
            val videoTrackIndex = muxer.addTrack(videoFormat!!)
            muxer.start()

            // One buffer is reused for every sample, sized from the track's max-input-size value;
            // readSampleData writes each sample at offset 0.
            val inputBuffer = ByteBuffer.allocate(videoFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE))
            while (true) {
                val sampleSize = extractor.readSampleData(inputBuffer, 0)
                // readSampleData returns a negative value once the selected track has no more
                // samples.
                if (sampleSize < 0) {
                    break
                }

                val presentationTimeUs = extractor.sampleTime
                bufferInfo.size = sampleSize
                bufferInfo.presentationTimeUs = presentationTimeUs
                // Copying the extractor's flags keeps key-frame markers on the written samples.
                bufferInfo.flags = extractor.sampleFlags

                val bitmap = Bitmap.createBitmap(
                    videoFormat.getInteger(MediaFormat.KEY_WIDTH), videoFormat.getInteger(MediaFormat.KEY_HEIGHT), Bitmap.Config.ARGB_8888
                )

                // 添加水印图片
                val canvas = Canvas(bitmap)
                canvas.drawBitmap(watermark!!, 10f, 10f, null) // 在左上角添加水印

                canvas.drawBitmap(bitmap, 0f, 0f, null)
                muxer.writeSampleData(videoTrackIndex, inputBuffer, bufferInfo)
                extractor.advance()
            }

            // stop() finalizes the MP4; it is skipped if an exception leaves the loop, leaving
            // release() in finally as the only cleanup.
            muxer.stop()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            extractor.release()
            muxer?.release()
        }
    }
}
