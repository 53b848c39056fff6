/*
 * Lets the user paint strokes over a picture, turns those strokes into a mask, and sends the
 * picture and mask to ErasureVm.apiImageFix; the returned image is shown and handed to
 * ErasureResultActivity. On start, initData reads the image path and runs lubanMethod, which
 * compresses the file, loads it with Glide, saves a resized copy to the cache and sizes
 * paintPathView to it. Painting reports the current PPath into mPath, and initList refreshes the
 * undo/redo arrows and the start button. tvStartBrush, retry and resetView build the mask and call
 * getNetPhoto, and the flowErasure collector consumes each response. The fields imagePath,
 * basePath, zoomPath and mPath are shared by all these steps.
 */
package com.fenronor.rbcamera.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.RelativeGuide
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.common.base.base.BaseActivity
import com.common.base.tools.obj.LoadingObj
import com.common.base.tools.utils.AppKitUtil
import com.common.base.tools.utils.MD5ToolsUtil
import com.common.base.tools.utils.ScreenUtils
import com.common.base.tools.utils.StartActivityUtil
import com.common.base.tools.utils.TToast
import com.common.base.tools.utils.Utils
import com.common.base.tools.utils.dialog.CommonDialog
import com.common.base.tools.utils.event.BindEventBus
import com.common.base.tools.utils.event.EventBusMessage
import com.common.base.tools.vip.VipManager
import com.braredor.wmcamera.view.erasure.ErasureBitmapUtils
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.databinding.ActivityErasureBinding
import com.fenronor.rbcamera.view.BitmapPuzzleCompoundUtils
import com.fenronor.rbcamera.view.FileCommonUtils
import com.fenronor.rbcamera.view.erasure.PaintPathViews
import com.fenronor.rbcamera.view.erasure.TouchBit
import com.fenronor.rbcamera.vm.ErasureVm
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * onEvent below receives EventBusMessage instances on the main thread to drive the magnifier
 * preview while painting.
 */
@BindEventBus
class ErasureActivity : BaseActivity<ActivityErasureBinding>() {
    override fun viewBinding(): ActivityErasureBinding {
        return ActivityErasureBinding.inflate(layoutInflater)
    }
    /**
     * Set from the decoded bitmap in setResource and used as the target size for resizeBitmap.
     */
    private var viewHeight = 0 //记录图片的高
    private var viewWidth = 0 //记录图片的宽
    /**
     * Brush size shown on the seek bar, starting at 25, and copied into seekBar.progress during
     * initData.
     */
    private var leftValue = 25 //左边滑块的数值
    /**
     * Fixed size passed to setOutDraw whenever the circle tab is chosen; the seek bar never
     * changes it.
     */
    private var circleValue = 10 //圆截取的半径
    /**
     * When true, finish() closes at once without the confirmation dialog; only the error view's
     * close button sets it.
     */
    private var isBack = false

    /**
     * apiImageFix sends the request, and results come back through flowErasure, which initListener
     * collects.
     */
    private val erasureVm by viewModels<ErasureVm>()

    /**
     * The image path comes from the "data" string inside the "bundle" extra and stays empty when
     * either is missing. lubanMethod is called with false, so loading the image never sends a
     * request by itself.
     */
    override fun initData() {
        super.initData()
        val bundleExtra = intent.getBundleExtra("bundle")
        if (bundleExtra != null) {
            imagePath = bundleExtra.getString("data") ?: ""
        }
        initStatus(true)
        setToolbarUp(viewBinding.includeToolbar.toolbar, getString(R.string.str_image_update))
        // Only the second argument (the size) differs between this call and the ones in the seek
        // bar and tab listeners.
        viewBinding.paintPathView.setOutDraw(true, leftValue, true, false, true, false)
        refreshView(1)
        viewBinding.seekBar.progress = leftValue

        viewBinding.paintPathView.visibility = View.VISIBLE
        lubanMethod(File(imagePath), false)
        initGuide()
        setButtonIsClick()
    }

