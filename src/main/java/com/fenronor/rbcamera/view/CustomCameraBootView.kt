/*
 * Bottom control bar for a camera screen. It is a FrameLayout that inflates
 * CustomCameraBootBinding and switches among three modes held in cameraFragmentType: 0 for photo,
 * 1 for video and 2 for puzzle. Taps pass through permission requests, VIP checks and the
 * isStartRecord flag before they reach the host through the Callback set with setCallback. The
 * puzzle photo count is kept in cameraTotalCount and copied into the shared
 * WatermarkManager.puzzleBean LiveData, whose observer rewrites the count label. The context must
 * be an AppCompatActivity, because every constructor casts it to observe LiveData and the
 * listeners use it for dialogs and fragment managers.
 */
package com.fenronor.rbcamera.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.common.base.manager.StackManager
import com.common.base.tools.utils.ScreenUtils
import com.common.base.tools.utils.StartActivityUtil
import com.common.base.tools.utils.TToast
import com.common.base.tools.utils.permission.RequestPermissionDialogUtils
import com.common.base.tools.vip.VipManager
import com.jk.imageSlected.SelectedPictureActivity
import com.lxj.xpopup.XPopup
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.activity.AddressChangeActivity
import com.fenronor.rbcamera.activity.WmEditActivity
import com.fenronor.rbcamera.bean.PuzzleBean
import com.fenronor.rbcamera.databinding.CustomCameraBootBinding
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.dialog.PuzzlePopup
import com.fenronor.rbcamera.view.dialog.WaterMarkBottomPopup
import com.fenronor.rbcamera.vm.GeneralVM

import unnamed.getSpUtils

class CustomCameraBootView : FrameLayout {

    /**
     * Public so hosts can reach the child views; every constructor inflates it and adds its root
     * to this layout before wiring listeners or observers.
     */
    var viewBinding: CustomCameraBootBinding
    private var callback: Callback? = null
    /**
     * Snapshot of WatermarkManager.puzzleBean taken once in the constructor. updatePuzzleCount
     * writes currentCount into this same object and posts it back, so if the LiveData held null at
     * construction no count is ever stored in a bean.
     */
    private var puzzleBean: PuzzleBean? = null
    private var isStartRecord = false//是否正在录制视频
    private var cameraFragmentType = 0//当前界面处于什么模式
    private var isVideo = false//当前是否为视频模式
    private var cameraTotalCount = 0//已经拍摄的拼图的照片数量

    //父节点名称，跳转页面时传递
    private var fatherNode: String


    /**
     * Code constructor: unlike the attribute constructors it never calls setViewStyle, so the view
     * stays in mode 0 (photo) with isVideo false until changeUIStatus is called.
     */
    constructor(context: Context) : super(context) {
        viewBinding = CustomCameraBootBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        initListener()
        // Bound to the activity's lifecycle; every postValue from updatePuzzleCount arrives here
        // and rewrites the count label from currentCount.
        WatermarkManager.puzzleBean.observe(context as AppCompatActivity) {
            viewBinding.tvCameraPhotoCount.text =
                String.format(context.getString(R.string.str_camera_count), it.currentCount)
        }
        puzzleBean = WatermarkManager.puzzleBean.value
        // Only an explicit false shows the location prompt; true or null shows the address text.
        // The postValue(true) in the tvAddress permission flow flips the label through this
        // observer.
        WatermarkManager.isAgreeLocationPermission.observe(context as AppCompatActivity) {
            if (it == false) {
                viewBinding.tvAddress.text = context.getString(R.string.str_get_location)
            } else {
                viewBinding.tvAddress.text = context.getString(R.string.str_address)

            }
        }
        //如果是首次进入
        if (getSpUtils().getBoolean("isShowEditWmTips", true)) {
            viewBinding.ivEditWmTips.visibility = VISIBLE
            viewBinding.space.visibility = VISIBLE
            // The tip's start margin is a fifth of the screen width plus half the tip's current
            // width. For example, a 1080 px screen and a 60 px tip give 216 + 30 = 246.
            val screenWidth = ScreenUtils.getScreenWidth(context) / 5
            val layoutParams = viewBinding.ivEditWmTips.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = screenWidth + viewBinding.ivEditWmTips.width / 2
            viewBinding.ivEditWmTips.layoutParams = layoutParams
            // The flag is cleared as soon as the tip is shown, so the tip appears on the first
            // construction only, including in later launches that read the same stored flag.
            getSpUtils().putBoolean("isShowEditWmTips", false)


        }
        // Until setFatherNode is called, every navigation, popup and VIP call receives this empty
        // value.
        fatherNode = ""

    }

