/*
 * Glide wrappers that load a URL or a resource into an ImageView with shared placeholder and error
 * drawables, with variants that skip the memory cache, crop to a circle or round the corners,
 * preload, or download to a file. Every request is bound to the application context from
 * ApplicationUtils, so it follows the application lifecycle rather than an Activity's.
 * getColorWithAlpha is a separate colour helper that uses no Glide.
 */
package com.common.base.tools.utils

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.common.base.R

import java.io.File

object ImageUitls {
    /**
     * Shared by every display request as the image shown while loading and after a failure.
     */
    private var placeholderImage: Int = R.drawable.ic_image_default
    private var errorImage: Int = R.drawable.ic_image_error

    fun loadImage(url: String?, imageView: ImageView?) {
        val options = RequestOptions().placeholder(placeholderImage).error(errorImage)
        val builder = Glide.with(ApplicationUtils.context()).load(url).apply(options)

        // A null view throws NullPointerException here.
        builder.into(imageView!!)
    }

    fun loadImage(imgId: Int?, imageView: ImageView?) {
        val options = RequestOptions().placeholder(placeholderImage).error(errorImage)
        val builder = Glide.with(ApplicationUtils.context()).load(imgId).apply(options)

        builder.into(imageView!!)
    }

    fun loadImageSizeKipMemoryCache(url: String?, imageView: ImageView?) {
        // Skips only the memory cache; the disk cache is still used.
        val options = RequestOptions().placeholder(placeholderImage).error(errorImage).skipMemoryCache(true)
        val builder = Glide.with(ApplicationUtils.context()).load(url).apply(options)

        builder.into(imageView!!)
    }

    /**
     * 预加载图片
     */
    fun preloadImage(url: String?) {
        // Fetches into Glide's cache with no target, so a later load of the same URL can be served
        // from the cache.
        Glide.with(ApplicationUtils.context()).load(url).preload()
    }

    fun loadCircleImage(url: String?, imageView: ImageView?) {
        val options = RequestOptions()
            .centerCrop()
            .circleCrop()
            .placeholder(placeholderImage)
            .error(errorImage)
            .priority(Priority.HIGH)
        val builder = Glide.with(ApplicationUtils.context()).load(url).apply(options)

        builder.into(imageView!!)
    }

    /**
     * 加载圆角图片
     * @param radius：圆角半径
     */
    fun loadRoundCircleImage(url: String?, imageView: ImageView?, radius: Float) {
        // The radius goes through SizeUtils.dp2px with the application context before reaching
        // RoundedCorners, which takes an integer radius.
        val options = RequestOptions().transform(RoundedCorners(SizeUtils.dp2px(ApplicationUtils.context(), radius))).placeholder(placeholderImage).error(errorImage)
        val builder = Glide.with(ApplicationUtils.context()).load(url).apply(options)

        builder.into(imageView!!)
    }

    fun downloadImage(url: String?, requestListener: RequestListener<File>?) {
        // downloadOnly fetches the source file into the disk cache and hands the File to the
        // listener; preload starts the request without a view.
        Glide.with(ApplicationUtils.context())
            .downloadOnly()
            .load(url)
            .addListener(requestListener)
            .preload()
    }

    /**
     * 设置ARGB透明度
     * @param alpha 取值为[0..1],值越小,图片透明度越高
     * @param baseColor 基础颜色
     */
    fun getColorWithAlpha(alpha: Float, baseColor: Int): Int {
        // Example: alpha 0.5 gives 127 (0x7F) shifted into the top byte, and values outside 0 to 1
        // clamp to 0 or 255. Masking baseColor keeps only its RGB bits, so adding a is the same as
        // a bitwise or; alpha 1 gives 0xFF000000, a negative Int as usual for ARGB.
        val a = Math.min(255, Math.max(0, (alpha * 255).toInt())) shl 24
        val rgb = 0x00ffffff and baseColor
        return a + rgb
    }
}
