package com.fenronor.rbcamera.activity

import android.content.Intent
import android.graphics.Bitmap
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

    /** The frame at t seconds as grey levels, in the video's own size. */
    private fun frame(f: File, t: Double) = run("ffmpeg", "-v", "error", "-ss", "$t", "-i", f.path, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", "-")

    private fun frames(f: File) = String(run("ffprobe", "-v", "error", "-count_frames", "-show_entries", "stream=nb_read_frames", "-of", "csv=p=0", f.path)).trim().toInt()

    /** A grey w x h video of s seconds; Robolectric has no media decoder, so the retriever gets its length and size from here. */
    private fun video(name: String, w: Int, h: Int, s: Int) = File(RuntimeEnvironment.getApplication().cacheDir, "$name.mp4").also {
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=c=gray:s=${w}x$h:d=$s", "-pix_fmt", "yuv420p", it.path)
        ShadowMediaMetadataRetriever.addMetadata(it.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "${s * 1000}")
        ShadowMediaMetadataRetriever.addFrame(it.path, 1, Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888))
    }

    /** out has as many frames as the s-second input, and in each of its seconds the overlay's white text rows show at their place. */
    private fun assertWatermarked(v: EditVideoWmActivity, input: File, s: Int, out: File, w: Int, h: Int) {
        assertEquals(frames(input), frames(out))
        val rows = v.viewBinding.customAddWm.viewBinding.let { whiteTextRows(it.flWmTemplateRoot, it.clRoot, w, h) }
        assertTrue(rows.size >= 2)
        for (t in 0 until s) {
            val f = frame(out, t + 0.5)
            for (r in rows) assertTrue("$r at ${t + 0.5} s", (r.top until r.bottom).sumOf { y -> (r.left until r.right).count { x -> (f[y * w + x].toInt() and 255) > 200 } } > 10)
        }
    }

    @After
    fun unpay() = FufeiCommonBilling.setPaidForTest(false)

    @Test
    fun savingBehindTheGateThenSharingAShorterVideoOfAnotherSizeKeepTheWatermarkThroughout() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // WatermarkManager's LiveData outlive a test: a post an earlier test left pending would swallow this test's.
        WatermarkManager.localTime = MutableLiveData()
        WatermarkManager.textIsUpdateFinish = MutableLiveData()
        // FileCommonUtils keeps the first test's frame folder for the JVM's life (Robolectric reuses static state).
        FileCommonUtils::class.java.getDeclaredField("watermarkFolder").let { f ->
            val u = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
            u.putObject(u.staticFieldBase(f), u.staticFieldOffset(f), RuntimeEnvironment.getApplication().getExternalFilesDir("wmImage"))
        }
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "wmcamera")
        val videos = { dir.listFiles { f -> f.name.endsWith(".mp4") }.orEmpty().toSet() }
        val (first, second) = video("a", 640, 360, 3) to video("b", 360, 640, 2)
        // Both are picked before the first export: a new main screen empties the frames folder.
        val picks = listOf(first, second).map { pickFromCamera(1, listOf(it.path)) }
        val v = startWith<EditVideoWmActivity>(picks[0])
        v.viewBinding.tvSaveResult.performClick()
        assertEquals(NewVipActivity::class.java.name, shadowOf(v).nextStartedActivity.component!!.className)
        FufeiCommonBilling.setPaidForTest(true)
        v.viewBinding.tvSaveResult.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == v.getString(R.string.str_save_to_photo_album_successful) }
        val saved = videos().single()
        assertWatermarked(v, first, 3, saved, 640, 360)

        // The frames folder still holds the first export's 3.png, of another size.
        val s = startWith<EditVideoWmActivity>(picks[1])
        shadowOf(s).clearNextStartedActivities()
        s.viewBinding.tvShare.performClick()
        idleUntil { shadowOf(s).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(s).nextStartedActivity.action)
        assertWatermarked(s, second, 2, (videos() - saved).single(), 360, 640)
    }
}
