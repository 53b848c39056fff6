/*
 * A FrameLayout that inflates its own binding and, through setViewData, fills itself from a
 * watermark template bean, casting its context to AppCompatActivity. A TIME item drives the large
 * header time and the smaller tvTime text, and the header keeps refreshing from
 * WatermarkManager.localTime while the view is attached. A CLOCKINPERSON item either hides the
 * person label or sizes, rounds, colours and fills it. The table then receives the whole bean, and
 * visible table2 rows are appended to it. Each header change ends by posting true to
 * textIsUpdateFinish.
 */
package com.fenronor.rbcamera.view.watermark

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.common.base.tools.CustomVerticalCenterSpan
import com.common.base.tools.XTimeUtil
import com.common.base.tools.utils.ScreenUtils
import com.common.base.tools.utils.SizeUtils
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateThirteenBinding
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.ViewUtils

import java.util.Date

/**
 * 自定义水印模板：头部时间、打卡人及表格
 */
class CustomWatermarkTemplateThirteen : FrameLayout {
    /**
     * Holds the last item seen by the loop in setViewData, so afterwards it is the final entry of
     * bean.data, whatever its type.
     */
    var data: WaterMarkDataBean? = null
    var viewBinding: CustomWmTemplateThirteenBinding

    constructor(context: Context) : super(context) {
        // The binding is inflated without a parent, so addView is what makes its root this
        // layout's child; all four constructors repeat this.
        viewBinding = CustomWmTemplateThirteenBinding.inflate(LayoutInflater.from(context))
        this.addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = CustomWmTemplateThirteenBinding.inflate(LayoutInflater.from(context))
        this.addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewBinding = CustomWmTemplateThirteenBinding.inflate(LayoutInflater.from(context))
        this.addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        viewBinding = CustomWmTemplateThirteenBinding.inflate(LayoutInflater.from(context))
        this.addView(viewBinding.root)
    }

    /**
     * The !! reads require font2.size on a TIME item and frame.height on a visible CLOCKINPERSON
     * item, otherwise a NullPointerException is thrown.
     */
    fun setViewData(bean: WatermarkTemplateBean) {
        with(viewBinding) {
            ViewUtils.setOutFrame(getContext() as AppCompatActivity, bean, clRoot)

            // Items are handled in list order, so a later item of the same type overwrites what an
            // earlier one set.
            bean.data?.forEach {
                data = it
                // 头部时间
                if (it.type == WmTemplateItemEnum.TIME.type) {
                    // 时间
                    setHeadTime(ViewUtils.timeFormat(7, XTimeUtil.stringToDate(it.content)))
                    tvHeadTime.setTextColor(Color.parseColor(it.style?.textColor?.color))

                    // 头部时间字号与字体
                    ViewUtils.setTextSizeAndTypeFace(
                        it.style?.font2?.size!!,
                        it.style?.font2?.name ?: "",
                        tvHeadTime
                    )

                    //实时更新时间
                    ViewUtils.observeWhileAttached(getContext() as AppCompatActivity, this@CustomWatermarkTemplateThirteen, WatermarkManager.localTime, Observer<Long> { time ->
                        setHeadTime(ViewUtils.timeFormat(7, Date(time)))
                    })

                    // The observer above only redraws tvHeadTime, while tvTime is filled once here
                    // from the same item.
                    ViewUtils.setWaterWmTextData(
                        getContext() as AppCompatActivity,
                        it,
                        false,
                        true,
                        tvTime
                    )
                    ViewUtils.setTextStyle(it.style, tvTime, 3)

                }

                // 打卡人
                if (it.type == WmTemplateItemEnum.CLOCKINPERSON.type) {
                    tvCardPerson.visibility = if (it.isHidden) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    // 打卡人背景
                    if (!it.isHidden) {
                        // Assigning layoutParams again makes the new height take effect;
                        // frame.height is in dp, and dip2px converts it to pixels.
                        tvCardPerson.layoutParams = (tvCardPerson.layoutParams as ConstraintLayout.LayoutParams
                                ).apply {
                            height = ScreenUtils.dip2px(context, it.frame?.height!!)
                        }

                        // A missing style or radius gives a radius of 0, which means square
                        // corners.
                        tvCardPerson.setRadius(ScreenUtils.dip2px(
                            context,
                            it.style?.radius ?: 0F
                        ).toFloat())

                        tvCardPerson.setBackgroundColor(
                            Color.parseColor(
                                it.style?.backgroundColor?.color
                            )
                        )
                        ViewUtils.setTextStyle(it.style, tvCardPerson)
                        ViewUtils.setWaterWmTextData(
                            getContext() as AppCompatActivity,
                            it,
                            false,
                            true,
                            tvCardPerson
                        )
                    }
                }
            }

            // setData gets the full bean first, so the table2 rows added below come after whatever
            // it builds.
            llTable.setData(bean)

            //创建 table 2
           bean.table2?.data?.forEach {
               // Hidden rows are skipped, and llTable is made visible only when at least one row
               // shows; otherwise its visibility is left unchanged. isCenterX falls back to false
               // when the bean has no frame.
               if (!it.isHidden) {
                   llTable.visibility = View.VISIBLE
                   llTable.addView(
                       ViewUtils.createTextView(
                           context as AppCompatActivity,
                           it,
                           bean.frame?.isCenterX ?: false
                       )
                   )
               }
           }
        }
    }

    private fun setHeadTime(timeStr: String) {
        // 第三个字符垂直居中显示
        val style = SpannableStringBuilder(timeStr)
        // The span covers index 2 to 3, the third character; for "09:30" that is the colon,
        // centred against a 42sp size converted to pixels. The string must have at least three
        // characters, or setSpan throws.
        val centerSpan = CustomVerticalCenterSpan(
            SizeUtils.sp2px(context, 42f),
            0
        )
        style.setSpan(
            centerSpan,
            2,
            3,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        viewBinding.tvHeadTime.text = style
        // Posting defers the signal until the main thread has handled the work already queued
        // after the text change.
        viewBinding.tvHeadTime.post {
            WatermarkManager.textIsUpdateFinish.postValue(true)
        }
    }
}
