/*
 * A FrameLayout that hosts an inflated watermark layout and fills it from a WatermarkTemplateBean.
 * Every constructor inflates the binding and attaches its root, so viewBinding is ready before
 * setViewData runs. setViewData styles the outer frame and the title row, then dispatches each
 * data item by type to the title, title bar, time or location views. setTextStyle is the shared
 * path for the two title text views. The context must be an AppCompatActivity, because both
 * methods cast it.
 */
package com.fenronor.rbcamera.view.watermark

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.base.tools.utils.SizeUtils
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateTwentySixBinding
import com.fenronor.rbcamera.enums.ContentLayoutEnum
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.view.CustomStyleTextView
import com.fenronor.rbcamera.view.ViewUtils

class CustomWatermarkTemplateTwentySix : FrameLayout {
    /**
     * Assigned in every constructor, so it is initialised once the view exists.
     */
    lateinit var viewBinding: CustomWmTemplateTwentySixBinding

    constructor(context: Context) : super(context) {
        // Inflated without a parent, so the root's own layout size attributes are not applied, and
        // addView gives it this FrameLayout's default layout params.
        viewBinding = CustomWmTemplateTwentySixBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = CustomWmTemplateTwentySixBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewBinding = CustomWmTemplateTwentySixBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        viewBinding = CustomWmTemplateTwentySixBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        addView(viewBinding.root)
    }

    fun setViewData(bean: WatermarkTemplateBean) {
        ViewUtils.setOutFrame(context as AppCompatActivity, bean, viewBinding.clRoot)
        // A null style or radius falls back to 5f for the outer frame, and the title row below
        // uses the same fallback.
        viewBinding.clRoot.setRadius(bean.style?.radius ?: 5f)
        viewBinding.llTitle.setBackgroundColor(ViewUtils.backWithAlphaColor(bean.view?.backgroundColor))
        viewBinding.llTitle.setRadius(bean.view?.radius ?: 5f)
        // A null data list skips the loop, but the table below is still filled. Items of unmatched
        // types are ignored, and repeated items of one type are applied in order, so the last one
        // wins.
        bean.data?.forEach {
            if (it.type == WmTemplateItemEnum.TITLE.type) {
                setTextStyle(it, viewBinding.tvTitle)
            }
            if (it.type == WmTemplateItemEnum.TITLEBAR.type) {
                setTextStyle(it, viewBinding.tvTitleBar)
                // A null or zero maxWidth is treated as having no width cap. The title row becomes
                // MATCH_PARENT (-1), and tvTitleBar gets width 0 with weight 1 so it takes the
                // space left over in the row.
                if (bean.view?.frame?.maxWidth == null || bean.view?.frame?.maxWidth == 0f) {
                    viewBinding.llTitle.layoutParams =
                        viewBinding.llTitle.layoutParams.also { it.width = -1 }
                    viewBinding.tvTitleBar.layoutParams =
                        (viewBinding.tvTitleBar.layoutParams as LinearLayout.LayoutParams).also {
                            it.width = 0
                            it.weight = 1f
                        }
                }
            }
            // Hiding the time item hides only customTimeRoot. Both divider lines are still
            // coloured from its signLine style.
            if (it.type == WmTemplateItemEnum.TIME.type) {
                if (!it.isHidden) {
                    viewBinding.customTimeRoot.visibility = VISIBLE
                    viewBinding.customTimeRoot.setData(it)
                } else {
                    viewBinding.customTimeRoot.visibility = GONE
                }
                viewBinding.viewLine1.setBackgroundColor(ViewUtils.backWithAlphaColor(it.signLine?.style?.backgroundColor))
                viewBinding.viewLine2.setBackgroundColor(ViewUtils.backWithAlphaColor(it.signLine?.style?.backgroundColor))
            }
            if (it.type == WmTemplateItemEnum.LOCATION.type) {
                viewBinding.tvLocation.visibility = (if (it.isHidden) View.GONE else View.VISIBLE)
                ViewUtils.setTextStyle(it.style, viewBinding.tvLocation)
                ViewUtils.setTextDrawableInfo(context, it, viewBinding.tvLocation)
                ViewUtils.setWaterWmTextData(
                    context as AppCompatActivity,
                    it,
                    it.isWithTitle,
                    true,
                    viewBinding.tvLocation
                )
                // The frame's left and top become constraint margins rather than padding. Missing
                // values give a margin of 0.
                val tmpLay = viewBinding.tvLocation.layoutParams as ConstraintLayout.LayoutParams
                tmpLay.leftMargin = SizeUtils.dp2px(context, it.frame?.left ?: 0f)
                tmpLay.topMargin = SizeUtils.dp2px(context, it.frame?.top ?: 0f)
                viewBinding.tvLocation.layoutParams = tmpLay
                viewBinding.tvLocation.setBackgroundColor(ViewUtils.backWithAlphaColor(it.style?.backgroundColor))
                viewBinding.tvLocation.setPadding(
                    SizeUtils.dp2px(context, it.style?.padding?.left ?: 0f),
                    SizeUtils.dp2px(context, it.style?.padding?.top ?: 0f),
                    SizeUtils.dp2px(context, it.style?.padding?.right ?: 0f),
                    SizeUtils.dp2px(context, it.style?.padding?.bottom ?: 0f)
                )
                viewBinding.tvLocation.setRadius(it.style?.radius ?: 0f)
            }
       }
        // The table receives the whole bean, not a single item, after all items are applied.
        viewBinding.llTable.setData(bean)
    }

