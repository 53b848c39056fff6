/*
 * Builds a watermark view from a WatermarkTemplateBean: an icon taken from the top item, plus two
 * tables of text rows. The constructor inflates and attaches the binding. setViewData then styles
 * the root, sizes and loads the icon, and adds one text view to each table for every visible row.
 * The two flags record which tables got a row. A canvas-state observer, active while the view is
 * attached, later switches only those tables between invisible and visible.
 */
package com.fenronor.rbcamera.view.watermark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.common.base.tools.extend.loadUrl
import com.common.base.tools.utils.SizeUtils
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateThreeBinding
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.ViewUtils

class CustomWatermarkTemplateThree @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    var viewBinding: CustomWmTemplateThreeBinding
    /**
     * Set by setViewData and read by the canvas observer; stays false when table1 is null, has no
     * data, or all its rows are hidden.
     */
    private var isShowTable = false
    /**
     * Same role as isShowTable, for table2 and llTable2.
     */
    private var isShowTable2 = false

    init {
        viewBinding = CustomWmTemplateThreeBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    fun setViewData(bean: WatermarkTemplateBean) {
        viewBinding.apply {
            // The context is cast to AppCompatActivity here and below, so the view must be created
            // with an activity context.
            ViewUtils.setOutFrame(context as AppCompatActivity, bean, clRoot)
            // Uses a radius of 5 when the bean has no style or the style has no radius.
            clRoot.setRadius(bean.style?.radius ?: 5f)
            bean.data?.forEach {
                when (it.type) {
                    WmTemplateItemEnum.WATERMARKTOP.type -> {
                        ivIcon.layoutParams = (ivIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
                            // The item's frame height is in dp and is converted to pixels; the !!
                            // throws if the frame or height is null.
                            height = SizeUtils.dp2px(context, it.frame!!.height!!)
                            width = LinearLayout.LayoutParams.WRAP_CONTENT
                        }
                        ivIcon.visibility = if (it.isHidden) View.GONE else View.VISIBLE
                        ivIcon.loadUrl(ViewUtils.backImagePath(it.image))
                    }
                }
            }
            // The gradient is applied even if no row is visible, and in that case the table's
            // visibility is left as the layout sets it.
            bean.table1?.apply {
                ViewUtils.setViewGroupGradient(context, frame, style, llTable)
                data?.forEach {
                    // A table is made visible on its first visible row; hidden rows add no view.
                    if (!it.isHidden) {
                        isShowTable = true
                        llTable.visibility = View.VISIBLE
                        llTable.addView(
                            ViewUtils.createTextView(
                                context as AppCompatActivity, it, bean.frame?.isCenterX ?: false
                            )
                        )
                    }
                }
            }
            bean.table2?.apply {
                ViewUtils.setViewGroupGradient(context, frame, style, llTable2)
                data?.forEach {
                    if (!it.isHidden) {
                        isShowTable2 = true
                        llTable2.visibility = View.VISIBLE
                        llTable2.addView(
                            ViewUtils.createTextView(
                                context as AppCompatActivity, it, bean.frame?.isCenterX ?: false
                            )
                        )
                    }
                }
            }
            // Both tables are made invisible while the canvas state is 0
            ViewUtils.observeWhileAttached(context as AppCompatActivity, this@CustomWatermarkTemplateThree, WatermarkManager.isCanvasBackgroundOrForeground, Observer<Int> {
                // The canvas state sets the final visibility of each table that has a visible row.
                // A table with no visible rows stays gone.
                if (isShowTable) llTable.visibility =
                    if (it == 0) View.INVISIBLE else View.VISIBLE
                // The value 0 hides the table but keeps its space; any other value shows it.
                if (isShowTable2) llTable2.visibility =
                    if (it == 0) View.INVISIBLE else View.VISIBLE
            })
        }
    }
}
