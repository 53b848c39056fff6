/*
 * Renders a watermark template as a FrameLayout: each constructor inflates the binding and
 * attaches its root, and setViewData fills it from a WatermarkTemplateBean. TIME items drive a
 * clock that setHeadTime splits into a spanned head in tvTime and the rest in tvTime1, first from
 * the item's stored content, then on each WatermarkManager.localTime change while attached.
 * LOCATION items fill tvLocation, and table1 entries that are not hidden become rows in llTable.
 */
package com.fenronor.rbcamera.view.watermark

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.common.base.tools.CustomVerticalCenterSpan
import com.common.base.tools.XTimeUtil
import com.common.base.tools.extend.loadUrl
import com.common.base.tools.utils.SizeUtils
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateEightBinding
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.ViewUtils
import java.util.Date

 class CustomWatermarkTemplateEight: FrameLayout {

    constructor(context: Context): super(context){
    this.viewBinding = CustomWmTemplateEightBinding.inflate(LayoutInflater.from(context))
    addView(viewBinding.root)
    // An empty start value means the first non-empty formatted time always differs from it, so
    // setHeadTime draws it.
    text = ""
    }
    constructor(context: Context,attrs: AttributeSet?): super(context, attrs){
    this.viewBinding = CustomWmTemplateEightBinding.inflate(LayoutInflater.from(context))
    addView(viewBinding.root)
        text = ""
    }
    constructor(context: Context,attrs: AttributeSet?, defStyleAttr:Int): super(context, attrs, defStyleAttr){
    this.viewBinding = CustomWmTemplateEightBinding.inflate(LayoutInflater.from(context))
    addView(viewBinding.root)
        text = ""
    }
    constructor(context: Context,attrs: AttributeSet?, defStyleAttr:Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes){
    this.viewBinding = CustomWmTemplateEightBinding.inflate(LayoutInflater.from(context))
    addView(viewBinding.root)
        text = ""
    }
    var viewBinding: CustomWmTemplateEightBinding

    private var text: String
    private var style: SpannableStringBuilder? = null

    /**
     * Every helper call casts context to AppCompatActivity, so the view must be created with one;
     * items of other types are ignored.
     */
    fun setViewData(bean: WatermarkTemplateBean) {
        ViewUtils.setOutFrame(context as AppCompatActivity, bean, viewBinding.clRoot)

        for (bean1 in bean.data ?: mutableListOf()) {
            if (bean1.type == WmTemplateItemEnum.TIME.type) {
                // The observer is removed while this view is detached from the window. A null
                // time value throws at it!!.
                ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.localTime, Observer<Long?> {
                    setHeadTime(ViewUtils.timeFormat(bean1.timeType, Date(it!!)), bean1)
                })
                ViewUtils.setTextSizeAndTypeFace(40f, "FZLTCHK--GBK1-0", viewBinding.tvTime)
                ViewUtils.setTextStyle(bean1.style, viewBinding.tvTime1)
                // Shows the time parsed from the item's content; later localTime emissions replace
                // it whenever their formatted string differs from the one last shown.
                setHeadTime(ViewUtils.timeFormat(bean1.timeType, XTimeUtil.stringToDate(bean1.content)), bean1)
                if (bean1.image != null && bean1.image!!.isNotEmpty())
                    viewBinding.ivLocation.loadUrl(ViewUtils.backImagePath(bean1.image))
            }
            if (bean1.type == WmTemplateItemEnum.LOCATION.type) {
                ViewUtils.setTextStyle(bean1.style, viewBinding.tvLocation)
                ViewUtils.setWaterWmTextData(context as AppCompatActivity, bean1, bean1.isWithTitle, true, viewBinding.tvLocation)
            }
        }
        if (bean.table1 != null) {
            ViewUtils.setViewGroupGradient(context, bean.table1!!.frame, bean.table1!!.style, viewBinding.llTable)
            // llTable is made visible only once a non-hidden entry is added; the isCenterX flag
            // passed to each row falls back to false when the template has no frame.
            for (data in bean.table1!!.data ?: mutableListOf()) {
                if (!data.isHidden) {
                    viewBinding.llTable.visibility = View.VISIBLE
                    viewBinding.llTable.addView(ViewUtils.createTextView(context as AppCompatActivity, data, bean.frame?.isCenterX ?: false))
                }
            }
        }
    }

    /**
     * str needs at least six characters or substring throws; for "abcdefgh", tvTime shows "abcdef"
     * with the span on "c" at index 2, and tvTime1 shows "gh".
     */
    private fun setHeadTime(str: String, data: WaterMarkDataBean) {
        if (str.isNotEmpty() && text != str) {
            text = str
            style = SpannableStringBuilder(str.substring(0, 6))
            // vertically center the separator character
            style!!.setSpan(CustomVerticalCenterSpan(SizeUtils.sp2px(context, 42f), 0), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewBinding.tvTime.setText(style, TextView.BufferType.SPANNABLE)
            viewBinding.tvTime1.text = str.substring(6)
            // Both branches post the same signal on tvTime1's queue, so textIsUpdateFinish is
            // raised on every call, including empty or unchanged strings that draw nothing.
            viewBinding.tvTime1.post { WatermarkManager.textIsUpdateFinish.postValue(true) }
        } else {
            viewBinding.tvTime1.post { WatermarkManager.textIsUpdateFinish.postValue(true) }
        }
    }
 }
