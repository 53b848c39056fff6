/*
 * Loads a photo, lets the user frame a region and paint over or erase parts of it, then sends the
 * image for counting. On start, a background task decodes the image at the bundle's path and
 * applies the degree from getBitmapDegree. It writes a processed copy to the cache and repoints
 * originalPath at that copy. When the task finishes, the bitmap goes into the crop view and a
 * doodle view is built over it. The brush button copies the crop frame into the doodle view and
 * switches to the brush panel; rotating or saving rewrites the file at originalPath. Next goes
 * through the VIP check, posts the file, crop box and type through ScanCountVm, and opens the
 * result screen on success. originalPath and mBitmap are the state each of these steps reads and
 * replaces.
 */
package com.fenronor.rbcamera.activity

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.common.base.base.BaseActivity
import com.common.base.tools.doodle.DoodleColor
import com.common.base.tools.doodle.DoodleOnTouchGestureListener
import com.common.base.tools.doodle.DoodleParams
import com.common.base.tools.doodle.DoodlePen
import com.common.base.tools.doodle.DoodleShape
import com.common.base.tools.doodle.DoodleTouchDetector
import com.common.base.tools.doodle.DoodleView
import com.common.base.tools.doodle.IDoodleListener
import com.common.base.tools.doodle.core.IDoodle
import com.common.base.tools.doodle.core.IDoodleColor
import com.common.base.tools.doodle.core.IDoodleItem
import com.common.base.tools.doodle.core.IDoodleItemListener
import com.common.base.tools.doodle.core.IDoodlePen
import com.common.base.tools.doodle.core.IDoodleSelectableItem
import com.common.base.tools.doodle.core.IDoodleShape
import com.common.base.tools.utils.AppKitUtil
import com.common.base.tools.utils.BitmapUtil
import com.common.base.tools.utils.MD5ToolsUtil
import com.common.base.tools.utils.ScreenUtils
import com.common.base.tools.utils.StartActivityUtil
import com.common.base.tools.utils.TToast
import com.common.base.tools.utils.dialog.CommonDialog
import com.common.base.tools.vip.VipManager
import com.google.gson.Gson
import com.jk.camera.BitmapUtils
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.bean.SteelTubeBean
import com.fenronor.rbcamera.bean.SteelTubeDetailsBean
import com.fenronor.rbcamera.databinding.ActivityCountCropBinding
import com.fenronor.rbcamera.view.DialogUtils
import com.fenronor.rbcamera.view.FileCommonUtils
import com.fenronor.rbcamera.view.InterfaceUtils
import com.fenronor.rbcamera.view.ViewUtils
import com.fenronor.rbcamera.vm.ScanCountVm
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlinx.coroutines.Job
import okhttp3.RequestBody
import unnamed.spUtils

/**
 * 计数裁剪页面 涂抹
 *
 * @property mBitmap Bitmap?
 * @property mDoodleView DoodleView
 * @property mDoodle IDoodle?
 * @property mTouchGestureListener DoodleOnTouchGestureListener
 * @property mDoodleParams DoodleParams
 * @property mPenSizeMap HashMap<IDoodlePen, Float>
 * @property radioGroup RadioGroup
 * @property seekBar SeekBar
 * @property ivLeft ImageView
 * @property ivRight ImageView
 * @property ivReset ImageView
 * @property ivCancel ImageView
 * @property tvBrushTip AppCompatTextView
 * @property ivSave ImageView
 * @property flBrushContainer FrameLayout
 * @property progressDialog ProgressDialog
 * @property originalPath String
 * @property type Int
 */
class CountCropActivity : BaseActivity<ActivityCountCropBinding>() {

