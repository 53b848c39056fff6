/*
 * Renders a step-count watermark template as a FrameLayout: each constructor inflates the binding
 * and adds its root, and setViewData fills it from a WatermarkTemplateBean. Only STEPNUMBER items
 * are read, setting an icon, a title and the step text; table1 entries that are not hidden become
 * rows in llTable, which is made visible once the first such row is added.
 */
package com.fenronor.rbcamera.view.watermark

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateEighteenBinding
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.view.ViewUtils

 class CustomWatermarkTemplateEighteen: FrameLayout {

    constructor(context: Context): super(context){
    this.viewBinding = CustomWmTemplateEighteenBinding.inflate(LayoutInflater.from(context))
    addView(viewBinding.root)
    }
    constructor(context: Context,attrs: AttributeSet?): super(context, attrs){
    this.viewBinding = CustomWmTemplateEighteenBinding.inflate(LayoutInflater.from(context))
    addView(viewBinding.root)
    }
    constructor(context: Context,attrs: AttributeSet?, defStyleAttr:Int): super(context, attrs, defStyleAttr){
    this.viewBinding = CustomWmTemplateEighteenBinding.inflate(LayoutInflater.from(context))
    addView(viewBinding.root)
    }
    constructor(context: Context,attrs: AttributeSet?, defStyleAttr:Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes){
    this.viewBinding = CustomWmTemplateEighteenBinding.inflate(LayoutInflater.from(context))
    addView(viewBinding.root)
    }
    var viewBinding: CustomWmTemplateEighteenBinding

    fun setViewData(bean: WatermarkTemplateBean) {
        ViewUtils.setOutFrame(context as AppCompatActivity, bean, viewBinding.clRoot)
        for (bean1 in bean.data ?: mutableListOf()) {
            if (bean1.type == WmTemplateItemEnum.STEPNUMBER.type) {
                // The icon is decoded from the resolved image path each time setViewData runs and
                // placed at the left of tvStepTitle at its intrinsic size.
                val bitmap = BitmapFactory.decodeFile(ViewUtils.backImagePath(bean1.image))
                val drawable = BitmapDrawable(context.resources, bitmap)
                viewBinding.tvStepTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                ViewUtils.setTextStyle(bean1.style, viewBinding.tvStepTitle)
                // The item's title goes to tvStepTitle, while its data text goes to tvStep through
                // setWaterWmTextData with the item's isWithTitle flag passed along.
                viewBinding.tvStepTitle.text = bean1.title
                ViewUtils.setWaterWmTextData(context as AppCompatActivity, bean1, bean1.isWithTitle, true, viewBinding.tvStep)
                viewBinding.tvStep.setCustomTypeFace("FZYTJW--GB1-0")
            }
        }
        // A null table1 leaves llTable as the layout declares it; the isCenterX flag handed to
        // each row falls back to false when the template has no frame.
        if (bean.table1 != null) {
            ViewUtils.setViewGroupGradient(context, bean.table1!!.frame, bean.table1!!.style, viewBinding.llTable)
            for (data in bean.table1!!.data ?: mutableListOf()) {
                if (!data.isHidden) {
                    viewBinding.llTable.visibility = View.VISIBLE
                    viewBinding.llTable.addView(ViewUtils.createTextView(context as AppCompatActivity, data, bean.frame?.isCenterX ?: false))
                }
            }
        }
    }

 }
