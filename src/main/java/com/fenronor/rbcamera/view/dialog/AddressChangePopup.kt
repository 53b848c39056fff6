/*
 * Attached popup with two linked lists for choosing a location: provinces on one side, the cities
 * of the selected province on the other. Both lists read WatermarkManager.addressMap, which is
 * keyed by province name. Clicking a province reloads the city list and rebinds the provinces so
 * the highlight moves. Clicking a city hands that entry to the registered Callback and closes the
 * popup. curProvince and curCity hold the highlighted values and start from the constructor
 * arguments, and initData must run only after onCreate has found both RecyclerViews.
 */
package com.fenronor.rbcamera.view.dialog

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.common.base.base.BaseRecyclerViewAdapter
import com.common.base.tools.utils.ItemDecoration
import com.lxj.xpopup.core.AttachPopupView
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.bean.CityBean
import com.fenronor.rbcamera.manager.WatermarkManager

class AddressChangePopup(
    context: Context,
    var province: String,
    var city: String
) : AttachPopupView(context) {

    /**
     * Cities of the province clicked last; it is assigned only in the province click handler.
     */
    private var data: List<CityBean.Data> = mutableListOf()
    private lateinit var rvProvince: RecyclerView
    private lateinit var rvCity: RecyclerView

    private val provinceAdapter = BaseRecyclerViewAdapter<String>(R.layout.adapter_province)
    private val cityAdapter = BaseRecyclerViewAdapter<CityBean.Data>(R.layout.adapter_city)

    /**
     * Each bound row is compared against these to decide its highlight, so any change to them
     * needs a rebind to show.
     */
    private var curProvince: String = ""
    private var curCity: String = ""
    override fun onCreate() {
        super.onCreate()
        rvProvince = findViewById(R.id.rv_province)
        rvCity = findViewById(R.id.rv_city)
        initData()
    }
    interface Callback {
        fun onClickItem(bean: CityBean.Data)
    }

    /**
     * Stays null until setCallback is called; until then a city click only dismisses the popup.
     */
    private var callback: Callback? = null
    private fun initData() {
        curProvince = province
        curCity = city
        // This spacing decoration is added to the city list only.
        ItemDecoration(context, 0, 15F, 23F).apply {
            setDrawBorderLeftAndRight(true)
            setDrawBorderTopAndBottom(true)
        }.let {
            rvCity.addItemDecoration(it)
        }
        provinceAdapter.setOnBindViewHolder(object : BaseRecyclerViewAdapter.OnBindViewHolder<String> {
            override fun onResult(helper: QuickViewHolder?, position: Int, info: String) {
                // Each row is reset to the unselected look first, because a recycled holder may
                // still carry the bold text, line and background of an earlier selected row.
                helper?.setText(R.id.tv_province, info)
                helper?.setVisible(R.id.view_line, false)
                helper?.getView<AppCompatTextView>(R.id.tv_province)?.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                helper?.setBackgroundColor(R.id.cl_root, 0)
                if (curProvince == info) {
                    helper?.setVisible(R.id.view_line, true)
                    helper?.getView<AppCompatTextView>(R.id.tv_province)?.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                    helper?.setBackgroundColor(R.id.cl_root, context.getColor(R.color.color_F8F8F8))
                    // Keeps the selected province in view; this runs every time that row is bound.
                    rvProvince.layoutManager?.scrollToPosition(position)
                }
            }

        })
        rvProvince.adapter = provinceAdapter
        provinceAdapter.setOnItemClickListener { adapter, view, position ->
            data = WatermarkManager.addressMap[adapter.getItem(position)]
                ?: mutableListOf()
            cityAdapter.submitList(data)
            curProvince = adapter.getItem(position)?:""
            // A full rebind is needed because both the old and the new selected rows change
            // appearance. curCity is not reset here.
            provinceAdapter.notifyDataSetChanged()
        }

        cityAdapter.setOnBindViewHolder(object : BaseRecyclerViewAdapter.OnBindViewHolder<CityBean.Data> {
            override fun onResult(helper: QuickViewHolder?, position: Int, info: CityBean.Data) {
                // Municipalities share the province name, so show the area instead
                var str = info.city
                if (info.pro == info.city) {
                    str = info.area
                }
                helper?.setText(R.id.tv_city, str)
                // The match is on the displayed text, so for a municipality curCity must hold the
                // area name to be highlighted.
                helper?.setVisible(R.id.iv_checked, curCity == str)
                helper?.setTextColor(R.id.tv_city, context.getColor(if (curCity == str) R.color.color_0084FE else R.color.color333))
                if (curCity == str) {
                    rvCity.layoutManager?.scrollToPosition(position)
                }
            }

        })
        cityAdapter.setOnItemClickListener { adapter, view, position ->
            callback?.onClickItem(adapter.getItem(position) ?: CityBean.Data())
            dismiss()
        }
        rvCity.adapter = cityAdapter
        val p = WatermarkManager.addressMap.keys
        provinceAdapter.submitList(p.toList())
        Log.e("wwwwww", "${p}")

        // The first city list follows the constructor's province; a name not found in the map
        // shows an empty list.
        val c = WatermarkManager.addressMap[province] ?: mutableListOf()
        cityAdapter.submitList(c)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_address_change
    }
}
