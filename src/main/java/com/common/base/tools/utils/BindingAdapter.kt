package com.common.base.tools.utils

import android.widget.ImageView

object BindingAdapter {
    /** Data-binding adapter: shows a drawable or mipmap resource. */
    @JvmStatic
    fun loadImage(imageView: ImageView, resId: Int) = imageView.setImageResource(resId)
}
