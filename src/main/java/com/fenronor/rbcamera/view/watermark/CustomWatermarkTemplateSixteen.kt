/*
 * Builds a watermark overlay as a FrameLayout: every constructor inflates the same binding and
 * attaches its root, so the layout exists before setViewData runs. setViewData styles the outer
 * frame and divider, then walks the template's items: a TIME item renders its stored content at
 * once and again each time WatermarkManager.localTime emits, and a SIGNINPERSON item shows or
 * hides the person text. Visible items of table1 are appended to llTable as text views.
 * setHeadTime keeps the last rendered string in text and style, so an equal value is not rebuilt,
 * and both of its branches post WatermarkManager.textIsUpdateFinish.
 */
package com.fenronor.rbcamera.view.watermark

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.common.base.tools.CustomVerticalCenterSpan
import com.common.base.tools.XTimeUtil
import com.common.base.tools.utils.SizeUtils
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateSixteenBinding
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.ViewUtils
import java.util.Date

class CustomWatermarkTemplateSixteen : FrameLayout {

    var viewBinding: CustomWmTemplateSixteenBinding
    /**
     * Last time string shown; it starts empty, so the first non-empty string always renders.
     */
    private var text: String = ""
    private var style: SpannableStringBuilder? = null

    constructor(context: Context) : super(context) {
        viewBinding = CustomWmTemplateSixteenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = CustomWmTemplateSixteenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewBinding = CustomWmTemplateSixteenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        viewBinding = CustomWmTemplateSixteenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    fun setViewData(bean: WatermarkTemplateBean) {
        // Every context cast here and below needs the view to be created with an AppCompatActivity
        // context, or the cast throws ClassCastException.
        ViewUtils.setOutFrame(context as AppCompatActivity, bean, viewBinding.clRoot)
        ViewUtils.setViewLineStyle(context as AppCompatActivity, bean, true, viewBinding.viewLine)
        (bean.data ?: arrayListOf())
            .forEach { bean ->
                if (bean.type == WmTemplateItemEnum.TIME.type) {
                    // The observer is tied to the activity's lifecycle, and it is removed while
                    // this view is detached from the window.
                    // A null time value throws at it!!.
                    ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.localTime, Observer<Long?> {
                        setHeadTime(
                            ViewUtils.timeFormat(bean.timeType, Date(it!!)),
                            bean
                        )
                    })
                    // Style is applied before the first render, which uses the stored content, so
                    // the time shows before localTime emits anything.
                    ViewUtils.setTextStyle(bean.style, viewBinding.tvTime)
                    setHeadTime(
                        ViewUtils.timeFormat(bean.timeType, XTimeUtil.stringToDate(bean.content)),
                        bean
                    )
                }
                if (bean.type == WmTemplateItemEnum.SIGNINPERSON.type) {
                    // A hidden person item becomes GONE and gets no style or text.
                    viewBinding.tvCardPerson.visibility = if (bean.isHidden) View.GONE else View.VISIBLE
                    if (!bean.isHidden){
                        ViewUtils.setTextStyle(bean.style, viewBinding.tvCardPerson)
                        ViewUtils.setWaterWmTextData(
                            context as AppCompatActivity,
                            bean,
                            false,
                            true,
                            viewBinding.tvCardPerson
                        )
                    }
                }
            }
        bean.table1?.let {
            // Forces the table frame's top to 7 on the bean object itself before the gradient
            // background is built from that frame.
            it.frame?.top = 7f
            ViewUtils.setViewGroupGradient(
                this@CustomWatermarkTemplateSixteen.context,
                it.frame,
                it.style,
                viewBinding.llTable
            )
            (it.data ?: arrayListOf())
                .forEach {
                    if (!it.isHidden) {
                        // llTable becomes visible only once at least one visible item exists;
                        // horizontal centering follows the template frame's isCenterX, or false if
                        // the frame is null.
                        viewBinding.llTable.visibility = View.VISIBLE
                        viewBinding.llTable.addView(
                            ViewUtils.createTextView(
                                context as AppCompatActivity,
                                it,
                                bean.frame?.isCenterX ?: false
                            )
                        )
                    }
                }
        }
    }

    // Breaks the time after its fifth character: the first line uses font size, the rest font2 size.
    private fun setHeadTime(timeStr: String, data: WaterMarkDataBean?) {
        // Example: a 10-character string gets a newline at index 5, giving 11 characters: 0 to 5
        // take the font size, 6 to 11 take the font2 size, and the newline stays unstyled. A
        // string shorter than 5 characters makes insert throw, and a null font or font2 size
        // throws at !!.
        if (timeStr.isNotEmpty() && text != timeStr) {
            text = timeStr
            val sb = StringBuilder(text)
            sb.insert(5, "\n")
            style = SpannableStringBuilder(sb.toString())

            style?.setSpan(
                AbsoluteSizeSpan(SizeUtils.sp2px(context, data?.style?.font?.size!!), false),
                0,
                5,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            style?.setSpan(
                AbsoluteSizeSpan(SizeUtils.sp2px(context, data?.style?.font2?.size!!), false),
                6,
                sb.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The vertical-centering span covers only the character at index 2 and is measured
            // with the first-line font size.
            val valign = CustomVerticalCenterSpan(
                SizeUtils.sp2px(context, data?.style?.font?.size!!).toFloat(),
                0
            )
            style?.setSpan(valign, 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            viewBinding.tvTime.setText(style, TextView.BufferType.SPANNABLE)
            // The posted message runs after setText on the view's message queue, so observers of
            // textIsUpdateFinish hear about it only after the new text is set.
            viewBinding.tvTime.post {
                WatermarkManager.textIsUpdateFinish.postValue(true)
            }
        }else{
            // An empty or unchanged string still sends the completion signal, so anyone waiting on
            // textIsUpdateFinish is released on every call.
            viewBinding.tvTime.post {
                WatermarkManager.textIsUpdateFinish.postValue(true)
            }
        }
    }

}
