/*
 * Renders a time-and-table watermark inside a FrameLayout that inflates its own binding.
 * setViewData applies the frame and line styles from a WatermarkTemplateBean. For each TIME item
 * it also styles tvTime, draws the time once from the item's content and then redraws it on every
 * WatermarkManager.localTime emission while attached. setHeadTime caches the last string, sizes
 * three fixed character ranges with separate fonts and always posts textIsUpdateFinish.
 */
package com.fenronor.rbcamera.view.watermark

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.common.base.tools.XTimeUtil
import com.common.base.tools.utils.ScreenUtils
import com.common.base.tools.utils.SizeUtils
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateFifteenBinding
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.ViewUtils

import java.util.Date

/**
 * 网格水印
 */
class CustomWatermarkTemplateFifteen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Span builder for the last rendered time; rebuilt on each changed string.
     */
    private var style: SpannableStringBuilder? = null
    /**
     * Last string shown in tvTime, compared against so unchanged ticks skip re-spanning.
     */
    private var text: String? = null

    var viewBinding: CustomWmTemplateFifteenBinding

    init {
        // Inflated without a parent, so the root is attached manually below.
        viewBinding = CustomWmTemplateFifteenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        text = ""
    }

    fun setViewData(bean: WatermarkTemplateBean) {
        ViewUtils.setOutFrame(context as AppCompatActivity, bean, viewBinding.clRoot)
        ViewUtils.setViewLineStyle(context as AppCompatActivity, bean, true, viewBinding.viewLine)
        (bean.data ?: arrayListOf()).forEach {
            if (it.type == WmTemplateItemEnum.TIME.type) {
                // Each emitted millisecond value is reformatted with this item's timeType, so
                // several TIME items would each update the same tvTime.
                ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.localTime, Observer<Long> { mm: Long ->
                    setHeadTime(
                        ViewUtils.timeFormat(it.timeType, Date(mm)),
                        it
                    )
                })
                //时间样式
                ViewUtils.setTextStyle(it.style, viewBinding.tvTime)
                // Initial render from the stored content, shown before the first localTime
                // emission.
                setHeadTime(
                    ViewUtils.timeFormat(
                        it.timeType,
                        XTimeUtil.stringToDate(it.content)
                    ), it
                )
                val param = viewBinding.tvTime.layoutParams as ConstraintLayout.LayoutParams
                // The frame's left value is in dp and is converted to px; frame must be non-null
                // here.
                param.leftMargin = ScreenUtils.dip2px(context, bean.frame?.left!!)
                viewBinding.tvTime.layoutParams = param
            }
        }
        // The table is filled from the whole bean after the time items are handled.
        viewBinding.llTable.setData(bean)
    }

    private fun setHeadTime(sequenceTime: String, data: WaterMarkDataBean?) {
        // Empty or unchanged text still signals completion, so whatever waits on
        // textIsUpdateFinish is released on every call.
        if (sequenceTime.isEmpty() || text == sequenceTime) {
            viewBinding.tvTime.post { WatermarkManager.textIsUpdateFinish.postValue(true) }
            return
        }
        text = sequenceTime
        style = SpannableStringBuilder(sequenceTime)
        val textSize1 = SizeUtils.sp2px(context, data?.style?.font?.size!!)
        // Fixed indices assume the formatted time is at least 16 characters: 0–5 use font, 6–16
        // font2, 16 to the end font3.
        style!!.setSpan(AbsoluteSizeSpan(textSize1, false), 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        if (style != null) {
            val textSize2 = SizeUtils.sp2px(context, data?.style?.font2?.size!!)
            style!!.setSpan(
                AbsoluteSizeSpan(textSize2, false),
                6,
                16,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        if (style != null) {
            val textSize3 = SizeUtils.sp2px(context, data?.style?.font3?.size!!)
            style!!.setSpan(
                AbsoluteSizeSpan(textSize3, false),
                16,
                sequenceTime.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        viewBinding.tvTime.setText(style, TextView.BufferType.SPANNABLE)
        // Posted to the view's queue so completion is reported after the text change is processed.
        viewBinding.tvTime.post { WatermarkManager.textIsUpdateFinish.postValue(true) }
    }


}
