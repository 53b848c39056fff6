package com.fenronor.rbcamera

import android.os.Looper.getMainLooper
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.fenronor.rbcamera.activity.MainActivity
import com.fenronor.rbcamera.bean.CategoryListBean
import com.fenronor.rbcamera.manager.WatermarkManager
import com.google.gson.Gson
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.spUtils

/** Runs the main looper until cond holds: API, download and unzip results arrive from other threads. */
fun idleUntil(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 20000
    while (true) {
        shadowOf(getMainLooper()).idle()
        if (cond()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Starts the main screen against the server stand-in and waits for the selected template and every category's list to load. */
fun startMain(): MainActivity {
    TestBackend.start()
    WatermarkManager.watermarkTemplateBean = MutableLiveData()
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idleUntil {
        val categories = Gson().fromJson(spUtils.decodeString("category_list", ""), CategoryListBean::class.java)
        WatermarkManager.watermarkTemplateBean.value != null &&
            categories?.data?.list?.all { !spUtils.decodeString(it.id.toString(), "").isNullOrEmpty() } == true
    }
    return main
}

/** These fragments with all the fragments nested in their child fragment managers. */
fun nested(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { nested(it.childFragmentManager.fragments) }

fun RecyclerView.clickItem(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView.performClick()
