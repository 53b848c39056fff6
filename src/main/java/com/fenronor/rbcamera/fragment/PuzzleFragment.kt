package com.fenronor.rbcamera.fragment

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.PermissionUtils
import com.common.base.base.BaseFragment
import com.common.base.manager.StatisticsManager
import com.common.base.tools.utils.ScreenUtils
import com.common.base.tools.utils.StartActivityUtil
import com.common.base.tools.utils.TToast
import com.jk.camera.BitmapUtils
import com.jk.camera.CameraView
import com.jk.camera.Utils
import com.jk.fufeicommon.utils.FufeiCommonLogUtil
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.activity.EditPuzzleActivity
import com.fenronor.rbcamera.databinding.FragmentPuzzleBinding
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.BitmapPuzzleCompoundUtils
import com.fenronor.rbcamera.view.CustomCameraBootView
import com.fenronor.rbcamera.view.CustomCameraHeadView
import com.fenronor.rbcamera.view.FileCommonUtils

import kotlinx.coroutines.launch

/**
 * @Description 拼图
 */
class PuzzleFragment : BaseFragment<FragmentPuzzleBinding>() {

    /**
     * Flash state chosen in the header view. changeTorchView pushes it to the camera, and onResume
     * applies it again because the camera may have been restarted there.
     */
    var isTorchOpen = false
    /**
     * Composited shots in capture order. onUndo drops the newest, and onSave merges the whole list
     * and then empties it. A shot is added only when both the photo and the watermark bitmap are
     * non-null.
     */
    private val bitmapList: MutableList<Bitmap?> = mutableListOf()

    override fun viewBinding(): FragmentPuzzleBinding {
        return FragmentPuzzleBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        viewBinding.camera.setActivity(requireActivity(), this)
        val layoutParams = viewBinding.flCameraRoot.layoutParams as LinearLayout.LayoutParams
        // Gives the preview container a 3:4 portrait frame. For a screen 1080 px wide the height
        // becomes 1080 * 4 / 3 = 1440 px.
        layoutParams.height = ScreenUtils.getScreenWidth(context) * 4 / 3
        viewBinding.flCameraRoot.layoutParams = layoutParams
        //页面恢复后监听相机权限，授权后开启相机
        lifecycleScope.launchWhenResumed {
            // A true value opens the camera only when it is not already open, so repeated
            // emissions of the permission flag do not start it twice.
            WatermarkManager.isAgreeCameraPermission.observe(this@PuzzleFragment, Observer {
                if (it == true && !viewBinding.camera.isCameraOpened()) {
                    FufeiCommonLogUtil.e("hhhh", "PuzzleFragment--------WatermarkManager=====相机开启")
                    viewBinding.camera.start()
                }
            })
        }
        // Both views receive the same "picture_puzzle" value that the album-import statistics call
        // below also uses.
        viewBinding.cameraBoot.setFatherNode("picture_puzzle")
        viewBinding.customWm.setFatherNode("picture_puzzle")
    }

