package com.fenronor.rbcamera.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper.getMainLooper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.TestBackend
import com.fenronor.rbcamera.bean.SteelTubeBean
import com.fenronor.rbcamera.bean.SteelTubeDetailsBean
import com.fenronor.rbcamera.clickItem
import com.fenronor.rbcamera.fragment.MainToolsFragment
import com.fenronor.rbcamera.idleUntil
import com.fenronor.rbcamera.startMain
import com.fenronor.rbcamera.view.CoverImageView
import com.fenronor.rbcamera.view.ScanCountTypeView
import com.fenronor.server.BackendServer
import com.jk.fufeicommon.utils.FufeiCommonBilling
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URI
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CountCropActivityTest {
    @After
    fun unpay() = FufeiCommonBilling.setPaidForTest(false)

    private fun settle() = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Tools tab > scan count > steel pipe > shutter, the camera seeing five dark discs on a light ground. */
    private fun crop(): CountCropActivity {
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "discs.png")
        val b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) }
        for ((x, y) in listOf(60 to 80, 160 to 80, 260 to 80, 110 to 200, 210 to 200))
            Canvas(b).drawCircle(x.toFloat(), y.toFloat(), 20f, Paint().apply { color = Color.DKGRAY })
        photo.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
        System.setProperty("jk.camera.image", photo.path)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = startMain()
        shadowOf(main).clearNextStartedActivities()
        main.supportFragmentManager.fragments.filterIsInstance<MainToolsFragment>().single().viewBinding.rvHotTools.clickItem(2)
        val cam = startWith<NewCameraActivity>(shadowOf(main).nextStartedActivity)
        settle()
        (cam.viewBinding.switchLayout.emptyView as ScanCountTypeView).viewBinding.rvCount.clickItem(0)
        val shoot = startWith<ScanCountCameraActivity>(shadowOf(cam).nextStartedActivity)
        shoot.viewBinding.takePhotoBtn.performClick()
        idleUntil { shadowOf(shoot).peekNextStartedActivity() != null }
        val c = startWith<CountCropActivity>(shadowOf(shoot).nextStartedActivity)
        idleUntil { c.viewBinding.ivCrop.bitmap != null }
        shadowOf(c).clearNextStartedActivities()
        return c
    }

    private val CoverImageView.message get() = CoverImageView::class.java.getDeclaredField("message").apply { isAccessible = true }.get(this)

    /** A tap on the centre of point p. */
    private fun CoverImageView.tap(p: SteelTubeBean.Data) {
        val pt = floatArrayOf(p.x!! + p.w!! / 2f, p.y!! + p.h!! / 2f)
        imageMatrix.mapPoints(pt)
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, pt[0] + paddingLeft, pt[1] + paddingTop, 0))
    }

    @Test
    fun countShowsTheFoundDiscsATapTogglesOneAndDetailsWriteTheMessage() {
        val c = crop()
        c.viewBinding.includeToolbar.cbTitle.isChecked = true
        settle()
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView).clickItem(1)
        c.viewBinding.imgNext.performClick()
        assertEquals(NewVipActivity::class.java.name, shadowOf(c).nextStartedActivity.component!!.className)
        FufeiCommonBilling.setPaidForTest(true)
        c.viewBinding.imgNext.performClick()
        idleUntil { shadowOf(c).peekNextStartedActivity() != null }
        val intent = shadowOf(c).nextStartedActivity
        val bean = intent.getBundleExtra("bundle")!!.getParcelable<SteelTubeDetailsBean>("data")!!
        assertEquals(c.getString(R.string.str_rebar), bean.title)
        val r = startWith<SteelTubeResultActivity>(intent)
        settle()
        val cover = r.viewBinding.ivCover
        assertEquals(5, cover.pointsSize)
        r.viewBinding.tvAddDetails.performClick()
        ShadowDialog.getLatestDialog().run {
            findViewById<EditText>(R.id.et_single_length).setText("2.5")
            findViewById<View>(R.id.tv_down).performClick()
        }
        assertEquals(r.getString(R.string.str_steel_tube_msg, "5", "2.5", "12.5"), cover.message)
        cover.tap(bean.pointList[0]!!)
        assertEquals(4, cover.pointsSize)
        assertEquals(r.getString(R.string.str_steel_tube_msg, "4", "2.5", "10"), cover.message)
        r.viewBinding.tvSave.performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(r).nextStartedActivity.action)
    }

    @Test
    fun aFailedUploadHidesTheLoadingAndAsksToRetry() {
        val c = crop()
        FufeiCommonBilling.setPaidForTest(true)
        val port = URI(TestBackend.start()).port
        BackendServer.stop()
        try {
            c.viewBinding.imgNext.performClick()
            idleUntil { c.viewBinding.customLoading.visibility == View.GONE }
        } finally {
            BackendServer.start(port)
        }
        assertEquals("请重试", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(c).nextStartedActivity)
    }
}
