/*
 * Builds one watermark template view from a WatermarkTemplateBean: each constructor inflates the
 * same binding and adds its root as the only child, and setViewData then styles the outer frame, a
 * time/logo/custom-text header, two sign lines and two text tables. setViewData stores the bean
 * before calling setTimeStyle, which reads it back from the field instead of taking a parameter.
 * The context is cast to AppCompatActivity throughout, so the view has to be created with an
 * activity context. Table rows are added as new child views on every setViewData call.
 */
package com.fenronor.rbcamera.view.watermark

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.common.base.tools.extend.dp2px
import com.common.base.tools.extend.loadUrl
import com.common.base.tools.utils.ScreenUtils
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateOneBinding
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.view.ViewUtils

class CustomWatermarkTemplateOne : FrameLayout {

     /**
      * Set in every constructor, so it is never left uninitialised despite having no initializer.
      */
     var viewBinding: CustomWmTemplateOneBinding
    var bean: WatermarkTemplateBean? = null

    constructor(context: Context) : super(context) {
        viewBinding = CustomWmTemplateOneBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = CustomWmTemplateOneBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewBinding = CustomWmTemplateOneBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        viewBinding = CustomWmTemplateOneBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    @SuppressLint("RestrictedApi", "UseCompatLoadingForDrawables")
    fun setViewData(bean: WatermarkTemplateBean?) {
        // Must come first: setTimeStyle reads this field, not the argument.
        this.bean = bean
        bean?.let { bean ->
            ViewUtils.setOutFrame(context as AppCompatActivity, bean, viewBinding.clRoot)
            setTimeStyle()

            bean.signLine?.frame?.let { frame ->
                frame.top = 5
                ViewUtils.setViewLineStyle(
                    context as AppCompatActivity,
                    bean,
                    true,
                    viewBinding.viewLine1
                )
                ViewUtils.setViewLineStyle(
                    context as AppCompatActivity,
                    bean,
                    false,
                    viewBinding.viewLine2
                )
            }
            // A missing signLine or containTable2 leaves the second line hidden.
            viewBinding.viewLine2.visibility = if (bean.signLine?.containTable2 == true) {
                View.VISIBLE
            } else {
                View.GONE
            }

            bean.table1?.let { table1 ->
                table1.frame?.let { frame ->
                    ViewUtils.setViewGroupGradient(
                        context,
                        frame,
                        table1.style,
                        viewBinding.llTable1
                    )
                }

                table1.data?.forEach {
                    // A table with only hidden items never sets llTable1 visible here, so it keeps
                    // the visibility from the layout, unlike table2, which is forced GONE first.
                    if (!it.isHidden) {
                        viewBinding.llTable1.visibility = View.VISIBLE
                        val textView =
                            ViewUtils.createTextView(
                                context as AppCompatActivity,
                                it,
                                bean.frame?.isCenterX ?: false
                            )
                        viewBinding.llTable1.addView(textView)
                    }
                }
            }

            bean.table2?.let { table2 ->

                ViewUtils.setViewGroupGradient(
                    context,
                    table2.frame,
                    table2.style,
                    viewBinding.llTable2
                )
                // Hidden until at least one non-hidden item is added below, so an empty or
                // all-hidden table2 stays gone.
                viewBinding.llTable2.visibility = View.GONE

                table2.data?.forEach {
                    if (!it.isHidden) {
                        viewBinding.llTable2.addView(
                            ViewUtils.createTextView(
                                context as AppCompatActivity,
                                it,
                                bean.frame?.isCenterX ?: false
                            )
                        )
                        viewBinding.llTable2.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * 设置时间维度的ui结构
     * @return Unit
     */
    @SuppressLint("SetTextI18n")
    private fun setTimeStyle() {

        // The loop overwrites on each match, so when several items share a type the last one wins.
        // logo starts as an empty bean rather than null, so its default isHidden and defaultLogo
        // decide whether a logo appears.
        var time: WaterMarkDataBean? = null
        var logo = WaterMarkDataBean()
        var custom: WaterMarkDataBean? = null
        bean?.data?.forEach {
            if (it.type == WmTemplateItemEnum.TIMEDIVISION.type) {
                time = it
            }
            if (it.type == WmTemplateItemEnum.BRANDLOGO.type) {
                logo = it
            }
            if (it.type == WmTemplateItemEnum.CUSTOMTEXT.type) {
                custom = it
            }
        }

        // The header is always reset to gone; even when the time item is hidden, the code below
        // still styles its views.
        viewBinding.llTimeRoot.visibility = View.GONE
        time?.let { time ->
            if (!time.isHidden) {
                viewBinding.llTimeRoot.visibility = View.VISIBLE
            }

            // showLogo picks the large header: a visible logo with a non-empty defaultLogo gives
            // height dp_40, background2 and font2's size; otherwise dp_26, background and font's
            // size.
            val showLogo = !logo.isHidden && !TextUtils.isEmpty(logo.defaultLogo)
            viewBinding.ivHeadBg.layoutParams =
                (viewBinding.ivHeadBg.layoutParams as ConstraintLayout.LayoutParams).also {
                    val smallHeight = ScreenUtils.getXmlDp(R.dimen.dp_26)
                    val bigHeight = ScreenUtils.getXmlDp(R.dimen.dp_40)
                    it.height = if (showLogo) bigHeight else smallHeight
                }

            val bgPath =
                ViewUtils.backImagePath(if (showLogo) time.background2 else time.background)
            viewBinding.ivHeadBg.loadUrl(bgPath)
            viewBinding.ivTimeLogo.visibility = View.GONE
            // In the large mode the logo sits inside the time header and the separate logo row is
            // hidden; the custom-text block below can show that row again.
            if (logo?.isHidden == false && !TextUtils.isEmpty(logo?.defaultLogo)) {
                viewBinding.llLogoRoot.visibility = View.GONE
                //大的模式
                viewBinding.ivTimeLogo.visibility = View.VISIBLE
                viewBinding.ivTimeLogo.loadUrl(logo.defaultLogo)
            }

            time.frame?.let {
                viewBinding.tvTime.layoutParams =
                    (viewBinding.tvTime.layoutParams as ConstraintLayout.LayoutParams).also {}
            }

            time.style?.let {
                // Only the size switches between font2 and font; the typeface name always comes
                // from font, or an empty name when it is missing.
                ViewUtils.setTextSizeAndTypeFace(
                    if (showLogo) it.font2?.size!! else it.font?.size!!,
                    it.font?.name ?: "",
                    viewBinding.tvTime
                )
                viewBinding.tvTime.setTextColor(Color.parseColor(it.textColor?.color))
                viewBinding.tvTime.alpha = it.textColor?.alpha!!
                // Only the first two gradient entries are used, as the start and end colours.
                it.gradient?.let { gradient ->
                    viewBinding.tvTime.setGradientColors(
                        intArrayOf(
                            Color.parseColor(gradient.colors?.get(0)?.color),
                            Color.parseColor(gradient.colors?.get(1)?.color)
                        )
                    )
                }
            }

            ViewUtils.setWaterWmTextData(
                context as AppCompatActivity,
                time,
                false,
                true,
                viewBinding.tvTime
            )

        }

        viewBinding.ivLogo.visibility = View.GONE
        // The standalone logo row is used only when the template has no time item at all; with a
        // time item the logo goes into the header instead.
        if (time == null && !logo?.isHidden!! && !TextUtils.isEmpty(logo?.defaultLogo)) {
            viewBinding.llLogoRoot.visibility = View.VISIBLE
            viewBinding.ivLogo.visibility = View.VISIBLE
            viewBinding.ivLogo.loadUrl(logo?.defaultLogo)
        }

        custom?.let {
            if (!it.isHidden) {
                // Showing custom text re-opens llLogoRoot even if the large-logo branch above hid
                // it.
                viewBinding.llLogoRoot.visibility = View.VISIBLE
                viewBinding.tvCustomText.visibility = View.VISIBLE
                viewBinding.tvCustomText.text = it.content

                viewBinding.tvCustomText.layoutParams =
                    (viewBinding.tvCustomText.layoutParams as LinearLayout.LayoutParams).also { l ->
                        l.topMargin = (it.frame?.top?.toInt() ?: 0).dp2px()
                        l.leftMargin = (it.frame?.left?.toInt() ?: 0).dp2px()
                    }
                ViewUtils.setTextStyle(it.style, viewBinding.tvCustomText)
                viewBinding.tvCustomText.alpha = it.style?.textColor?.alpha!!
            }
        }
    }

}
