/*
 * Watermark view that shows a large two-line clock and a table of field rows. Each constructor
 * inflates the same binding into this FrameLayout. setViewData applies the outer frame, sets up
 * every TIME item to draw its stored time at once and then redraw on each
 * WatermarkManager.localTime emission, and appends a text view for each visible field of table1.
 * setHeadTime is the one path into tvTime. It skips strings it has already drawn. In both branches
 * it posts true to WatermarkManager.textIsUpdateFinish.
 */
package com.fenronor.rbcamera.view.watermark

import android.content.Context
import android.graphics.Color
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
import com.fenronor.rbcamera.databinding.CustomWmTemplateSevenBinding
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.ViewUtils
import java.util.Date

class CustomWatermarkTemplateSeven : FrameLayout {
    lateinit var viewBinding: CustomWmTemplateSevenBinding
    /**
     * Last time string drawn into tvTime. setHeadTime compares against it to skip identical
     * redraws. It starts empty, so the first non-empty string always draws.
     */
    private var text: String = ""
    /**
     * Spannable built for the most recent redraw; it is replaced on every change.
     */
    private var style:SpannableStringBuilder?=null

    constructor(context: Context) : super(context) {
        // All four constructors do the same thing: inflate with no parent, then attach the root as
        // this view's only direct child.
        viewBinding = CustomWmTemplateSevenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        text = ""
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = CustomWmTemplateSevenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        text = ""
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        viewBinding = CustomWmTemplateSevenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        text = ""
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        viewBinding = CustomWmTemplateSevenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        text = ""
    }

    fun setViewData(bean: WatermarkTemplateBean) {
        // 设置边框颜色
        ViewUtils.setOutFrame(context as AppCompatActivity, bean, viewBinding.clRoot)

        // Only TIME items are handled. Each one shows its stored content at once and then follows
        // live time updates; the observer is removed while this view is detached from the
        // window.
        bean.data?.forEach { itemBean ->
            if (itemBean.type == WmTemplateItemEnum.TIME.type) {
                // The observer is registered before the initial draw below. Each emission is a
                // millisecond timestamp, formatted with this item's own timeType.
                ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.localTime, Observer<Long> {
                    setHeadTime(
                        ViewUtils.timeFormat(itemBean.timeType, Date(it)), data = itemBean
                    )
                })
                val style = itemBean.style
                ViewUtils.setTextStyle(style, viewBinding.tvTime)
                // Initial draw from the item's stored content string, parsed by XTimeUtil and
                // formatted the same way as live updates.
                setHeadTime(
                    ViewUtils.timeFormat(
                        itemBean.timeType, XTimeUtil.stringToDate(itemBean.content)
                    ), data = itemBean
                )
            }
        }

        // Without table1, the table container's children and visibility are left untouched.
        bean.table1?.let { table1 ->
            val frame = table1.frame
            val style = table1.style
            val llTable = viewBinding.llTable
            ViewUtils.setViewGroupGradient(context,frame, style, llTable)

            table1.data?.forEach { filedBean ->
                if (!filedBean.isHidden) {
                    // The container is shown only when at least one field is not hidden.
                    viewBinding.llTable.visibility = View.VISIBLE
                    // Rows are appended; this method removes no existing children, so each call
                    // adds its rows again.
                    viewBinding.llTable.addView(
                        ViewUtils.createTextView(
                            context as AppCompatActivity,
                            filedBean,
                            bean.frame?.isCenterX ?: false
                        )
                    )
                }
            }
        }
    }

    private fun setHeadTime(timeStr: String, data: WaterMarkDataBean) {
        // Empty or unchanged strings fall through to the else branch, which only sends the
        // completion signal.
        if (timeStr.isNotEmpty() && text != timeStr) {
            text = timeStr
            // The string must be at least 6 characters long, or substring throws. For "abcdefghij
            // 12:30" (16 chars), timeD is the last five, "12:30", and timeS is the first ten,
            // "abcdefghij". The character at length-6 is dropped.
            val timeS: String = timeStr.substring(0, timeStr.length - 6)
            val timeD: String = timeStr.substring(timeStr.length - 5)
            val newTime: String = "$timeD\n$timeS"
            style = SpannableStringBuilder(newTime)

            // The first line (timeD) is drawn at 40sp. The date part keeps tvTime's own size.
            style?.setSpan(
                AbsoluteSizeSpan(
                    SizeUtils.sp2px(
                        context,
                        40f
                    ), false
                ),
                0, timeD.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Index 2 of newTime is timeD's third character, the colon for an "HH:mm" ending. It
            // gets a 42sp vertical-center span in the given color.
            style?.setSpan(
                CustomVerticalCenterSpan(SizeUtils.sp2px(context, 42f), Color.parseColor("#FFCB02")),
                2,
                3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            viewBinding.tvTime.setText(style, TextView.BufferType.SPANNABLE);
            // The signal is queued on tvTime's message queue, so it runs after the text is set.
            viewBinding.tvTime.post {
                WatermarkManager.textIsUpdateFinish.postValue(true)
            }
        } else {
            // Listeners get the same completion signal even when nothing was redrawn.
            viewBinding.tvTime.post {
                WatermarkManager.textIsUpdateFinish.postValue(true)
            }
        }
    }

}
