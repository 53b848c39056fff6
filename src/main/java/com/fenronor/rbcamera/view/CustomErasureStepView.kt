/*
 * Wraps an inflated check-box layout in a FrameLayout and, when built with XML attributes, marks
 * progress by checking the boxes cumulatively up to a styled step number. Each constructor
 * inflates the binding and adds its root before any styling, since setViewStyle writes through
 * viewBinding.
 */
package com.fenronor.rbcamera.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.databinding.CustomErasureStepViewBinding

class CustomErasureStepView : FrameLayout {
    constructor(context: Context) : super(context) {
        // The context-only constructor never calls setViewStyle, so the boxes keep their layout
        // defaults.
        viewBinding = CustomErasureStepViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    /**
     * Public, so callers can change the check boxes after construction.
     */
    var viewBinding: CustomErasureStepViewBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = CustomErasureStepViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        setViewStyle(attrs!!)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        viewBinding = CustomErasureStepViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        setViewStyle(attrs!!)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        viewBinding = CustomErasureStepViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        setViewStyle(attrs!!)
    }

    // Checks the step boxes up to the step given by the first styled attribute
    private fun setViewStyle(attributeSet: AttributeSet) {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.CustomErasureStepStyle)
        // Reads index 0 with default 1, so an unset attribute checks only cbOne. A value of 2
        // checks two boxes, and any other value, such as 0 or 5, falls to else and checks all
        // three.
        when (typedArray.getInt(0, 1)) {
            1 -> {
                viewBinding.cbOne.isChecked = true
            }
            2 -> {
                viewBinding.cbOne.isChecked = true
                viewBinding.cbTwo.isChecked = true
            }
            else -> {
                viewBinding.cbOne.isChecked = true
                viewBinding.cbTwo.isChecked = true
                viewBinding.cbThree.isChecked = true
            }
        }
        // Recycled only after every read.
        typedArray.recycle()
    }
}
