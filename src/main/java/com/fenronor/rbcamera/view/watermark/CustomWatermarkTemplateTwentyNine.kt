/*
 * Builds a watermark view from a template bean. Its layout is inflated when the view is created.
 * setViewData then applies the outer frame and corner radius, styles the header from each TITLE
 * entry, and passes the whole bean to the table. setTextStyle styles the title text, the line
 * views and the header padding from one data entry.
 */
package com.fenronor.rbcamera.view.watermark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible

import com.common.base.tools.utils.SizeUtils
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateTwentyNineBinding
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.view.CustomStyleTextView
import com.fenronor.rbcamera.view.JustifyTextView
import com.fenronor.rbcamera.view.ViewUtils

class CustomWatermarkTemplateTwentyNine : FrameLayout {
    var viewBinding: CustomWmTemplateTwentyNineBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Runs after whichever constructor's super call, so viewBinding is set before setViewData can
     * use it.
     */
    init {
        viewBinding = CustomWmTemplateTwentyNineBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    fun setViewData(bean: WatermarkTemplateBean) {
        ViewUtils.setOutFrame(context as AppCompatActivity, bean, viewBinding.clRoot)
        // Falls back to a radius of 5f when style or radius is null.
        viewBinding.clRoot.setRadius(bean.style?.radius ?: 5f)
        // Only TITLE entries are applied. If several match, the last one wins, because each call
        // overwrites the same views. A null data list skips the loop.
        bean.data?.forEach { temp ->
            when (temp.type) {
                WmTemplateItemEnum.TITLE.type -> {
                    setTextStyle(temp, viewBinding.tvHeadTitle)
                }
            }
        }
        // The table receives the whole bean, whatever the data list holds.
        viewBinding.llTable.setData(bean)
    }

    private fun setTextStyle(temp: WaterMarkDataBean, textView: JustifyTextView) {
        // A null isHidden counts as hidden, because only an explicit false shows the view.
        textView.isVisible =
            temp.isHidden == false
        // The two lines follow the title's visibility, but viewLine3 keeps its visibility and only
        // takes the color.
        viewBinding.viewLine1.isVisible = temp.isHidden == false
        viewBinding.viewLine2.isVisible = temp.isHidden == false
        viewBinding.viewLine1.setBackgroundColor(
            ViewUtils.backWithAlphaColor(
                temp.signLine?.style?.backgroundColor
            )
        )
        viewBinding.viewLine2.setBackgroundColor(
            ViewUtils.backWithAlphaColor(
                temp.signLine?.style?.backgroundColor
            )
        )
        viewBinding.viewLine3.setBackgroundColor(
            ViewUtils.backWithAlphaColor(
                temp.signLine?.style?.backgroundColor
            )
        )
        // Frame sides are in dp and converted to pixels. Missing sides become 0.
        viewBinding.clHeadRoot.setPadding(
            SizeUtils.dp2px(context, temp.frame?.left ?: 0f),
            SizeUtils.dp2px(context, temp.frame?.top ?: 0f),
            SizeUtils.dp2px(context, temp.frame?.right ?: 0f),
            SizeUtils.dp2px(context, temp.frame?.bottom ?: 0f)
        )
        // Requires the context to be an AppCompatActivity and the text view to be a
        // CustomStyleTextView, or the casts throw ClassCastException.
        ViewUtils.setWaterWmTextData(
            context as AppCompatActivity, temp, false, true, textView as CustomStyleTextView
        )
        ViewUtils.setTextStyle(temp.style, textView)
        // A zero frame offset means the padding comes from the style instead
        if (temp.frame?.left == 0f && temp.frame?.top == 0f) {
            textView.setPadding(
                SizeUtils.dp2px(context, temp.style?.padding?.left ?: 0f),
                SizeUtils.dp2px(context, temp.style?.padding?.top ?: 0f),
                SizeUtils.dp2px(context, temp.style?.padding?.right ?: 0f),
                SizeUtils.dp2px(context, temp.style?.padding?.bottom ?: 0f)
            )
        } else {
            // A null frame fails the equality checks above and lands here, giving zero padding
            // rather than the style padding. Left 0 with top 4 also lands here.
            textView.setPadding(
                SizeUtils.dp2px(context, temp.frame?.left ?: 0f),
                SizeUtils.dp2px(context, temp.frame?.top ?: 0f),
                SizeUtils.dp2px(context, temp.frame?.right ?: 0f),
                SizeUtils.dp2px(context, temp.frame?.bottom ?: 0f)
            )
        }
        // The max width defaults to 55dp when textMaxWidth is null, and is only set when
        // isTitleAlignment is true.
        if (temp.style?.isTitleAlignment == true) {
            textView.setCustomMaxWidth(
                SizeUtils.dp2px(
                    context,
                    temp.style?.textMaxWidth ?: 55f
                ).toFloat()
            )
        }
    }
}
