/*
 * Lists the typefaces the watermark can use and saves the one picked. initData builds five
 * entries, the first empty, and binds each row: it previews the app name in that typeface, ticks
 * the checkbox when the entry equals WatermarkManager.typeFace.value, and toggles a VIP icon.
 * Choosing a typeface writes it to WatermarkManager.typeFace and to the sp key "typeface", then
 * redraws the list. Row clicks go through VipManager.setVipOperation, while the checkbox listener
 * writes directly.
 */
package com.fenronor.rbcamera.activity

import android.widget.CheckBox

import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.common.base.base.BaseActivity
import com.common.base.base.BaseRecyclerViewAdapter
import com.common.base.tools.utils.AppKitUtil
import com.common.base.tools.utils.ItemDecoration
import com.common.base.tools.vip.VipManager
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.databinding.ActivityTypefaceSettingBinding
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.CustomStyleTextView

import unnamed.getSpUtils

class TypefaceSettingActivity: BaseActivity<ActivityTypefaceSettingBinding>() {
    override fun viewBinding(): ActivityTypefaceSettingBinding = ActivityTypefaceSettingBinding.inflate(layoutInflater)
    var adapter = BaseRecyclerViewAdapter<String>(R.layout.adapter_typeface_setting)
    /**
     * Holds the item from the last row click; typefaceChange reads it when the VIP callback fires.
     */
    private var currentData = ""
    override fun initData() {
        super.initData()
        setToolbarUp(viewBinding.includeToolbar.toolbar, "")
        val list:MutableList<String> = mutableListOf()
        // The empty entry shows the default label and keeps the view's own typeface, because
        // setCustomTypeFace is skipped for it.
        list.add("")
        list.add("NotoSansHans-Medium")
        list.add("NotoSansHans-Regular")
        list.add("NotoSerifCJKsc-Medium")
        list.add("NotoSerifCJKsc-Regular")
        val decoration = ItemDecoration(mContext, 0, 14f, 14f)
        decoration.isDrawBorderTopAndBottom = true
        decoration.isDrawBorderLeftAndRight = true
        viewBinding.rvTypeface.addItemDecoration(decoration)
        adapter.setOnBindViewHolder(object : BaseRecyclerViewAdapter.OnBindViewHolder<String>{
            override fun onResult(
                helper: QuickViewHolder?,
                position: Int,
                info: String
            ) {
                helper?.setText(R.id.tv_app_name, AppKitUtil.getAppMetaData(this@TypefaceSettingActivity.baseActivity, "APP_NAME"))
                helper?.setText(R.id.tv_typeface,info.ifEmpty { "系统默认" })
                if (info.isNotEmpty()){
                    helper?.getView<CustomStyleTextView>(R.id.tv_app_name)?.setCustomTypeFace(info)
                }

                helper?.getView<CheckBox>(R.id.checkbox_typeface)?.isChecked =
                    info == WatermarkManager.typeFace.value
                // Row 0 never shows the VIP icon; any other row shows it only while
                // VipManager.isVipIntercept() returns true.
                helper?.setVisible(R.id.iv_vip, position!=0)
                if (!VipManager.isVipIntercept()&& position!=0){
                    helper?.setVisible(R.id.iv_vip,false)
                }
                helper?.getView<CheckBox>(R.id.checkbox_typeface)?.setOnClickListener {
                    WatermarkManager.typeFace.value = info
                    // Every row is redrawn so that the previously ticked row is bound again and
                    // its checkbox cleared.
                    adapter.notifyDataSetChanged()
                    getSpUtils().putString("typeface",info)
                }
            }
        })
        viewBinding.rvTypeface.adapter = adapter
        adapter.submitList(list)
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClickListener { adapter, view, position ->
            currentData = adapter.getItem(position).toString()
            // typefaceChange runs only through onVip, so a row click that never reaches onVip
            // changes nothing.
            VipManager.setVipOperation(this@TypefaceSettingActivity,fatherNode,object :VipManager.VipCallBack{
                override fun onVip() {
                    typefaceChange()
                }
            })

        }

    }
    private fun typefaceChange() {
        WatermarkManager.typeFace.value = currentData
        adapter.notifyDataSetChanged()
        getSpUtils().putString("typeface",currentData)
    }
}
