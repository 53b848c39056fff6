/*
 * Setting adapter replaces all children with one view per item. Measure and layout run the same
 * flow pass, first to total the size and then to place the children. flow reads
 * MarginLayoutParams, and the layout-params overrides make children added to this layout carry
 * them.
 */
package com.fenronor.rbcamera.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children out left to right and wraps to a new row when the width runs out.
 */
class FlowLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    var adapter: IFlowAdapter<*>? = null
        set(value) {
            field = value
            removeAllViews()
            // Views are created only here, so data changes show only after the adapter is assigned
            // again.
            value?.let { a -> repeat(a.getItemCount()) { addView(a.createView(this, it)) } }
        }

    /** Places the visible children; returns the used width and height (padding excluded). */
    private fun flow(maxWidth: Int, layout: Boolean): IntArray {
        var x = 0
        var y = 0
        var lineHeight = 0
        var usedWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // GONE children take no space, but INVISIBLE ones still do.
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // A child wider than the row still lands on an empty row, because x is 0. With
            // maxWidth 100, children 60 and 50 wide end up on two rows.
            if (x > 0 && x + w > maxWidth) {
                x = 0
                y += lineHeight
                lineHeight = 0
            }
            if (layout) {
                val l = paddingLeft + x + lp.leftMargin
                val t = paddingTop + y + lp.topMargin
                child.layout(l, t, l + child.measuredWidth, t + child.measuredHeight)
            }
            x += w
            usedWidth = maxOf(usedWidth, x)
            lineHeight = maxOf(lineHeight, h)
        }
        // The height is the earlier rows' total plus the tallest child in the last row.
        return intArrayOf(usedWidth, y + lineHeight)
    }

    /**
     * An unspecified width never wraps, so every child falls on one row.
     */
    private fun innerWidth(widthMeasureSpec: Int) =
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // This pass only totals sizes, and padding is added back when resolving against the specs.
        val size = flow(innerWidth(widthMeasureSpec), false)
        setMeasuredDimension(
            resolveSize(size[0] + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(size[1] + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        flow(r - l - paddingLeft - paddingRight, true)
    }

    override fun measureChild(child: View, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) =
        measureChildWithMargins(child, parentWidthMeasureSpec, 0, parentHeightMeasureSpec, 0)

    override fun generateLayoutParams(attrs: AttributeSet?) = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams() =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams) = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?) = p is MarginLayoutParams
}