    /**
     * Inflation path from XML: same setup as the code constructor, then setViewStyle reads the
     * mode from attrs and applies it through changeUIStatus.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = CustomCameraBootBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        initListener()
        WatermarkManager.puzzleBean.observe(context as AppCompatActivity) {
            viewBinding.tvCameraPhotoCount.text =
                String.format(context.getString(R.string.str_camera_count), it.currentCount)
        }
        puzzleBean = WatermarkManager.puzzleBean.value
        WatermarkManager.isAgreeLocationPermission.observe(context as AppCompatActivity) {
            if (it == false) {
                viewBinding.tvAddress.text = context.getString(R.string.str_get_location)
            } else {
                viewBinding.tvAddress.text = context.getString(R.string.str_address)

            }
        }
        //如果是首次进入
        if (getSpUtils().getBoolean("isShowEditWmTips", true)) {
            viewBinding.ivEditWmTips.visibility = VISIBLE
            viewBinding.space.visibility = VISIBLE
            val screenWidth = ScreenUtils.getScreenWidth(context) / 5
            val layoutParams = viewBinding.ivEditWmTips.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = screenWidth + viewBinding.ivEditWmTips.width / 2
            viewBinding.ivEditWmTips.layoutParams = layoutParams
            getSpUtils().putBoolean("isShowEditWmTips", false)
        }
        fatherNode = ""
        setViewStyle(attrs!!)
    }

    /**
     * Same setup and mode reading as the two-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewBinding = CustomCameraBootBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        initListener()
        WatermarkManager.puzzleBean.observe(context as AppCompatActivity) {
            viewBinding.tvCameraPhotoCount.text =
                String.format(context.getString(R.string.str_camera_count), it.currentCount)
        }
        puzzleBean = WatermarkManager.puzzleBean.value
        WatermarkManager.isAgreeLocationPermission.observe(context as AppCompatActivity) {
            if (it == false) {
                viewBinding.tvAddress.text = context.getString(R.string.str_get_location)
            } else {
                viewBinding.tvAddress.text = context.getString(R.string.str_address)

            }
        }
        //如果是首次进入
        if (getSpUtils().getBoolean("isShowEditWmTips", true)) {
            viewBinding.ivEditWmTips.visibility = VISIBLE
            viewBinding.space.visibility = VISIBLE
            val screenWidth = ScreenUtils.getScreenWidth(context) / 5
            val layoutParams = viewBinding.ivEditWmTips.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = screenWidth + viewBinding.ivEditWmTips.width / 2
            viewBinding.ivEditWmTips.layoutParams = layoutParams
            getSpUtils().putBoolean("isShowEditWmTips", false)
        }
        fatherNode = ""
        setViewStyle(attrs!!)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        viewBinding = CustomCameraBootBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        initListener()
        WatermarkManager.puzzleBean.observe(context as AppCompatActivity) {
            viewBinding.tvCameraPhotoCount.text =
                String.format(context.getString(R.string.str_camera_count), it.currentCount)
        }
        puzzleBean = WatermarkManager.puzzleBean.value
        WatermarkManager.isAgreeLocationPermission.observe(context as AppCompatActivity) {
            if (it == false) {
                viewBinding.tvAddress.text = context.getString(R.string.str_get_location)
            } else {
                viewBinding.tvAddress.text = context.getString(R.string.str_address)

            }
        }
        //如果是首次进入
        if (getSpUtils().getBoolean("isShowEditWmTips", true)) {
            viewBinding.ivEditWmTips.visibility = VISIBLE
            viewBinding.space.visibility = VISIBLE
            val screenWidth = ScreenUtils.getScreenWidth(context) / 5
            val layoutParams = viewBinding.ivEditWmTips.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = screenWidth + viewBinding.ivEditWmTips.width / 2
            viewBinding.ivEditWmTips.layoutParams = layoutParams
            getSpUtils().putBoolean("isShowEditWmTips", false)
        }
        fatherNode = ""
        setViewStyle(attrs!!)
    }


    private fun setViewStyle(attrs: AttributeSet?) {
        // Only index 0 of the CameraBoot styleable is read, with 0 (photo) as the default. The
        // TypedArray is recycled before the mode is applied.
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CameraBoot)
        cameraFragmentType = obtainStyledAttributes.getInt(0, 0)
        obtainStyledAttributes.recycle()
        changeUIStatus(cameraFragmentType)
    }


    private fun initListener() {
        viewBinding.apply {
            tvWmTemplate.setOnClickListener {
                //录制的时候不允许编辑水印
                if (isStartRecord) return@setOnClickListener
                // Shown with state loss allowed, so a tap that arrives after the activity has
                // saved its state does not throw.
                WaterMarkBottomPopup(fatherNode).showAllowingStateLoss((context as FragmentActivity).supportFragmentManager,
                    "waterMarkBottomPopup"
                )
            }

            //第一次进来的时候提示点击去做水印设置
            tvEditWm.setOnClickListener {
                // Hides the first-entry tip and its spacer. Unlike the template and address
                // buttons, this button still works while recording.
                ivEditWmTips.visibility = GONE
                space.visibility = GONE
                StartActivityUtil.startActivity(
                    context,
                    WmEditActivity::class.java,
                    fatherNode
                )
            }

            tvAddress.setOnClickListener {
                if (isStartRecord) return@setOnClickListener
                // With location allowed, the address can be edited. Otherwise the permission is
                // requested; on success the map SDK is initialised before the flag is posted, and
                // the observer then swaps the label.
                if (WatermarkManager.isAgreeLocationPermission.value == true) {
                    //修改位置信息
                    StartActivityUtil.startActivity(
                        context,
                        AddressChangeActivity::class.java,
                        fatherNode
                    )
                } else {
                    RequestPermissionDialogUtils().requestLocationPermission(
                        (context as AppCompatActivity),
                        object : RequestPermissionDialogUtils.OnResultListener {
                            override fun onSuccess() {
                                //初始化地图SDK
                                GeneralVM.getInstance().initMapSDK(context as AppCompatActivity)
                                WatermarkManager.isAgreeLocationPermission.postValue(true)
                            }
                        })
                }
            }

            tvPhotoAlbum.setOnClickListener {
                RequestPermissionDialogUtils().requestStoragePermission(
                    (context as AppCompatActivity),
                    object : RequestPermissionDialogUtils.OnResultListener {
                        override fun onSuccess() {
                            //录制的时候不允许点击相册按钮
                            if (isStartRecord) return
                            callback?.onClickPhotoAlbum()
                            // Selection limit: video mode allows 1 and photo mode 10. Puzzle mode
                            // (type 2) overrides both with 20, and since isVideo is true only for
                            // type 1, puzzle always gets 20.
                            val maxSelectCount =
                                if (isVideo) {
                                    1
                                } else {
                                    10
                                }
                            var finalMaxSelectCount = if (cameraFragmentType == 2) {
                                20
                            } else maxSelectCount
                            val intent = Intent(context, SelectedPictureActivity::class.java)
                            intent.putExtra("maxSelectedCount", finalMaxSelectCount)
                            if (isVideo) {
                                // queryType is added only in video mode, so photo and puzzle modes
                                // use the picker's default query.
                                intent.putExtra("queryType", 1)
                            }//1 查询视频
                            intent.putExtra(
                                "forceSelectedCount",
                                0 //必须选中几张
                            )
                            // Launched from the activity on top of StackManager's stack, so that
                            // activity receives the result for request code 100.
                            StackManager.getActivityManager().currentActivity().startActivityForResult(
                                intent,
                                100
                            )
                        }
                    })
            }

            ivTakePhoto.setOnClickListener {
                RequestPermissionDialogUtils().requestStoragePermission(
                    (context as AppCompatActivity),
                    object : RequestPermissionDialogUtils.OnResultListener {
                        override fun onSuccess() {
                            // Free-trial shortcut. In photo mode only, when text_trial is on and
                            // the stored freeUseCount (default 1) is above zero, the shot goes
                            // straight to the host. It skips the VIP, camera-permission and puzzle
                            // checks, and the count is not decremented here.
                            if (cameraFragmentType == 0) {//只有照片模式不受权限限制

                                if (VipManager.configBean.text_trial && getSpUtils().getInt(
                                        "freeUseCount",
                                        1
                                    ) > 0
                                ) {
                                    callback?.onTakePhoto(isStartRecord)
                                    return
                                }

                            }
                            VipManager.setVipOperation(
                                context,
                                fatherNode,
                                object : VipManager.VipCallBack {
                                    override fun onVip() {
                                        // Camera permission state comes from the shared LiveData.
                                        // If it is not true, the permission is requested with an
                                        // empty success handler, so the user must tap again to
                                        // shoot.
                                        if (WatermarkManager.isAgreeCameraPermission.value == true) {
                                            if (isVideo) {
                                                RequestPermissionDialogUtils().requestReCordPermission(
                                                    context as AppCompatActivity,
                                                    object :
                                                        RequestPermissionDialogUtils.OnResultListener {
                                                        override fun onSuccess() {
                                                            // Each successful tap in video mode toggles
                                                            // recording. The first tap sets the stop icon and
                                                            // true, the next restores the record icon and false,
                                                            // and the host receives the new state.
                                                            isStartRecord = if (!isStartRecord) {
                                                                ivTakePhoto.setImageResource(R.mipmap.ic_video_stop)
                                                                true
                                                            } else {
                                                                ivTakePhoto.setImageResource(R.mipmap.ic_take_video)
                                                                false
                                                            }
                                                            //统一传递回调该接口搞
                                                            callback?.onTakePhoto(isStartRecord)
                                                        }

                                                    })
                                            } else {
                                                //照片拼图模式下进行判断是否真的可以添加照片
                                                if (cameraFragmentType == 2) {
                                                    val value = WatermarkManager.puzzleBean.value
                                                    // Puzzle limit: with totalCount 4, the fifth tap
                                                    // finds cameraTotalCount == 4, shows a toast and
                                                    // never reaches the callback.
                                                    if (value != null && cameraTotalCount == value.totalCount) {
                                                        TToast.short_(context.getString(R.string.str_take_photo_max_count_tips))
                                                        return
                                                    }
                                                    // The first accepted puzzle shot switches the bar to
                                                    // puzzle-editing controls, and the posted count
                                                    // refreshes the label.
                                                    cameraTotalCount++
                                                    changePuzzleView(true)
                                                    updatePuzzleCount()
                                                }
                                                //统一传递回调该接口搞
                                                callback?.onTakePhoto(isStartRecord)
                                            }
                                        } else {
                                            RequestPermissionDialogUtils().requestCameraPermission(
                                                context as AppCompatActivity,
                                                object :
                                                    RequestPermissionDialogUtils.OnResultListener {
                                                    override fun onSuccess() {
                                                    }

                                                })
                                        }
                                    }
                                })

                        }

                    })

            }

            tvReset.setOnClickListener {
                //回退一张已拍摄的拼图照片
                callback?.onUndo()
                // tvReset is made visible only by changePuzzleView(true), which runs after a shot
                // is counted. Undo lowers the count, for example 3 becomes 2. From 1 it drops to 0
                // and also restores the normal controls.
                if (cameraTotalCount == 1) {
                    cameraTotalCount = 0
                    changePuzzleView(false)
                    updatePuzzleCount()
                } else {
                    cameraTotalCount--
                    updatePuzzleCount()
                }
            }

            tvComposition.setOnClickListener {
                // A new PuzzlePopup is built on each tap and destroyed on dismiss, with the soft
                // keyboard kept closed.
                XPopup.Builder(context)
                    .autoOpenSoftInput(false)
                    .isViewMode(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(PuzzlePopup(context)).show()
            }

            tvChangeCamera.setOnClickListener {
                callback?.onChangeCameraFace()
            }

            tvPuzzleSave.setOnClickListener {
                // The host saves first; then the count resets to zero and the bar leaves
                // puzzle-editing mode.
                callback?.onSave()
                cameraTotalCount = 0
                changePuzzleView(false)
                updatePuzzleCount()
            }

        }
    }


    /**
     * Holds a single callback: a later call replaces it, and until one is set every callback?.
     * call is skipped.
     */
    fun setCallback(callback: Callback) {
        this.callback = callback
    }


