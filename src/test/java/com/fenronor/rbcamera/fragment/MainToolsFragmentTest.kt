/*
 * Checks the tools tab of the main screen. Each card must start the expected activity with the
 * expected extras. Each measuring screen is then built from its captured intent, fed synthetic
 * sensor readings, and must show the expected first text.
 */
package com.fenronor.rbcamera.fragment

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.ViewGroup
import android.widget.TextView
import com.fenronor.rbcamera.activity.NewCameraActivity
import com.fenronor.rbcamera.clickItem
import com.fenronor.rbcamera.startMain
import com.jk.camera.utilview.activity.AngleActivity
import com.jk.camera.utilview.activity.CompassActivity
import com.jk.camera.utilview.activity.LevelsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class MainToolsFragmentTest {
    /** Starts the screen of intent, feeds each sensor its values and returns the first text on screen. */
    private fun show(intent: Intent, vararg values: Pair<Int, FloatArray>): String {
        val sm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java))
        // Sensors are added before the activity is set up and events are sent only after setup, so
        // the listeners that the activity registers exist when the values arrive.
        val sensors = values.map { ShadowSensor.newInstance(it.first).also(sm::addSensor) }
        val a = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).setup().get()
        values.forEachIndexed { i, v -> sm.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors[i], v.second).build()) }
        // The checked text is the first child of the content root's first ViewGroup, so reordering
        // views in those layouts changes what is read.
        return ((a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text.toString()
    }

    @Test
    fun toolCardsOpenTheirScreensAndMeasuringScreensShowSensorValues() {
        val main = startMain()
        val tools = main.supportFragmentManager.fragments.filterIsInstance<MainToolsFragment>().single().viewBinding
        shadowOf(main).clearNextStartedActivities()
        val next = { shadowOf(main).nextStartedActivity }
        // Hot-tool items 0, 1 and 2 carry positions 2, 1 and 3 in the bundle extra named bundle.
        assertEquals(listOf(2, 1, 3), (0..2).map { tools.rvHotTools.clickItem(it); next().getBundleExtra("bundle")!!.getInt("position") })
        tools.clWatermarkCamera.performClick()
        assertEquals(NewCameraActivity::class.java.name, next().component!!.className)
        val measure = (0..3).map { tools.rvMeasureTools.clickItem(it); next() }
        // Both angle cards open AngleActivity, told apart only by the type extra (rule or angle);
        // the compass and level screens get no type.
        assertEquals(listOf(AngleActivity::class.java.name to "rule", AngleActivity::class.java.name to "angle",
            CompassActivity::class.java.name to null, LevelsActivity::class.java.name to null),
            measure.map { it.component!!.className to it.getStringExtra("type") })
        assertEquals("0.0 mm (0.00 cm)", show(measure[0]))
        assertEquals("90.0°", show(measure[1]))
        // With gravity only on z and a magnetic field of x -22 and z -40, getRotationMatrix and
        // getOrientation give an azimuth of atan2(1, 0) = 90°, the value in the expected 东 90°.
        assertEquals("东 90°", show(measure[2], Sensor.TYPE_ACCELEROMETER to floatArrayOf(0f, 0f, 9.81f),
            Sensor.TYPE_MAGNETIC_FIELD to floatArrayOf(-22f, 0f, -40f)))
        // 4.905 and 8.496 are 9.81 times sin 30° and cos 30°, so atan2(4.905, 8.496) = 30° on X
        // and 0° on Y.
        assertEquals("X 30.0°  Y 0.0°", show(measure[3], Sensor.TYPE_ACCELEROMETER to floatArrayOf(4.905f, 0f, 8.496f)))
    }
}
