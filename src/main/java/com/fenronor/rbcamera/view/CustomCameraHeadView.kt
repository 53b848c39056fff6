/*
 * Builds a camera header bar from an inflated layout. The back icon finishes the hosting Activity,
 * and the torch checkbox forwards its checked state to the registered Callback. The definition
 * icon opens a DefinitionPopup anchored to the header and swaps its own image when an item is
 * picked. changeUIStatus decides which controls and texts are shown for a mode number.
 * Constructors that receive attrs call it with 0 through setViewStyle; the context-only
 * constructor does not, so that view keeps the layout's defaults until changeUIStatus is called.
 */
package com.fenronor.rbcamera.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.common.base.tools.utils.ScreenUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.fenronor.rbcamera.R
import android.app.Activity
import com.fenronor.rbcamera.databinding.CustomCameraHeadBinding
import com.fenronor.rbcamera.view.dialog.DefinitionPopup

import unnamed.getSpUtils

open class CustomCameraHeadView : FrameLayout {
    /**
     * Stays null until setCallback is called. Torch toggles made before that are dropped by the
     * safe call.
     */
    private var callback: Callback? = null
    var viewBinding: CustomCameraHeadBinding

    constructor(context: Context) : super(context) {
        viewBinding = CustomCameraHeadBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding?.root)

        initListener()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = CustomCameraHeadBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding?.root)

        initListener()

        setViewStyle(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewBinding = CustomCameraHeadBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding?.root)

        initListener()

        setViewStyle(attrs)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        viewBinding = CustomCameraHeadBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding?.root)

        initListener()

        setViewStyle(attrs)
    }

    private fun setViewStyle(attrs: AttributeSet?) {
        // The TypedArray must be recycled after reading, which happens before changeUIStatus runs.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CameraHead)
        // The attribute values are read but not applied
        typedArray.getBoolean(2, false)
        typedArray.getBoolean(1, false)
        typedArray.getBoolean(0, false)
        typedArray.recycle()

        changeUIStatus(0)
    }

    private fun initListener() {
        viewBinding.apply {
            // Assumes the view sits in an Activity context; otherwise the cast throws on click.
            ivBack.setOnClickListener {
                (context as Activity).finish()
            }
            cbTorch.setOnCheckedChangeListener { compoundButton, b ->
                callback?.onTorch(b)
            }
            ivDefinition.setOnClickListener {
                // A new popup is built on every click, and isDestroyOnDismiss lets each one be
                // released after closing.
                val definitionPopup = DefinitionPopup(context)
                XPopup.Builder(context).isDestroyOnDismiss(true)
                    .atView(root)// 依附于该View，内部会自动判断在上方或者下方显示
                    .isCenterHorizontal(true) //是否与目标居中对齐，默认false(优先显示左边，不够显示右边)，设置true优优显示中间(仍然会自动偏移)
                    .hasShadowBg(false) // 去掉半透明背景
                    .isLightStatusBar(true)
                    .maxWidth(ScreenUtils.getScreenWidth(context) - XPopupUtils.dp2px(context, 30f))
                    .popupWidth(ScreenUtils.getScreenWidth(context) - XPopupUtils.dp2px(context, 30f))
                    .offsetY(XPopupUtils.dp2px(context, 14f))
                    .asCustom(definitionPopup).show()

                // The item callback only swaps the header icon through
                // ViewUtils.backDefinitionRes(pos).
                definitionPopup.setCallback(object : DefinitionPopup.Callback {
                    override fun onClickItem(pos: Int) {
                        viewBinding.ivDefinition.setImageDrawable(context.getDrawable(ViewUtils.backDefinitionRes(pos)))
                    }
                })
            }
        }
    }

    fun setTime(timeStr: String) {
        viewBinding.tvTime.text = timeStr
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Position 0 shows the definition icon with the stored choice, and 1 shows a 00:00:00 timer.
     * Position 3 shows the hot scan count text and hides the torch. Any other nonzero value hides
     * the definition icon but takes the non-timer branch. Every call first clears tvTime, wiping
     * text set by setTime.
     */
    fun changeUIStatus(position: Int) {
        val isRtmp = position == 1
        viewBinding?.apply {
            cbTorch?.visibility = visibility
            ivDefinition?.visibility = if (position != 0) GONE else VISIBLE
            tvTime?.text = ""
            if (!isRtmp) {
                ivBack.setImageResource(R.mipmap.ic_back)
                cbTorch?.buttonDrawable = context.getDrawable(R.drawable.drawable_torch_black)
                // Reads the saved "definition_pos", defaulting to 3 when none is stored, and maps
                // it to a drawable through ViewUtils.backDefinitionRes.
                ivDefinition?.setImageDrawable(context.getDrawable(ViewUtils.backDefinitionRes(getSpUtils().getInt("definition_pos", 3))))
            } else {
                tvTime?.text = "00:00:00"
                cbTorch?.buttonDrawable = context.getDrawable(R.drawable.drawable_torch_black)
                ivDefinition?.visibility = GONE
            }
            // Runs after the branches so its text replaces the cleared time. The text color set
            // here is not reset by later calls with other positions.
            if (position == 3) {
                tvTime?.text = context.getString(R.string.str_hot_scan_count)
                tvTime?.setTextColor(context.getColor(R.color.color333))
                cbTorch?.visibility = GONE
            }
        }
    }

    interface Callback {
        fun onTorch(isChecked: Boolean)
    }
}
