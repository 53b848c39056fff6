/*
 * Tests the camera screen with its picture and location supplied through system properties.
 * cameraSees writes a one-colour picture and points "jk.camera.image" at it. cameraSetup also
 * grants permissions, mounts storage, stops WatermarkManager and replaces its LiveData and VIP
 * config, so every test starts from the same state. openCamera then starts the main screen and
 * builds the camera from the intent that screen launched. The tests cover photos with resolution
 * and trial gate, location and weather text, denied permissions, video recording and its restart
 * after pause, the puzzle grid with undo, and the scan-count tab.
 */
package com.fenronor.rbcamera.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.common.base.tools.utils.permission.SettingPermissionTipsDialog
import com.common.base.tools.vip.ConfigBean
import com.common.base.tools.vip.VipManager
import com.fenronor.rbcamera.clickItem
import com.fenronor.rbcamera.enums.WeatherEnum
import com.fenronor.rbcamera.fragment.MainToolsFragment
import com.fenronor.rbcamera.idleUntil
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.startMain
import com.fenronor.rbcamera.view.ScanCountTypeView
import com.fenronor.rbcamera.view.ViewUtils
import com.google.gson.Gson
import com.jk.fufeicommon.livedata.FufeiCommonHttpRequest
import com.jk.fufeicommon.utils.FufeiCommonBilling
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import unnamed.spUtils
import java.io.ByteArrayOutputStream
import java.io.File

/** The camera sees a 300x400 picture of one colour. */
fun cameraSees(color: Int) {
    // The same file is overwritten on each call, so a later call changes what the next shot sees,
    // as the puzzle test relies on.
    val img = File(RuntimeEnvironment.getApplication().cacheDir, "seen.jpg")
    Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        .compress(Bitmap.CompressFormat.JPEG, 95, img.outputStream())
    // The property carries the picture's path; it stays set until the next call replaces it.
    System.setProperty("jk.camera.image", img.path)
}

/** A fresh camera state: the camera sees a red 300x400 picture, the given permissions are granted. */
fun cameraSetup(vararg granted: String) {
    val app = RuntimeEnvironment.getApplication()
    cameraSees(Color.RED)
    shadowOf(app).grantPermissions(*granted)
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    // WatermarkManager's state outlives a test, so it is stopped first and then its permission
    // flags, location and weather get fresh LiveData, both flags starting false.
    WatermarkManager.stopInIt()
    WatermarkManager.isAgreeCameraPermission = MutableLiveData(false)
    WatermarkManager.isAgreeLocationPermission = MutableLiveData(false)
    WatermarkManager.locationData = MutableLiveData()
    WatermarkManager.weatherBean = MutableLiveData()
    // The VIP config is parsed from the bundled CONFIG_JSON, so no network answer is needed.
    VipManager.configBean = Gson().fromJson(FufeiCommonHttpRequest.CONFIG_JSON, ConfigBean::class.java)
}

