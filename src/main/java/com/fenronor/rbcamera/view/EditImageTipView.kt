/*
 * Hidden tip panel that inflates its own binding into this frame, rounds the corners of clRoot and
 * hides itself again when tvIgnore is tapped. All four constructors run the same setup: inflate,
 * attach, set the radius, start as GONE, then wire the dismiss click. The view stays GONE until a
 * caller makes it visible.
 */
package com.fenronor.rbcamera.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenronor.rbcamera.databinding.EditImageTipViewBinding

class EditImageTipView : FrameLayout {
    /**
     * Public so callers can reach the inflated child views; it is assigned in every constructor
     * before anything else reads it.
     */
    lateinit var viewBinding: EditImageTipViewBinding

    constructor(context: Context) : super(context) {
        // Inflates without a parent, so the root is attached by the addView on the next line
        // rather than by the inflater.
        viewBinding = EditImageTipViewBinding.inflate(LayoutInflater.from(getContext()))
        addView(viewBinding.root)
        // Passes 16 (32f / 2) to clRoot's setRadius.
        viewBinding.clRoot.setRadius(32f / 2)
        // Starts hidden; showing the tip is left to the caller.
        visibility = GONE
        // Tapping tvIgnore only hides the tip; nothing is removed or reset, so the same instance
        // can be shown again.
        viewBinding.tvIgnore.setOnClickListener {
            visibility = GONE
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = EditImageTipViewBinding.inflate(LayoutInflater.from(getContext()))
        addView(viewBinding.root)
        viewBinding.clRoot.setRadius(32f / 2)
        visibility = GONE
        viewBinding.tvIgnore.setOnClickListener {
            visibility = GONE
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewBinding = EditImageTipViewBinding.inflate(LayoutInflater.from(getContext()))
        addView(viewBinding.root)
        viewBinding.clRoot.setRadius(32f / 2)
        visibility = GONE
        viewBinding.tvIgnore.setOnClickListener {
            visibility = GONE
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        viewBinding = EditImageTipViewBinding.inflate(LayoutInflater.from(getContext()))
        addView(viewBinding.root)
        viewBinding.clRoot.setRadius(32f / 2)
        visibility = GONE
        viewBinding.tvIgnore.setOnClickListener {
            visibility = GONE
        }
    }
}
