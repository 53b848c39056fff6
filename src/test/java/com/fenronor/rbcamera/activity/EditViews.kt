package com.fenronor.rbcamera.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** View lookups and clicks shared by the edit screens' tests. */
object EditViews {
    fun <T : View> all(root: View, c: Class<T>): List<T> {
        val out = mutableListOf<T>()
        fun walk(v: View) {
            if (c.isInstance(v)) out += c.cast(v)!!
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun texts(root: View) = all(root, TextView::class.java).map { it.text.toString() }

    /** Clicks the view showing [text], or its nearest clickable parent (a list row). */
    fun click(root: View, text: String) {
        var v: View = all(root, TextView::class.java).first { it.text.toString() == text }
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done], for work on background threads. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            idle()
        }
    }

    fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** Starts [c] as StartActivityUtil does. */
    fun <T : Activity> start(c: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(c, Intent(intent).setClassName("com.fenronor.rbcamera", c.name).putExtra("father_node", "test"))
            .setup().get().also { idle() }

    /** Answers the picker the activity opened with the chosen file paths. */
    fun pick(a: Activity, vararg paths: String) {
        val sa = shadowOf(a)
        val req = sa.nextStartedActivityForResult
        sa.receiveResult(req.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("resultList", arrayListOf(*paths)))
        idle()
    }
}
