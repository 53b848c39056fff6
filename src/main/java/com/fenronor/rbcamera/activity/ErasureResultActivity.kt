/*
 * Displays one image file whose path arrives in the intent bundle. It offers three actions: return
 * to the previous screen, save the file to the gallery behind the VIP check, or open it in
 * EditImageActivity to add a watermark. The save and watermark actions both read filePath, which
 * initData fills before any listener can fire.
 */
package com.fenronor.rbcamera.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import com.bumptech.glide.Glide
import com.common.base.base.BaseActivity
import com.common.base.tools.obj.LoadingObj
import com.common.base.tools.utils.StartActivityUtil
import com.common.base.tools.utils.TToast
import com.common.base.tools.vip.VipManager
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.bean.ImageBean
import com.fenronor.rbcamera.databinding.ActivityErasureResultBinding
import com.fenronor.rbcamera.view.FileCommonUtils

class ErasureResultActivity : BaseActivity<ActivityErasureResultBinding>() {
    /**
     * Empty when the bundle is missing or lacks "data". The save and watermark actions use it as
     * it is.
     */
    var filePath = ""
    override fun viewBinding(): ActivityErasureResultBinding {
        return ActivityErasureResultBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        setToolbarUp(viewBinding.includeToolbar.toolbar, getString(R.string.str_image_update))
        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            filePath = bundle.getString("data") ?: ""
            // The image loads only when a bundle was supplied, so without one the image view stays
            // empty.
            Glide.with(mContext).load(filePath).into(viewBinding.ivImage)
        }
    }

    override fun initListener() {
        super.initListener()
        viewBinding.tvResetEdit.setOnClickListener {
            finish()
        }
        viewBinding.tvSaveToPhotoAlbum.setOnClickListener {
            VipManager.setVipOperation(this, fatherNode, object : VipManager.VipCallBack {
                override fun onVip() {
                    // The loading indicator is shown before the decode and save and hidden after
                    // them, whether or not saving succeeds.
                    LoadingObj.showLoad(mContext, "保存中")
                    val bitmap = BitmapFactory.decodeFile(filePath)
                    // Saved under the current time in milliseconds with the PNG suffix. The
                    // success toast is the only feedback, and nothing is shown when saving fails.
                    if (FileCommonUtils.saveBitmapToGallery(
                            mContext,
                            bitmap,
                            System.currentTimeMillis().toString() + FileCommonUtils.PNG
                        )
                    ) {
                        TToast.short_(getString(R.string.str_save_to_photo_album_successful))
                    }
                    LoadingObj.hintLoad()
                }
            })
        }
        viewBinding.tvAddWm.setOnClickListener {
            // The same path fills the first two ImageBean slots. The "type" flag and the
            // "watermark_removal" tag are passed with it to EditImageActivity.
            val arrayList = ArrayList<ImageBean>()
            arrayList.add(
                ImageBean(
                    filePath,
                    filePath,
                    "",
                    false
                )
            )
            val bundle = Bundle()
            bundle.putBoolean("type", true)
            bundle.putParcelableArrayList("data", arrayList)
            StartActivityUtil.startActivity(
                mContext,
                EditImageActivity::class.java,
                bundle,
                "watermark_removal"
            )
        }
    }
}
