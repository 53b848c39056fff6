/*
 * A RoundTextView subclass that turns off font padding, can give its text a dark glow, swaps its
 * typeface as WatermarkManager.typeFace changes, and can draw a white dashed underline under its
 * text. setLifecycle must run before setCustomText for ASCII letters and digits to get their own
 * bold span, since it sets the flag setCustomText checks. Typeface changes add the glow only when
 * the text colour is near white and every ancestor background is absent or almost transparent.
 * onDraw reuses mPaint and path on every pass.
 */
package com.fenronor.rbcamera.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewParent

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.manager.WatermarkManager

import java.util.regex.Pattern

import net.csdn.roundview.RoundTextView

/**
 * 自定义样式的textview
 */

open class CustomStyleTextView : RoundTextView {
    /**
     * 为 true 时 setCustomText 对字母数字单独设置字体
     */
    private var isSoleSetting = false

    private var isSettingShadow = false
    private var isSettingTypeface = false // 是否调字体
    /**
     * Kept apart from the text paint so the dash style and white colour never leak into how the
     * text itself is drawn.
     */
    private val mPaint = Paint()
    /**
     * Holds the last name given to setCustomTypeFace, stored even when that name yields no font.
     */
    private var typeFace: String = ""
    /**
     * Set by setDashedLine and read in onDraw; toggling it does not call invalidate, so the line
     * changes on the next redraw.
     */
    private var isDrawLine = false

    constructor(context: Context) : super(context) {
        includeFontPadding = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        includeFontPadding = false
        // attrs must be non-null here; the !! throws on null.
        setViewStyle(attrs!!)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        includeFontPadding = false
        setViewStyle(attrs!!)
    }

