/*
 * Fills a rounded linear layout with one text view per visible row of a template's first table,
 * after applying that table's frame and style as a gradient background.
 */
package com.fenronor.rbcamera.view.time

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.view.ViewUtils
import net.csdn.roundview.RoundLinearLayout

class CustomTableView : RoundLinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setData(bean: WatermarkTemplateBean) {
        // A null table1 leaves the view untouched.
        bean.table1?.let { table ->
            ViewUtils.setViewGroupGradient(context, table.frame, table.style, this)
            table.data.orEmpty().forEach { item ->
                if (!item.isHidden) {
                    // Visibility is only ever raised here, so if every row is hidden the view
                    // keeps whatever visibility it already had.
                    setVisibility(VISIBLE)

                    // The context must be an AppCompatActivity, and centering follows the
                    // template's own frame, not the table's frame.
                    val tableView = ViewUtils.createTextView(context as AppCompatActivity,
                        item, bean.frame?.isCenterX ?: false)
                    if(item.isHighlight == true) {
                        tableView.setBackgroundColor(ViewUtils.backWithAlphaColor(item.style?.backgroundColor))
                    }
                    addView(tableView)
                }
            }
        }
    }

}
