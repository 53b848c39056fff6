/*
 * Shows an image file in a crop view and keeps its four crop corners in the ImageBean passed
 * through the arguments. initView and setImagePath both decode the bitmap from originalPath in a
 * coroutine that waits for the CREATED state, show it, and then restore corners through
 * setImagePoint. Moves, rotations and full-image resets go through onImageChange, which writes the
 * corners back into pointString and sets isEdit. setImagePoint reads the same format, so the
 * string round-trips between the two.
 */
package com.fenronor.rbcamera.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.common.base.base.BaseFragment
import com.fenronor.rbcamera.bean.ImageBean
import com.fenronor.rbcamera.databinding.FragmentCropBinding

class CropFragment : BaseFragment<FragmentCropBinding>() {
    companion object {
        const val IMAGE_BEAN = "imageBean"

        /**
         * The bean is stored under IMAGE_BEAN and read back in initView.
         */
        fun newInstance(imagePath: ImageBean): CropFragment {
            val cropFragment = CropFragment()
            val bundle = Bundle()
            bundle.putParcelable(IMAGE_BEAN, imagePath)
            cropFragment.arguments = bundle
            return cropFragment
        }
    }
    private var points: Array<Point>? = null
    private var bitmap :Bitmap ?= null

    private var imageBean : ImageBean?=null

    override fun viewBinding(): FragmentCropBinding {
        return FragmentCropBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Missing arguments fall back to an empty ImageBean, so later corner writes still have an
        // object to go into.
        imageBean = arguments?.getParcelable(IMAGE_BEAN) ?: ImageBean()
        lifecycleScope.launchWhenCreated {
            bitmap = BitmapFactory.decodeFile(imageBean?.originalPath)
            // decodeFile gives null for an unreadable file, and the coroutine then stops before
            // touching the view.
            if(null == viewBinding.ivCrop ||null == bitmap||bitmap!!.isRecycled){
                return@launchWhenCreated
            }
            viewBinding.ivCrop.setImageBitmap(bitmap)
            viewBinding.ivCrop.setDragLimit(false)
            setImagePoint()
        }
    }

    fun setImagePath(){
        // Clearing the saved corners makes setImagePoint fall back to an empty array instead of
        // restoring the previous image's corners.
        imageBean?.pointString = ""
        lifecycleScope.launchWhenCreated {
            bitmap = BitmapFactory.decodeFile(imageBean?.originalPath)
            if(null == viewBinding.ivCrop ||null == bitmap||bitmap!!.isRecycled){
                return@launchWhenCreated
            }
            viewBinding.ivCrop.setImageBitmap(bitmap)
            viewBinding.ivCrop.setDragLimit(false)
            setImagePoint()
        }
    }

    override fun initListener() {
        super.initListener()
        viewBinding.ivCrop.setOnMoveListener {
            onImageChange()
        }
    }

    fun rotate(degree : Int){
        // Does nothing until a bitmap has been decoded.
        if(null == bitmap){
            return
        }

        viewBinding.ivCrop.rotate(degree)
        onImageChange()
    }

    fun setFullImgCrop(){
        if(null == viewBinding.ivCrop){
            return
        }
        viewBinding.ivCrop.setFullImgCrop()
        onImageChange()
    }


    fun getCropBitmap(): Bitmap = viewBinding.ivCrop.crop()

    private fun setImagePoint(){
        // Saved crop corners in the bean are restored; the bean is only marked edited on a change.
        val values = imageBean?.pointString?.split("_")?.filter { it.isNotEmpty() }?.mapNotNull { it.toIntOrNull() }
        // Example: "10_20_30_20_30_40_10_40_" drops the trailing empty part and gives corners
        // (10,20), (30,20), (30,40), (10,40). Fewer than eight numbers gives an empty array.
        if (values != null && values.size >= 8) {
            viewBinding.ivCrop.setCropPoints(Array(4) { Point(values[it * 2], values[it * 2 + 1]) })
        } else {
            viewBinding.ivCrop.setCropPoints(emptyArray())
        }
    }

    private fun onImageChange(){
        points = viewBinding.ivCrop.cropPoints
        // A null point array leaves the bean and isEdit unchanged.
        if(null == points){
            return
        }
        val ls = LongArray(8)
        ls[0] = points!![0].x.toLong()
        ls[1] = points!![0].y.toLong()

        ls[2] = points!![1].x.toLong()
        ls[3] = points!![1].y.toLong()

        ls[4] = points!![2].x.toLong()
        ls[5] = points!![2].y.toLong()


        ls[6] = points!![3].x.toLong()
        ls[7] = points!![3].y.toLong()

        // Every number gets a trailing underscore, and setImagePoint filters out the empty part
        // this leaves.
        var s = ""
        for (i in ls.indices){
            s += "${ls[i]}_"
        }
        imageBean?.pointString = s
        imageBean?.isEdit = true
    }

}
