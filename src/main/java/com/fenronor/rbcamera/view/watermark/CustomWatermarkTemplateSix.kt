/*
 * A FrameLayout watermark view that inflates its binding into itself in each constructor and is
 * then filled by setViewData from a WatermarkTemplateBean. For each TIME item it sizes and places
 * the background image, loads its picture, styles the two time texts, shows the time parsed from
 * the item's content and then follows WatermarkManager.localTime while attached. setHeadTime
 * splits each formatted time across the two texts and then posts true to
 * WatermarkManager.textIsUpdateFinish. A second observer switches the time texts, background and
 * table between visible and invisible from the canvas state.
 */
package com.fenronor.rbcamera.view.watermark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import com.common.base.tools.XTimeUtil
import com.common.base.tools.extend.loadUrl
import com.common.base.tools.utils.ScreenUtils
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateSixBinding
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.ViewUtils
import java.util.Date

class CustomWatermarkTemplateSix : FrameLayout {
    lateinit var viewBinding: CustomWmTemplateSixBinding
    /**
     * The last formatted time shown; setHeadTime leaves the texts alone when a new value equals
     * it.
     */
    private var text: String? = null
    /**
     * Fixed in setViewData; the visibility observer only touches the table when this is true, so a
     * table that setData hid stays hidden.
     */
    private var isShowTable = false
    constructor(context: Context) : super(context) {
        // Inflated with no parent, so the root's own layout size attributes are dropped and
        // addView gives it FrameLayout's default match-parent params.
        viewBinding = CustomWmTemplateSixBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = CustomWmTemplateSixBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        viewBinding = CustomWmTemplateSixBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        viewBinding = CustomWmTemplateSixBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }



    fun setViewData(bean: WatermarkTemplateBean) {
        ViewUtils.setOutFrame(context as AppCompatActivity, bean, viewBinding.clRoot)
        // A null data list is treated as empty, so no TIME item is applied.
        val viewData = bean.data ?: arrayListOf()
        for (dataBean in viewData) {
            when (dataBean.type) {
                WmTemplateItemEnum.TIME.type -> {
                    // Width, height and top use !!, so a TIME item with a null frame or a null
                    // width, height or top throws; left and right fall back to 0.
                    viewBinding.ivBg.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        width = ScreenUtils.dip2px(context, dataBean.frame?.width!!)
                        height = ScreenUtils.dip2px(context, dataBean.frame?.height!!)
                        leftMargin = ScreenUtils.dip2px(context, dataBean.frame?.left ?: 0f)
                        topMargin = ScreenUtils.dip2px(context, dataBean.frame?.top!!)
                        rightMargin = ScreenUtils.dip2px(context, dataBean.frame?.right ?: 0f)
                    }
                    viewBinding.ivBg.loadUrl(ViewUtils.backImagePath(dataBean.background))
                    // The context must be an AppCompatActivity or this cast throws. The observer
                    // is removed while this view is detached from the window.
                    ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.localTime, Observer<Long?> {
                        // A null time value from localTime throws here.
                        val timeFormat = ViewUtils.timeFormat(dataBean.timeType, Date(it!!))
                        setHeadTime(timeFormat, dataBean)
                    })

                    ViewUtils.setTextStyle(dataBean.style, viewBinding.tvTime, 1)
                    ViewUtils.setTextStyle(dataBean.style, viewBinding.tvTime1, 2)
                    // 初始显示使用 content 中的时间
                    val timeFormat =
                        ViewUtils.timeFormat(dataBean.timeType, XTimeUtil.stringToDate(dataBean.content))
                    setHeadTime(timeFormat, dataBean)
                }
            }
        }
        // The table is filled from the whole bean, independent of the TIME items above.
        viewBinding.llTable.setData(bean)
        // setData shows the table only when it has a visible row.
        isShowTable = bean.table1?.data?.any { row -> !row.isHidden } == true

        // A value of 0 hides both time texts, and 1 hides the background and table. Any other
        // value shows everything, except a table with no visible rows.
        ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.isCanvasBackgroundOrForeground, Observer<Int> {
            viewBinding.tvTime.isInvisible = it == 0
            viewBinding.tvTime1.isInvisible = it == 0
            viewBinding.ivBg.isInvisible = it == 1
            if (isShowTable) viewBinding.llTable.isInvisible = it == 1
        })
    }

    /**
     * Puts the first ten characters in tvTime and the characters from index 11 onward in tvTime1,
     * skipping the character at index 10; for a 16-character string that gives 10 and 5
     * characters. A new value shorter than 11 characters makes substring throw.
     */
    private fun setHeadTime(timeFormat: String, dataBean: WaterMarkDataBean) {
        if (timeFormat.isNotEmpty() && text != timeFormat) {
            text = timeFormat
            viewBinding.tvTime.text = timeFormat.substring(0, 10)
            viewBinding.tvTime1.text = timeFormat.substring(11, timeFormat.length)
            viewBinding.tvTime1.post {
                WatermarkManager.textIsUpdateFinish.postValue(true)
            }
        } else {
            viewBinding.tvTime.post {
                WatermarkManager.textIsUpdateFinish.postValue(true)
            }
        }
    }

}
