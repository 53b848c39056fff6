/*
 * Splits one formatted time string across three text views inside a FrameLayout that wraps an
 * inflated binding. setData applies visibility, margins and text styles from a WaterMarkDataBean,
 * renders its stored content once, and then keeps re-rendering from WatermarkManager.localTime.
 * Both paths format a Date with the bean's timeType and pass the result to setHeadTime, which
 * fills the views and then signals WatermarkManager.textIsUpdateFinish.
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
import com.common.base.tools.utils.SizeUtils
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.databinding.CustomTimeTypeView16Binding
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.ViewUtils
import java.util.Date

class CustomTimeTypeView16 : FrameLayout {
    lateinit var viewBinding: CustomTimeTypeView16Binding

    constructor(context: Context) : super(context) {
        // Inflated without a parent, so addView below gives the root default FrameLayout layout
        // parameters rather than any from its XML.
        viewBinding = CustomTimeTypeView16Binding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = CustomTimeTypeView16Binding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        viewBinding = CustomTimeTypeView16Binding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        viewBinding = CustomTimeTypeView16Binding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    fun setData(temp: WaterMarkDataBean) {
        // Only the header root is hidden; the rest of setData still runs, including registering
        // the observer.
        viewBinding.clHeadRoot.visibility = if (temp.isHidden) GONE else VISIBLE
        val linearHsParam = viewBinding.tvTimeHs.layoutParams as ConstraintLayout.LayoutParams
        // A missing frame leaves both margins at zero; only left and top are applied, and the
        // params are reassigned below so the change is laid out.
        linearHsParam.leftMargin = SizeUtils.dp2px(context, (temp.frame?.left ?: 0f))
        linearHsParam.topMargin = SizeUtils.dp2px(context, (temp.frame?.top ?: 0f))
        viewBinding.tvTimeHs.layoutParams = linearHsParam
        //设置单项样式
        ViewUtils.setTextStyle(temp.style, viewBinding.tvTimeHs)
        //字体样式
        ViewUtils.setTextStyle(temp.style, viewBinding.tvTimeWeek, 2)
        ViewUtils.setTextStyle(temp.style, viewBinding.tvTimeYds, 3)
        // The first render parses the stored content string; each later localTime value replaces
        // it.
        setHeadTime(ViewUtils.timeFormat(temp.timeType, XTimeUtil.stringToDate(temp.content)))
        // The context must be an AppCompatActivity or this cast throws. The observer is removed
        // while this view is detached from the window.
        ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.localTime, Observer<Long> { localTime ->
            setHeadTime(ViewUtils.timeFormat(temp.timeType, Date(localTime)))
        })
    }

    private fun setHeadTime(timeStr: String) {
        // An empty string keeps the previous text and posts no finish signal.
        if (timeStr.isEmpty()) {
            return
        }
        // The string must split on single spaces into at least three parts or the indexing below
        // throws; for example, a result containing two spaces yields exactly three parts.
        val list = timeStr.split(" ")
        if (list.isNotEmpty()) {
            viewBinding.tvTimeHs.text = list[1] //时分秒
            viewBinding.tvTimeYds.text = list[0] //年月日
            viewBinding.tvTimeWeek.text = list[2] //星期
            // Posting defers the signal to a later turn of the main-thread queue, after these text
            // assignments have returned.
            viewBinding.tvTimeWeek.post {//当中文字更新完成  背景显示更新
                WatermarkManager.textIsUpdateFinish.postValue(true)
            }
        }

    }
}
