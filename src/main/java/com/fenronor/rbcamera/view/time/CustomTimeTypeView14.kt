/*
 * Draws a time-stamp watermark as three text lines and keeps them updated. setData styles the
 * views from a WaterMarkDataBean (header visibility, top margin, colours, fonts, divider colour)
 * and shows the bean's own time. It then subscribes to WatermarkManager.localTime, so each new
 * value is formatted with the bean's timeType and shown again. setTime spreads the formatted
 * string over the three TextViews and posts true to WatermarkManager.textIsUpdateFinish
 * afterwards.
 */
package com.fenronor.rbcamera.view.time

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.common.base.tools.XTimeUtil
import com.common.base.tools.utils.ScreenUtils
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.databinding.CustomTimeTypeView14Binding
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.ViewUtils
import java.util.Date

class CustomTimeTypeView14 : FrameLayout{

    constructor(context: Context) : super(context) {
        viewBinding = CustomTimeTypeView14Binding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = CustomTimeTypeView14Binding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewBinding = CustomTimeTypeView14Binding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        viewBinding = CustomTimeTypeView14Binding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }
    /**
     * Every constructor assigns this before any other use, and the inflated root becomes this
     * frame's child.
     */
    var viewBinding : CustomTimeTypeView14Binding
    fun setData(temp : WaterMarkDataBean){

        viewBinding.clHeadRoot.visibility = (if (temp.isHidden) View.GONE else View.VISIBLE)
        val params = viewBinding.tvOneTime.layoutParams as ConstraintLayout.LayoutParams
        // The frame's left value, taken as dp, becomes the first line's top margin; with no frame
        // the margin is 0.
        params.topMargin = ScreenUtils.dip2px(context, temp.frame?.left ?: 0f)
        viewBinding.tvOneTime.layoutParams =params

        // If Color.parseColor cannot parse the colour string it throws, so a bean without a usable
        // text colour fails here.
        viewBinding.tvOneTime.setTextColor(Color.parseColor((temp.style?.textColor?.color)))
        viewBinding.tvTwoTime.setTextColor(Color.parseColor((temp.style?.textColor?.color)))
        viewBinding.tvThreeTime.setTextColor(Color.parseColor((temp.style?.textColor?.color)))

        // The !! on each size throws when style or that font is absent, while a missing font name
        // falls back to an empty string.
        ViewUtils.setTextSizeAndTypeFace(temp.style?.font?.size!!, temp.style?.font?.name?:"", viewBinding.tvOneTime)
        ViewUtils.setTextSizeAndTypeFace(temp.style?.font2?.size!!, temp.style?.font2?.name?:"", viewBinding.tvTwoTime)
        ViewUtils.setTextSizeAndTypeFace(temp.style?.font3?.size!!, temp.style?.font3?.name?:"", viewBinding.tvThreeTime)
        // The bean's stored content time is shown first, so text is present before localTime emits
        // anything.
        setTime(ViewUtils.timeFormat(temp.timeType,XTimeUtil.stringToDate(temp.content)))


        viewBinding.viewLine.setBackgroundColor(ViewUtils.backWithAlphaColor(temp.signLine?.style?.backgroundColor))

        // Throws unless the context is an AppCompatActivity. The observer follows the activity's
        // lifecycle and is removed while this view is detached from the window.
        ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.localTime, Observer<Long?> { aLong ->
            setTime(
                ViewUtils.timeFormat(
                    temp.timeType,
                    Date(aLong!!)
                )
            )
        })
    }

    /**
     * Expects exactly five space-separated tokens: "a b c d e" gives "a", "b" and "c d e" on the
     * three lines. Any other count leaves each line showing a single space.
     */
    private fun setTime(time: String) {

        // An empty string is replaced by the current time formatted with type 14, and the method
        // runs again with that text.
        if(time.isEmpty()){
            setTime(   ViewUtils.timeFormat(14,Date()))
            return
        }

        val split = time.split(" ")
        // All three lines are reset first, so text from an earlier call does not survive a string
        // that fails the five-token check.
        viewBinding.tvOneTime.text = " "
        viewBinding.tvTwoTime.text = " "
        viewBinding.tvThreeTime.text = " "
        if (split.isNotEmpty() && split.size == 5) {
            viewBinding.tvOneTime.text = split[0]
            viewBinding.tvTwoTime.text = split[1]
            viewBinding.tvThreeTime.text = split[2] + " " + split[3] + " " + split[4]
        }
        // Posting to the view's message queue runs the flag after the current message finishes, so
        // observers are told only after these text changes have been applied.
        viewBinding.tvThreeTime.post{
            WatermarkManager.textIsUpdateFinish.postValue(true)
        }
    }

}
