/*
 * Feeds a banner carousel from a list of integers: each holder wraps one full-size, center-cropped
 * ImageView, and binding shows the integer as an image resource.
 */
package com.fenronor.rbcamera.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter

class ImageAdapter(mDatas: List<Int>) :
    BannerAdapter<Int, ImageAdapter.BannerViewHolder>(mDatas) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        // Both axes match the parent, so each image fills its page.
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.layoutParams = params
        imageView.adjustViewBounds = true
        // Fills the view, cropping any overflow.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }

    // data is a drawable resource id
    override fun onBindView(holder: BannerViewHolder?, data: Int, position: Int, size: Int) {
        // Safe calls skip binding when the holder is null.
        holder?.imageView?.setImageResource(data)
    }

    inner class BannerViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
