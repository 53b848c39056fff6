/*
 * A watermark view that inflates its own binding layout and fills it from a template bean.
 * setViewData applies the bean's outer frame and corner radius to the root, then walks the bean's
 * data list and routes each entry by its type to the title bar, the time text or the location
 * text. The time text is set once from the entry's content and then refreshed from the shared
 * local clock while this view is attached. The table section is filled only when the bean carries
 * table1.
 */
package com.fenronor.rbcamera.view.watermark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.common.base.tools.XTimeUtil
import com.common.base.tools.utils.SizeUtils
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateTwentyFiveBinding
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.CustomStyleTextView
import com.fenronor.rbcamera.view.ViewUtils
import java.util.ArrayList
import java.util.Date

/**
 * Shown only through setViewData, which casts context to AppCompatActivity, so this view must be
 * built with an activity context or that call throws.
 */
class CustomWatermarkTemplateTwentyFive : FrameLayout {

    /**
     * Set in every constructor, whose root is then added as this frame's child, so all template
     * views sit under it.
     */
    var viewBinding: CustomWmTemplateTwentyFiveBinding

    constructor(context: Context) : super(context) {
        // Inflated without a parent, so the root's XML layout params are dropped and addView gives
        // it the frame's default params.
        viewBinding = CustomWmTemplateTwentyFiveBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = CustomWmTemplateTwentyFiveBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewBinding = CustomWmTemplateTwentyFiveBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        viewBinding = CustomWmTemplateTwentyFiveBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    fun setViewData(bean: WatermarkTemplateBean) {
        ViewUtils.setOutFrame(context as AppCompatActivity,bean,viewBinding.clRoot)
        // A missing style or radius falls back to a 5.0f corner radius.
        viewBinding.clRoot.setRadius(bean.style?.radius ?: 5.0f)
        (bean.data ?: ArrayList<WaterMarkDataBean>()).forEach {
            // Each entry is tested against all three types in turn; an entry matching none of them
            // is ignored.
            if (it.type == WmTemplateItemEnum.TITLEBAR.type) {
                viewBinding.llTitle.visibility = if (it.isHidden) View.GONE else View.VISIBLE
                viewBinding.llTitle.setBackgroundColor(
                    ViewUtils.backWithAlphaColor(
                        it.style?.backgroundColor
                    )
                )
                viewBinding.llTitle.setRadius(it.style?.radius ?: 5.0f)
                // The text view is centred horizontally only when the bean's frame sets isCenterX;
                // the cast throws if createTextView returns any other view type.
                viewBinding.llTitle.addView(
                    ViewUtils.createTextView(
                        context as AppCompatActivity, it,bean.frame?.isCenterX ?: false
                    ) as CustomStyleTextView
                )
            }
            if (it.type == WmTemplateItemEnum.TIME.type) {
                viewBinding.tvTime.visibility = if (it.isHidden) View.GONE else View.VISIBLE
                var locationPar = viewBinding.tvTime.layoutParams as ConstraintLayout.LayoutParams
                // The left and top margins are both converted from dp.
                locationPar.leftMargin = SizeUtils.dp2px(context, it.frame?.left ?: 0.0f)
                locationPar.topMargin = SizeUtils.dp2px(context, it.frame?.top ?: 0.0f)
                // Reassigning the params makes the new margins take effect on the next layout
                // pass.
                viewBinding.tvTime.layoutParams = locationPar

                ViewUtils.setTextStyle(it.style, viewBinding.tvTime)
                // The entry's stored content is shown until the observer delivers a clock value.
                viewBinding.tvTime.text =
                    ViewUtils.timeFormat(it.timeType, XTimeUtil.stringToDate(it.content))
                // Keep the shown time in sync with the shared local clock
                ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.localTime, Observer<Long> { time ->
                    viewBinding.tvTime.text =
                        ViewUtils.timeFormat(it.timeType, Date(time))
                })
            }

            if (it.type == WmTemplateItemEnum.LOCATION.type) {
                viewBinding.tvLocation.visibility = if (it.isHidden) View.GONE else View.VISIBLE
                ViewUtils.setTextStyle(
                    it.style, viewBinding.tvLocation
                )
                ViewUtils.setTextDrawableInfo(
                    context,
                    it,
                    viewBinding.tvLocation
                )
                ViewUtils.setWaterWmTextData(
                    context as AppCompatActivity, it, it.isWithTitle,true,viewBinding.tvLocation
                )
                var locationPar = viewBinding.tvLocation.layoutParams as ConstraintLayout.LayoutParams
                // A missing frame leaves both margins at 0, placing the location text at its
                // constraint anchors.
                locationPar.leftMargin = SizeUtils.dp2px(context, it.frame?.left ?: 0.0f)
                locationPar.topMargin = SizeUtils.dp2px(context, it.frame?.top ?: 0.0f)
                viewBinding.tvLocation.layoutParams = locationPar

            }

        }
        // Without table1, llTable keeps whatever content its layout gives it.
        if (bean.table1 != null) {
            viewBinding.llTable.setData(bean)
        }
    }
}
