/*
 * Shows the page images of a word template and gates its download behind a VIP check. initData
 * reads the template item from the intent's "bundle" extra. It uses the item's title for the
 * toolbar, keeps its sid, and adds one ImageView per image URL to llAgreement. The download click
 * asks WordTplVm for details using sId only when VipManager calls onVip.
 */
package com.fenronor.rbcamera.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.common.base.base.BaseActivity
import com.common.base.tools.extend.loadUrl
import com.common.base.tools.vip.VipManager
import com.fenronor.rbcamera.bean.WordTplListBean
import com.fenronor.rbcamera.databinding.ActivityAgreementDetailsBinding
import com.fenronor.rbcamera.vm.WordTplVm

class AgreementDetailsActivity : BaseActivity<ActivityAgreementDetailsBinding>() {
    private val wordTplVm: WordTplVm by viewModels()
    /**
     * Null when the bundle or its "data" entry is missing.
     */
    private var bean: WordTplListBean.Data.Item? = null
    /**
     * Stays empty unless initData finds an item with a sid.
     */
    var sId = ""

    override fun viewBinding(): ActivityAgreementDetailsBinding =
        ActivityAgreementDetailsBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()
        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            bean = bundle.getParcelable("data")
            sId = bean?.sid ?: ""
            setToolbarUp(viewBinding.includeToolbar.toolbar, bean?.title ?: "")
            // A null image list becomes an empty one, so no views are added.
            val imgList = bean?.images ?: arrayListOf()
            imgList.forEach {
                val image = ImageView(mContext)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // These margins are raw pixels, not dp.
                layoutParams.topMargin = 20
                layoutParams.leftMargin = 20
                layoutParams.rightMargin = 20
                image.layoutParams = layoutParams
                image.loadUrl(it)
                viewBinding.llAgreement.addView(image)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        viewBinding.tvDownload.setOnClickListener {
            VipManager.setVipOperation(
                baseActivity,
                fatherNode,
                object : VipManager.VipCallBack {
                    override fun onVip() {
                        // Runs only when VipManager reports VIP access.
                        wordTplVm.apiWordTplDetails(sId, mContext)
                    }
                })
        }
    }


}
