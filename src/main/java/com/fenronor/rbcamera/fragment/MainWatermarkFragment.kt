/*
 * Builds a tabbed pager of watermark category pages from a category list cached as JSON in spUtils
 * under "category_list". Each category becomes one WatermarkFragment, carrying the category id and
 * the parent node passed to newInstance. setViewData parses the cache, rebuilds the tabs, pages
 * and titles, then restores the page index saved under "watermark_page". onResume repeats the
 * build while no pages exist, and any EventBus message stores the current pager position for the
 * next build.
 */
package com.fenronor.rbcamera.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.common.base.base.BaseFragment
import com.common.base.base.BaseViewPager2Adapter
import com.common.base.http.main.HttpManager
import com.common.base.tools.extend.setupWithViewPager2
import com.common.base.tools.utils.event.BindEventBus
import com.common.base.tools.utils.event.EventBusMessage
import com.fenronor.rbcamera.activity.CameraActivity
import com.fenronor.rbcamera.activity.MainActivity
import com.fenronor.rbcamera.bean.CategoryListBean
import com.fenronor.rbcamera.databinding.FragmentMainWatermarkBinding
import com.fenronor.rbcamera.vm.WaterMarkVm
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.spUtils

@BindEventBus
class MainWatermarkFragment: BaseFragment<FragmentMainWatermarkBinding>() {
    companion object {
        fun newInstance(fatherNode: String): MainWatermarkFragment {
            val fragment = MainWatermarkFragment()
            fragment.arguments = Bundle().apply {
                putString("father_node", fatherNode)
            }
            return fragment
        }
    }
    /**
     * fragments and titles are filled in step, so index i of each describes the same category.
     */
    private var fragments: MutableList<Fragment>? = ArrayList()
    private var titles: MutableList<String>? = ArrayList()
    private val waterMarkVm by viewModels<WaterMarkVm>()
    private var fatherNode: String = ""

    override fun viewBinding(): FragmentMainWatermarkBinding {
        return FragmentMainWatermarkBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // A missing argument becomes an empty string, which is then passed on to every page.
        fatherNode = arguments?.getString("father_node") ?: ""
        setViewData()
        if (context is MainActivity) {
            viewBinding.view.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // The page list stays empty when the cache was absent or unparsable, so each resume
        // retries the build.
        if (fragments!!.isEmpty()) {
            setViewData()
        }
    }

    private fun setViewData() {
        Log.e("wwwww","水印分类执行")
        val categoryListData = spUtils.decodeString("category_list", "")
        var categoryListBean: CategoryListBean? = null
        // Malformed JSON is caught and leaves categoryListBean null, which yields an empty pager
        // instead of a crash.
        try {
            categoryListBean = HttpManager.gson.fromJson(categoryListData, CategoryListBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewBinding.apply {
            if (context is CameraActivity) {
                view.visibility = View.GONE
            }
            fragments?.clear()
            titles?.clear()
            categoryListBean?.data?.list?.forEach {
                tablayout.addTab(tablayout.newTab().setText(it.title))
                // The id and title are asserted non-null, so a category lacking either throws
                // here.
                fragments?.add(WatermarkFragment.newInstance(it.id!!, fatherNode))
                titles?.add(it.title!!)
            }
            viewpager2.adapter = BaseViewPager2Adapter(this@MainWatermarkFragment, fragments!!)
            tablayout.setupWithViewPager2(viewpager2, titles!!)
            // ViewPager2 rejects a limit of 0, so a single page falls back to 1
            viewpager2.offscreenPageLimit = (fragments?.size?.minus(1))?.takeIf { it != 0 } ?: 1
            // Posting defers the jump until the adapter is laid out; with nothing saved, index 1
            // selects the second page.
            viewpager2.post {
                //设置默认显示页面
                viewpager2.setCurrentItem(spUtils.getInt("watermark_page", 1), false)
            }
        }
    }

    /**
     * This runs on the main thread, so the pager's current item can be read directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMsg(message: EventBusMessage) {
        spUtils.putInt("watermark_page", viewBinding.viewpager2.currentItem)
    }
}