    /**
     * 拼图模式切换页面显示
     * @param isHasPhoto 是否已经拍摄过照片
     */
    private fun changePuzzleView(isHasPhoto: Boolean) {
        viewBinding.apply {
            // Once a shot is taken, album, camera switch and template are hidden, and undo,
            // composition and save appear. The count label uses INVISIBLE rather than GONE, so it
            // keeps its space when hidden.
            tvPhotoAlbum.visibility = if (isHasPhoto) GONE else VISIBLE
            tvChangeCamera.visibility = if (isHasPhoto) GONE else VISIBLE
            tvWmTemplate.visibility = if (isHasPhoto) GONE else VISIBLE
            tvReset.visibility = if (isHasPhoto) VISIBLE else GONE
            tvComposition.visibility = if (isHasPhoto) VISIBLE else GONE
            tvPuzzleSave.visibility = if (isHasPhoto) VISIBLE else GONE
            tvCameraPhotoCount.visibility = if (isHasPhoto) VISIBLE else INVISIBLE
        }
    }


    /**
     * 更新当前拍摄的照片数量，使其与LiveData中对应
     */
    private fun updatePuzzleCount() {
        // The same bean object is changed in place and then posted. postValue delivers on the main
        // thread later, so the label updates after this returns.
        puzzleBean?.currentCount = cameraTotalCount
        WatermarkManager.puzzleBean.postValue(puzzleBean)
    }








