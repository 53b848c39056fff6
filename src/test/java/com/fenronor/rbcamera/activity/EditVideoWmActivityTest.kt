package com.fenronor.rbcamera.activity

import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.idleUntil
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.FileCommonUtils
import com.jk.fufeicommon.utils.FufeiCommonBilling
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File
import sun.misc.Unsafe

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditVideoWmActivityTest {
    private fun run(vararg cmd: String) = ProcessBuilder(*cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start().inputStream.readBytes()

    /** The frame at 0.5 s as 160 x 120 grey levels. */
    private fun frame(f: File) = run("ffmpeg", "-v", "error", "-ss", "0.5", "-i", f.path, "-frames:v", "1", "-s", "160x120", "-f", "rawvideo", "-pix_fmt", "gray", "-")

    private fun seconds(f: File) = String(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", f.path)).trim().toDouble()

    @After
    fun unpay() = FufeiCommonBilling.setPaidForTest(false)

    @Test
    fun savingBehindTheGateWritesTheWatermarkedVideoOfTheSameLengthThenSharingSharesIt() {
        val input = File(RuntimeEnvironment.getApplication().cacheDir, "in.mp4")
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=c=gray:s=320x240:d=2", "-pix_fmt", "yuv420p", input.path)
        // Robolectric has no media decoder: the retriever and the player get what ffprobe tells.
        val ms = (seconds(input) * 1000).toInt()
        ShadowMediaMetadataRetriever.addMetadata(input.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "$ms")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(ms, 0) }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // WatermarkManager's LiveData outlive a test: a post an earlier test left pending would swallow this test's.
        WatermarkManager.localTime = MutableLiveData()
        WatermarkManager.textIsUpdateFinish = MutableLiveData()
        // FileCommonUtils keeps the first test's frame folder for the JVM's life (Robolectric reuses static state).
        FileCommonUtils::class.java.getDeclaredField("watermarkFolder").let { f ->
            val u = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
            u.putObject(u.staticFieldBase(f), u.staticFieldOffset(f), RuntimeEnvironment.getApplication().getExternalFilesDir("wmImage"))
        }
        val v = startWith<EditVideoWmActivity>(pickFromCamera(1, listOf(input.path)))
        // Frames left by an earlier, longer export must not lengthen this one.
        for (n in 3..4) File(albumPng("old", Color.RED, 1080, 1920)).copyTo(File(FileCommonUtils.watermarkFolder, "$n.png"))
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "wmcamera")
        val videos = { dir.listFiles { f -> f.name.endsWith(".mp4") }.orEmpty() }
        v.viewBinding.tvSaveResult.performClick()
        assertEquals(NewVipActivity::class.java.name, shadowOf(v).nextStartedActivity.component!!.className)
        FufeiCommonBilling.setPaidForTest(true)
        v.viewBinding.tvSaveResult.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == v.getString(R.string.str_save_to_photo_album_successful) }
        val out = videos().single()
        assertEquals(seconds(input), seconds(out), 0.1)
        val (a, b) = frame(input) to frame(out)
        assertTrue(a.indices.count { Math.abs((a[it].toInt() and 255) - (b[it].toInt() and 255)) > 40 } > 50)

        shadowOf(v).clearNextStartedActivities()
        v.viewBinding.tvShare.performClick()
        idleUntil { shadowOf(v).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(v).nextStartedActivity.action)
        assertEquals(2, videos().size)
    }
}
