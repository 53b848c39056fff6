/*
 * Builds a watermark template view that inflates its own binding and, in setViewData, fills a time
 * block, a headline bar and a table from a WatermarkTemplateBean. setViewData casts context to
 * AppCompatActivity, so the view must be created with one. Each part is set once per call; nothing
 * here listens for later state changes.
 */
package com.fenronor.rbcamera.view.watermark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.common.base.tools.extend.loadUrl
import com.common.base.tools.utils.SizeUtils
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateTwentyEightBinding
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.view.ViewUtils

class CustomWatermarkTemplateTwentyEight : FrameLayout {
    var viewBinding: CustomWmTemplateTwentyEightBinding


    constructor(context: Context) : super(context) {
        viewBinding = CustomWmTemplateTwentyEightBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = CustomWmTemplateTwentyEightBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        viewBinding = CustomWmTemplateTwentyEightBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        viewBinding = CustomWmTemplateTwentyEightBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    /**
     * Applies the frame first, with a corner radius of 5 when the style has none. It then matches
     * each data item by type and fills the table last from the whole bean.
     */
    fun setViewData(bean: WatermarkTemplateBean) {
        //设置外边框
        ViewUtils.setOutFrame(context as AppCompatActivity, bean, viewBinding.clRoot)
        //设置圆角
        viewBinding.clRoot.setRadius(bean.style?.radius ?: 5f)

        (bean.data ?: ArrayList()).forEach {
            if (it.type == WmTemplateItemEnum.TIME.type) {
                viewBinding.clTimeRoot.setData(it)
            }
            // Only a hidden headline changes visibility, setting it to GONE; otherwise the title
            // keeps whatever visibility the layout gave it.
            if (it.type == WmTemplateItemEnum.HEADLINE.type) {
                if (it.isHidden) viewBinding.tvHeadTitle.visibility = View.GONE
                // The header colour comes from the template's own view settings, not from the
                // headline item.
                viewBinding.clHeadRoot.setBackgroundColor(ViewUtils.backWithAlphaColor(bean.view?.backgroundColor))
                viewBinding.ivBell.loadUrl(ViewUtils.backImagePath(it.image))
                // The item's frame values are dp insets turned into pixel padding. A missing frame
                // or side counts as 0, so a frame with only top = 4 pads just the top.
                viewBinding.clHeadRoot.setPadding(
                    SizeUtils.dp2px(context, it.frame?.left ?: 0f), SizeUtils.dp2px(context, it.frame?.top ?: 0f),
                    SizeUtils.dp2px(context, it.frame?.right ?: 0f), SizeUtils.dp2px(context, it.frame?.bottom ?: 0f)
                )
                ViewUtils.setTextStyle(it.style, viewBinding.tvHeadTitle)
                ViewUtils.setWaterWmTextData(context as AppCompatActivity, it,false,true,viewBinding.tvHeadTitle)
            }
        }
        viewBinding.llTable.setData(bean)
    }

}