/** The camera screen as MainActivity opens it. */
fun openCamera(vararg granted: String): NewCameraActivity {
    cameraSetup(*granted)
    val main = startMain()
    // The camera is built from the very intent the main screen started, so it gets the same
    // extras.
    return Robolectric.buildActivity(NewCameraActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
}

/**
 * Depth-first list of every TextView's text under this view, in child order; any other leaf adds
 * nothing.
 */
fun View.texts(): List<String> = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
else listOfNotNull((this as? TextView)?.text?.toString())

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class NewCameraActivityTest {
    private val storage = arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)

    @Test
    fun shutterSavesPictureWithWatermarkAtChosenResolutionThenTrialEndsAtVipGate() {
        val cam = openCamera(Manifest.permission.CAMERA, *storage)
        val b = cam.viewBinding
        idleUntil { b.camera.isCameraOpened }
        // Opens the resolution popup and picks item 2, which must store "320*240".
        b.cameraHead.viewBinding.ivDefinition.performClick()
        val rv = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(com.fenronor.rbcamera.R.id.recyclerView)
        idleUntil { rv.findViewHolderForAdapterPosition(2) != null }
        rv.clickItem(2)
        assertEquals("320*240", spUtils.getString("definition", ""))
        val resolver = shadowOf(cam.contentResolver)
        val out = ByteArrayOutputStream()
        // The first image URI the resolver hands out writes into out, so the saved photo's bytes
        // can be decoded.
        resolver.registerOutputStream(android.net.Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), out)
        b.cameraBoot.viewBinding.ivTakePhoto.performClick()
        // Waits for both the bytes and the hidden progress, so the save has finished before
        // counting inserts.
        idleUntil { out.size() > 0 && b.progress.visibility == View.GONE }
        assertTrue(resolver.insertStatements.single().contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".png"))
        val shot = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size())
        // 240 wide and 320 high: the chosen resolution in portrait.
        assertEquals(240 to 320, shot.width to shot.height)
        val red = { c: Int -> Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60 }
        // Near the top middle no watermark is drawn, so the camera's red must come through.
        assertTrue(red(shot.getPixel(120, 40)))
        // Counts non-red pixels across the full width in rows 200 to 319; more than 300 shows the
        // watermark was drawn there.
        val marked = (0 until 240).flatMap { x -> (200 until 320).map { y -> shot.getPixel(x, y) } }.count { !red(it) }
        assertTrue("watermark pixels: $marked", marked > 300)
        // The one free photo is used, leaving a count of 0.
        assertEquals(0, WatermarkManager.freeUseCount.value)
        // the one free photo is used up: the next shot meets the VIP gate
        shadowOf(cam).clearNextStartedActivities()
        b.cameraBoot.viewBinding.ivTakePhoto.performClick()
        idleUntil { true }
        assertEquals(NewVipActivity::class.java.name, shadowOf(cam).nextStartedActivity.component!!.className)
        // The gated shot must not insert a second image.
        assertEquals(1, resolver.insertStatements.size)
    }

    @Test
    fun locationFixIsMatchedToCityAndItsWeatherShowsInOverlay() {
        // The location fix and its address parts come from system properties with this prefix.
        mapOf("latitude" to "39.9288", "longitude" to "116.4160", "province" to "北京市", "city" to "北京市",
            "district" to "东城区", "street" to "东华门大街", "poi" to "故宫博物院").forEach { (k, v) -> System.setProperty("baidu.location.$k", v) }
        try {
            val cam = openCamera(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            idleUntil { WatermarkManager.weatherBean.value != null }
            assertEquals("1", WatermarkManager.localCityBean.value!!.Fid)
            val c = WatermarkManager.weatherBean.value!!.data!!.condition!!
            idleUntil { cam.viewBinding.customWm.texts().any { it.contains("${c.condition} ${c.temp}°C") } }
            assertTrue(ViewUtils.backWeatherFormat(WeatherEnum.WEATHER3.type), ViewUtils.backWeatherFormat(WeatherEnum.WEATHER3.type).endsWith("体感${c.realFeel}°C"))
            assertTrue(cam.viewBinding.customWm.texts().toString(), cam.viewBinding.customWm.texts().any { it.contains("故宫博物院") })
        } finally {
            // Removes the properties even on failure, so later tests get no location.
            System.getProperties().keys.removeIf { it.toString().startsWith("baidu.location.") }
        }
    }

    @Test
    fun deniedCameraLeavesCameraClosedAndDeniedLocationPointsToSettings() {
        // No permissions granted, so only the camera permission is requested.
        val cam = openCamera()
        val req = shadowOf(cam).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), req.requestedPermissions.toList())
        // Denying it must leave the camera closed and the permission flag false.
        cam.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idleUntil { true }
        assertFalse(cam.viewBinding.camera.isCameraOpened)
        assertFalse(WatermarkManager.isAgreeCameraPermission.value!!)
        assertTrue(cam.viewBinding.customWm.texts().toString(), cam.viewBinding.customWm.texts().contains("未开启定位权限"))
        // The address tap requests location permissions; denying them all must show the settings
        // tips dialog.
        cam.viewBinding.cameraBoot.viewBinding.tvAddress.performClick()
        val loc = shadowOf(cam).lastRequestedPermission
        cam.onRequestPermissionsResult(loc.requestCode, loc.requestedPermissions, IntArray(loc.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idleUntil { true }
        assertTrue(ShadowDialog.getLatestDialog() is SettingPermissionTipsDialog)
    }

    /** Opens the camera from the Tools tab's video item, with camera, audio and storage granted. */
    private fun videoCameraFromTools(): ActivityController<NewCameraActivity> {
        // Camera, audio and storage granted, as recording needs.
        cameraSetup(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, *storage)
        val main = startMain()
        // Clears the queue, so the next started activity is the one the tool item opens.
        shadowOf(main).clearNextStartedActivities()
        // Tool item 1 opens the camera on the video tab, as the first test asserts.
        main.supportFragmentManager.fragments.filterIsInstance<MainToolsFragment>().single().viewBinding.rvHotTools.clickItem(1)
        return Robolectric.buildActivity(NewCameraActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    @Test
    fun videoModeFromToolsRecordsMp4OfRecordedLengthAndPhotoTabStopsItAndShoots() {
        val cam = videoCameraFromTools().get()
        val b = cam.viewBinding
        idleUntil { b.camera.isCameraOpened }
        assertEquals(1, b.tabLayout.selectedTabPosition)
        // Recordings are found through the media-scanner broadcasts, one file per broadcast path.
        val videos = { shadowOf(cam.application).broadcastIntents.filter { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE }.map { File(it.data!!.path!!) } }
        // Paid, so recording is not gated.
        FufeiCommonBilling.setPaidForTest(true)
        try {
            val start = System.currentTimeMillis()
            b.cameraBoot.viewBinding.ivTakePhoto.performClick()
            // Records for more than 2.5 s of wall-clock time; that time is compared with the
            // file's length.
            idleUntil { System.currentTimeMillis() - start > 2500 }
            val recorded = (System.currentTimeMillis() - start) / 1000.0
            b.cameraBoot.viewBinding.ivTakePhoto.performClick()
            val video = videos().single()
            assertTrue(video.path, video.path.contains("DCIM/wmcamera/") && video.name.endsWith(".mp4"))
            val p = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", video.path).start()
            val seconds = p.inputStream.bufferedReader().readText().trim().toDouble()
            assertEquals(0, p.waitFor())
            // The length ffprobe reports must be within 0.25 s of the wall time between the two
            // taps.
            assertEquals(recorded, seconds, 0.25)
            // Starts a second recording; selecting the photo tab must stop it and leave a
            // non-empty second file.
            b.cameraBoot.viewBinding.ivTakePhoto.performClick()
            idleUntil { true }
            b.tabLayout.getTabAt(0)!!.select()
            assertTrue(videos()[1].length() > 0)
            val out = ByteArrayOutputStream()
            // Back on the photo tab, a shot must write an image through the resolver.
            shadowOf(cam.contentResolver).registerOutputStream(android.net.Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), out)
            b.cameraBoot.viewBinding.ivTakePhoto.performClick()
            idleUntil { out.size() > 0 }
        } finally {
            FufeiCommonBilling.setPaidForTest(false)
        }
    }

    @Test
    fun afterPauseAndResumeTheShutterStartsANewRecording() {
        val ctl = videoCameraFromTools()
        val b = ctl.get().viewBinding
        val shutter = b.cameraBoot.viewBinding.ivTakePhoto
        val videos = { shadowOf(ctl.get().application).broadcastIntents.filter { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE }.map { it.data!!.path!! } }
        idleUntil { b.camera.isCameraOpened }
        FufeiCommonBilling.setPaidForTest(true)
        try {
            shutter.performClick()
            // Two pause and resume cycles; the first recording must have ended, since one file is
            // broadcast.
            repeat(2) { ctl.pause().resume() }
            idleUntil { b.camera.isCameraOpened }
            assertEquals(1, videos().size)
            // The next tap starts a new recording, shown by the stop icon; the tap after it ends
            // it, giving two distinct paths.
            shutter.performClick()
            assertEquals(com.fenronor.rbcamera.R.mipmap.ic_video_stop, shadowOf(shutter.drawable).createdFromResId)
            shutter.performClick()
            assertEquals(2, videos().distinct().size)
        } finally {
            FufeiCommonBilling.setPaidForTest(false)
        }
    }

    @Test
    fun puzzleModeJoinsShotsIntoAGridAndUndoTakesTheLastShotBack() {
        val cam = openCamera(Manifest.permission.CAMERA, *storage)
        val b = cam.viewBinding
        idleUntil { b.camera.isCameraOpened }
        // Tab 2 is the puzzle mode.
        b.tabLayout.getTabAt(2)!!.select()
        val out = ByteArrayOutputStream()
        shadowOf(cam.contentResolver).registerOutputStream(android.net.Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), out)
        FufeiCommonBilling.setPaidForTest(true)
        try {
            // n is the expected bitmapList size after each shot; the reset before the yellow shot
            // takes back blue, so the count stays 3 with yellow in blue's place.
            for ((n, color) in listOf(1 to Color.RED, 2 to Color.GREEN, 3 to Color.BLUE, 3 to Color.YELLOW)) {
                if (color == Color.YELLOW) b.cameraBoot.viewBinding.tvReset.performClick()
                cameraSees(color)
                b.cameraBoot.viewBinding.ivTakePhoto.performClick()
                idleUntil { cam.bitmapList.size == n && b.progress.visibility == View.GONE }
            }
        } finally {
            FufeiCommonBilling.setPaidForTest(false)
        }
        b.cameraBoot.viewBinding.tvPuzzleSave.performClick()
        idleUntil { out.size() > 0 }
        val grid = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size())
        // 2 columns and 2 rows of 114x152 cells, 28 px margins and 16 px gaps (xhdpi)
        assertEquals(300 to 376, grid.width to grid.height)
        // Each channel is reduced to above or below 128, so JPEG-style noise cannot change the
        // result.
        val rgb = { x: Int, y: Int -> grid.getPixel(x, y).let { listOf(Color.red(it), Color.green(it), Color.blue(it)).map { c -> c > 128 } } }
        // Samples the first cell (red), the second (green) and the third (yellow, replacing blue);
        // (150, 68) lies in the 16 px gap between x 142 and 158 and must be white.
        assertEquals(listOf(listOf(true, false, false), listOf(false, true, false), listOf(true, true, false), listOf(true, true, true)),
            listOf(rgb(85, 68), rgb(215, 68), rgb(85, 236), rgb(150, 68)))
    }

    @Test
    fun scanCountTabShowsCountTypesThatOpenTheCountCamera() {
        val cam = openCamera(Manifest.permission.CAMERA)
        cam.viewBinding.tabLayout.getTabAt(3)!!.select()
        // The scan-count types show as the switch layout's empty view.
        val types = cam.viewBinding.switchLayout.emptyView as ScanCountTypeView
        assertEquals(View.VISIBLE, types.visibility)
        val rv = types.findViewById<RecyclerView>(com.fenronor.rbcamera.R.id.rv_count)
        idleUntil { rv.findViewHolderForAdapterPosition(0) != null }
        shadowOf(cam).clearNextStartedActivities()
        rv.clickItem(0)
        val next = shadowOf(cam).nextStartedActivity
        assertEquals(ScanCountCameraActivity::class.java.name, next.component!!.className)
        // The first type opens the count camera with 1 under "bundle" then "data".
        assertEquals(1, next.getBundleExtra("bundle")!!.getInt("data"))
    }
}
