/*
 * A frame layout that inflates a watermark template and fills it from a WatermarkTemplateBean.
 * Each constructor inflates the binding and adds its root as this frame's child, so viewBinding is
 * set before setViewData can run. setViewData first styles the root and image. It then walks the
 * bean's data items: time items go to the time block, and location items style and place the
 * location text. Last, the whole bean is passed to the table view.
 */
package com.fenronor.rbcamera.view.watermark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.base.tools.extend.loadUrl
import com.common.base.tools.utils.SizeUtils
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateTwentySevenBinding
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.view.ViewUtils

class CustomWatermarkTemplateTwentySeven : FrameLayout {
   /**
    * Every constructor assigns this right after super returns, so any later member can read it
    * safely.
    */
   lateinit var viewBinding: CustomWmTemplateTwentySevenBinding
    constructor(context: Context) : super(context) {
        // Inflated with no parent, then attached to this frame by addView on the next line.
        viewBinding = CustomWmTemplateTwentySevenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = CustomWmTemplateTwentySevenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewBinding = CustomWmTemplateTwentySevenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        viewBinding = CustomWmTemplateTwentySevenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    /**
     * The view's context must be an AppCompatActivity, or the casts below throw. Items of any
     * other type are ignored. A null data list skips the loop, but the table still receives the
     * bean.
     */
    fun setViewData(bean: WatermarkTemplateBean) {
        ViewUtils.setOutFrame(context as AppCompatActivity, bean,viewBinding.clRoot)
        // The root radius falls back to 5 when style or radius is null, whereas the location text
        // below falls back to 0.
        viewBinding.clRoot.setRadius(bean.style?.radius?:5f)
        viewBinding.ivImage.loadUrl(ViewUtils.backImagePath(bean.view?.image))
        // Only a positive width overrides the image width from the layout, so a null or 0 width
        // keeps it. For example, a width of 120 becomes dp2px(120) pixels.
        if ((bean.view?.frame?.width?:0f) > 0) {
            val layoutParams = viewBinding.ivImage.layoutParams
            layoutParams.width = SizeUtils.dp2px(context, bean.view?.frame?.width?:0f)
            viewBinding.ivImage.layoutParams = layoutParams
        }
        (bean.data ?: arrayListOf()).forEach { item ->
            if (item.type == WmTemplateItemEnum.TIME.type) {
                // With several time items, each one is applied in turn, so the last one's
                // visibility and data win.
                viewBinding.clTimeRoot.visibility = if (item.isHidden) View.GONE else View.VISIBLE
                viewBinding.clTimeRoot.setData(item)
            }
            if (item.type == WmTemplateItemEnum.LOCATION.type) {
                viewBinding.tvLocation.visibility = if (item.isHidden) View.GONE else View.VISIBLE
                ViewUtils.setTextStyle(
                    item.style,
                    viewBinding.tvLocation
                )
                ViewUtils.setTextDrawableInfo(
                    context,
                    item,
                    viewBinding.tvLocation
                )
                ViewUtils.setWaterWmTextData(
                    context as AppCompatActivity,
                    item,
                    item.isWithTitle,
                    true,
                    viewBinding.tvLocation
                )
                // This cast requires tvLocation's parent to be a ConstraintLayout. The frame's
                // left and top are dp offsets, and each missing one gives a margin of 0.
                val params = viewBinding.tvLocation.layoutParams as ConstraintLayout.LayoutParams
                params.leftMargin = SizeUtils.dp2px(context, item.frame?.left ?: 0f)
                params.topMargin = SizeUtils.dp2px(context, item.frame?.top ?: 0f)
                viewBinding.tvLocation.layoutParams = params
                viewBinding.tvLocation.setBackgroundColor(
                    ViewUtils.backWithAlphaColor(
                        item.style?.backgroundColor
                    )
                )
                // Each padding side falls back to 0 dp on its own, so a partly filled padding
                // still applies the sides it has.
                viewBinding.tvLocation.setPadding(
                    SizeUtils.dp2px(
                        context,
                        item.style?.padding?.left ?: 0f
                    ),
                    SizeUtils.dp2px(context, item.style?.padding?.top ?: 0f),
                    SizeUtils.dp2px(context, item.style?.padding?.right ?: 0f),
                    SizeUtils.dp2px(
                        context,
                        item.style?.padding?.bottom ?: 0f
                    )
                )
                viewBinding.tvLocation.setRadius(item.style?.radius?:0f)
            }
        }
        // This runs after the loop whatever the items were, and receives the whole bean rather
        // than a single item.
        viewBinding.llTable.setData(bean)
    }
}