    private fun initGuide() {
        val enterAnimation: Animation = AlphaAnimation(0f, 1f)
        enterAnimation.duration = 200
        enterAnimation.fillAfter = true

        val exitAnimation: Animation = AlphaAnimation(1f, 0f)
        exitAnimation.duration = 200
        exitAnimation.fillAfter = true

        // post defers the work until tvCircle has been laid out, so that getGlobalVisibleRect
        // returns real screen positions.
        viewBinding.tvCircle.post {
            val padding = ScreenUtils.dip2px(this, 10f)
            val apply = Rect()
            viewBinding.tvApply.getGlobalVisibleRect(apply)
            val circle = Rect()
            viewBinding.tvCircle.getGlobalVisibleRect(circle)

            // The highlight spans from tvApply's left edge to tvCircle's right edge, inset
            // horizontally and grown vertically by the padding; with apply (100, 500, -, 560),
            // circle right 400 and padding 30 px, the result is RectF(130, 470, 370, 590).
            val highlightedRect =
                RectF(
                    apply.left + padding.toFloat(),
                    apply.top - padding.toFloat(),
                    circle.right - padding.toFloat(),
                    apply.bottom + padding.toFloat()
                )
            // The label "erasure" with setShowCounts(1) lets the library limit this guide to a
            // single showing.
            NewbieGuide.with(this).setLabel("erasure").setShowCounts(1)
                .addGuidePage(
                    GuidePage.newInstance()
                        .addHighLight(
                            highlightedRect,
                            RelativeGuide(
                                R.layout.layout_erasure_guide,
                                Gravity.TOP,
                                10
                            )
                        )
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                ).show()
        }
    }

    /**
     * The start button is usable only when paintPathView holds at least one path; otherwise it is
     * disabled and drawn at half opacity.
     */
    private fun setButtonIsClick() {
        //根据是否有绘图路径,判断是否可以开始制作,可以点击
        if (viewBinding.paintPathView.getPathList().size > 0) {
            viewBinding.tvStartBrush.setEnabled(true)
            viewBinding.tvStartBrush.alpha = 1f
        } else {
            viewBinding.tvStartBrush.setEnabled(false)
            viewBinding.tvStartBrush.alpha = 0.5f
        }
    }

