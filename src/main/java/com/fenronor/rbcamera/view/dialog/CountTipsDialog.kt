/*
 * Centered dialog fragment showing a tip with a "don't show again" checkbox. initView wires the
 * buttons and sizes the window once the activity is created. The confirm button stores the
 * showCountTips flag when the box is ticked, and both buttons close the dialog.
 */
package com.fenronor.rbcamera.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.base.tools.utils.ScreenUtils
import com.common.base.tools.utils.dialog.BaseDialogFragment
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.databinding.DialogCountTipsBinding
import unnamed.getSpUtils

class CountTipsDialog :
    BaseDialogFragment<DialogCountTipsBinding>() {
    override fun viewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCountTipsBinding {
        return DialogCountTipsBinding.inflate(inflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }


    private fun initView() {
        viewBinding?.tvExperience?.setOnClickListener { view ->
            // Remember "don't show again" when the box is ticked
            if (viewBinding?.checkbox?.isChecked == true) {
                getSpUtils().putBoolean("showCountTips", true)
            }

            // Dismissing while allowing state loss avoids an exception if the host's state has
            // already been saved.
            dismissAllowingStateLoss()
        }
        viewBinding?.ivClose?.setOnClickListener { view ->
            dismissAllowingStateLoss()
        }

        val lp = getDialog()?.window?.attributes
        getDialog()?.window?.setWindowAnimations(R.style.bottomToTopAnim)
        if (lp != null) {
            // Width is the screen width minus 80dp. For example, if dip2px turns 80dp into 240px
            // on a 1080px-wide screen, the dialog is 840px wide.
            lp!!.width = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(
                getContext(),
                80f
            )
        }
        if (lp != null) {
            lp!!.gravity = Gravity.CENTER
        }

        // The edited attributes are written back so the new width and gravity take effect on the
        // window.
        getDialog()?.getWindow()?.setAttributes(lp)
    }
}
