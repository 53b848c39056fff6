/*
 * Runs a four-page onboarding pager with a row of indicator dots and a continue button, then opens
 * the pay guide screen. initData marks the guide as seen, fills the fragment list, attaches the
 * adapter and builds the dots. initListener keeps the dots and the button text in step with the
 * current page. The dot array is sized from fragmentList, so initPointer must run after the
 * fragments are added.
 */
package com.fenronor.rbcamera.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.common.base.base.BaseActivity
import com.common.base.base.BaseViewPager2Adapter
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.databinding.ActivityGuideBinding
import com.fenronor.rbcamera.fragment.guide.GuideFourFragment
import com.fenronor.rbcamera.fragment.guide.GuideOneFragment
import com.fenronor.rbcamera.fragment.guide.GuideThreeFragment
import com.fenronor.rbcamera.fragment.guide.GuideTwoFragment
import com.fenronor.rbcamera.view.VipIntentUtils
import unnamed.spUtils

class GuideActivity: BaseActivity<ActivityGuideBinding>() {
    private val fragmentList = mutableListOf<Fragment>()
    /**
     * Slots are filled by initPointer; the non-null assertions in onPageSelected rely on every
     * slot being set.
     */
    private lateinit var imageViews: Array<ImageView?>
    override fun viewBinding(): ActivityGuideBinding {
        return ActivityGuideBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        initStatus(true)
        // The flag is saved as soon as the guide opens, not when it is finished, so leaving early
        // still counts as seen.
        spUtils.putBoolean("isGuide", true)
        fragmentList.add(GuideOneFragment())
        fragmentList.add(GuideTwoFragment())
        fragmentList.add(GuideThreeFragment())
        fragmentList.add(GuideFourFragment())
        viewBinding.guideViewPager.apply {
            adapter = BaseViewPager2Adapter(baseActivity as FragmentActivity,fragmentList)
            // A limit equal to the page count (4) keeps every guide fragment alive instead of
            // recreating pages while swiping.
            offscreenPageLimit = fragmentList.size
        }
        initPointer()
    }

    // One indicator dot per guide page; the first starts selected
    private fun initPointer() {
        imageViews = arrayOfNulls(fragmentList.size)
        for (i in imageViews.indices) {
            val view = ImageView(this)
            // Sizes and margins are raw pixels, not dp.
            val layoutParams = LinearLayout.LayoutParams(
                20, 20
            )
            // Only dots after the first get a left margin, so the row has gaps between dots and
            // none before the first.
            if (i > 0) {
                layoutParams.leftMargin = 20
            }
            view.layoutParams = layoutParams
            imageViews[i] = view
            if (i == 0) {
                imageViews[i]?.setBackgroundResource(R.drawable.drawable_guide_point_selected)
            } else {
                imageViews[i]?.setBackgroundResource(R.drawable.drawable_guide_point_unselected)
            }
            viewBinding.guideLlContainer.addView(imageViews[i])
        }
    }

    override fun initListener() {
        super.initListener()
        viewBinding.guideViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == fragmentList.size - 1) {
                    viewBinding.tvContinue.text = getString(R.string.str_free_use)
                    // INVISIBLE keeps the row's layout space, so the button does not shift on the
                    // last page.
                    viewBinding.guideLlContainer.visibility = View.INVISIBLE
                } else {
                    viewBinding.tvContinue.text = getString(R.string.str_continue)
                    viewBinding.guideLlContainer.visibility = View.VISIBLE
                }
                // The current dot is set selected on every pass and each other dot is cleared; for
                // position 2, dots 0, 1 and 3 end unselected.
                for (i in imageViews.indices) {
                    imageViews[position]!!.setBackgroundResource(R.drawable.drawable_guide_point_selected)
                    if (position != i) {
                        imageViews[i]!!.setBackgroundResource(R.drawable.drawable_guide_point_unselected)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
        viewBinding.tvContinue.setOnClickListener {
            // On the last page (index 3) the pay guide opens and finish drops this screen;
            // otherwise moving one page ahead fires onPageSelected to refresh the dots.
            if (viewBinding.guideViewPager.currentItem == fragmentList.size - 1) {
                VipIntentUtils.lunchPayGuideActivity(this)
                finish()
            } else {
                viewBinding.guideViewPager.currentItem = viewBinding.guideViewPager.currentItem + 1
            }
        }

    }
}
