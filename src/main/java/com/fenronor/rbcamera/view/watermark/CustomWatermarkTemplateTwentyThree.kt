/*
 * Renders a lunar-almanac watermark. setViewData applies the frame and corner radius from the
 * template bean, fills the time text and the two column titles from the bean's typed items, then
 * subscribes to WatermarkManager.lunarDayBean. Each emitted LunarDayBean fills the lunar date
 * lines and, through setSuitAndAvoid, the suitable and avoid flow lists.
 */
package com.fenronor.rbcamera.view.watermark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.bean.LunarDayBean
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateTwentyThreeBinding
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.BaoFlowAdapter
import com.fenronor.rbcamera.view.ViewUtils

class CustomWatermarkTemplateTwentyThree @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    lateinit var viewBinding: CustomWmTemplateTwentyThreeBinding

    init {
        // Inflated without a parent and then added, so the layout root becomes the only child of
        // this FrameLayout.
        viewBinding = CustomWmTemplateTwentyThreeBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    fun setViewData(bean: WatermarkTemplateBean) {
        // 设置边框样式
        ViewUtils.setOutFrame(context as AppCompatActivity, bean, viewBinding.llRoot)
        //圆角
        viewBinding.llRoot.setRadius(bean.style?.radius ?: 0F)
        //顶部圆角
        viewBinding.llTimeRoot.setRadiusTop(bean.style?.radius ?: 0F)
        // A null data list counts as empty, which leaves the time text and both titles as
        // inflated.
        val dataList = bean.data ?: arrayListOf()
        for (dataBean in dataList) {
            //时间
            if (dataBean.type == WmTemplateItemEnum.TIME.type) {
                // The font size is fixed at 14. Only the typeface name comes from the item, and it
                // is an empty name when none is set.
                ViewUtils.setTextSizeAndTypeFace(14F, dataBean.style?.font?.name ?: "", viewBinding.tvTime)
                //获取水印文本内容
                ViewUtils.setWaterWmTextData(context as AppCompatActivity, dataBean, false, true, viewBinding.tvTime)
            }

            //标题（适宜）
            if (dataBean.type == WmTemplateItemEnum.RLSUITABLE.type) {
                viewBinding.tvLeftTitle.text = dataBean.title
            }

            //标题（忌讳）
            if (dataBean.type == WmTemplateItemEnum.RLAVOID.type) {
                viewBinding.tvRightTitle.text = dataBean.title
            }
        }

        // Requires an AppCompatActivity context. The observer is removed while this view is
        // detached from the window.
        ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.lunarDayBean, Observer<LunarDayBean> {
            //设置内容
            setSuitAndAvoid(it.data?.suit ?: "", it.data?.avoid ?: "")
            //农历相关信息
            viewBinding.tvLunar.text = "农历${it.data?.lunar}"
            // String templates print null fields as the text null, so a missing lunarYear gives a
            // line that starts with null.
            viewBinding.tvLunarDesc.text = "${it.data?.lunarYear} ${it.data?.lunarMonth}月 ${it.data?.lunarDay}日 ${it.data?.weekday}"
        })
    }

    private fun setSuitAndAvoid(suits: String, avoids: String) {
        // Both strings must be non-empty. If either is empty, neither adapter is replaced, and the
        // flows keep what they showed before.
        if (suits.isNotEmpty() && avoids.isNotEmpty()) {
            // split with a string delimiter is literal, so "A.B" yields the two tags A and B, and
            // "A..B" yields an empty middle tag.
            val suitList = suits.split(".")
            viewBinding.leftFlow.adapter = BaoFlowAdapter(suitList).apply {
                setTextColor(context.getColor(R.color.color_0FAC65), "PingFangSC-Regular")
            }

            val avoidList = avoids.split(".")
            viewBinding.rightFlow.adapter = BaoFlowAdapter(avoidList).apply {
                setTextColor(context.getColor(R.color.color_E0504C), "PingFangSC-Regular")
            }
        }
    }
}
