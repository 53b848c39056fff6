/*
 * Renders watermark template five. setViewData walks a WatermarkTemplateBean's items and, by each
 * item's type, shows or hides and fills the logo, big titles, small title and time views in the
 * inflated binding, then fills the table when table1 exists. The time view is rendered through
 * setHeadTime once from the item's stored content, and again on every WatermarkManager.localTime
 * update while the view is attached. setHeadTime keeps the last rendered string in text, skips
 * unchanged strings, and ends each call by posting true to WatermarkManager.textIsUpdateFinish.
 * The view needs an AppCompatActivity context, since setViewData casts context to it.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.common.base.tools.CustomVerticalCenterSpan
import com.common.base.tools.XTimeUtil
import com.common.base.tools.extend.loadUrl
import com.common.base.tools.utils.ScreenUtils
import com.common.base.tools.utils.SizeUtils
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateFiveBinding
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.ViewUtils
import java.util.Date

class CustomWatermarkTemplateFive : FrameLayout {
    /**
     * Every constructor does the same three steps: it inflates a fresh binding, attaches the
     * binding's root as this view's only child, and sets text. Text must be set in each
     * constructor because a non-null property with no initializer has to be assigned in every one.
     */
    constructor(context: Context) : super(context) {
        viewBinding = CustomWmTemplateFiveBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        text = ""
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = CustomWmTemplateFiveBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        text = ""
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        viewBinding = CustomWmTemplateFiveBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        text = ""
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        viewBinding = CustomWmTemplateFiveBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        text = ""
    }

    lateinit var viewBinding: CustomWmTemplateFiveBinding
    /**
     * Holds the last time string rendered into tvTime, and setHeadTime compares against it. It
     * starts empty, so the first non-empty string always renders.
     */
    private var text: String

    fun setViewData(bean: WatermarkTemplateBean) {
        ViewUtils.setOutFrame(context as AppCompatActivity, bean, viewBinding.llRoot)
        // The symbol line's length is the screen scale times the frame width, truncated to Int,
        // minus a 10dp inset. bean.frame and its width must be non-null, or the !! throws.
        viewBinding.tvSymbolLine.setSymbolText(">", (ScreenUtils.getScreenScale(context) * bean.frame!!.width!!).toInt() - SizeUtils.dp2px(context, 10f))
        for (item in bean.data ?: ArrayList()) {
            // The brand logo item decides which big title shows: tvBigTitle1 when the logo is
            // hidden, and tvBigTitle2 beside a visible logo.
            if (item.type == WmTemplateItemEnum.BRANDLOGO.type) {
                viewBinding.llLogoRoot.visibility =
                    if (!item.isHidden) VISIBLE else GONE
                //设置logo标
                val llParams = viewBinding.llLogoRoot.layoutParams as ConstraintLayout.LayoutParams
                // The logo box is square, and both of its sides come from the item's frame height
                // in dp. A missing frame gives 0.
                llParams.width = ScreenUtils.dip2px(context, item.frame?.height ?: 0f)
                llParams.height = ScreenUtils.dip2px(context, item.frame?.height ?: 0f)
                viewBinding.llLogoRoot.layoutParams = llParams
                viewBinding.ivLogo.loadUrl(item.defaultLogo)
                if (item.isHidden) {
                    viewBinding.tvBigTitle1.visibility = VISIBLE
                    viewBinding.tvBigTitle2.visibility = GONE
                } else {
                    viewBinding.tvBigTitle1.visibility = GONE
                    viewBinding.tvBigTitle2.visibility = VISIBLE
                }
            }
            if (item.type == WmTemplateItemEnum.HEADLINE.type) {
                // This branch can only hide the titles. A visible headline keeps whatever the logo
                // item chose, so the result depends on item order: a brand-logo item that comes
                // after a hidden headline shows one title again.
                if (item.isHidden) {
                    viewBinding.tvBigTitle1.visibility = GONE
                    viewBinding.tvBigTitle2.visibility = GONE
                }
                // Only tvBigTitle1 gets the 16 size, the HZGB typeface and the black 1.5 stroke,
                // while both titles receive the same text.
                ViewUtils.setTextSizeAndTypeFace(16f, "HZGB", viewBinding.tvBigTitle1)
                viewBinding.tvBigTitle1.setTextStroke(context.getColor(R.color.black), 1.5F)
                ViewUtils.setWaterWmTextData(
                    context as AppCompatActivity,
                    item,
                    false,
                    true,
                    viewBinding.tvBigTitle1
                )
                ViewUtils.setWaterWmTextData(
                    context as AppCompatActivity,
                    item,
                    false,
                    true,
                    viewBinding.tvBigTitle2
                )
            }
            if (item.type == WmTemplateItemEnum.TITLEBAR.type) {
                viewBinding.tvSmallTitle.visibility =
                    if (!item.isHidden) VISIBLE else GONE
                ViewUtils.setWaterWmTextData(
                    context as AppCompatActivity,
                    item,
                    false,
                    true,
                    viewBinding.tvSmallTitle
                )
                ViewUtils.setTextStyle(item.style, viewBinding.tvSmallTitle)
            }
            if (item.type == WmTemplateItemEnum.TIME.type) {
                viewBinding.tvTime.visibility =
                    if (!item.isHidden) VISIBLE else GONE
                //设置时间左缩进
                val tvParams = viewBinding.tvTime.layoutParams as ConstraintLayout.LayoutParams
                // The left indent comes from frame.left in dp, and it is 0 when the frame is
                // absent.
                tvParams.leftMargin = ScreenUtils.dip2px(context, item.frame?.left ?: 0f)
                viewBinding.tvTime.layoutParams = tvParams
                // Live updates from localTime re-render through setHeadTime for as long as the
                // activity is active and this view is attached.
                ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.localTime, Observer<Long> {
                    setHeadTime(ViewUtils.timeFormat(item.timeType, Date(it)), item)
                })
                ViewUtils.setTextStyle(item.style, viewBinding.tvTime)
                // This is the initial render from the stored content, done before any localTime
                // update arrives.
                setHeadTime(
                    ViewUtils.timeFormat(
                        item.timeType,
                        XTimeUtil.stringToDate(item.content)
                    ), item
                )
            }
        }
        //设置表格
        if (bean.table1 != null) viewBinding.llTable.setData(bean)
    }

    /**
     * Holds the spannable that setHeadTime built most recently. It is rebuilt for each changed
     * string.
     */
    private var style: SpannableStringBuilder? = null

    private fun setHeadTime(timeStr: String, data: WaterMarkDataBean?) {
        // An empty or unchanged string skips re-rendering but still posts the finish flag, so
        // every call ends with textIsUpdateFinish set to true.
        if (timeStr.isEmpty() || text == timeStr) {
            viewBinding.tvTime.post {
                WatermarkManager.textIsUpdateFinish.postValue(true)
            }
            return
        }
        text = timeStr
        val builder = StringBuilder(timeStr)
        style = SpannableStringBuilder(builder)
        // Enlarges characters 0 to 4 to an absolute 23sp. The string must be at least five
        // characters long, or setSpan throws. For a string starting "08:15", the whole "08:15" is
        // enlarged.
        style!!.setSpan(
            /*绝对值*/
            AbsoluteSizeSpan(SizeUtils.sp2px(context, 23f), false),
            0,
            5,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Vertically centres only the character at index 2, which is the colon in the "08:15"
        // example.
        style?.setSpan(
            CustomVerticalCenterSpan(SizeUtils.sp2px(context, 23f), 0),
            2,
            3,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        viewBinding.tvTime.setText(style, TextView.BufferType.SPANNABLE)
        // The flag is posted only after the spanned text is set, and it is queued on the view's
        // message queue.
        viewBinding.tvTime.post {
            WatermarkManager.textIsUpdateFinish.postValue(true)
        }
    }
}