    override fun initListener() {
        super.initListener()

        viewBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // The new size reaches the paint view only when the drag ends; while dragging, only
            // the preview circle and the number change.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewBinding.customerCircle.setVisibility(View.GONE)
                viewBinding.paintPathView.setOutDraw(true, leftValue, true, false, true, false)
            }

            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Runs on every progress step, including programmatic ones such as the assignment
                // in initData.
                leftValue = progress
                viewBinding.customerCircle.setVisibility(View.VISIBLE)
                viewBinding.customerCircle.setCirleRadio(leftValue)
                viewBinding.tvSeekbarCount.text = leftValue.toString()
            }
        })

        //涂抹清空改变返回按钮和再做按钮状态
        viewBinding.paintPathView.setOnCallBack {
            // The callback passes the paint view's current PPath, which later decides which file
            // is sent and receives the result URL.
            mPath = it
            initList()
        }

        //制作
        viewBinding.tvStartBrush.setOnClickListener {
            //先获得当前图片
            val src = ErasureBitmapUtils.getBitmap(imagePath)
            //再获得图片轮廓,相当于mask图片
            val mBitmap = ErasureBitmapUtils.createCutBitmap(
                src, viewBinding.paintPathView.getPathList(),
                viewBinding.paintPathView.getWidth(), viewBinding.paintPathView.getHeight()
            )
            ErasureBitmapUtils.saveImage2(mBitmap)

            val bitmap = BitmapFactory.decodeFile(basePath)
            // If the current step has an origin URL, that file is sent as the image; otherwise the
            // resized base copy is sent. The mask is always built from imagePath and the full path
            // list.
            if (!Utils.isEmpty(mPath.getOrgin_Url())) {
                val initBitmap = BitmapFactory.decodeFile(mPath.getOrgin_Url())
                getNetPhoto(File(mPath.getOrgin_Url()), mBitmap, mPath)
            } else {
                getNetPhoto(File(basePath), mBitmap, mPath)
            }
        }

        // Retry hides the error view and runs resetView, which rebuilds the mask and sends the
        // request again.
        viewBinding.switchBtn.errorView.findViewById<AppCompatTextView>(R.id.tv_retry).setOnClickListener {
            viewBinding.switchBtn.showContent()
            resetView()

        }

        // Setting isBack first lets finish() skip its confirmation dialog.
        viewBinding.switchBtn.errorView.findViewById<AppCompatTextView>(R.id.tv_close).setOnClickListener {
            isBack = true
            finish()
        }

        //按住显示原图进行对比
        viewBinding.ivCompare.setOnTouchListener() { v, event ->
            when (event.action) {
                // Pressing shows the loaded original in imageShow in place of the painted view,
                // and releasing or cancelling restores the view. Returning true on ACTION_DOWN is
                // needed for the later ACTION_UP to be delivered here.
                MotionEvent.ACTION_DOWN -> {
                    viewBinding.imageShow.visibility = View.VISIBLE
                    viewBinding.paintPathView.setVisibility(View.GONE)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    viewBinding.imageShow.visibility = View.GONE
                    viewBinding.paintPathView.setVisibility(View.VISIBLE)
                }
            }
            true
        }
        //重置
        viewBinding.tvImageRefresh.setOnClickListener() {
            // On confirm, the paint view is cleared and the view goes back to basePath. If
            // basePath is still empty because the image has not loaded, only initView runs.
            val confirmDialog1 =
                CommonDialog(
                    mContext,
                    "确认要重置当前手动优化吗?"
                ) { dialog, which ->
                    if (which) {
                        viewBinding.paintPathView.initView()
                        if (!Utils.isEmpty(basePath)) {
                            zoomPath = basePath
                            Glide.with(this).asBitmap().load(basePath)
                                .into(object : SimpleTarget<Bitmap>() {
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        viewBinding.paintPathView.setImageBitmap(resource)
                                        viewBinding.paintPathView.initBitmap()
                                        initList()
                                    }
                                })
                        }
                    }
                }
            confirmDialog1.setTitle(getString(R.string.str_tips))
            confirmDialog1.show()
        }
        //左切当前路径到下一路径
        viewBinding.ivLeft.setOnClickListener {
            //1.返回到上一路径,并获得当前路径
            viewBinding.paintPathView.goBefore()
            // The arrows are refreshed right after the step change, and again once the image
            // loads.
            initList()
            // Uses the step returned by nextStep after goBefore; when that step is empty, the base
            // image is shown. zoomPath is not updated here.
            val ppPath = viewBinding.paintPathView.nextStep()
            val s = if (!Utils.isEmpty(ppPath)) ppPath?.getUrl() else basePath
            //2.根据当前路径加载对应的图片
            Glide.with(this).asBitmap().load(s)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        viewBinding.paintPathView.setImageBitmap(resource)
                        viewBinding.paintPathView.initBitmap()
                        initList()
                    }
                })
        }

        //右切当前路径到上一路径
        viewBinding.ivRight.setOnClickListener {
            //1.向前一步,并获得当前路径
            viewBinding.paintPathView.goBack()
            // The arrows are refreshed right after the step change; beforeStep then supplies the
            // step to display.
            initList()
            val ppPath = viewBinding.paintPathView.beforeStep()
            //2.根据当前路径加载对应的图片
            if (!Utils.isEmpty(ppPath)) {
                zoomPath = ppPath?.getUrl()
                    ?: basePath
                Glide.with(this).asBitmap().load(ppPath?.getUrl())
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            viewBinding.paintPathView.setImageBitmap(resource)
                            viewBinding.paintPathView.initBitmap()
                            initList()
                        }
                    })
            }

        }

        //标签选择
        viewBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            var value = 10
            // Brush mode uses the current seek bar value and circle mode uses circleValue; any
            // other id keeps the default of 10 without changing isCircle.
            when (checkedId) {
                R.id.tv_apply -> {
                    viewBinding.paintPathView.isCircle = false
                    value = viewBinding.seekBar.progress
                }

                R.id.tv_circle -> {
                    value = circleValue
                    viewBinding.paintPathView.isCircle = true
                }
            }
            viewBinding.paintPathView.setOutDraw(
                true,
                value,
                true,
                false,
                true,
                false
            )
        }
        //监听协程处理返回
        lifecycleScope.launchWhenCreated {
            // launchWhenCreated ties the collector to this activity's lifecycle. Every emission
            // hides the loading dialog that getNetPhoto opened, whether or not it succeeded.
            erasureVm.flowErasure.collect {
                LoadingObj.hintLoad()
                if (it.isSuccess() && it.data != null) {
                    viewBinding.switchBtn.showContent()
                    viewBinding.includeToolbar.toolbar.menuVisible = true
                    viewBinding.imageShow.visibility = View.GONE
                    // Each result gets a new cache file named with the current time in
                    // milliseconds, such as <cacheRoot>1700000000000.png.
                    val s = FileCommonUtils.getCacheRootPath() + System.currentTimeMillis()
                        .toString() + ".png"
                    zoomPath = s
                    // The current step now points at the result file, so the undo/redo arrows can
                    // reload it later.
                    mPath.setUrl(zoomPath)
                    // withContext suspends the collector until the file is written, so the Glide
                    // load below reads a complete file.
                    withContext(Dispatchers.IO) {
                        MD5ToolsUtil.base64ToFile(
                            it.data?.imageBase64,
                            s
                        )
                    }
                    Glide.with(this@ErasureActivity).asBitmap().load(s)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                viewBinding.paintPathView.setImageBitmap(resource)
                                viewBinding.paintPathView.initBitmap()
                                initList()
                                // These lines run after initList inside the same callback and
                                // override its button state, which keeps the button disabled even
                                // though paths exist.
                                viewBinding.tvStartBrush.setEnabled(false)
                                viewBinding.tvStartBrush.alpha = 0.5f
                            }
                        })

                    val bundle = Bundle()
                    bundle.putString("data", s)
                    // The result file path goes to the next screen under the key "data", together
                    // with the tag "watermark_removal".
                    StartActivityUtil.startActivity(
                        mContext,
                        ErasureResultActivity::class.java,
                        bundle,
                        "watermark_removal"
                    )


                    // Returning here skips showError, which is reached only by failed or empty
                    // responses.
                    return@collect
                }
                viewBinding.switchBtn.showError()
            }
        }

    }

    /**
     * All work runs inside onVip, so nothing is sent unless VipManager calls it back. The request
     * is a multipart map: soft is the SOFT metadata value, sign is MD5(soft + MD5 of the image
     * file), and body is JSON holding the image as base64 and the mask as a string. For example,
     * soft "s" and file MD5 "m" give sign = MD5("sm").
     */
    private fun getNetPhoto(image: File, corp: Bitmap, path: PaintPathViews.PPath) {
        VipManager.setVipOperation(this, fatherNode, object : VipManager.VipCallBack {
            override fun onVip() {
                // The toolbar menu stays hidden while the request runs, and the collector shows it
                // again on success.
                viewBinding.includeToolbar.toolbar.menuVisible = false
                LoadingObj.showLoad(mContext, "制作中")
                val base64 = MD5ToolsUtil.imageToBase64(image.path)
                val base641 = MD5ToolsUtil.bitmapToString(corp)
                val fileMD5 = MD5ToolsUtil.getFileMD5(image)
                val soft = AppKitUtil.getAppMetaData(mContext, "SOFT")
                val params: MutableMap<String, RequestBody> = HashMap()
                params["soft"] = MD5ToolsUtil.convertToRequestBody(soft)
                val signUtil = soft + fileMD5
                params["sign"] = MD5ToolsUtil.convertToRequestBody(MD5ToolsUtil.getMD5(signUtil))
                val jsonData = JSONObject()
                // A failing put is only logged, and the body is then sent without that field.
                try {
                    jsonData.put("base64", base64)
                    jsonData.put("maskBase64", base641)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                params["body"] = MD5ToolsUtil.convertToRequestBody(jsonData.toString())
                erasureVm.apiImageFix(params)
            }

        })
    }

    /**
     * Holds the latest step from the paint view. Its origin URL chooses the file to send, and
     * setUrl stores the result file for that step.
     */
    internal var mPath = PaintPathViews.PPath()

    /**
     * 初始化记录
     */
    internal fun initList() {
        // Each arrow shows its unselected icon when the paint view reports no step in that
        // direction; then the start button state is recomputed.
        viewBinding.ivLeft.setImageDrawable(getDrawable(if (viewBinding.paintPathView.isBeforeEmpty()) R.mipmap.icon_erasure_arrow_left_unselect else R.mipmap.icon_erasure_arrow_left_select))
        viewBinding.ivRight.setImageDrawable(getDrawable(if (viewBinding.paintPathView.isNextEmpty()) R.mipmap.icon_erasure_arrow_right_unselect else R.mipmap.icon_erasure_arrow_right_select))
        setButtonIsClick()
    }

    private fun refreshView(type: Int) {}

    private var zoomPath = "";//当前显示图片的地址
    /**
     * basePath is set once, when the compressed image loads; zoomPath also changes on reset, redo
     * and each result.
     */
    private var basePath = "";//截取后的图片初始地址

    /**
     * 重置实现
     */
    internal fun resetView() {
        //1.清除最后一次轨迹
        if (!Utils.isEmpty(viewBinding.paintPathView.getPathList())) {
            // The draw flag of the last entry is cleared before the mask is rebuilt from the same
            // list.
            viewBinding.paintPathView.getPathList()
                .get(viewBinding.paintPathView.getPathList().size - 1).setDraw(false)
        }

        //2.先获得当前图片
        val src = ErasureBitmapUtils.getBitmap(imagePath)
        //3.再获得图片轮廓,相当于mask图片
        val mBitmap = ErasureBitmapUtils.createCutBitmap(
            src, viewBinding.paintPathView.getPathList(),
            viewBinding.paintPathView.getWidth(), viewBinding.paintPathView.getHeight()
        )
        // This local string named mPath shadows the field, so the field is reached below as
        // this.mPath.
        val mPath =
            FileCommonUtils.getCacheRootPath() + System.currentTimeMillis().toString() + ".png"
        ErasureBitmapUtils.saveImage2(mBitmap, mPath)
        // Chooses the source file the same way as the start button: the step's origin file if it
        // has one, otherwise the base copy.
        if (!Utils.isEmpty(this.mPath.getOrgin_Url())) {
            getNetPhoto(File(this.mPath.getOrgin_Url()), mBitmap, this.mPath)
        } else {
            getNetPhoto(File(basePath), mBitmap, this.mPath)
        }
    }

    /**
     * Begins as the path from the intent and is replaced by the compressed file's path; the start
     * button and resetView read it to build the mask.
     */
    private var imagePath = ""
    /**
     * In Luban, ignoreBy(1024) leaves files under 1024 KB uncompressed, setFocusAlpha keeps
     * transparency, and the filter drops empty paths. When type is true, resetView runs after the
     * image is set up, which sends a request right away.
     */
    private fun lubanMethod(file: File, type: Boolean) {
        Luban.with(this)
            .load(file)
            .ignoreBy(1024)
            .setFocusAlpha(true)
            .filter { path -> !TextUtils.isEmpty(path) }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {

                }

                override fun onSuccess(compressedFile: File) {
                    imagePath = compressedFile.path
                    val options = RequestOptions()
                    options.centerInside()
                    // Skipping both caches makes Glide decode the file fresh, not reuse an earlier
                    // bitmap.
                    options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    // Glide.with fails on a destroyed activity, so a compression that finishes
                    // after the screen is gone stops here.
                    if (isDestroyed) {
                        return
                    }
                    Glide.with(this@ErasureActivity)
                        .asBitmap()
                        .load(imagePath)
                        .apply(options)
                        .into(object : ImageViewTarget<Bitmap>(viewBinding.imageShow) {

                            override fun setResource(resource: Bitmap?) {
                                if (resource != null) {
                                    viewHeight = resource.height
                                    viewWidth = resource.width
                                    viewBinding.imageShow.setImageBitmap(resource)
                                    // The original stays hidden and is shown only while the
                                    // compare button is held.
                                    viewBinding.imageShow.visibility = View.GONE
                                    viewBinding.includeToolbar.toolbar.menuVisible = true
                                    //按原图大小重新生成bitmap
                                    val zoomBitmap =
                                        BitmapPuzzleCompoundUtils.resizeBitmap(resource, viewWidth, viewHeight)
                                    // The resized copy is saved under a timestamped cache name,
                                    // and both zoomPath and basePath point to it.
                                    zoomPath =
                                        FileCommonUtils.getCacheRootPath() + System.currentTimeMillis()
                                            .toString() + ".png"
                                    ErasureBitmapUtils.saveImage2(zoomBitmap, zoomPath)
                                    basePath = zoomPath

                                    val layoutParams =
                                        viewBinding.paintPathView.getLayoutParams()
                                    // Layout width and height are set to the bitmap's pixel size,
                                    // the same size passed to setWidth and later read back through
                                    // getWidth and getHeight when the mask is built.
                                    layoutParams.height = zoomBitmap!!.height
                                    layoutParams.width = zoomBitmap.width
                                    viewBinding.paintPathView.setLayoutParams(
                                        layoutParams
                                    )
                                    viewBinding.paintPathView.setImageBitmap(
                                        zoomBitmap
                                    )
                                    viewBinding.paintPathView.setWidth(
                                        zoomBitmap.width,
                                        zoomBitmap.height
                                    )
                                    // Resets the paint view's state for the newly set image.
                                    viewBinding.paintPathView.initView()
                                    if (type) {
                                        resetView()
                                    }
                                }

                            }
                        })

                }

                override fun onError(e: Throwable) {
                    // On failure only a toast is shown; imagePath, basePath and the paint view are
                    // left unchanged.
                    TToast.short_("图片加载失败")
                }
            }).launch()
    }

    /**
     * 对涂抹时的放大镜图进行显示,并根据触摸位置调整其位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(busBean: EventBusMessage) {
        // Only "on_touch" messages are handled, and they are cast to TouchBit. A non-empty touch
        // bitmap shows a 140 dp preview (420 px at density 3) whose gravity is event.x unless x is
        // -1. An empty bitmap hides the preview and resets its gravity to LEFT.
        when (busBean.type) {
            "on_touch" -> {
                val bit = busBean as TouchBit
                if (!Utils.isEmpty(bit.event.touchBitamp)) {
                    viewBinding.ivPreview.visibility = View.VISIBLE
                    if (bit.event.x != -1) {
                        viewBinding.ivPreview.setLayoutParams(
                            FrameLayout.LayoutParams(
                                ScreenUtils.dip2px(this, 140f),
                                ScreenUtils.dip2px(
                                    this,
                                    140f
                                ), bit.event.x
                            )
                        )
                    }
                    viewBinding.ivPreview.setImageBitmap(bit.event.touchBitamp)
                } else {
                    viewBinding.ivPreview.visibility = View.GONE
                    viewBinding.ivPreview.setLayoutParams(
                        FrameLayout.LayoutParams(
                            ScreenUtils.dip2px(this, 140f),
                            ScreenUtils.dip2px(
                                this,
                                140f
                            ), Gravity.LEFT
                        )
                    )
                }
            }
        }
    }

    /**
     * Saving is gated by VipManager like the request. The paint view is rendered to a bitmap and
     * saved to the gallery under a name made from the current time in milliseconds plus the PNG
     * suffix. A toast appears only on success, and the loading dialog is hidden either way.
     */
    override fun menuItemClick(v: View?) {
        super.menuItemClick(v)
        VipManager.setVipOperation(this,fatherNode,object : VipManager.VipCallBack {
            override fun onVip() {
                LoadingObj.showLoad(mContext,"保存中")
                val bitmap1 = ErasureBitmapUtils.createViewBitmap(viewBinding.paintPathView)
                val name: String =
                    System.currentTimeMillis().toString() + FileCommonUtils.getPNG()
                val boo = FileCommonUtils.saveBitmapToGallery(mContext, bitmap1, name)
                if (boo) {
                    TToast.short_(getString(R.string.str_save_to_photo_album_successful))
                }
                LoadingObj.hintLoad()
            }

        })

    }

    /**
     * Every finish call, including back and toolbar up, goes through here. Without isBack, a
     * confirmation dialog appears and the activity closes only when the user confirms. With
     * isBack, the activity closes at once and the flag is cleared.
     */
    override fun finish() {
        if (isBack) {
            super.finish()
            isBack = false
        } else {
            val confirmDialog1 =
                CommonDialog(
                    mContext,
                    "确认放弃当前编辑吗?"
                ) { dialog, which ->
                    if (which) {
                        super.finish()
                    }
                }
            confirmDialog1.setTitle(getString(R.string.str_tips))
            confirmDialog1.show()
        }
    }
}
