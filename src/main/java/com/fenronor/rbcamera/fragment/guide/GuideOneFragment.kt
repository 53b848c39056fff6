/*
 * Fills the shared guide layout with the ic_guide_one image; like its sibling guide fragments, it
 * changes nothing else in the view.
 */
package com.fenronor.rbcamera.fragment.guide

import android.os.Bundle
import android.view.View
import com.common.base.base.BaseFragment
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.databinding.FragmentGuideBinding

class GuideOneFragment : BaseFragment<FragmentGuideBinding>(){
    override fun viewBinding(): FragmentGuideBinding {
        return FragmentGuideBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // The base setup above runs first, and only then is the icon set on the bound image view.
        viewBinding.ivGuideIcon.setImageResource(R.mipmap.ic_guide_one)
    }
}
