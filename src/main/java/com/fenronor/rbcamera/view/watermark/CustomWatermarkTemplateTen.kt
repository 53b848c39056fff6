/*
 * A FrameLayout watermark template that inflates its binding in every constructor and is then
 * filled by setViewData from a WatermarkTemplateBean. setViewData walks the bean's data items by
 * type: a time item renders its stored time and subscribes to WatermarkManager.localTime, while
 * logo and headline items set visibility and record it in isShowLogo and isShowHeadTitle. Those
 * flags are read later by the isCanvasBackgroundOrForeground observer, which hides or restores the
 * text, table, frame and logo. setHeadTime builds the sized time string and reports
 * textIsUpdateFinish once the text view has processed it.
 */
package com.fenronor.rbcamera.view.watermark

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.common.base.tools.XTimeUtil
import com.common.base.tools.extend.loadUrl
import com.common.base.tools.utils.ScreenUtils
import com.common.base.tools.utils.SizeUtils
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateTenBinding
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.ViewUtils
import java.util.Date

class CustomWatermarkTemplateTen : FrameLayout {

    lateinit var viewBinding: CustomWmTemplateTenBinding
    /**
     * Rebuilt from scratch on each setHeadTime call, so it only ever holds the latest time text.
     */
    private var style: SpannableStringBuilder? = null
    /**
     * True only when the logo item is not hidden and has a non-empty defaultLogo, so the canvas
     * observer can restore the logo without re-reading the bean.
     */
    private var isShowLogo = false
    /**
     * Starts true, so without a HEADLINE item the canvas observer still toggles the headline view.
     */
    private var isShowHeadTitle = true

    constructor(context: Context) : super(context) {
        viewBinding = CustomWmTemplateTenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = CustomWmTemplateTenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewBinding = CustomWmTemplateTenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        viewBinding = CustomWmTemplateTenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    fun setViewData(bean: WatermarkTemplateBean) {
        // Every context cast here and below requires the view to be created with an
        // AppCompatActivity context, or a ClassCastException is thrown.
        ViewUtils.setOutFrame(context as AppCompatActivity, bean, viewBinding.clHeadRoot)
        viewBinding.clHeadRoot.setRadius(bean.style?.radius ?: 5f)
        bean.data?.forEach { it ->
            if (it.type == WmTemplateItemEnum.TIME.type) {
                // The observer keeps this data item, so every localTime update is formatted with
                // the item's own timeType and font2 size; a null time value throws on the non-null
                // assertion.
                ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.localTime, Observer<Long?> { time ->
                    setHeadTime(ViewUtils.timeFormat(it.timeType, Date(time!!)), it)
                })
                ViewUtils.setTextStyle(
                    it.style,
                    viewBinding.tvTime,
                )

                // Renders the item's stored content at once, before any localTime update arrives.
                setHeadTime(
                    ViewUtils.timeFormat(
                        it.timeType,
                        XTimeUtil.stringToDate(it.content)
                    ),
                    it
                )
            }
            if (it.type == WmTemplateItemEnum.BRANDLOGO.type) {
                if (it.isHidden) {
                    viewBinding.ivLogo.visibility = GONE
                    isShowLogo = false
                } else {
                    if (it.defaultLogo.isNullOrEmpty()) {
                        viewBinding.ivLogo.visibility = GONE
                        isShowLogo = false
                    } else {
                        isShowLogo = true
                        viewBinding.ivLogo.visibility = VISIBLE
                        viewBinding.ivLogo.loadUrl(it.defaultLogo)
                    }
                }
            }
            if (it.type == WmTemplateItemEnum.HEADLINE.type) {
                // Recording the hidden state keeps the canvas observer from making a hidden
                // headline visible again.
                isShowHeadTitle = !it.isHidden
                if (it.isHidden) viewBinding.tvHeadTitle.visibility = GONE
                ViewUtils.setTextStyle(
                    it.style,
                    viewBinding.tvHeadTitle,
                )
                ViewUtils.setWaterWmTextData(
                    context as AppCompatActivity,
                    it,
                    false,
                    true,
                    viewBinding.tvHeadTitle
                )
            }

        }
        // Width is screen scale times frame width, minus 10dp in pixels; with scale 2 and width
        // 300 that is 600 minus dp2px(10). A null frame or width throws here.
        viewBinding.tvSymbolLine1.setSymbolText(">", ((ScreenUtils.getScreenScale(context) * bean.frame?.width!!).toInt()) - SizeUtils.dp2px(context, 10f))
        viewBinding.tvSymbolLine2.setSymbolText(">", ((ScreenUtils.getScreenScale(context) * bean.frame?.width!!).toInt()) - SizeUtils.dp2px(context, 10f))
        if (bean.table1 != null) viewBinding.llTable.setData(bean)

        // A value of 0 makes the text INVISIBLE so its layout space is kept; any other value shows
        // it. Only 1 also clears the background and removes the logo, while 2, for example,
        // restores the frame and logo.
        ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.isCanvasBackgroundOrForeground, Observer<Int> {
            if (isShowHeadTitle) viewBinding.tvHeadTitle.visibility = if (it == 0) INVISIBLE else VISIBLE
            viewBinding.tvTime.visibility = if (it == 0) INVISIBLE else VISIBLE
            // The table is only toggled when at least one row is not hidden, so a table with all
            // rows hidden keeps its current visibility.
            if (bean.table1?.data?.any { row -> !row.isHidden } == true) viewBinding.llTable.visibility = if (it == 0) INVISIBLE else VISIBLE
            if (it == 1) {
                viewBinding.clHeadRoot.setBackgroundResource(0)
                if (isShowLogo) viewBinding.ivLogo.visibility = GONE
            } else {
                ViewUtils.setOutFrame(context as AppCompatActivity, bean, viewBinding.clHeadRoot)
                if (isShowLogo) viewBinding.ivLogo.visibility = VISIBLE
            }
        })
    }

    fun setHeadTime(timeString: String, bean: WaterMarkDataBean) {
        // the three characters of the weekday get the font2 size
        var alreadyPosition = timeString.indexOf("星期")
        // Without the weekday marker the span falls back to the first three characters; for "12:30
        // 星期一" the index is 6, so characters 6 to 9 are resized. The string must be at least three
        // characters past that start, or setSpan throws.
        if (alreadyPosition == -1) alreadyPosition = 0
        style = SpannableStringBuilder()
        style?.let {
            it.append(timeString)
            it.setSpan(
                AbsoluteSizeSpan(SizeUtils.sp2px(context, bean.style?.font2?.size ?: 14f)),
                alreadyPosition, alreadyPosition + 3,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        viewBinding.tvTime.setText(style, TextView.BufferType.SPANNABLE);
        // Posting delays the signal until after the text view has handled the queued layout work
        // from setText.
        viewBinding.tvTime.post { WatermarkManager.textIsUpdateFinish.postValue(true) }
    }
}
