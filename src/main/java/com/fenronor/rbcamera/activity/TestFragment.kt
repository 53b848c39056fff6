/*
 * Hosts a camera view inside a fragment. The view is bound to the host activity and this fragment
 * in initView, then started in onResume and stopped in onPause, following the fragment's
 * visibility.
 */
package com.fenronor.rbcamera.activity

import android.os.Bundle
import android.view.View
import com.common.base.base.BaseFragment
import com.fenronor.rbcamera.databinding.FragmentTestBinding

class TestFragment : BaseFragment<FragmentTestBinding>() {
    override fun viewBinding(): FragmentTestBinding {
        return FragmentTestBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        viewBinding.camera.setActivity(requireActivity(), this)
    }

    override fun onResume() {
        super.onResume()
        viewBinding.camera.start()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.camera.stop()
    }
}