    private fun setViewStyle(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomStyle)
        // Reads the first attribute of R.styleable.CustomStyle as a flag; only true adds the glow,
        // and the field of the same name is left untouched.
        val isSettingShadow = array.getBoolean(0, false)
        if (isSettingShadow) {
            // Radius 5 with zero offsets puts the shadow evenly around each glyph, so it reads as
            // a glow.
            this.paint.setShadowLayer(5f, 0f, 0f, context.getColor(R.color.color333))
        }
        // The TypedArray must not be read after recycle.
        array.recycle()
    }

    /**
     * 监听字体变化实时设置字体
     */
    fun setLifecycle() {
        isSoleSetting = true
        if (WatermarkManager.typeFace.value?.isNotEmpty() == true) {
            // Applies the current font at once when one is already set, rather than waiting for
            // the first change.
            setCustomTypeFace(WatermarkManager.typeFace.value ?: "")
        }
        // The view's context must be an AppCompatActivity, or this cast throws. The observer is
        // removed while the view is detached from the window.
        ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.typeFace, Observer<String> {
            setCustomTypeFace(it)
        })
    }

    /**
     * Example: "A1中" with isSoleSetting true gets spans over [0,1) and [1,2), and "中" keeps the
     * view's typeface.
     */
    fun setCustomText(textStr: String) {
        text = textStr
        if (isSoleSetting) {
            val clickText: Spannable = SpannableString(text)
            val p =
                Pattern.compile("[a-zA-Z0-9]") // 匹配字母和数字
            val m = p.matcher(text) // 获取要匹配的字符串
            while (m.find()) {
                val start = m.start()
                val end = m.end()
                // The pattern matches one character at a time, so each letter or digit gets its
                // own span; EXCLUSIVE_EXCLUSIVE keeps text inserted at a span's edges out of it.
                clickText.setSpan(MyTypefaceSpan(context, "DroidSans-Bold"), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text = clickText
        }
    }

    /**
     * 自定义字体
     */
    fun setCustomTypeFace(typeFace: String) {
        // Nothing here removes the glow, so once added it stays even if the colour or backgrounds
        // change later.
        if (isTextViewFontColorWhite() && getCombinedParentAlpha()) {
            this.paint.setShadowLayer(5f, 0f, 0f, context.getColor(R.color.color333))
        }
        this.typeFace = typeFace
        val backTypeFace: String = ViewUtils.backTypeface(typeFace)
        // An empty mapped name returns early and keeps the current typeface.
        if (backTypeFace.isEmpty()) {
            return
        }
        // The font is loaded through FontCache from the asset path "fonts/<mapped name>".
        typeface = FontCache.getInstance()
            ?.getTypeface(backTypeFace, "fonts/$backTypeFace")
    }

    /**
     *文字描边
     * colorId 描边颜色
     * strokeWidth 描边宽度
     */
    fun setTextStroke(colorId: Int, strokeWidth: Float) {
        // colorId is used directly as a colour value, not resolved as a resource; the outline is a
        // centred shadow whose radius is strokeWidth.
        this.paint.setShadowLayer(strokeWidth, 0f, 0f, colorId)
    }

    fun clearShadowLayer() {
        // A radius of 0 removes the shadow layer.
        this.paint.setShadowLayer(0f, 0f, 0f, 0)
    }

    /**
     * Reset and reused for every segment, so onDraw allocates no new paths.
     */
    private var path = Path()

    /**
     *  @param isDraw 是否绘制虚线
     */
    fun setDashedLine(isDraw: Boolean) {
        isDrawLine = isDraw
    }

    /**
     * For each character, the line runs from x=0 to the running text width, so later segments
     * redraw over earlier ones. When the room left on the row is smaller than the current
     * character's width, the line drops down and the width resets. Example: width 100 and 30px
     * characters give 30, 60, 90; then 100-90 < 30, so the next row starts.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isDrawLine) {
            mPaint.style = Paint.Style.STROKE
            mPaint.color = Color.WHITE
            mPaint.isFakeBoldText = true
            mPaint.strokeWidth = 2f

            // The dash pattern is 10px on and 10px off, drawn 2px thick.
            val effects: PathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
            mPaint.pathEffect = effects //设置画笔的路径效果
            var currentLineWidth = 0f //目前线段的宽度
            var height = 3 //虚线相对基线的偏移
            val chars = text
            for (i in chars.indices) {
                val textStr: Char = chars[i]
                //获取每个字的宽度
                val charWidth = StaticLayout.getDesiredWidth(textStr.toString(), paint)
                currentLineWidth += charWidth
                //获取基线
                val baseline = baseline
                path.reset()
                //分别设置MoveTo和lineTo的位置
                path.moveTo(0f, (baseline + height).toFloat())
                path.lineTo(currentLineWidth, (baseline + height).toFloat())
                canvas.drawPath(path, mPaint)
                if (width - currentLineWidth < StaticLayout.getDesiredWidth(textStr.toString(), paint)) {
                    // The row step is the first line's baseline times the spacing multiplier. For
                    // example, a baseline of 40 with a multiplier of 1.0 moves the offset from 3
                    // to 43.
                    height += (baseline * lineSpacingMultiplier).toInt()
                    currentLineWidth = 0f
                }
            }
        }
    }

    /**
     * 是否有数字字母
     */
    private fun isContain(text: String): Boolean {
        val pattern = Pattern.compile("[A-Za-z0-9]+")
        val matcher = pattern.matcher(text)
        return matcher.find()
    }

    private fun isParentBackgroundTransparent(): Boolean {
        if (parent == null) {
            // 没有父布局，返回 true
            return true
        }
        return if (parent is ViewGroup) {
            val parentBackground = (parent as ViewGroup).background
            var backgroundColor = 0
            backgroundColor = if (parentBackground is ColorDrawable) {
                parentBackground.color
            } else {
                // 如果父布局的背景不是颜色 Drawable，返回 false
                return false
            }
            // 检查背景色的 Alpha 值
            Color.alpha(backgroundColor) < 255
        } else {
            // 如果父布局不是 ViewGroup，返回 false
            false
        }
    }

    // 所有父布局的背景都为空或接近透明时返回 true
    open fun getCombinedParentAlpha(): Boolean {
        // 获取当前 View 的父布局，没有父布局时直接返回 true
        val parent = this.parent ?: return true

        // 逐级向上检查父布局背景
        var currentParent: ViewParent? = parent
        // The walk stops at the first parent that is not a ViewGroup, such as the window root.
        while (currentParent is ViewGroup) {
            val parentBackground = currentParent.background
            if (parentBackground is ColorDrawable) {
                // Any ColorDrawable with alpha above 5 of 255 fails the check, and any other
                // non-null drawable (image or gradient) fails too.
                if (Color.alpha(parentBackground.color) > 5) {
                    return false
                }
            } else if (parentBackground != null) {
                return false
            }
            currentParent = currentParent.getParent()
        }
        return true
    }

    open fun isTextViewFontColorWhite(): Boolean {
        // The colour comes from the current drawable state, with 0 (transparent) when no colour
        // matches.
        val currentTextColor: Int = textColors.getColorForState(drawableState, 0)
        // Each channel must be at least 230: 0xFFE6E6E6 passes, while 0xFFE5FFFF fails on red.
        return Color.alpha(currentTextColor) > 0
                && Color.red(currentTextColor) >= 230
                && Color.green(currentTextColor) >= 230
                && Color.blue(currentTextColor) >= 230
    }
}