    /**
     * Shared styling for the title and title bar. Text data is set with isWithTitle forced to
     * false, unlike the location item, which passes its own flag.
     */
    private fun setTextStyle(temp: WaterMarkDataBean, textView: CustomStyleTextView) {
        textView.visibility = (if (!temp.isHidden) VISIBLE else GONE)
        textView.setBackgroundColor(ViewUtils.backWithAlphaColor(temp.style?.backgroundColor))
        ViewUtils.setWaterWmTextData(context as AppCompatActivity, temp, false, true, textView)
        ViewUtils.setTextStyle(temp.style, textView)
        // Style padding is used only when the frame's left and top are both exactly 0. For
        // example, a frame with left 0 and top 4 takes the else branch and pads 0, 4, right,
        // bottom from the frame, ignoring style padding. A null frame also takes the else branch
        // and gives zero padding.
        if (temp.frame?.left == 0f && temp.frame?.top == 0f) {
            textView.setPadding(
                SizeUtils.dp2px(context, temp.style?.padding?.left ?: 0f),
                SizeUtils.dp2px(context, temp.style?.padding?.top ?: 0f),
                SizeUtils.dp2px(context, temp.style?.padding?.right ?: 0f),
                SizeUtils.dp2px(context, temp.style?.padding?.bottom ?: 0f)
            )
        } else {
            textView.setPadding(
                SizeUtils.dp2px(context, temp.frame?.left ?: 0f),
                SizeUtils.dp2px(context, temp.frame?.top ?: 0f),
                SizeUtils.dp2px(context, temp.frame?.right ?: 0f),
                SizeUtils.dp2px(context, temp.frame?.bottom ?: 0f)
            )
        }
        // A missing frame or an unset isCenterY counts as not centred. Centring is only ever
        // switched on here, never reset, so one centred item
        // keeps llTitle centred for both text views.
        if (temp.frame?.isCenterY == true) {
            viewBinding.llTitle.gravity = Gravity.CENTER_VERTICAL
        }
        val showType = temp.style?.contentShowType
        // Only CENTER centres on both axes. RIGHT, LEFT, any other value and a null show type all
        // set horizontal gravity alone, and every show type other than CENTER or RIGHT falls to
        // LEFT.
        if (showType == ContentLayoutEnum.CENTER.layout) {
            textView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        } else if (showType == ContentLayoutEnum.RIGHT.layout) {
            textView.gravity = Gravity.RIGHT
        } else {
            textView.gravity = Gravity.LEFT
        }
        // The text radius falls back to 0f, not the 5f used for the containers.
        textView.setRadius(temp.style?.radius ?: 0f)
    }
}
