/*
 * Glide shortcuts loading a URL or drawable resource into an ImageView with the context from
 * ApplicationUtils, not the view's own.
 */
package com.common.base.tools.extend

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.common.base.tools.utils.ApplicationUtils

fun ImageView.loadUrl(url: String?) {
    Glide.with(ApplicationUtils.context())
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}
/**
 * Uses Glide's default disk cache strategy, unlike loadUrl above.
 */
fun ImageView.loadUrlNoCache(url: String) {
    Glide.with(ApplicationUtils.context())
        .load(url)
        .into(this)
}

fun ImageView.loadUrl(imgId: Int) {
    Glide.with(ApplicationUtils.context()).load(imgId).into(this)
}