    /**
     * Current working image, replaced after decoding, rotating and saving strokes; it feeds both
     * the crop view and each new doodle view.
     */
    private var mBitmap: Bitmap? = null
    /**
     * Built in initBrushView, which creates a new one every time it runs; mDoodle points at the
     * same object.
     */
    lateinit var mDoodleView: DoodleView
    /**
     * Stays null until the first doodle view is built, so the pen, undo, redo, reset and seek bar
     * handlers do nothing before then.
     */
    var mDoodle: IDoodle? = null
    /**
     * Reassigned in initBrushView after the doodle view exists; the wrapper's clear and the
     * onReady callback both read it.
     */
    lateinit var mTouchGestureListener: DoodleOnTouchGestureListener
    private lateinit var mDoodleParams: DoodleParams

    //用于暂存画笔大小
    private val mPenSizeMap = HashMap<IDoodlePen, Float>()
    /**
     * The brush panel controls below are looked up in switchLayout's empty view by
     * findBrushViewId.
     */
    private lateinit var radioGroup: RadioGroup
    private lateinit var seekBar: SeekBar
    private lateinit var ivLeft: ImageView
    private lateinit var ivRight: ImageView
    private lateinit var ivReset: ImageView
    private lateinit var ivCancel: ImageView
    private lateinit var tvBrushTip: AppCompatTextView
    private lateinit var ivSave: ImageView
    private lateinit var flBrushContainer: FrameLayout
    /**
     * Created by onProgressDialog and shown only while DealImageTask runs.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Starts as the bundle's "data" path, then points at the cache copy made by DealImageTask.
     * Rotate and save overwrite that file, and upload hashes and sends it, so every step works on
     * the same file.
     */
    private var originalPath = ""
    /**
     * Collector of recognition results; cancelled before each upload so only one collector reacts
     * to the shared flow.
     */
    private var flowSteelJob: Job? = null

    override fun viewBinding() = ActivityCountCropBinding.inflate(layoutInflater)
    private val scanCountVm: ScanCountVm by viewModels()
    /**
     * Count mode. It comes from the bundle's "position", is changed by the title dialog, and is
     * sent as mode_type and put into the result bean.
     */
    var type = 0

    /**
     * Multipliers of the doodle unit size used for default pen sizes in onReady; for example, a
     * unit size of 2 gives mosaic and copy 40 and bitmap 160.
     */
    companion object {
        const val DEFAULT_BITMAP_SIZE = 80
        const val DEFAULT_COPY_SIZE = 20
        const val DEFAULT_MOSAIC_SIZE = 20
        const val DEFAULT_TEXT_SIZE = 18
    }

    /**
     * Reads the bundle before anything uses type or originalPath, wires up the brush panel views,
     * and starts decoding. The crop and doodle views are filled only in
     * DealImageTask.onPostExecute.
     */
    override fun initData() {
        intent.getBundleExtra("bundle")?.let {
            type = it.getInt("position")
            originalPath = it.getString("data", "")
        }
        viewBinding.includeToolbar.cbTitle.text =
            ViewUtils.getFileNameType(mContext, type)
        findBrushViewId()
        onProgressDialog()
        progressDialog.show()
        DealImageTask().execute()

        // Posted so that widths are measured. The tip image is offset by the root width, plus half
        // the brush button, plus 20dp minus 26dp. For example, width 300px, button 100px and
        // density 2 give 300 + 50 + 40 − 52 = 338px.
        viewBinding.llRecognitionRoot.post {
            val width = viewBinding.llRecognitionRoot.width
            val center = viewBinding.tvBrush.width / 2
            val lp = viewBinding.ivBrushTips.layoutParams as FrameLayout.LayoutParams
            lp.marginEnd =
                width + center + ScreenUtils.dip2px(mContext, 20F) -
                        ScreenUtils.dip2px(mContext, 26F)
            viewBinding.ivBrushTips.layoutParams = lp
        }

        setBrushTipsIsShow()
    }

    override fun initListener() {
        viewBinding.let {
            it.includeToolbar.ivFinish.setOnClickListener { finish() }
            // Checking the title opens the type dialog; only type changes on selection, through
            // ViewUtils.getSteelTubeType, and the title text is left as it was.
            it.includeToolbar.cbTitle.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    DialogUtils.chooseSteelTubeTypeDialog(
                        mContext, viewBinding.includeToolbar.cbTitle, type,
                        object : InterfaceUtils.OnChooseCountTypeListener {
                            override fun onSelected(content: String, position: Int) {
                                type = ViewUtils.getSteelTubeType(position)
                            }
                        })
                }
            }

