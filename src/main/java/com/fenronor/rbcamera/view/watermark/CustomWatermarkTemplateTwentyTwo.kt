/*
 * Renders a watermark with a time block, phone and device lines, and an optional custom table.
 * setViewData sets the left frame offset to zero on the bean, its time item and table1 before each
 * is styled. It then sends each data item, by its type, to its view and appends one text row per
 * visible table item to llTable. The context must be an AppCompatActivity.
 */
package com.fenronor.rbcamera.view.watermark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateTwentyTwoBinding
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.view.ViewUtils

class CustomWatermarkTemplateTwentyTwo @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    lateinit var viewBinding: CustomWmTemplateTwentyTwoBinding

    init {
        viewBinding = CustomWmTemplateTwentyTwoBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    fun setViewData(bean: WatermarkTemplateBean) {

        // Writes into the caller's bean, so setOutFrame and any later user of this bean see left
        // as 0. Nothing happens when frame is null.
        bean.frame?.left = 0F
        // 设置边框样式
        ViewUtils.setOutFrame(context as AppCompatActivity, bean, viewBinding.clRoot)

        val dateList = bean.data ?: arrayListOf()
        for (item in dateList) {
            //时间
            if (item.type == WmTemplateItemEnum.TIME.type) {
                item.frame?.left = 0F
                viewBinding.clTimeRoot.setData(item)
            }

            //手机型号
            if (item.type == WmTemplateItemEnum.PHONEMODEL.type) {
                val style = item.style
                ViewUtils.setTextStyle(style, viewBinding.tvPhoneInfo)
                //获取水印文本内容
                ViewUtils.setWaterWmTextData(context as AppCompatActivity, item, false,true, viewBinding.tvPhoneInfo)
                // The line is gone only when the item is optional and flagged hidden. isRequired!!
                // throws if isRequired is null, so each phone-model item must carry it.
                viewBinding.tvPhoneInfo.visibility = if (!item.isRequired!! && item.isHidden) View.GONE else View.VISIBLE
            }

            //设备型号
            if (item.type == WmTemplateItemEnum.DEVICEINFO.type) {
                viewBinding.tvDeviceInfo.visibility = if (!item.isRequired!! && item.isHidden) View.GONE else View.VISIBLE
                ViewUtils.setTextStyle(item.style, viewBinding.tvDeviceInfo)
                //获取水印文本内容
                ViewUtils.setWaterWmTextData(context as AppCompatActivity, item, false,true, viewBinding.tvDeviceInfo)
            }
        }

        //专门处理 table (自定义数据)
        val table1 = bean.table1
        if (table1 != null) {
            table1.frame?.left = 0F
            ViewUtils.setViewGroupGradient(
                context, table1.frame, table1.style, viewBinding.llTable
            )
            val list = table1.data ?: arrayListOf()
            for (item in list) {
                // llTable turns visible only once a non-hidden item appears. With all items hidden
                // it keeps its inflated visibility. addView appends, so rows from earlier calls
                // stay.
                if (!item.isHidden) {
                    viewBinding.llTable.visibility = View.VISIBLE
                    viewBinding.llTable.addView(
                        ViewUtils.createTextView(
                            context as AppCompatActivity, item, bean.frame?.isCenterX ?: false
                        )
                    )
                }
            }
        }
    }
}
