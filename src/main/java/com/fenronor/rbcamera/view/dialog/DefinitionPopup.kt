/*
 * An attached popup that lists four capture resolutions derived from
 * WatermarkManager.cameraResolution. onCreate fills the list through initData before it attaches
 * the adapter. Tapping a row stores that row's label and index through getSpUtils(), tells the
 * Callback the index and dismisses the popup.
 */
package com.fenronor.rbcamera.view.dialog

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.common.base.base.BaseRecyclerViewAdapter
import com.lxj.xpopup.core.AttachPopupView
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.bean.HotToolsBean
import com.fenronor.rbcamera.manager.WatermarkManager

import kotlin.math.ceil

import unnamed.getSpUtils

class DefinitionPopup(context: Context):AttachPopupView(context) {
    private val adapter = BaseRecyclerViewAdapter<HotToolsBean>(R.layout.adapter_definition)
    private var data = mutableListOf<HotToolsBean>()
    private var recyclerView : RecyclerView? = null
    private var callback: Callback? = null

    override fun getImplLayoutId(): Int = R.layout.popup_definition

    override fun onCreate() {
        super.onCreate()
        initData()
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView!!.adapter = adapter
    }

    private fun initData() {
        // Seeds the shared list when it is empty. Later lines read indices 0 and 1, so the list
        // needs at least two entries.
        if (WatermarkManager.cameraResolution.size == 0){
            WatermarkManager.cameraResolution.add(2560)
            WatermarkManager.cameraResolution.add(1920)
        }
        val superDefinition = WatermarkManager.cameraResolution[0]
        // Each tier is 0.6 of the one above, rounded up: 2560 gives 1536, then 922 (from 921.6),
        // then 554 (from 553.2).
        val highDefinition = ceil(superDefinition * 0.6).toInt()
        val standardDefinition = ceil(highDefinition * 0.6).toInt()
        val lowDefinition = ceil(standardDefinition * 0.6).toInt()
        // Rows go from lowest to highest, with each width at height*4/3 in integer math; 554 gives
        // 738. The top row instead uses the stored pair as given, such as 2560 and 1920.
        data.add(HotToolsBean(String.format(context.getString(R.string.str_resolution_ratio),lowDefinition*4/3,lowDefinition),R.mipmap.ic_low_definition))
        data.add(HotToolsBean(String.format(context.getString(R.string.str_resolution_ratio),standardDefinition*4/3,standardDefinition),R.mipmap.ic_standard_definition))
        data.add(HotToolsBean(String.format(context.getString(R.string.str_resolution_ratio),highDefinition*4/3,highDefinition),R.mipmap.ic_high_definition))
        data.add(HotToolsBean(String.format(context.getString(R.string.str_resolution_ratio),superDefinition,WatermarkManager.cameraResolution[1]),R.mipmap.ic_super_definition))
        adapter.submitList(data)
        // The label and index are saved under "definition" and "definition_pos" before the
        // callback runs, so the callback can read them back.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            getSpUtils().putString("definition",item?.titleName)
            getSpUtils().putInt("definition_pos",position)
            callback?.onClickItem(position)
            dismiss()
        }
    }

    fun setCallback(callback: Callback){
        this.callback = callback
    }

    /**
     * pos is the row index: 0 is the lowest resolution and 3 is the top one.
     */
    interface Callback{
        fun onClickItem(pos:Int)
    }
}