    /**
     * Implemented by the host. onSave and onUndo have empty defaults, so hosts that do not use
     * puzzle mode need only the first three.
     */
    interface Callback {
        //相册按钮点击
        fun onClickPhotoAlbum()

        //拍摄按钮点击
        fun onTakePhoto(isStart: Boolean)

        //切换前后摄像头
        fun onChangeCameraFace()

        //保存拼图
        fun onSave() {}

        //回退一张拼图照片
        fun onUndo() {}

    }

    /**
     * Resets the icon and clears isStartRecord, so the next tap in video mode starts a new
     * recording.
     */
    fun setStopVideoButtonStyle() {
        isStartRecord = false
        viewBinding.ivTakePhoto.setImageResource(R.mipmap.ic_take_video)
    }


    public fun setFatherNode(fatherNode: String){
        // The value is passed on to the watermark popup, the edit and address activities, and
        // VipManager.setVipOperation.
        this.fatherNode = fatherNode
    }

    /**
     * 改变UI状态
     * @param position 当前类型
     */
    fun changeUIStatus(position: Int) {
        // Switching mode always clears the local recording flag and the puzzle count without
        // telling the host. For example, position 2 gives isVideo false, the photo icon, a hidden
        // count label and a posted count of 0.
        isStartRecord = false
        cameraFragmentType = position
        //默认初始配置界面展示
        isVideo = position == 1
        if (position == 2) viewBinding.tvCameraPhotoCount.visibility =
            View.INVISIBLE
        viewBinding.ivTakePhoto.setImageResource(if (isVideo) R.mipmap.ic_take_video else R.mipmap.ic_take_photo)
        cameraTotalCount = 0
        changePuzzleView(false)
        updatePuzzleCount()
    }


}