            it.ivBrushTips.setOnClickListener { viewBinding.ivBrushTips.visibility = View.GONE }
            // Any checked id other than rb_brush selects the eraser.
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == R.id.rb_brush) {
                    mDoodle?.pen = DoodlePen.BRUSH
                } else {
                    mDoodle?.pen = DoodlePen.ERASER
                }
            }
            // Rotates the crop view and takes its bitmap. It rebuilds the doodle view so painting
            // matches the new orientation, then rewrites originalPath as a quality-100 JPEG so the
            // upload sends the rotated image.
            it.tvRotate.setOnClickListener {
                if (mBitmap == null) return@setOnClickListener
                viewBinding.ivCrop.rotate()
                mBitmap = viewBinding.ivCrop.bitmap
                initBrushView()
                val stream =
                    try {
                        BufferedOutputStream(
                            FileOutputStream(
                                originalPath
                            )
                        )
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        null
                    }
                mBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, stream!!)
                stream.close()
            }
            // Upload runs only from the onVip callback of VipManager; the guide check runs first.
            it.imgNext.setOnClickListener {
                VipManager.setVipOperation(getBaseActivity(), fatherNode,
                    object : VipManager.VipCallBack {
                        override fun onVip() {
                            setBrushTipsIsShow()
                            uploadImage()
                        }
                    })
            }
            // Resets the crop frame to the whole image and lifts the drag limit.
            it.tvAllCrop.setOnClickListener {
                if (viewBinding.ivCrop == null) return@setOnClickListener
                viewBinding.ivCrop.setFullImgCrop()
                viewBinding.ivCrop.setDragLimit(false)
            }

            it.tvBrush.setOnClickListener {
                //按当前裁剪框设置涂抹区域
                setBrushTipsIsShow()
                // The doodle area takes left and top from corner 0, right from corner 1 and bottom
                // from corner 3. showEmpty then swaps the crop content for the brush panel.
                val points = viewBinding.ivCrop.cropPoints
                mDoodleView.setRect(
                    points[0].x,
                    points[0].y,
                    points[1].x,
                    points[3].y
                )
                viewBinding.switchLayout.showEmpty()
            }

            // Discards all strokes and returns to the crop view; mBitmap and the file are left
            // untouched.
            ivCancel.setOnClickListener {
                viewBinding.llBrushContainer.visibility = View.GONE
                mDoodle?.clear()
                viewBinding.switchLayout.showContent()

            }

            // Takes the painted bitmap as the new working image, shows it for cropping and
            // overwrites originalPath as a JPEG. The panel switches back only after the file write
            // succeeds.
            ivSave.setOnClickListener {
                viewBinding.llBrushContainer.visibility = View.GONE
                mBitmap = mDoodle?.doodleBitmap
                viewBinding.ivCrop.setImageBitmap(mBitmap)
                try {
                    BufferedOutputStream(FileOutputStream(originalPath)).use { stream ->
                        mBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    }
                    viewBinding.switchLayout.showContent()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }

            ivLeft.setOnClickListener {
                // Steps back one stroke; redo below moves forward exactly one.
                mDoodle?.undo()
            }
            ivRight.setOnClickListener {
                mDoodle?.redo(1)
            }

            ivReset.setOnClickListener {
                // Clearing all strokes happens only after the user confirms the dialog.
                val dialog = CommonDialog(mContext, getString(R.string.str_reset_tips),
                    { dialog, confirm ->
                        if (confirm) {
                            mDoodle?.clear()
                        }
                    })
                dialog.setTitle(getString(R.string.str_tips))
                dialog.show()
            }

            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Seek bar progress is used directly as the paint size, so progress 30 gives
                    // size 30f.
                    mDoodle?.setSize(progress.toFloat())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })

            // The tip text opens the guide overlay, and the guide's cancel button hides it again.
            tvBrushTip.setOnClickListener {
                viewBinding.llBrushContainer.visibility = View.VISIBLE
            }
            viewBinding.ivGuideCancel.setOnClickListener {
                viewBinding.llBrushContainer.visibility = View.GONE
            }

        }

    }

    /**
     * Horizontal style with max 1; progress changes only through onProgressUpdate.
     */
    private fun onProgressDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog.progress = 0
        progressDialog.setTitle(getString(R.string.str_processing))
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressDialog.max = 1
    }

    private fun findBrushViewId() {
        // Each control lives in the empty view of switchLayout, which doubles as the brush panel.
        val emptyView = viewBinding.switchLayout.emptyView
        flBrushContainer = emptyView.findViewById(R.id.fl_container)
        seekBar = emptyView.findViewById(R.id.seekBar)
        radioGroup = emptyView.findViewById(R.id.rg_brush)
        ivLeft = emptyView.findViewById(R.id.iv_left)
        ivRight = emptyView.findViewById(R.id.iv_right)
        ivReset = emptyView.findViewById(R.id.iv_reset)
        ivCancel = emptyView.findViewById(R.id.iv_cancel)
        tvBrushTip = emptyView.findViewById(R.id.tv_brush_tips)
        ivSave = emptyView.findViewById(R.id.iv_save)
    }

    /**
     * 只显示一次指引页
     */
    internal fun setBrushTipsIsShow() {
        // Hides the guide first, then shows it only if the "isShowBrushTips" preference is still
        // at its default of true, and writes false. Every later call from initData, the brush
        // button or upload leaves it hidden.
        if (viewBinding.ivBrushTips != null) {
            viewBinding.ivBrushTips.visibility = View.GONE
            if (spUtils.getBoolean("isShowBrushTips", true)) {
                viewBinding.ivBrushTips.visibility = View.VISIBLE
                spUtils.putBoolean("isShowBrushTips", false)
            }
        }
    }

    /**
     * Needs a non-empty originalPath. It sends the crop box, a signature and the mode, then
     * listens for one or more results from the view model.
     */
    internal fun uploadImage() {
        if (TextUtils.isEmpty(originalPath)) {
            TToast.short_("数据错误")
            return
        }
        viewBinding.customLoading.setShowLoading(true)
        viewBinding.customLoading.setDesc("正在计数中，请耐心等候...")
        val parts = HashMap<String, RequestBody>()
        val cropPoint = viewBinding.ivCrop.cropPoints
        val steelTubeData = SteelTubeBean.Data()
        // The crop box is stored as origin plus size. For example, corners (10,20), (110,20) and
        // (…,220) at index 3 give x 10, y 20, w 100, h 200.
        steelTubeData.x = cropPoint[0].x
        steelTubeData.y = cropPoint[0].y
        steelTubeData.w = cropPoint[1].x - cropPoint[0].x
        steelTubeData.h = cropPoint[3].y - cropPoint[0].y
        // The signature is the MD5 of the file's MD5 joined with a constant salt, so it changes
        // whenever the file at originalPath is rewritten.
        val fileMD5 = MD5ToolsUtil.getFileMD5(File(originalPath))
        val sign = MD5ToolsUtil.getMD5(fileMD5 + "YOUR_SIGN_SALT")
        val soft = AppKitUtil.getAppMetaData(mContext, "SOFT")
        val mainBody = Gson().toJson(steelTubeData)
        // Every form field is a plain text body with no media type; the image file is passed
        // separately to apiDistinguish.
        parts["sign"] = RequestBody.create(null, sign)
        parts["soft"] = RequestBody.create(null, soft)
        parts["mode_type"] = RequestBody.create(null, type.toString())
        parts["main_body"] = RequestBody.create(null, mainBody)
        // Built as corner0.x_corner1.y_corner2.x_corner3.y and handed to the result screen inside
        // the details bean.
        val shortCutRect = "${cropPoint[0].x}_${cropPoint[1].y}_${cropPoint[2].x}_${cropPoint[3].y}"
        scanCountVm.apiDistinguish(parts, File(originalPath))
        // Cancels the previous collector before starting a new one, so repeated uploads do not
        // open the result screen more than once per emission.
        flowSteelJob?.cancel()
        flowSteelJob = lifecycleScope.launchWhenCreated {
            // Every emission hides the loading view. A success wraps the data with type, path and
            // rect and opens SteelTubeResultActivity; anything else shows a retry toast.
            scanCountVm.getFlowSteelBean().collect {
                viewBinding.customLoading.setShowLoading(false)
                if (it.isSuccess) {
                    val recognitionDetailsBean = SteelTubeDetailsBean(
                        ViewUtils.getFileNameType(mContext, type), type, originalPath,
                        it.data, shortCutRect, 0.0, "", ""
                    )
                    val bundle = Bundle()
                    bundle.putParcelable("data", recognitionDetailsBean)
                    StartActivityUtil.startActivity(
                        mContext, SteelTubeResultActivity::class.java,
                        bundle, fatherNode
                    )
                } else {
                    TToast.short_("请重试")
                }

            }
        }
    }


    /**
     * Decodes off the main thread; only onPostExecute touches views and mBitmap.
     */
    inner class DealImageTask : AsyncTask<Any?, Any?, Any?>() {

        override fun doInBackground(vararg params: Any?): Any? {
            var bitmap: Bitmap?
            val orc = BitmapUtils.getBitmapDegree(originalPath)
            // The bitmap is rotated only when getBitmapDegree reports a non-zero degree.
            bitmap = BitmapFactory.decodeFile(originalPath)
            if (orc != 0) {
                bitmap = BitmapUtils.rotateBitmapByDegree(bitmap!!, orc)
            }
            if (null != bitmap) {
                // Processes the bitmap with createNewBitmap and 1280, then saves it under a
                // timestamp name with the PNG suffix in the cache root.
                val bitmapNew = BitmapUtil.createNewBitmap(bitmap, 1280)
                val path =
                    FileCommonUtils.getCacheRootPath() + System.currentTimeMillis() + FileCommonUtils.PNG
                BitmapUtil.saveBitmapToGallery(path, bitmapNew!!)
                // Repointed only if decoding succeeded; otherwise originalPath keeps the input
                // path and onPostExecute decodes that again.
                originalPath = path
            }

            return null
        }

        override fun onProgressUpdate(vararg values: Any?) {
            super.onProgressUpdate(*values)
            Log.e("eee", "onProgressUpdate")
            // Takes the first value as the new progress.
            progressDialog.progress = values[0] as Int

        }

        /**
         * Runs on the main thread: it closes the dialog and decodes the final file. If decoding
         * fails it stops, leaving both the crop and doodle views empty.
         */
        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)
            progressDialog.dismiss()
            mBitmap = BitmapFactory.decodeFile(originalPath)
            if (mBitmap == null) return
            initBrushView()
            setBitmapToCrop()
        }
    }

    /**
     * Replaces any previous doodle view in the container with a new one over mBitmap. It returns
     * early, leaving the container empty, when the bitmap is missing or recycled. Otherwise it
     * applies the intent's rect, attaches gesture handling, and sets the scale limits from the
     * params.
     */
    private fun initBrushView() {
        flBrushContainer.removeAllViews()
        mDoodleParams = DoodleParams()
        //画笔单位大小
        mDoodleParams.mPaintUnitSize = 15f
        if (mDoodleParams.mIsFullScreen) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        if (null == mBitmap || mBitmap!!.isRecycled) {
            return
        }

        mDoodleView = DoodleViewWrapper(this,
            mBitmap,
            mDoodleParams.mOptimizeDrawing,
            object : IDoodleListener {
                // Keeps an immutable copy of the saved bitmap as the working image and shows it in
                // the crop view.
                override fun onSaved(
                    iDoodle: IDoodle?,
                    bitmap: Bitmap?,
                    callback: Runnable?
                ) {
                    if (bitmap != null && !bitmap.isRecycled) {
                        mBitmap = bitmap.copy(bitmap.config, false)
                        viewBinding.ivCrop.setImageBitmap(mBitmap)
                    }
                }

                // Applies the seek bar size, the brush pen, freehand shape, the param colour and
                // the zoomer scale once the view is ready.
                override fun onReady(iDoodle: IDoodle?) {
                    mDoodle?.size = seekBar.progress.toFloat()
                    mDoodle?.pen = DoodlePen.BRUSH
                    mDoodle?.shape = DoodleShape.HAND_WRITE
                    mDoodle?.color = DoodleColor(mDoodleParams.mPaintColor!!)
                    mDoodle?.zoomerScale = mDoodleParams.mZoomerScale
                    mTouchGestureListener.setSupportScaleItem(mDoodleParams.mSupportScaleItem)
                    // Brush and eraser start at the current size; for example, unit size 1.5 gives
                    // text 27 and copy 30.
                    mPenSizeMap[DoodlePen.BRUSH] = mDoodle?.size!!
                    mPenSizeMap[DoodlePen.MOSAIC] = DEFAULT_MOSAIC_SIZE * mDoodle?.unitSize!!
                    mPenSizeMap[DoodlePen.COPY] = DEFAULT_COPY_SIZE * mDoodle?.unitSize!!
                    mPenSizeMap[DoodlePen.ERASER] = mDoodle?.size!!
                    mPenSizeMap[DoodlePen.TEXT] = DEFAULT_TEXT_SIZE * mDoodle?.unitSize!!
                    mPenSizeMap[DoodlePen.BITMAP] = DEFAULT_BITMAP_SIZE * mDoodle?.unitSize!!
                }
            })
        mDoodle = mDoodleView

        // Initial drawable rect from the intent's x1, y1, x2 and y2 extras, with 0 for any that
        // are missing.
        mDoodleView.setRect(
            intent.getIntExtra("x1", 0),
            intent.getIntExtra("y1", 0),
            intent.getIntExtra("x2", 0),
            intent.getIntExtra("y2", 0)
        )

        //显示图形选择状态时的回调
        val selectionListener = object : DoodleOnTouchGestureListener.ISelectionListener {
            // Size restored when the last selection is dropped; reset to 0 afterwards.
            var mSize = 0f

            /**
             * 用于暂存图形画笔属性
             */
            var mLastPen: IDoodlePen? = null
            var mLastColor: IDoodleColor? = null
            var mIDoodleItemListener: IDoodleItemListener =
                object : IDoodleItemListener {
                    // Reacts to item property changes only by reading the current selection.
                    override fun onPropertyChanged(property: Int) {
                        mTouchGestureListener.getSelectedItem()
                    }
                }

            // On select, saves the doodle's pen and colour once, then adopts the item's pen,
            // colour and size. On deselect, restores them only when no other item is still
            // selected.
            override fun onSelectedItem(
                iDoodle: IDoodle?, iDoodleItem: IDoodleSelectableItem,
                selected: Boolean
            ) {
                if (selected) {
                    if (mLastPen == null) {
                        mLastPen = mDoodle?.pen
                    }
                    if (mLastColor == null) {
                        mLastColor = mDoodle?.color
                    }
                    mDoodleView.setEditMode(true)
                    mDoodle?.pen = iDoodleItem.pen
                    mDoodle?.color = iDoodleItem.color
                    mDoodle?.setSize(iDoodleItem.size)
                    iDoodleItem.addItemListener(mIDoodleItemListener)
                } else {
                    iDoodleItem.removeItemListener(mIDoodleItemListener)
                    if (mTouchGestureListener.selectedItem == null) {
                        if (mLastPen != null) {
                            mDoodle?.pen = mLastPen
                            mLastPen = null
                        }
                        if (mLastColor != null) {
                            mDoodle?.color = mLastColor
                            mLastColor = null
                        }
                        mDoodle?.size = mSize
                        mSize = 0f
                    }
                }

            }

            override fun onCreateSelectableItem(
                iDoodle: IDoodle?, x: Float, y: Float
            ) {
            }
        }

        //触摸事件处理类
        mTouchGestureListener = object : DoodleOnTouchGestureListener(
            mDoodleView, selectionListener
        ) {
            // Only delegates to the base class.
            override fun setSupportScaleItem(supportScaleItem: Boolean) {
                super.setSupportScaleItem(supportScaleItem)
            }
        }
        //设置手势识别
        mDoodleView.setDefaultTouchDetector(
            DoodleTouchDetector(applicationContext, mTouchGestureListener)
        )
        //设置涂鸦在图片区域外是否有效
        mDoodle?.setIsDrawableOutside(mDoodleParams.mIsDrawableOutside)

        // Fills the brush container that findBrushViewId located.
        flBrushContainer.addView(
            mDoodleView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        //设置支持手势缩放涂鸦时的最小和最大缩放比例
        mDoodle?.doodleMinScale = mDoodleParams.mMinScale
        mDoodle?.doodleMaxScale = mDoodleParams.mMaxScale
    }

    private fun setBitmapToCrop() {
        // Returns when the crop view is absent.
        if (viewBinding.ivCrop == null) {
            return
        }
        // Corners move together, auto scan is on, the frame starts at the full image and dragging
        // is not limited.
        viewBinding.ivCrop.setPointAloneMove(false)
        viewBinding.ivCrop.setAutoScanEnable(true)
        viewBinding.ivCrop.setImageToCrop(mBitmap)
        viewBinding.ivCrop.setFullImgCrop()
        viewBinding.ivCrop.setDragLimit(false)
    }

    /**
     * Doodle view that keeps the brush and eraser radio buttons in sync with the pen and drops the
     * selection on clear. Its setColor and setEditMode overrides have empty bodies.
     */
    private inner class DoodleViewWrapper(
        context: Context,
        bm: Bitmap?,
        optimizeDrawing: Boolean,
        listener: IDoodleListener
    ) : DoodleView(context, bm, optimizeDrawing, listener) {
        /**
         * Pen to radio button id; only BRUSH and ERASER have entries, so setPen expects one of
         * those two.
         */
        private val mBtnPenIds: HashMap<IDoodlePen, Int> = HashMap()

        init {
            mBtnPenIds[DoodlePen.BRUSH] = R.id.rb_brush
            mBtnPenIds[DoodlePen.ERASER] = R.id.rb_eraser

        }

        override fun setPen(pen: IDoodlePen) {
            super.setPen(pen)
            // Marks the matching radio button as selected and clears the other one.
            setSingleSelected(mBtnPenIds.values, mBtnPenIds[pen]!!)
        }


        override fun setColor(color: IDoodleColor?) {
        }

        override fun setShape(shape: IDoodleShape?) {
            super.setShape(shape)
        }

        override fun setSize(paintSize: Float) {
            super.setSize(paintSize)
        }

        override fun enableZoomer(enable: Boolean) {
            super.enableZoomer(enable)
        }

        override fun setEditMode(editMode: Boolean) {
        }

        override fun undo(): Boolean {
            return super.undo()
        }

        override fun clear() {
            super.clear()
            // Clearing also drops any selected item, so the gesture listener holds no removed
            // item.
            mTouchGestureListener.selectedItem = null
        }

        override fun addItem(item: IDoodleItem?) {
            super.addItem(item)
        }


        /**
         * Sets isSelected on the view with selectedId and clears it on every other id, looking
         * each one up in the brush panel.
         */
        private fun setSingleSelected(ids: Collection<Int>, selectedId: Int) {
            for (id in ids) {
                viewBinding.switchLayout.emptyView.findViewById<View>(id)
                    .isSelected = id == selectedId
            }
        }
    }

}
