/*
 * Builds a watermark template view that inflates its own binding and fills a title bar, a time
 * block and a table from a WatermarkTemplateBean. It then follows
 * WatermarkManager.isCanvasBackgroundOrForeground to switch parts per drawing stage. setViewData
 * casts context to AppCompatActivity, so the view must be created with one. The two flags are
 * written in setViewData and read later by the stage observer.
 */
package com.fenronor.rbcamera.view.watermark

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.common.base.tools.extend.loadUrl
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateTwentyBinding
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.ViewUtils

class CustomWatermarkTemplateTwenty : FrameLayout {
    var viewBinding: CustomWmTemplateTwentyBinding
    /**
     * Taken from the TITLEBAR item's isHidden; with several such items the last one wins, and with
     * none it stays true.
     */
    private var isShowTitle = true
    /**
     * True only when table1 has at least one row that is not hidden; a null table or null row list
     * gives false.
     */
    private var isShowTable = false

    /**
     * Every constructor inflates the same binding without a parent and adds its root as this
     * layout's only child.
     */
    constructor(context: Context) : super(context) {
        viewBinding = CustomWmTemplateTwentyBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = CustomWmTemplateTwentyBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        viewBinding = CustomWmTemplateTwentyBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        viewBinding = CustomWmTemplateTwentyBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    /**
     * Applies the outer frame and a corner radius of 5 when the style gives none, then handles
     * each data item by its type. Items of other types are skipped, and a null data list adds
     * nothing.
     */
    fun setViewData(bean: WatermarkTemplateBean) {
        //设置外边框
        ViewUtils.setOutFrame(context as AppCompatActivity, bean, viewBinding.clRoot)
        //设置圆角
        viewBinding.clRoot.setRadius(bean.style?.radius ?: 5f)

        (bean.data ?: ArrayList()).forEach {
            if (it.type == WmTemplateItemEnum.TITLEBAR.type) {
                //隐藏显示单独设置
                isShowTitle = !it.isHidden
                viewBinding.tvTitle.visibility = if (it.isHidden)View.GONE else View.VISIBLE
                ViewUtils.setWaterWmTextData(context as AppCompatActivity, it,false,true,viewBinding.tvTitle)
                ViewUtils.setTextStyle(it.style, viewBinding.tvTitle)
                // The divider line shows the TITLEBAR item's image, through the path backImagePath
                // builds from it.
                viewBinding.viewLine.loadUrl(ViewUtils.backImagePath(it.image))
            }
            if (it.type == WmTemplateItemEnum.TIME.type) {
                viewBinding.rootTime.setData(it)
            }
        }
        viewBinding.llTable.setData(bean)
        // setData shows the table only when it has a visible row.
        isShowTable = bean.table1?.data?.any { row -> !row.isHidden } == true

        //根据当前绘制阶段切换各部分的显示
        // A hidden title and a table with no visible rows stay gone.
        ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.isCanvasBackgroundOrForeground, Observer<Any?> {
            Log.e("wqx","当前绘制到哪一步了 $it")
            // Stage 1 makes the title INVISIBLE, so it keeps its space, and clears the root
            // background. Stage 0 hides the time block and table instead. Any other value shows
            // every enabled part and puts the frame back.
            if (isShowTitle) viewBinding.tvTitle.visibility = if (it == 1)View.INVISIBLE else View.VISIBLE
            viewBinding.rootTime.visibility = if (it == 0)View.INVISIBLE else View.VISIBLE
            if (isShowTable) viewBinding.llTable.visibility = if (it == 0)View.INVISIBLE else View.VISIBLE
            //变透明
            if (it == 1)viewBinding.clRoot.setBackgroundResource(0)
            else  ViewUtils.setOutFrame(context as AppCompatActivity, bean, viewBinding.clRoot)
        })

    }


}
