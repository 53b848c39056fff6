/*
 * Renders one watermark template from a WatermarkTemplateBean into an inflated binding layout.
 * setViewData first applies the outer frame, then walks the data items: a TIME item sizes and
 * loads the time background, shows a formatted time that keeps following
 * WatermarkManager.localTime, and styles the time-range text; a BRANDLOGO item sets the logo's
 * visibility, height and image. Items from table1 and then table2 that are not hidden are appended
 * as text rows to llTable. The view's context must be an AppCompatActivity, because several calls
 * cast it to one.
 */
package com.fenronor.rbcamera.view.watermark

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
import com.common.base.tools.extend.loadUrl
import com.common.base.tools.utils.ScreenUtils
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateTwelveBinding
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.ViewUtils
import java.util.Date

class CustomWatermarkTemplateTwelve : FrameLayout{
    /**
     * Every constructor assigns this before addView, so it is initialized once construction ends.
     */
    lateinit var viewBinding:CustomWmTemplateTwelveBinding

    constructor(context: Context) : super(context) {
        // The binding is inflated without a parent, so the root's XML layout_ attributes are
        // dropped and addView gives it this frame's default params.
        viewBinding= CustomWmTemplateTwelveBinding.inflate(LayoutInflater.from(getContext()))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding= CustomWmTemplateTwelveBinding.inflate(LayoutInflater.from(getContext()))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        viewBinding= CustomWmTemplateTwelveBinding.inflate(LayoutInflater.from(getContext()))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        viewBinding= CustomWmTemplateTwelveBinding.inflate(LayoutInflater.from(getContext()))
        addView(viewBinding.root)
    }


    /**
     * Each call adds table rows to llTable, and nothing here removes rows from an earlier call, so
     * calling it twice shows them twice.
     */
    fun setViewData(watermarkTemplateBean: WatermarkTemplateBean) {
        viewBinding.apply {
            ViewUtils.setOutFrame(context as AppCompatActivity, watermarkTemplateBean, clRoot)
            // With null data no TIME or logo item is applied, but the frame and tables still are.
            val watermarkTemplateBeanDataList: List<WaterMarkDataBean> = watermarkTemplateBean.data?: listOf()
            for (waterMarkDataBean in watermarkTemplateBeanDataList) {
                //时间
                if (waterMarkDataBean.type == WmTemplateItemEnum.TIME.type) {
                    //设置背景高度
                    ivTimeBg.apply {
                        // Reassigning layoutParams, not only mutating them, makes the view request
                        // a new layout with the changed height.
                        layoutParams = layoutParams.apply {
                            this as ConstraintLayout.LayoutParams
                            // Unlike the logo, a TIME item with no frame or frame height throws
                            // here instead of falling back to 0.
                            height = ScreenUtils.dip2px(context, waterMarkDataBean.frame?.height!!)
                        }
                    }
                    //设置时间背景
                    ViewUtils.backImagePath(waterMarkDataBean.background).apply {
                        ivTimeBg.loadUrl(this)
                    }
                    //设置时间
                    tvHeadTime.apply {
                        // The observer is bound to the activity's lifecycle, and it is removed
                        // while this template view is detached from the window.
                        text = ViewUtils.timeFormat(
                            7,
                            XTimeUtil.stringToDate(waterMarkDataBean.content)
                        )
                        //监听本地时间更新
                        ViewUtils.observeWhileAttached(context as AppCompatActivity, this@CustomWatermarkTemplateTwelve, WatermarkManager.localTime, Observer<Long?> { value ->
                                text = ViewUtils.timeFormat(
                                    7,
                                    Date(value!!)
                                )
                                // The post runs after the current UI message, so
                                // textIsUpdateFinish is raised after the new text has been set
                                // rather than inside the observer callback.
                                viewBinding.tvHeadTime.post {
                                    WatermarkManager.textIsUpdateFinish.postValue(true)
                                }
                            })
                    }
                    // The style is applied after the initial text; later observer updates change
                    // only the text, so the style stays.
                    ViewUtils.setTextStyle(waterMarkDataBean.style, tvHeadTime)
                    //设置时间段
                    ViewUtils.setWaterWmTextData(
                        context as AppCompatActivity,
                        waterMarkDataBean,
                        false,
                        true,
                        tvTime
                    )
                    ViewUtils.setTextStyle(waterMarkDataBean.style, tvTime)
                    // This comes after setTextStyle, so the time-range text is white whatever
                    // color the style gives it.
                    tvTime.setTextColor(Color.parseColor("#ffffff"))
                }
                //水印logo
                if (waterMarkDataBean.type == WmTemplateItemEnum.BRANDLOGO.type) {
                    // A hidden logo is still sized and loaded, only made GONE.
                    viewBinding.ivLogo.visibility = if (waterMarkDataBean.isHidden) View.GONE else View.VISIBLE
                    ivLogo.apply {
                        layoutParams = layoutParams.apply {
                            this as ConstraintLayout.LayoutParams
                            // A missing frame or height gives 0 dp, so the logo is 0 px tall.
                            height = ScreenUtils.dip2px(context, waterMarkDataBean.frame?.height?:0.0f)
                        }
                    }
                    ivLogo.apply {
                        loadUrl(waterMarkDataBean.defaultLogo)
                    }

                }

            }
            // 设置表格数据
            watermarkTemplateBean.table1?.let {table1->
                ViewUtils.setViewGroupGradient(
                    context,
                    table1.frame, table1.style, llTable
                )
                // llTable is made visible only when at least one row is shown; otherwise it keeps
                // its layout visibility.
                for (item in table1.data?: listOf()) {
                    if (!item.isHidden){
                        viewBinding.llTable.visibility=View.VISIBLE
                        llTable.addView(
                            ViewUtils.createTextView(
                                context as AppCompatActivity,
                                item,
                                watermarkTemplateBean.frame?.isCenterX?:false
                            )
                        )
                    }
                }

            }
            // 设置表格数据
            watermarkTemplateBean.table2?.let {table2->
                for (item in table2.data?: listOf()) {
                    if (!item.isHidden){
                        viewBinding.llTable.visibility=View.VISIBLE
                        llTable.addView(
                            ViewUtils.createTextView(
                                context as AppCompatActivity,
                                item,
                                watermarkTemplateBean.frame?.isCenterX?:false
                            )
                        )
                    }
                }

            }

        }
    }


}