    override fun initListener() {
        super.initListener()

        // Passes each rotation the camera reports straight to the watermark view.
        viewBinding.camera.setOrientationListener(object : CameraView.OrientationListener {
            override fun orientationChange(rotation: Int) {
                viewBinding.customWm.setRotate(rotation)
            }
        })

        viewBinding.cameraHead.setCallback(object : CustomCameraHeadView.Callback {
            override fun onTorch(isChecked: Boolean) {
                isTorchOpen = isChecked
                changeTorchView()
            }
        })

        viewBinding.camera.addCallback(object : CameraView.Callback() {
            // Decodes the captured bytes, rotates the bitmap, then combines it with the watermark
            // inside lifecycleScope, whose coroutines run on the main thread.
            override fun onPictureTaken(cameraView: CameraView?, data: ByteArray) {
                super.onPictureTaken(cameraView, data)
                var mBitmap =
                    BitmapFactory.decodeByteArray(
                        data,
                        0,
                        data.size
                    )
                // The orientation is read from the raw bytes because a Bitmap from BitmapFactory
                // carries no orientation metadata.
                val degree = Utils.getNaturalOrientation(data)
                //将照片旋转正确的角度
                mBitmap = BitmapUtils.rotateBitmapByDegree(mBitmap, degree, viewBinding.camera)

                lifecycleScope.launch {
                    // 水印
                    val waterBitmap = viewBinding.customWm.getBitmap()
                    // If decoding or watermark rendering gives null, nothing is added to the list,
                    // but the progress bar is still hidden below.
                    if (mBitmap != null && waterBitmap != null) {
                        val finalBitmap =
                            BitmapPuzzleCompoundUtils.combineBitmap(mBitmap, waterBitmap, false, 0)

                        bitmapList.add(finalBitmap)

                        // Both inputs are recycled after combining, so the list depends on
                        // combineBitmap returning a separate bitmap rather than one of its
                        // arguments.
                        mBitmap.recycle()
                        waterBitmap.recycle()
                    }
                    // Hides the progress bar that onTakePhoto showed.
                    viewBinding.progress.visibility = View.GONE
                }
            }
        })
        viewBinding.cameraBoot.setCallback(object : CustomCameraBootView.Callback {
            // isStart is not read. Every tap requests a capture and shows the progress bar until
            // onPictureTaken finishes.
            override fun onTakePhoto(isStart: Boolean) {
                viewBinding.camera.takePicture()
                viewBinding.progress.visibility = View.VISIBLE
            }

            // Only stops the preview here. Picked images come back through onActivityResult, and
            // onResume starts the camera again when permission is granted.
            override fun onClickPhotoAlbum() {
                viewBinding.camera.stop()
            }

            override fun onChangeCameraFace() {
                viewBinding.camera.switchCamera()
            }

            // Merges every collected shot into one image and saves it to the gallery under a name
            // made of the current milliseconds plus the PNG suffix. A toast appears only on
            // success, and the list is cleared either way.
            override fun onSave() {
                super.onSave()
                val createBitmap =
                    BitmapPuzzleCompoundUtils.bitmapCompound(context, bitmapList)
                val isSave = FileCommonUtils.saveBitmapToGallery(
                    context,
                    createBitmap,
                    System.currentTimeMillis().toString() + FileCommonUtils.getPNG()
                )
                if (isSave) {
                    TToast.short_(getString(R.string.str_save_to_photo_album_successful))
                }
                bitmapList.clear()
            }

            // removeLastOrNull leaves an empty list unchanged, so extra undo taps have no effect.
            override fun onUndo() {
                bitmapList.removeLastOrNull()
            }
        })
        // height1 is the root height left after the head view and the camera frame. Example: root
        // 2000, head 150, frame 1440 gives 410. With a dialog height of 900 and 56 dp = 168 px at
        // density 3, the bottom margin is 900 - 410 - 168 = 322. A null emission throws at it!!.
        WatermarkManager.wmDialogHeight.observe(viewLifecycleOwner) {
            if (context == null) return@observe
            val height1 =
                viewBinding.root.height - viewBinding.cameraHead.height - viewBinding.flCameraRoot.height
            val height2 =
                it!! - height1 - ScreenUtils.dip2px(context, 56f)
            viewBinding.customWm.setBottomMargin(height2)
        }
        viewBinding.camera.setCameraResolutionCallback(object :
            CameraView.CameraResolutionCallback {
            // Clears the shared list first, so it holds exactly the latest width and height.
            override fun getCameraResolution(w: Int, h: Int) {
                WatermarkManager.cameraResolution.clear()
                WatermarkManager.cameraResolution.add(w) //[0]为宽
                WatermarkManager.cameraResolution.add(h) //[1]为高
            }
        })
    }

    override fun onResume() {
        super.onResume()
        //已授权且相机未开启时开启相机
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)
            && !viewBinding.camera.isCameraOpened()
        ) {
            FufeiCommonLogUtil.e("hhhh", "PuzzleFragment--------onResume=====相机开启")
            viewBinding.camera.start()
        }

        changeTorchView()
        // Paired with onResumeOrPause(false) in onPause.
        viewBinding.customWm.onResumeOrPause(true)
    }

    override fun onPause() {
        super.onPause()
        // The isCameraOpened check skips stop when the camera is already closed, for example after
        // the album callback stopped it.
        if (viewBinding.camera.isCameraOpened()) {
            viewBinding.camera.stop()
        }
        viewBinding.customWm.onResumeOrPause(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (viewBinding.camera.isCameraOpened()) {
            viewBinding.camera.stop()
            FufeiCommonLogUtil.e("hhhh", "PuzzleFragment--------WatermarkManager=====相机关闭")
        }
        // Tells the watermark view that the page's view is being destroyed, after the camera has
        // been stopped.
        viewBinding.customWm.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A hidden page releases the camera, and showing it reopens the camera when permission is granted.
        if (isHidden) {
            viewBinding.camera.stop()
        } else if (PermissionUtils.isGranted(Manifest.permission.CAMERA)
            && !viewBinding.camera.isCameraOpened()
        ) {
            viewBinding.camera.start()
        }
    }

    /**
     * Album picks are ignored when there is no data or the page is hidden. The "resultList" paths
     * are copied into a new list and passed to EditPuzzleActivity under the key "data". A missing
     * or empty list opens nothing and records no statistic.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        if (isHidden) return
        val resultList: ArrayList<String>? = data.getStringArrayListExtra("resultList")
        val pathList = ArrayList<String>()
        if (!resultList.isNullOrEmpty()) {
            for (s in resultList) {
                pathList.add(s)
            }
            //统计相册导入
            StatisticsManager.statistics("picture_puzzle", "album_import")
            val bundle = Bundle()
            bundle.putStringArrayList("data", pathList)
            StartActivityUtil.startActivity(
                context,
                EditPuzzleActivity::class.java,
                bundle,
                "album_import"
            )
        }
    }

    fun changeTorchView() {
        // Flash mode is 1 when the torch flag is set and 0 otherwise, with the integers
        // interpreted by CameraView.
        viewBinding.camera.setFlash(if (isTorchOpen) 1 else 0)
    }
}
