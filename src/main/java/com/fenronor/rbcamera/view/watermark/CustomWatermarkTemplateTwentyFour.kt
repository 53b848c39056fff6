/*
 * Builds watermark template twenty-four as a view that fills its inflated layout from a
 * WatermarkTemplateBean. A constructor inflates the binding, then setViewData runs one pass over
 * the bean's data items, matching each by type to the title bar, time block or location text. It
 * then fills the optional table1 section. Each call appends new child views without clearing old
 * ones, so it is meant to be called once per instance.
 */
package com.fenronor.rbcamera.view.watermark

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.common.base.tools.utils.SizeUtils
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateTwentyFourBinding
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.view.CustomStyleTextView
import com.fenronor.rbcamera.view.ViewUtils

class CustomWatermarkTemplateTwentyFour:FrameLayout {

    constructor(context: Context):super(context){
        // The layout is inflated without a parent and then added, so this view becomes the only
        // host of the binding root.
        viewBinding = CustomWmTemplateTwentyFourBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context,attributeSet: AttributeSet?):super(context,attributeSet){
        viewBinding = CustomWmTemplateTwentyFourBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context,attributeSet: AttributeSet?,defStyleAttr:Int):super(context,attributeSet,defStyleAttr){
        viewBinding = CustomWmTemplateTwentyFourBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context,attributeSet: AttributeSet?,defStyleAttr:Int,defStyleRes:Int):super(context,attributeSet,defStyleAttr,defStyleRes){
        viewBinding = CustomWmTemplateTwentyFourBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    /**
     * Set by every constructor before any other use, so it is always initialised once construction
     * ends.
     */
    lateinit var viewBinding: CustomWmTemplateTwentyFourBinding

    fun setViewData(bean: WatermarkTemplateBean){
        // Casting context to AppCompatActivity means this view must be created from such an
        // activity, or the cast throws.
        ViewUtils.setOutFrame(context as AppCompatActivity,bean,viewBinding.clRoot)
        // The outer frame falls back to a radius of 5 when the style or radius is null, while the
        // title bar below falls back to 0.
        viewBinding.clRoot.setRadius(bean.style?.radius?: 5f)
        (bean.data?: arrayListOf<WaterMarkDataBean>()).forEach {
            if(it.type == WmTemplateItemEnum.TITLEBAR.type){
                viewBinding.llHead.visibility = if(it.isHidden) View.GONE else View.VISIBLE
                viewBinding.llHead.setRadius(it.style?.radius?: 0f)
                // The cast requires createTextView to return a CustomStyleTextView for title
                // items.
                val childView = ViewUtils.createTextView(context as AppCompatActivity,it,bean.frame?.isCenterX?:false) as CustomStyleTextView
                // With no layout in the style, the title bar shows the decoded image file as its
                // background instead of a colour.
                if(it.style?.layout == null){
                    val bitmap = BitmapFactory.decodeFile(ViewUtils.backImagePath(it.image))
                    val drawable = BitmapDrawable(context.resources, bitmap)
                    viewBinding.llHead.background = drawable
                }else{
                    viewBinding.llHead.setBackgroundColor(ViewUtils.backWithAlphaColor(it.style?.backgroundColor))
                    // This step relies on createTextView having already given the child layout
                    // params, and forces its width to wrap its content.
                    val childParams = childView.layoutParams
                    childParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    childView.layoutParams = childParams
                }
                childView.clearShadowLayer()
                viewBinding.llHead.addView(childView)
            }
            if(it.type == WmTemplateItemEnum.TIME.type){
                if(!it.isHidden){
                    viewBinding.customTimeRoot.visibility = View.VISIBLE
                    viewBinding.customTimeRoot.setData(it)
                }else{
                    viewBinding.customTimeRoot.visibility = View.GONE

                }
            }
            if(it.type == WmTemplateItemEnum.LOCATION.type){
                viewBinding.tvLocation.visibility = if(it.isHidden) View.GONE else View.VISIBLE

                // Style, icon and text are set before the margins, and each frame edge missing
                // from the bean becomes a 0 dp margin. The bottom margin keeps its value from the
                // layout.
                ViewUtils.setTextStyle(it.style,viewBinding.tvLocation)
                ViewUtils.setTextDrawableInfo(context,it,viewBinding.tvLocation)
                ViewUtils.setWaterWmTextData(context as AppCompatActivity,it,it.isWithTitle,true,viewBinding.tvLocation)
                val linearParams = viewBinding.tvLocation.layoutParams as ConstraintLayout.LayoutParams
                linearParams.leftMargin = SizeUtils.dp2px(context,(it.frame?.left?:0f))
                linearParams.rightMargin = SizeUtils.dp2px(context,(it.frame?.right?:0f))
                linearParams.topMargin = SizeUtils.dp2px(context,(it.frame?.top?:0f))
                viewBinding.tvLocation.layoutParams = linearParams
            }
        }

        // When table1 is null the table keeps the visibility given in the layout.
        bean.table1?.let {
            ViewUtils.setViewGroupGradient(context,it.frame,it.style,viewBinding.llTable)
            (it.data?: arrayListOf<WaterMarkDataBean>()).forEach {
                // The table is made visible only when at least one item is not hidden, and hidden
                // items get no view at all.
                if(!it.isHidden){
                    viewBinding.llTable.visibility = View.VISIBLE
                    viewBinding.llTable.addView(ViewUtils.createTextView(context as AppCompatActivity,it,bean.frame?.isCenterX?:false))
                }
            }
        }

    }
}
