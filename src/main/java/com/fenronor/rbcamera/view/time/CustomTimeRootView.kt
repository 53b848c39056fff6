/*
 * Shows one time-stamp watermark layout picked by type. setData compares the bean's timeType with
 * the timeTpe of three TimeTypeEnum entries, builds the matching CustomTimeTypeView14, 16 or 19,
 * and passes the same bean on to it before adding it as a child.
 */
package com.fenronor.rbcamera.view.time

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.enums.TimeTypeEnum

class CustomTimeRootView : FrameLayout{
    constructor(context: Context) : super(context) {
        // Each constructor sets these params, so the container fills its parent's width and takes
        // its height from its children.
        layoutParams =ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutParams =ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        layoutParams =ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        layoutParams =ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    /**
     * When timeType matches none of the three cases, nothing is added. Each matching call adds one
     * more child and keeps the ones already there.
     */
    fun setData(temp : WaterMarkDataBean){
            when (temp.timeType) {
                // The comparison is against the enum's timeTpe value, not the enum itself, so the
                // bean carries a raw type code.
                TimeTypeEnum.TIME14.timeTpe -> {
                    val time14View = CustomTimeTypeView14(context!!)
                    time14View.setData(temp)
                    addView(time14View)
                }
                TimeTypeEnum.TIME16.timeTpe -> {
                    val time16View = CustomTimeTypeView16(context!!)
                    time16View.setData(temp)
                    addView(time16View)
                }
                TimeTypeEnum.TIME19.timeTpe -> {
                    val time19View = CustomTimeTypeView19(this.context!!)
                    time19View.setData(temp)
                    addView(time19View)
                }
            }


    }

}
