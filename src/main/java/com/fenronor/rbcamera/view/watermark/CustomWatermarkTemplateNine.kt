/*
 * Builds one watermark layout from a WatermarkTemplateBean, with a time block, a brand logo or
 * star badge, a headline and a table of rows. setViewData is the entry point: it walks bean.data,
 * handles each item by its type, and then adds table1's visible rows. Time values reach the screen
 * only through setHeadTime, both from the item's stored content and from every
 * WatermarkManager.localTime update. After each time refresh, setHeadTime posts true to
 * WatermarkManager.textIsUpdateFinish.
 */
package com.fenronor.rbcamera.view.watermark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.common.base.tools.XTimeUtil
import com.common.base.tools.extend.loadUrl
import com.common.base.tools.utils.DateUtils
import com.common.base.tools.utils.SizeUtils
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateNineBinding
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.ViewUtils
import java.util.Date

/**
 * Every constructor inflates the same binding and adds its root as this layout's child, so
 * setViewData needs no setup call first.
 */
class CustomWatermarkTemplateNine: FrameLayout {
    lateinit var viewBinding: CustomWmTemplateNineBinding
    constructor(context: Context) : super(context){
        viewBinding = CustomWmTemplateNineBinding.inflate(
            LayoutInflater.from(getContext()))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ){
        viewBinding = CustomWmTemplateNineBinding.inflate(
            LayoutInflater.from(getContext()))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ){
        viewBinding = CustomWmTemplateNineBinding.inflate(
            LayoutInflater.from(getContext()))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ){
        viewBinding = CustomWmTemplateNineBinding.inflate(
            LayoutInflater.from(getContext()))
        addView(viewBinding.root)
    }

    /**
     * Items whose type matches none of the three handled types are skipped; a missing style radius
     * falls back to 5f.
     */
    fun setViewData(bean: WatermarkTemplateBean){
        ViewUtils.setOutFrame(context as AppCompatActivity,bean,viewBinding.clRoot)
        viewBinding.clRoot.setRadius(bean.style?.radius ?: 5f)
        bean.data?.forEach {
            if (it.type == WmTemplateItemEnum.TIME.type){
                // Requires the context to be an AppCompatActivity, which is also the lifecycle
                // owner. Each update passes Date.toString() output to setHeadTime, so
                // XTimeUtil.stringToDate must accept that format. The observer is removed while
                // this view is detached from the window.
                ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.localTime, Observer<Long?> { time ->
                    val strTime = Date(time!!).toString()
                    // The lambda keeps the current item, so every live update is formatted with
                    // that item's timeType.
                    setHeadTime(strTime, it)
                })
                // tvTime3 always uses size 11f and takes only the font name from the item.
                ViewUtils.setTextSizeAndTypeFace(11f, it.style?.font?.name ?: "", viewBinding.tvTime3)
                ViewUtils.setTextSizeAndTypeFace(it.style?.font?.size ?: 14f, it.style?.font?.name ?: "", viewBinding.tvTime1)
                ViewUtils.setTextSizeAndTypeFace(it.style?.font2?.size ?: 14f, it.style?.font2?.name ?: "", viewBinding.tvTime2)
                // Fills the texts at once from stored content; an empty content leaves them
                // unchanged until the first live update.
                setHeadTime(it.content, it)
            }
            if (it.type == WmTemplateItemEnum.BRANDLOGO.type){
                // The head height comes from the item's frame height in dp, or 42dp when the frame
                // or height is missing.
                var layout = viewBinding.clHeadRoot.layoutParams as ConstraintLayout.LayoutParams
                layout.height = SizeUtils.dp2px(context,it.frame?.height ?: 42f)
                viewBinding.clHeadRoot.layoutParams = layout
                layout = viewBinding.clLogoRoot.layoutParams as ConstraintLayout.LayoutParams
                // The margin is half the template frame width in px plus 30dp; for example, if
                // dp2px gives 400 and 60, the margin is 200 + 60 = 260 px.
                layout.leftMargin =  SizeUtils.dp2px(context,bean.frame?.width ?: 42f)/2 + SizeUtils.dp2px(getContext(),30f)
                viewBinding.clLogoRoot.layoutParams = layout
                // A hidden item or a missing or empty logo shows the star badge instead of the logo
                if (it.defaultLogo?.isEmpty() != false || it.isHidden){
                    viewBinding.ivBg.loadUrl(ViewUtils.backImagePath(it.background2))
                    viewBinding.llStarRoot.visibility = View.VISIBLE
                    viewBinding.ivLogo.visibility = View.GONE
                }else{
                    viewBinding.ivBg.loadUrl(ViewUtils.backImagePath(it.background))
                    viewBinding.llStarRoot.visibility = View.GONE
                    viewBinding.ivLogo.visibility = View.VISIBLE
                    viewBinding.ivLogo.loadUrl(it.defaultLogo)
                }
                // The star and seven-day images load in both branches, even when the star badge is
                // hidden.
                viewBinding.ivStar.loadUrl(ViewUtils.backImagePath(it.image2))
                viewBinding.iv7Day.loadUrl(ViewUtils.backImagePath(it.image))
            }
            if (it.type == WmTemplateItemEnum.HEADLINE.type){
                // A hidden headline is only set to GONE; its style and text are still applied.
                if (it.isHidden){
                    viewBinding.tvHeadTitle.visibility = View.GONE
                }
                ViewUtils.setTextStyle(it.style, viewBinding.tvHeadTitle)
                // Set after setTextStyle, so black overrides any color that call applied.
                viewBinding.tvHeadTitle.setTextColor(context.getColor(R.color.black))
                ViewUtils.setWaterWmTextData(context as AppCompatActivity, it, false, true, viewBinding.tvHeadTitle)
            }
        }

        bean.table1?.let { table ->
            ViewUtils.setViewGroupGradient(
                context, table.frame, table.style, viewBinding.llTable
            )
            // Only the first visible row gets a dashed line. Hidden rows return before this check,
            // so they never use up the first slot; the flag is written into the bean's own style.
            var isFirst = true
            table.data?.forEach data@{itemBean ->
                if(itemBean.isHidden){
                    return@data
                }
                if (isFirst) {
                    itemBean.style?.isDashedLine = true
                    isFirst = false
                } else {
                    itemBean.style?.isDashedLine = false
                }
                // The table shows only when at least one row is visible.
                viewBinding.llTable.visibility = View.VISIBLE
                viewBinding.llTable.addView(
                    ViewUtils.createTextView(
                        context as AppCompatActivity,
                        itemBean, bean.frame?.isCenterX ?: false
                    )
                )
            }
        }
    }

    private fun setHeadTime(timeStr: String, data: WaterMarkDataBean?){
        // Returning before parsing keeps the previous time texts for an empty string.
        if (timeStr.isEmpty()) return
        viewBinding.tvTime1.text = DateUtils.backAMOrPM(XTimeUtil.stringToDate(timeStr))
        viewBinding.tvTime2.text = DateUtils.getUserDate(XTimeUtil.stringToDate(timeStr), "HH:mm")
        // A null data or a missing timeType uses format type 0.
        viewBinding.tvTime3.text = ViewUtils.timeFormat(data?.timeType ?: 0,XTimeUtil.stringToDate(timeStr))
        // post runs the callback after the current UI message, so the flag is sent only after all
        // three texts are set.
        viewBinding.tvTime3.post {
            WatermarkManager.textIsUpdateFinish.postValue(true)
        }
    }
}
