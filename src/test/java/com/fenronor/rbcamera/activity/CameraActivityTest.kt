package com.fenronor.rbcamera.activity

import android.Manifest
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import com.common.base.tools.utils.StartActivityUtil
import com.fenronor.rbcamera.fragment.PhotoFragment
import com.fenronor.rbcamera.idleUntil
import com.fenronor.rbcamera.startMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class CameraActivityTest {
    @Test
    fun photoTabShootsAWatermarkedPictureIntoTheGallery() {
        cameraSetup(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val main = startMain()
        StartActivityUtil.startActivity(main, CameraActivity::class.java, "watermark")
        val cam = Robolectric.buildActivity(CameraActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val photo = cam.supportFragmentManager.fragments.filterIsInstance<PhotoFragment>().single()
        idleUntil { photo.viewBinding.camera.isCameraOpened }
        val out = ByteArrayOutputStream()
        shadowOf(cam.contentResolver).registerOutputStream(android.net.Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), out)
        photo.viewBinding.cameraBoot.viewBinding.ivTakePhoto.performClick()
        idleUntil { out.size() > 0 }
        val shot = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size())
        assertEquals(300 to 400, shot.width to shot.height)
        val red = { c: Int -> Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60 }
        assertTrue(red(shot.getPixel(150, 50)))
        assertTrue((0 until 300).flatMap { x -> (250 until 400).map { y -> shot.getPixel(x, y) } }.count { !red(it) } > 300)
    }

    @Test
    fun testScreensRunTheCameraOnlyWhileResumed() {
        val test = Robolectric.buildActivity(TestActivity::class.java).setup()
        assertTrue(test.get().viewBinding.camera.isCameraOpened)
        test.pause()
        assertFalse(test.get().viewBinding.camera.isCameraOpened)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = TestFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertTrue(fragment.viewBinding.camera.isCameraOpened)
        host.pause()
        assertFalse(fragment.viewBinding.camera.isCameraOpened)
    }
}
