/*
 * Displays one photo with a watermark overlay on top, and saves the two merged as a PNG in the
 * gallery. setImage decodes the file and rotates it by the degree from BitmapUtils. After layout
 * it resizes the overlay to the area the image fills. Saving is driven by SAVE_IMAGE events: each
 * instance holds an index and answers only the event whose count equals it, then posts the next
 * count, so instances save one after another. Resume, pause and view destruction are forwarded to
 * the overlay.
 */
package com.fenronor.rbcamera.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.common.base.base.BaseFragment
import com.common.base.tools.utils.TToast
import com.common.base.tools.utils.event.BindEventBus
import com.common.base.tools.utils.event.EventBusMessage
import com.common.base.tools.utils.event.EventBusUtils
import com.jk.camera.BitmapUtils
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.databinding.FragmentEditImageBinding
import com.fenronor.rbcamera.event.EventMessageType
import com.fenronor.rbcamera.view.BitmapPuzzleCompoundUtils
import com.fenronor.rbcamera.view.FileCommonUtils

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class EditImageFragment : BaseFragment<FragmentEditImageBinding>() {
    companion object {

        private const val IMAGE_PATH = "imagePath"
        private const val INDEX = "index"

        fun newInstance(imagePath: String,index :Int): EditImageFragment {
            val imageFragment = EditImageFragment()
            val bundle = Bundle()
            bundle.putString(IMAGE_PATH, imagePath)
            bundle.putInt(INDEX, index)
            imageFragment.arguments = bundle

            return imageFragment
        }
    }
    /**
     * This is the position in the SAVE_IMAGE chain. getInt yields 0 when the key is missing, and
     * ?: 0 covers absent arguments.
     */
    private  var index = 0
    /**
     * Set only by setImage with a non-empty path, and onSaveImage needs it to be set.
     */
    private lateinit var bitmap : Bitmap
    override fun viewBinding(): FragmentEditImageBinding {
        return FragmentEditImageBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        var imagePath = arguments?.getString(IMAGE_PATH)
        index = arguments?.getInt(INDEX) ?: 0
        if (null != imagePath) {
            setImage(imagePath)
        }
    }

    fun setImage(imagePath :String){
        if(imagePath.isEmpty()){
            return
        }
        var degree = BitmapUtils.getBitmapDegree(imagePath)
        bitmap = BitmapFactory.decodeFile(imagePath)
        bitmap = if(0 != degree){
            BitmapUtils.rotateBitmapByDegree(bitmap,degree)!!
        }else{
            bitmap
        }
        viewBinding.ivImage.setImageBitmap(bitmap)
        // Images narrower than 500 pixels show the tip view, and nothing here hides it again.
        if(bitmap.width < 500){
            viewBinding.editImageTips.visibility = View.VISIBLE
        }

        // post runs after layout, when the view's width and height are known.
        viewBinding.ivImage.post {
            val bitmapDrawable: Drawable = viewBinding.ivImage.drawable
            val drawableWidth = bitmapDrawable.intrinsicWidth
            val drawableHeight = bitmapDrawable.intrinsicHeight
            var width = viewBinding.ivImage.width
            var height = viewBinding.ivImage.height

            val scale = drawableWidth / drawableHeight.toFloat()
            val viewScale = width / height.toFloat()
            // Example: a 4000x3000 image (scale 1.33) in a 1080x1920 view (0.56) is width-bound,
            // so the overlay becomes 1080x810.
            if(scale > viewScale){ //限制图片宽度为最大
                height = (width/scale).toInt()
            }else{ //限制图片高度
                width = (height * scale).toInt()
            }

            val layoutParams = viewBinding.customAddWm.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            viewBinding.customAddWm.layoutParams = layoutParams
        }

    }

    private fun onSaveImage() {
        lifecycleScope.launch {
            val wmBitmap = viewBinding.customAddWm.getBitmap()
            val combineBitmap = BitmapPuzzleCompoundUtils.combineBitmap(bitmap,wmBitmap,false,0)
            // The file name is the current time in milliseconds plus the PNG suffix. A failed save
            // shows no message.
            if(FileCommonUtils.saveBitmapToGallery(context, combineBitmap, "${System.currentTimeMillis()}${FileCommonUtils.PNG}")){//儲存到本地
                TToast.short_(getString(R.string.str_save_to_photo_album_successful))
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMsg(message: EventBusMessage) {
        if (message.type == EventMessageType.SAVE_IMAGE) {
            // ext must hold an Int, which is the index of the instance that should save next.
            var  saveCount = message.ext as Int
            if(saveCount == index){
                lifecycleScope.launchWhenCreated {
                    onSaveImage()
                    // Posting count+1 hands off to the next index. onSaveImage only launches its
                    // coroutine, so this post does not wait for the file to be written.
                    EventBusUtils.post(EventBusMessage(EventMessageType.SAVE_IMAGE, ++saveCount))
                }
            }
        }
    }

    fun setWmMarginBottom(marginBottom : Int){
        // The margin is applied once the lifecycle reaches CREATED.
        lifecycleScope.launchWhenCreated {
            viewBinding.customAddWm.setBottomMargin(marginBottom)
        }
    }

    override fun onResume() {
        super.onResume()
        viewBinding.customAddWm.onResumeOrPause(true)
    }

    override fun onPause() {
        super.onPause()
        viewBinding.customAddWm.onResumeOrPause(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding.customAddWm.onDestroyView()
    }
}
