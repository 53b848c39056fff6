package com.common.base.tools.extend

import android.content.res.Resources
import androidx.viewpager2.widget.ViewPager2
import com.common.base.tools.utils.ApplicationUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

fun Int.stringRes(): String = ApplicationUtils.context().getString(this)

@JvmName("stringResOf")
fun stringRes(id: Int): String = id.stringRes()

fun Int.dp2px(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** The shared [gson] instance. */
fun getGson(): Gson = gson

/** Rebuilds the tabs from the pager's pages, titled by [titles], and keeps both in step. */
fun TabLayout.setupWithViewPager2(viewPager2: ViewPager2, titles: MutableList<String>) {
    TabLayoutMediator(this, viewPager2) { tab, position -> tab.text = titles[position] }.attach()
}
