/*
 * A watermark overlay view that inflates one layout and fills it from a WatermarkTemplateBean.
 * setViewData applies the template frame first. It then walks the bean's items and routes each one
 * by type to the logo, time or location child. Last, it adds one text row per visible entry of
 * table1 and table2 to the same llTable container.
 */
package com.fenronor.rbcamera.view.watermark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.base.tools.extend.loadUrl
import com.common.base.tools.utils.ScreenUtils
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateTwoBinding
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.view.ViewUtils

class CustomWatermarkTemplateTwo : FrameLayout {

    /**
     * Assigned in every constructor, so all child views are reachable from the first line of
     * setViewData.
     */
    var viewBinding: CustomWmTemplateTwoBinding

    /**
     * 只有第一个参数的构造函数 在代码中创建视图使用
     */
    constructor(context: Context) : super(context) {
        // The layout is inflated without a parent and then attached by addView, so the root sits
        // as a child of this FrameLayout.
        viewBinding = CustomWmTemplateTwoBinding.inflate(LayoutInflater.from(getContext()))
        addView(viewBinding.root)

    }

    /**
     * 两个参数的构造函数 在有xml文件初始化视图时候用
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = CustomWmTemplateTwoBinding.inflate(LayoutInflater.from(getContext()))
        addView(viewBinding.root)
    }

    /**
     * 三个参数的构造函数 在有xml文件初始化视图时候用
     * 一般只需要调用两个参数的构造函数
     * 因为有默认值
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewBinding = CustomWmTemplateTwoBinding.inflate(LayoutInflater.from(getContext()))
        addView(viewBinding.root)
    }

    /**
     * 有4个个参数的构造函数 在有xml文件初始化视图时候用
     * 一般只需要调用两个参数的构造函数
     * 因为有默认值
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        viewBinding = CustomWmTemplateTwoBinding.inflate(LayoutInflater.from(getContext()))
        addView(viewBinding.root)
    }

    /**
     * The view's context must be an AppCompatActivity, because several calls cast it and would
     * throw otherwise.
     */
    fun setViewData(bean: WatermarkTemplateBean) {
        viewBinding.apply {
            ViewUtils.setOutFrame(context as AppCompatActivity, bean, clRoot)
            bean.data?.forEach {
                // Items are matched by type alone, so an item of another type is ignored. Several
                // items of one type each apply in list order, and the last one wins.
                if (it.type == WmTemplateItemEnum.BRANDLOGO.type) {
                    ivLogo.visibility = if (it.isHidden) View.GONE else View.VISIBLE
                    val layoutParams = ivLogo.layoutParams as ConstraintLayout.LayoutParams
                    // A null frame or null height falls back to 0f before the dip-to-pixel
                    // conversion.
                    layoutParams.height = ScreenUtils.dip2px(context,it.frame?.height?:0f)//设置高度
                    ivLogo.layoutParams = layoutParams
                    ivLogo.loadUrl(it.defaultLogo)
                }
                if (it.type == WmTemplateItemEnum.TIME.type) {
                    //设置时间水印数据
                    viewBinding.clTimeRoot.setData(it)
                }
                if (it.type == WmTemplateItemEnum.LOCATION.type) {
                    tvLocation.visibility = if (it.isHidden) View.GONE else View.VISIBLE
                    val layoutParams = tvLocation.layoutParams as ConstraintLayout.LayoutParams
                    // The top margin is read from frame.left, not frame.top.
                    layoutParams.topMargin = ScreenUtils.dip2px(context,it.frame?.left?:0f)//设置上边距
                    tvLocation.layoutParams = layoutParams
                    ViewUtils.setTextStyle(it.style, tvLocation)
                    ViewUtils.setWaterWmTextData(context as AppCompatActivity, it, false, true, tvLocation)
                    //设置文字icon
                    ViewUtils.setTextDrawableInfo(context,it,tvLocation)
                }
            }
            // The gradient and frame style come only from table1. Rows from table2 go into the
            // same llTable without any style of their own.
            bean.table1?.let { table1 ->
                ViewUtils.setViewGroupGradient(context, table1.frame, table1.style, llTable)
                table1.data?.forEach {
                    // Hidden entries add no row. llTable is made visible only once a visible entry
                    // exists, and it is never hidden here.
                    if (!it.isHidden) {
                        llTable.visibility = View.VISIBLE
                        // Rows are added and never removed, so each call to setViewData appends to
                        // the rows already present. Centring follows the template frame's
                        // isCenterX, which defaults to false.
                        llTable.addView(ViewUtils.createTextView(context as AppCompatActivity,it,bean.frame?.isCenterX?:false))
                    }
                }
            }
            bean.table2?.let { table2 ->
                table2.data?.forEach {
                    if (!it.isHidden) {
                        llTable.visibility = View.VISIBLE
                        // table2 rows are appended after all table1 rows.
                        llTable.addView(ViewUtils.createTextView(context as AppCompatActivity,it,bean.frame?.isCenterX?:false))
                    }
                }
            }
        }
    }
}
