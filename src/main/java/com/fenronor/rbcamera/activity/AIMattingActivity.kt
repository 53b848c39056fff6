/*
 * Lets the user pick a picture for AI matting and passes a cached PNG copy of it to
 * CropImageActivity. Tapping the button opens the picker, the picked paths come back in
 * onActivityResult, and this screen closes once the crop screen starts.
 */
package com.fenronor.rbcamera.activity

import android.content.Intent
import android.os.Bundle
import com.common.base.base.BaseActivity
import com.common.base.tools.utils.StartActivityUtil
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.databinding.ActivityAimattingBinding
import com.fenronor.rbcamera.view.FileCommonUtils
import java.io.File

class AIMattingActivity : BaseActivity<ActivityAimattingBinding>() {
    override fun viewBinding(): ActivityAimattingBinding =
        ActivityAimattingBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()
        setToolbarUp(viewBinding.includeToolbar.toolbar, getString(R.string.str_ai_matting))

    }

    override fun initListener() {
        super.initListener()
        viewBinding.tvChooseImage.setOnClickListener {
            goSelectPicActivity(1)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Whether a pick is handled depends only on the resultList extra being present.
        val resultList = data?.getStringArrayListExtra("resultList")
        if (resultList != null) {
            // Work on a cached copy of the selected picture
            val path = FileCommonUtils.getCacheRootPath() + System.currentTimeMillis() + FileCommonUtils.PNG
            // Only the first picked path is used, so the list must hold at least one entry.
            FileCommonUtils.copyFile(File(resultList[0]), File(path))
            val bundle = Bundle()
            bundle.putString("data", path)
            bundle.putBoolean("isChecked",true)
            StartActivityUtil.startActivity(
                baseActivity, CropImageActivity::class.java, bundle, fatherNode
            )
            // Finishing takes this screen off the back stack, so the user does not return to it
            // from the crop screen.
            finish()
        }

    }

}
