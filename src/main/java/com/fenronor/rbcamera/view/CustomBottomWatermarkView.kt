/*
 * Renders the bottom strip of a camera watermark from a BottomWaterMarkBean. Each constructor
 * inflates the base binding, attaches its root and hands bottomWatermarkObserver to
 * ViewUtils.observeWhileAttached. When it fires, setViewData runs. setViewData sets the security
 * code line, empties the flRoot container and inflates one fresh layout chosen by wmType. It then
 * copies title, content or image into whichever widgets that layout exposes. Only flRoot's
 * children change between updates, and the base binding stays for the view's lifetime.
 */
package com.fenronor.rbcamera.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.common.base.tools.extend.loadUrl
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.bean.BottomWaterMarkBean
import com.fenronor.rbcamera.databinding.CustomBottomWaterMarkBinding
import com.fenronor.rbcamera.databinding.CustomBottomWaterMarkFiveBinding
import com.fenronor.rbcamera.databinding.CustomBottomWaterMarkFourBinding
import com.fenronor.rbcamera.databinding.CustomBottomWaterMarkNormalBinding
import com.fenronor.rbcamera.databinding.CustomBottomWaterMarkOneBinding
import com.fenronor.rbcamera.databinding.CustomBottomWaterMarkSevenBinding
import com.fenronor.rbcamera.databinding.CustomBottomWaterMarkSixBinding
import com.fenronor.rbcamera.databinding.CustomBottomWaterMarkThreeBinding
import com.fenronor.rbcamera.databinding.CustomBottomWaterMarkTwoBinding
import com.fenronor.rbcamera.manager.WatermarkManager

import net.csdn.roundview.RoundImageView

/**
 * Shows the security code line and one bottom watermark layout picked by wmType, and rebuilds both
 * on every change of WatermarkManager.bottomWatermarkBean while attached to a window.
 */
open class CustomBottomWatermarkView : FrameLayout {
    var viewBinding: CustomBottomWaterMarkBinding

    /**
     * The emitted argument is ignored: the current value is read back from
     * WatermarkManager.bottomWatermarkBean, so every notification renders the latest stored bean.
     */
    private val bottomWatermarkObserver = Observer<Any?> {
        setViewData(WatermarkManager.bottomWatermarkBean.getValue())
    }

    constructor(context: Context) : super(context) {
        viewBinding = CustomBottomWaterMarkBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding?.root)

        // The context is cast to AppCompatActivity, so creating this view with any other context
        // throws ClassCastException. The same cast is repeated in every constructor.
        ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.bottomWatermarkBean, bottomWatermarkObserver)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = CustomBottomWaterMarkBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding?.root)

        ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.bottomWatermarkBean, bottomWatermarkObserver)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewBinding = CustomBottomWaterMarkBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding?.root)

        ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.bottomWatermarkBean, bottomWatermarkObserver)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        viewBinding = CustomBottomWaterMarkBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding?.root)

        ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.bottomWatermarkBean, bottomWatermarkObserver)
    }

    /**
     * 底部标签
     */
    private fun setViewData(bottomWaterMarkBean: BottomWaterMarkBean?) {
//安防码
        viewBinding?.tvSecurityCode?.visibility =
            if (bottomWaterMarkBean?.isShowSecurity == true) VISIBLE else GONE
        // The text is written whether or not the line is visible. The resource string and the code
        // are joined by one space.
        viewBinding?.tvSecurityCode?.text = "${context.getString(R.string.str_security)} ${bottomWaterMarkBean?.securityCode}"

        // Clearing before the isShowWm check means a bean with the watermark off leaves flRoot
        // empty. It also keeps repeated updates from stacking several layouts.
        viewBinding?.flRoot?.removeAllViews()
        if (!bottomWaterMarkBean?.isShowWm!!) {
            return
        }
        // All three start null. Each branch assigns only the widgets its layout has, and the safe
        // calls after the when skip the rest. For example, wmType 4 sets only tvTitle, so
        // bean.content is never shown.
        var tvTitle: CustomStyleTextView? = null
        var tvContent: CustomStyleTextView? = null
        var ivWatermark: RoundImageView? = null
        // wmType 0 shows a placeholder with an add icon and no bean data. Types 1 to 3 show title
        // and content, and 4 to 6 title only. Any other value, including negatives or numbers
        // above 6, falls to the seventh layout, which shows only an image.
        when (bottomWaterMarkBean.wmType) {
            0 -> {
                // This local viewBinding shadows the field, which is why the container is reached
                // through this.viewBinding in every branch.
                val viewBinding = CustomBottomWaterMarkNormalBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                )
                viewBinding.ivAdd.setImageResource(R.mipmap.ic_new_add_water_mark)
                this.viewBinding.flRoot.addView(viewBinding.root)
            }

            1 -> {
                val viewBinding = CustomBottomWaterMarkOneBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                )
                this.viewBinding.flRoot.addView(viewBinding.root)
                tvTitle = viewBinding.tvWaterMarkTitle
                tvContent = viewBinding.tvWaterMarkContent
            }

            2 -> {
                val viewBinding = CustomBottomWaterMarkTwoBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                )
                this.viewBinding.flRoot.addView(viewBinding.root)
                tvTitle = viewBinding.tvWaterMarkTitle
                tvContent = viewBinding.tvWaterMarkContent
            }

            3 -> {
                val viewBinding = CustomBottomWaterMarkThreeBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                )
                this.viewBinding.flRoot.addView(viewBinding.root)
                tvTitle = viewBinding.tvWaterMarkTitle
                tvContent = viewBinding.tvWaterMarkContent
            }

            4 -> {
                val viewBinding = CustomBottomWaterMarkFourBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                )
                this.viewBinding.flRoot.addView(viewBinding.root)
                tvTitle = viewBinding.tvWaterMarkTitle
            }

            5 -> {
                val viewBinding = CustomBottomWaterMarkFiveBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                )
                this.viewBinding.flRoot.addView(viewBinding.root)
                tvTitle = viewBinding.tvWaterMarkTitle
            }

            6 -> {
                val viewBinding = CustomBottomWaterMarkSixBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                )
                this.viewBinding.flRoot.addView(viewBinding.root)
                tvTitle = viewBinding.tvWaterMarkTitle
            }

            else -> {
                val viewBinding = CustomBottomWaterMarkSevenBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                )
                this.viewBinding.flRoot.addView(viewBinding.root)
                ivWatermark = viewBinding.ivWatermark
            }
        }
        tvTitle?.text = bottomWaterMarkBean.title
        tvContent?.text = bottomWaterMarkBean.content
        // A null imagePath is passed to loadUrl as an empty string rather than skipped.
        ivWatermark?.loadUrl(bottomWaterMarkBean.imagePath ?: "")
    }
}
