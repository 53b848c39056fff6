/*
 * Shows a watermark's time as two text views beside a sign line, laid out from a
 * WaterMarkDataBean. setData positions and styles the block, shows the time parsed from the bean's
 * content, and then keeps it current from WatermarkManager.localTime. setHeadTime splits each
 * formatted time at spaces into the two text views. Once the second text is set, it posts true to
 * WatermarkManager.textIsUpdateFinish.
 */
package com.fenronor.rbcamera.view.time

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.common.base.tools.XTimeUtil
import com.common.base.tools.utils.SizeUtils
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.databinding.CustomTimeLineBinding
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.ViewUtils
import java.util.Date

class CustomTimeLineView : FrameLayout {

    lateinit var viewBinding: CustomTimeLineBinding

    constructor(context: Context) : super(context) {
        // Each constructor inflates the binding and adds its root as a child, so viewBinding is
        // ready before setData runs.
        viewBinding = CustomTimeLineBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = CustomTimeLineBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewBinding = CustomTimeLineBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        viewBinding = CustomTimeLineBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    /**
     * The context must be an AppCompatActivity, which owns the clock observer. A missing frame or
     * isCenterY keeps the default gravity.
     */
    fun setData(temp: WaterMarkDataBean) {
        // This cast holds only while clTimeRoot's layout params are FrameLayout params.
        var layoutParams =
            viewBinding.clTimeRoot.layoutParams as FrameLayout.LayoutParams

        // Both margins are converted from dp.
        layoutParams.leftMargin = SizeUtils.dp2px(context, temp.frame?.left?:0f)
        layoutParams.topMargin = SizeUtils.dp2px(context, temp.frame?.top ?: 0f)

        viewBinding.clTimeRoot.layoutParams = layoutParams
        ViewUtils.setTextStyle(temp.style, viewBinding.tvTime1)
        // Both time texts take the same style; the second call also passes 2 to setTextStyle.
        ViewUtils.setTextStyle(temp.style, viewBinding.tvTime2, 2)

        if (temp.frame?.isCenterY == true) {
            viewBinding.clTimeRoot.gravity = Gravity.CENTER_VERTICAL
        }
        // Shows the bean's own time at once, before the clock delivers its first value.
        val date = XTimeUtil.stringToDate(temp.content)
        setHeadTime(ViewUtils.timeFormat(temp.timeType, date))

        // Keep the shown time in step with the watermark clock. The observer is removed while this
        // view is detached from the window.
        ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.localTime, Observer<Long?> {
            setHeadTime(ViewUtils.timeFormat(temp.timeType, Date(it!!)))
        })

        var signLineLayoutParams =
            viewBinding.viewLine.layoutParams as LinearLayout.LayoutParams

        // When sign line values are missing, its margins default to 0 dp and its size to 3 by 14
        // dp.
        signLineLayoutParams.leftMargin = SizeUtils.dp2px(context, temp.signLine?.frame?.left?:0f)
        signLineLayoutParams.rightMargin = SizeUtils.dp2px(context, temp.signLine?.frame?.right?:0f)
        signLineLayoutParams.topMargin = SizeUtils.dp2px(context, temp.signLine?.frame?.top ?: 0f)
        signLineLayoutParams.bottomMargin = SizeUtils.dp2px(context, temp.signLine?.frame?.bottom ?: 0f)

        signLineLayoutParams.width = SizeUtils.dp2px(context, temp.signLine?.frame?.width?:3f)
        signLineLayoutParams.height = SizeUtils.dp2px(context, temp.signLine?.frame?.height?:14f)

        viewBinding.viewLine.layoutParams = signLineLayoutParams

        viewBinding.viewLine.setBackgroundColor(ViewUtils.backWithAlphaColor(temp.signLine?.style?.backgroundColor))
        viewBinding.clTimeRoot.setBackgroundColor(ViewUtils.backWithAlphaColor(temp.style?.backgroundColor))
        // Only side padding goes on the root; the bottom padding is applied to tvTime2 instead,
        // below the second text.
        viewBinding.clTimeRoot.setPadding(
            SizeUtils.dp2px(context, temp.style?.padding?.left?:0f),
            0,
            SizeUtils.dp2px(context, temp.style?.padding?.right?:0f),
            0
        )
        viewBinding.tvTime2.setPadding(0,0,0, SizeUtils.dp2px(context, temp.style?.padding?.bottom?:0f))
        viewBinding.clTimeRoot.setRadius(temp.style?.radius?:0f)
    }

    private fun setHeadTime(timeStr: String) {
        // An empty string keeps the previous texts.
        if(timeStr.isEmpty()){
            return
        }
        // With a formatted time such as "10:05 Tue", tvTime1 gets "10:05" and tvTime2 gets "Tue";
        // anything after a second space is dropped.
        val  list = timeStr.split(" ")
        if(list.isNotEmpty()){
            viewBinding.tvTime1.text = list[0]
            viewBinding.tvTime2.text = list[1]
            // Posting defers the flag to a later turn of the main thread, after the text change;
            // postValue then delivers it to observers on the main thread.
            viewBinding.tvTime2.post {
                WatermarkManager.textIsUpdateFinish.postValue(true)
            }
        }
    }

}
