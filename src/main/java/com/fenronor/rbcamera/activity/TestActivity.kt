/*
 * Hosts a camera view tied to this activity's lifecycle. The view is bound once in onCreate,
 * started in onResume and stopped in onPause, so the camera runs only while the screen is in the
 * foreground.
 */
package com.fenronor.rbcamera.activity

import android.os.Bundle
import com.common.base.base.BaseActivity
import com.fenronor.rbcamera.databinding.ActivityTestBinding

class TestActivity : BaseActivity<ActivityTestBinding>() {

    override fun viewBinding(): ActivityTestBinding {
        return ActivityTestBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.camera.setActivity(baseActivity, this)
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
