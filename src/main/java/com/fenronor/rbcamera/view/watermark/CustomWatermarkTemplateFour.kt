/*
 * Builds a watermark overlay from a template bean: a header with an optional logo, a title and a
 * small sign marker, then two tables of text rows. setViewData reads the bean's items to set up
 * the header and adds a text view to each table for every item that is not hidden. It records
 * which parts ended up shown in flags and saves the header color. It then observes
 * WatermarkManager.isCanvasBackgroundOrForeground while the view is attached, and each emitted
 * value recomputes visibility and backgrounds from those flags and the saved color.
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

import com.common.base.tools.extend.loadUrl
import com.common.base.tools.utils.ScreenUtils
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateFourBinding
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.ViewUtils

/**
 * Watermark template with a header (logo and title) and two tables.
 */
class CustomWatermarkTemplateFour : FrameLayout {
    /**
     * Every constructor inflates the same binding and adds its root as this layout's child, so
     * viewBinding is set before setViewData can run.
     */
    constructor(context: Context) : super(context) {
        viewBinding = CustomWmTemplateFourBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = CustomWmTemplateFourBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewBinding = CustomWmTemplateFourBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        viewBinding = CustomWmTemplateFourBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    /**
     * Assigned in each constructor; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: CustomWmTemplateFourBinding

    /**
     * Header color kept so the observer can restore it after a type 1 value cleared the header
     * background.
     */
    private var headBgColor = 0
    /**
     * These flags hold what setViewData found visible; the observer uses them to choose between
     * VISIBLE, INVISIBLE and GONE.
     */
    private var isShowLogo = false
    private var isShowTable2 = false
    private var isShowTable1 = false

    /**
     * The context is cast to AppCompatActivity here and in the observer, so hosting this view in
     * any other context throws ClassCastException.
     */
    fun setViewData(bean: WatermarkTemplateBean) {
        ViewUtils.setOutFrame(context as AppCompatActivity, bean, viewBinding.clRoot)
        // Corners fall back to a 5f radius when the bean has no style or no radius.
        viewBinding.clRoot.setRadius(bean.style?.radius ?: 5f)
        // A null item list iterates nothing and leaves the header as inflated.
        for (data in bean.data ?: mutableListOf()) {
            if (data.type == WmTemplateItemEnum.BRANDLOGO.type) {
                viewBinding.clLogoRoot.visibility = if (!data.isHidden) View.VISIBLE else View.GONE
                // The sign marker is the logo's opposite: it shows only when the logo is hidden.
                viewBinding.viewPoint.visibility = if (!data.isHidden) View.GONE else View.VISIBLE
                isShowLogo = !data.isHidden
                viewBinding.ivLogo.loadUrl(data.defaultLogo)
                // With the logo shown, the title gets a 38dp left margin to clear it.
                if (!data.isHidden){
                    val params: ConstraintLayout.LayoutParams =
                        viewBinding.tvTitle.layoutParams as ConstraintLayout.LayoutParams
                    params.leftMargin = ScreenUtils.dip2px(context, 38f)
                    viewBinding.tvTitle.layoutParams = params
                }
            }
            if (data.type == WmTemplateItemEnum.TITLEBAR.type) {
                viewBinding.tvTitle.visibility = if (!data.isHidden) View.VISIBLE else View.GONE
                viewBinding.clHeadRoot.setBackgroundColor(
                    ViewUtils.backWithAlphaColor(
                        data.style?.backgroundColor
                    )
                )
                // Same value as the header background just set, saved for the observer.
                headBgColor = ViewUtils.backWithAlphaColor(data.style?.backgroundColor)
                ViewUtils.setWaterWmTextData(
                    context as AppCompatActivity,
                    data,
                    false,
                    true,
                    viewBinding.tvTitle
                )
                ViewUtils.setTextStyle(data.style, viewBinding.tvTitle)
                // The sign marker takes its size from signLine's frame, defaulting to 8 by 8 dp;
                // with no signLine it is an 8dp square filled with color_FFC100.
                val params: ConstraintLayout.LayoutParams =
                    viewBinding.viewPoint.layoutParams as ConstraintLayout.LayoutParams
                params.width = ScreenUtils.dip2px(
                    context,
                    data.signLine?.frame?.width ?: 8f
                )
                params.height = ScreenUtils.dip2px(
                    context,
                    data.signLine?.frame?.height ?: 8f
                )
                viewBinding.viewPoint.layoutParams = params
                viewBinding.viewPoint.setBackgroundColor(
                    if (data.signLine == null) context.getColor(R.color.color_FFC100)
                    else ViewUtils.backWithAlphaColor(data.signLine?.style?.backgroundColor)
                )
            }
        }
        bean.table1?.let { table1 ->
            ViewUtils.setViewGroupGradient(context, table1.frame, table1.style, viewBinding.llTable)

            // The gradient goes on both the row container and its separate background view, so the
            // observer can hide the rows while still showing the background.
            ViewUtils.setViewGroupGradient(context, table1.frame, table1.style, viewBinding.viewTable1Bg)
            for (data in table1.data ?: mutableListOf()) {
                // A single non-hidden item is enough to mark table 1 shown. If every item is
                // hidden, llTable keeps its inflated visibility and isShowTable1 stays false.
                if (!data.isHidden) {
                    isShowTable1 = true
                    viewBinding.llTable.visibility = View.VISIBLE
                    viewBinding.llTable.addView(
                        ViewUtils.createTextView(
                            context as AppCompatActivity,
                            data,
                            bean.frame?.isCenterX ?: false
                        )
                    )
                }
            }
        }
        bean.table2?.let { table2 ->
            ViewUtils.setViewGroupGradient(context, table2.frame, table2.style, viewBinding.llTable2)

            ViewUtils.setViewGroupGradient(context, table2.frame, table2.style, viewBinding.viewTable2Bg)
            // Table 2 is forced GONE first, so it appears only when at least one of its items is
            // not hidden.
            viewBinding.llTable2.visibility = View.GONE
            isShowTable2 = false
            for (data in table2.data ?: mutableListOf()) {
                if (!data.isHidden) {
                    isShowTable2 = true
                    viewBinding.llTable2.visibility = View.VISIBLE
                    viewBinding.llTable2.addView(
                        ViewUtils.createTextView(
                            context as AppCompatActivity,
                            data,
                            bean.frame?.isCenterX ?: false
                        )
                    )
                }
            }
        }

        // 0 shows the table backgrounds only, 1 drops the header and table backgrounds
        ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.isCanvasBackgroundOrForeground, Observer<Int> { type ->
                viewBinding.tvTitle.visibility = if (type == 1) View.INVISIBLE else View.VISIBLE
                // With type 0 and the table shown, the background view is VISIBLE and the rows are
                // INVISIBLE, so the rows keep their space but only the background is drawn. With
                // any other type, the rows are VISIBLE if the table was shown and GONE otherwise,
                // while the background view stays INVISIBLE.
                viewBinding.viewTable1Bg.visibility =
                    if (type == 0 && isShowTable1) View.VISIBLE else View.INVISIBLE
                viewBinding.llTable.visibility =
                    if (type == 0 && isShowTable1) View.INVISIBLE
                    else if (isShowTable1) View.VISIBLE else View.GONE

                // Same rule as table 1, driven by isShowTable2.
                viewBinding.viewTable2Bg.visibility =
                    if (type == 0 && isShowTable2) View.VISIBLE else View.INVISIBLE
                viewBinding.llTable2.visibility =
                    if (type == 0 && isShowTable2) View.INVISIBLE
                    else if (isShowTable2) View.VISIBLE else View.GONE

                // The logo is GONE for type 1 and whenever the data hid it.
                viewBinding.clLogoRoot.visibility =
                    if (type == 1 || !isShowLogo) View.GONE else View.VISIBLE

                // Type 1 strips the header and table backgrounds. Any other value restores the
                // saved header color and rebuilds both gradients from the bean, because
                // setBackgroundResource(0) discarded them.
                if (type == 1) {
                    viewBinding.clHeadRoot.setBackgroundResource(0)
                    viewBinding.llTable.setBackgroundResource(0)
                    viewBinding.llTable2.setBackgroundResource(0)
                } else {
                    viewBinding.clHeadRoot.setBackgroundColor(headBgColor)
                    ViewUtils.setViewGroupGradient(
                        context,
                        bean.table1?.frame,
                        bean.table1?.style,
                        viewBinding.llTable
                    )
                    ViewUtils.setViewGroupGradient(
                        context,
                        bean.table2?.frame,
                        bean.table2?.style,
                        viewBinding.llTable2
                    )
                }
            })
    }
}
