/*
 * Shows a watermark time block as three text views, filled from DateUtils.backAMOrPM, an "HH:mm"
 * pattern and ViewUtils.timeFormat, beside a sized and coloured divider line. setData positions
 * the header root, registers a live-time observer, styles the texts, renders the bean's stored
 * content once and then sizes the divider from signLine. Both the stored content and each live
 * timestamp reach setHeadTime as strings, which it parses back into a Date before updating the
 * views and signalling WatermarkManager.textIsUpdateFinish.
 */
package com.fenronor.rbcamera.view.time

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.common.base.tools.XTimeUtil
import com.common.base.tools.utils.DateUtils
import com.common.base.tools.utils.SizeUtils
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.databinding.CustomTimeTypeView19Binding
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.ViewUtils
import java.util.Date

class CustomTimeTypeView19 : FrameLayout {
    lateinit var viewBinding: CustomTimeTypeView19Binding

    constructor(context: Context) : super(context) {
        viewBinding = CustomTimeTypeView19Binding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = CustomTimeTypeView19Binding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        viewBinding = CustomTimeTypeView19Binding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        viewBinding = CustomTimeTypeView19Binding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    fun setData(temp: WaterMarkDataBean) {
        // Unqualified LayoutParams here means FrameLayout.LayoutParams, so this cast needs
        // clHeadRoot to carry FrameLayout params. A missing frame gives zero on all four sides.
        val linearParam = viewBinding.clHeadRoot.layoutParams as LayoutParams
        linearParam.leftMargin = SizeUtils.dp2px(context, (temp.frame?.left ?: 0f))
        linearParam.rightMargin = SizeUtils.dp2px(context, (temp.frame?.right ?: 0f))
        linearParam.topMargin = SizeUtils.dp2px(context, (temp.frame?.top ?: 0f))
        linearParam.bottomMargin = SizeUtils.dp2px(context, (temp.frame?.bottom ?: 0f))

        // The context must be an AppCompatActivity or this cast throws; each live timestamp in
        // milliseconds is rendered through setHeadTime. The observer is removed while this view
        // is detached from the window.
        ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.localTime, Observer<Long> {
            // Date.toString gives the default Java date text, which setHeadTime parses with
            // XTimeUtil.stringToDate, so live updates appear only if that parser accepts this
            // form.
            setHeadTime(Date(it).toString(), temp)
        })
        ViewUtils.setTextStyle(temp.style, viewBinding.tvTime1)
        ViewUtils.setTextStyle(temp.style, viewBinding.tvTime2)
        ViewUtils.setTextStyle(temp.style, viewBinding.tvTime3, 2)
        // The stored content is rendered after the observer is registered; empty content skips
        // this render.
        setHeadTime(temp.content, temp)
        //设置分割线
        val viewLineParams = viewBinding.viewLine.layoutParams as ConstraintLayout.LayoutParams
        // All four margins are converted from dp.
        viewLineParams.leftMargin = SizeUtils.dp2px(context, (temp.signLine?.frame?.left ?: 0f))
        viewLineParams.rightMargin = SizeUtils.dp2px(context, (temp.signLine?.frame?.right ?: 0f))
        viewLineParams.topMargin = SizeUtils.dp2px(context, (temp.signLine?.frame?.top ?: 0f))
        viewLineParams.bottomMargin = SizeUtils.dp2px(context, (temp.signLine?.frame?.bottom ?: 0f))

        // Without a signLine frame, the divider defaults to 3 dp wide and 14 dp tall, with zero
        // margins.
        viewLineParams.width = SizeUtils.dp2px(context, (temp.signLine?.frame?.width ?: 3f))
        viewLineParams.height = SizeUtils.dp2px(context, (temp.signLine?.frame?.height ?: 14f))
        viewBinding.viewLine.layoutParams = viewLineParams
        // The colour is passed on even when signLine or its style is null, so backWithAlphaColor
        // decides the fallback.
        viewBinding.viewLine.setBackgroundColor(ViewUtils.backWithAlphaColor(temp.signLine?.style?.backgroundColor))
    }

    private fun setHeadTime(timeStr: String, data: WaterMarkDataBean?) {
        // Empty input returns before any text changes, so no finish signal is posted.
        if (timeStr.isEmpty()) {
            return
        }
        // The same string is parsed once per view; tvTime2 always uses the 24-hour HH:mm pattern,
        // whatever the timeType.
        viewBinding.tvTime1.text = DateUtils.backAMOrPM(XTimeUtil.stringToDate(timeStr))
        viewBinding.tvTime2.text = DateUtils.getUserDate(XTimeUtil.stringToDate(timeStr), "HH:mm")
        // A null bean falls back to timeType 0, though both calls in setData pass a non-null bean.
        viewBinding.tvTime3.text = ViewUtils.timeFormat(data?.timeType ?: 0, XTimeUtil.stringToDate(timeStr))
        // Posting makes the signal follow these updates on the main-thread queue.
        viewBinding.tvTime3.post {//当中文字更新完成  背景显示更新
            WatermarkManager.textIsUpdateFinish.postValue(true)
        }
    }
}
