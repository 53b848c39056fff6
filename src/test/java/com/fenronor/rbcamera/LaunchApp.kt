package com.fenronor.rbcamera

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.pm.PackageManager
import android.os.Looper.getMainLooper
import android.view.View
import com.fenronor.rbcamera.activity.GuideActivity
import com.jk.fufeicommon.dialog.FufeiCommonXYDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/**
 * Not a test: starts the app from the manifest's launcher activity with the server stand-in running, agrees to the
 * consent dialog, taps through the guide and allows the permissions asked for like a user, starts each activity
 * the app asks for, then saves the last screen as target/screen.png and prints the activity reached.
 * Run: mvn -B -o test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class LaunchApp {
    private fun idle() = shadowOf(getMainLooper()).idle()

    @Test
    fun launch() {
        TestBackend.start()
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var top: Activity? = null
        var steps = 0
        while (intent != null && steps++ < 12) {
            if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
                // the system's permission dialog: the user allows
                val request = shadowOf(top).lastRequestedPermission
                shadowOf(app).grantPermissions(*request.requestedPermissions)
                top!!.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size))
            } else {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(intent.component?.className ?: break) as Class<Activity>
                top = Robolectric.buildActivity(cls, intent).setup().get()
            }
            idle()
            (ShadowAlertDialog.getLatestAlertDialog() as? FufeiCommonXYDialog)?.takeIf { it.isShowing }?.run {
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                idle()
            }
            while (top is GuideActivity && !top.isFinishing) {
                top.findViewById<View>(R.id.tv_continue).performClick()
                idle()
            }
            intent = shadowOf(top).nextStartedActivity
        }
        val view = top!!.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File("target/screen.png").absoluteFile
        png.parentFile!!.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Reached ${top.javaClass.name}; screen saved to $png")
    }
}
