/*
 * Hosts one custom watermark template inside a drag/zoom/rotate controller, together with a head
 * area (map snapshot and business card) and a "watermark safe" label, and renders the block to a
 * bitmap on demand. Outside WmEditActivity, each value of WatermarkManager.watermarkTemplateBean
 * goes through bindView, which refreshes the head items, clears the template container and adds
 * the template view matching the bean's viewType; THREE and TWENTYONE also set up the background
 * image and a canvas-state observer. initMap configures the map once and follows
 * WatermarkManager.locationData to keep a single marker, while its render callback puts a snapshot
 * into ivMap for capture. setRotate swaps the cached width and height for quarter turns, and
 * getBitmap hides and shows helper views on the main thread around createBitmap. The hosting
 * context must be an AppCompatActivity, because several LiveData observers use it as lifecycle
 * owner.
 */
package com.fenronor.rbcamera.view.watermark

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.lifecycle.Observer

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.model.LatLng
import com.common.base.tools.extend.loadUrl
import com.common.base.tools.utils.AnimationUtils
import com.common.base.tools.utils.ScreenUtils
import com.common.base.tools.utils.SizeUtils
import com.common.base.tools.utils.StartActivityUtil
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.activity.AddCustomWmActivity
import com.fenronor.rbcamera.activity.NewCameraActivity
import com.fenronor.rbcamera.activity.WmEditActivity
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWaterMarkTemplateBinding
import com.fenronor.rbcamera.enums.WmTemplateEnum
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.ViewUtils
import com.fenronor.rbcamera.view.WaterMarkView
import com.wiser.dragzoomrotatelayout.DragZoomRotateController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Description: 自定义水印模板
 *
 */
class CustomWaterMarkTemplateView : FrameLayout {

    /**
     * Inflated without a parent in init and added as the child of this layout; every other view
     * used here is reached through it.
     */
    var viewBinding: CustomWaterMarkTemplateBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Passed unchanged as the extra argument of both activity launches in init; it holds an empty
     * string until setFatherNode is called.
     */
    private var fatherNode = ""//点击自定义水印模块所在的父节点

    /**
     * Canvas-state observer added by the THREE or TWENTYONE branch of bindView. Only one is kept;
     * it is removed before the next one is added and when the template is rebuilt.
     */
    private var canvasObserver: Observer<Int?>? = null

    init {
        // Inflating with no parent leaves the root without layout params, so addView gives it
        // default FrameLayout.LayoutParams, which setRotate later casts to that type.
        viewBinding = CustomWaterMarkTemplateBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        // setIsDrag(false) is called only for WmEditActivity; other hosts keep the controller's
        // own drag setting.
        if (context is WmEditActivity) {
            viewBinding.dzrController.setIsDrag(false)
        }
        // The posted block runs after the constructor, and so after the later "= 0" initializers
        // of width and height, so the size it stores is not overwritten; setRotate lays out from
        // these cached values.
        viewBinding.root.post {
            this.width = this.measuredWidth
            this.height = this.measuredHeight
        }
        // A custom click on the controller opens WmEditActivity with fatherNode, including when
        // this view already sits inside WmEditActivity.
        viewBinding.dzrController.setOnCustomClickListener(object :
            DragZoomRotateController.OnCustomClickListener {
            override fun onCustomClick() {
                StartActivityUtil.startActivity(
                    context,
                    WmEditActivity::class.java,
                    fatherNode
                )
            }
        })
        // Inside WmEditActivity neither the add button nor the template subscription is set up, so
        // there the template changes only through direct bindView calls.
        if (context !is WmEditActivity) {
            viewBinding.customAddWm.setOnClickListener {
                StartActivityUtil.startActivity(
                    this.context,
                    AddCustomWmActivity::class.java,
                    fatherNode
                )
            }
            // Each emitted template bean triggers a full rebuild (isUpdateHead = false) while the
            // activity is at least started; the cast throws ClassCastException if the context is
            // not an AppCompatActivity.
            WatermarkManager.watermarkTemplateBean
                .observe(context as AppCompatActivity) { bindView(it, false) }
        }
        initMap()
        // In the camera screen the outline ivLine and the tip text are shown blinking for 2000 ms
        // to mark the tappable area.
        if (context is NewCameraActivity) {//相机水印区域显示可点击区域
            // Delayed 300 ms so llDragWmRoot has been measured; the outline becomes its size plus
            // 10dp in each dimension, e.g. 200x80 px at a density where 10dp is 30 px gives
            // 230x110 px.
            viewBinding.llDragWmRoot.postDelayed({
                val layoutParams = viewBinding.ivLine.layoutParams
                layoutParams.height =
                    viewBinding.llDragWmRoot.measuredHeight + ScreenUtils.dip2px(context, 10f)
                layoutParams.width =
                    viewBinding.llDragWmRoot.measuredWidth + ScreenUtils.dip2px(context, 10f)
                viewBinding.ivLine.layoutParams = layoutParams
            }, 300)
            viewBinding.ivLine.visibility = VISIBLE
            viewBinding.tvClickTips.visibility = VISIBLE
            AnimationUtils.startBlinking(viewBinding.ivLine)
            // After 2000 ms both the outline and the tip are set GONE.
            postDelayed({
                viewBinding.ivLine.visibility = GONE
                viewBinding.tvClickTips.visibility = GONE
            }, 2000)
        }
        // Bound for every context type, so this cast makes AppCompatActivity a requirement for all
        // hosts, WmEditActivity included.
        WatermarkManager.isShowWmAuth
            .observe(context as AppCompatActivity) {
                viewBinding.tvWmSafe.visibility = if (it) VISIBLE else GONE
            }
    }

    /**
     * Both click handlers read the field when the click happens, so the value set last before a
     * click is the one passed on.
     */
    fun setFatherNode(fatherNode: String) {
        this.fatherNode = fatherNode
    }

    /**
     * Forwards the host's resume or pause to mapView; the map is not bound to a lifecycle here, so
     * the host must call this from its matching callbacks.
     */
    fun onResumeOrPause(isResume: Boolean) {
        if (isResume) {
            viewBinding.mapView.onResume()
        } else {
            viewBinding.mapView.onPause()
        }
    }

    /**
     * 设置头部类型水印
     *
     * @param it 列表数据
     */
    private fun setViewHeadData(it: MutableList<WaterMarkDataBean>?) {
        // A null list is treated as empty. Items whose type is neither MAP nor BUSINESSCARD are
        // ignored, and if several items share a type the last one decides the visibility.
        it.orEmpty().forEach {
            if (it.type == WmTemplateItemEnum.MAP.type) {//地图
                viewBinding.llMap.visibility = if (it.isHidden) GONE else VISIBLE
            }
            if (it.type == WmTemplateItemEnum.BUSINESSCARD.type) {//名片
                viewBinding.clHead.visibility = if (it.isHidden) GONE else VISIBLE
                // An empty imagePath falls back to the bundled avatar drawable; name and phone are
                // copied from WatermarkManager.personCard on every call.
                if (WatermarkManager.personCard.imagePath.isNotEmpty()) {
                    viewBinding.ivPersonCard.loadUrl(WatermarkManager.personCard.imagePath)
                } else {
                    viewBinding.ivPersonCard.setImageDrawable(context.getDrawable(R.drawable.drawable_person_card_avatar))
                }
                viewBinding.tvNickname.text = WatermarkManager.personCard.name
                viewBinding.tvPhone.text = WatermarkManager.personCard.phoneNum
            }
        }
    }

    /**
     * A null bean does nothing. With isUpdateHead = true only the head items are refreshed, and
     * the current template child, layout params and canvas observer stay as they are.
     */
    fun bindView(it: WatermarkTemplateBean?, isUpdateHead: Boolean) {
        if (it != null) {
            //设置头部水印模块
            setViewHeadData(it.data)
            if (isUpdateHead) {
                return
            }
            // Clearing the container and dropping the previous canvas observer first means no
            // child view or observer from the previous template carries over, even when the new
            // viewType adds no observer.
            viewBinding.flWmTemplateRoot.removeAllViews()
            canvasObserver?.let { old -> WatermarkManager.isCanvasBackgroundOrForeground.removeObserver(old) }
            canvasObserver = null
            // LayoutParams here resolves to FrameLayout.LayoutParams because this class extends
            // FrameLayout, so flRootWm must have a FrameLayout parent or the cast fails.
            val params = viewBinding.flRootWm.layoutParams as LayoutParams
            val layoutParams = viewBinding.tvWmSafe.layoutParams
            // isCenterX true: the block goes to bottom centre, the outline is constrained to the
            // parent's start and end with bias 0.5, and the safe label stretches to full width;
            // otherwise only BOTTOM gravity is set and the label wraps its content.
            if (it.frame?.isCenterX == true) {//居中显示
                params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                val linePara = viewBinding.ivLine.layoutParams as ConstraintLayout.LayoutParams
                linePara.startToStart = PARENT_ID
                linePara.endToEnd = PARENT_ID
                linePara.bottomToTop = viewBinding.viewSpace.id
                linePara.bottomToBottom = PARENT_ID
                linePara.horizontalBias = 0.5f
                viewBinding.ivLine.layoutParams = linePara
                viewBinding.ivLine.requestLayout()
                layoutParams.width = LayoutParams.MATCH_PARENT
            } else {
                params.gravity = Gravity.BOTTOM
                layoutParams.width = LayoutParams.WRAP_CONTENT
            }
            viewBinding.tvWmSafe.layoutParams = layoutParams
            viewBinding.flRootWm.layoutParams = params
            // ivWmBg starts hidden on every rebuild; only the THREE and TWENTYONE branches can
            // show it again.
            viewBinding.ivWmBg.visibility = GONE
            // Reapplied on every rebuild: 8dp converted to px for X, and the same value negated
            // for Y.
            viewBinding.dzrController.setOriginalXRotation(SizeUtils.dp2px(context, 8f))
            viewBinding.dzrController.setOriginalYRotation(-SizeUtils.dp2px(context, 8f).toFloat())
            // Each branch creates the template view for the bean's viewType, hands it the whole
            // bean through setViewData and adds it to the cleared container. A viewType matching
            // no branch leaves the container empty, while the head items and layout changes above
            // still apply.
            when (it.viewType) {
                WmTemplateEnum.SIX.viewType -> {
                    val customWatermarkTemplateSix = CustomWatermarkTemplateSix(context)
                    customWatermarkTemplateSix.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateSix)
                }

                WmTemplateEnum.SEVEN.viewType -> {
                    val customWatermarkTemplateSeven = CustomWatermarkTemplateSeven(context)
                    customWatermarkTemplateSeven.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateSeven)
                }
                WmTemplateEnum.EIGHT.viewType -> {
                    val customWatermarkTemplateEight = CustomWatermarkTemplateEight(context)
                    customWatermarkTemplateEight.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateEight)
                }
                WmTemplateEnum.SEVENTEEN.viewType -> {
                    val customWatermarkTemplateSeventeen =
                        CustomWatermarkTemplateSeventeen(context)
                    customWatermarkTemplateSeventeen.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateSeventeen)

                }
                WmTemplateEnum.EIGHTEEN.viewType -> {
                    val customWatermarkTemplateEighteen = CustomWatermarkTemplateEighteen(context)
                    customWatermarkTemplateEighteen.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateEighteen)

                }
                WmTemplateEnum.TWENTYTWO.viewType -> {
                    val customWatermarkTemplateTwentyTwo = CustomWatermarkTemplateTwentyTwo(context)
                    customWatermarkTemplateTwentyTwo.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateTwentyTwo)

                }
                WmTemplateEnum.TWENTYTHREE.viewType -> {
                    val customWatermarkTemplateTwentyThree =
                        CustomWatermarkTemplateTwentyThree(context)
                    customWatermarkTemplateTwentyThree.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateTwentyThree)

                }
                WmTemplateEnum.ONE.viewType -> {
                    val customWatermarkTemplateOne = CustomWatermarkTemplateOne(context)
                    customWatermarkTemplateOne.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateOne)
                }

                WmTemplateEnum.TWO.viewType -> {
                    val customWatermarkTemplateTwo = CustomWatermarkTemplateTwo(context)
                    customWatermarkTemplateTwo.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateTwo)
                }

                WmTemplateEnum.THIRTEEN.viewType -> {
                    val customWatermarkTemplateThirteen = CustomWatermarkTemplateThirteen(context)
                    customWatermarkTemplateThirteen.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateThirteen)
                }

                WmTemplateEnum.FIFTEEN.viewType -> {
                    val customWatermarkTemplateFifteen = CustomWatermarkTemplateFifteen(context)
                    customWatermarkTemplateFifteen.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateFifteen)
                }

                WmTemplateEnum.SIXTEEN.viewType -> {
                    val customWatermarkTemplateSixteen = CustomWatermarkTemplateSixteen(context)
                    customWatermarkTemplateSixteen.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateSixteen)

                }

                WmTemplateEnum.TWELVE.viewType -> {
                    val customWatermarkTemplateTwelve = CustomWatermarkTemplateTwelve(context)
                    customWatermarkTemplateTwelve.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateTwelve)

                }

                WmTemplateEnum.FIVE.viewType -> {
                    val customWatermarkTemplateFive = CustomWatermarkTemplateFive(context)
                    customWatermarkTemplateFive.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateFive)

                }

                WmTemplateEnum.NINE.viewType -> {
                    val customWatermarkTemplateNine = CustomWatermarkTemplateNine(context)
                    customWatermarkTemplateNine.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateNine)

                }

                WmTemplateEnum.TEN.viewType -> {
                    val customWatermarkTemplateTen = CustomWatermarkTemplateTen(context)
                    customWatermarkTemplateTen.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateTen)

                }

                WmTemplateEnum.ELEVEN.viewType -> {
                    val customWatermarkTemplateEleven = CustomWatermarkTemplateEleven(context)
                    customWatermarkTemplateEleven.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateEleven)

                }

                WmTemplateEnum.TWENTYEIGHT.viewType -> {
                    val customWatermarkTemplateEight = CustomWatermarkTemplateTwentyEight(context)
                    customWatermarkTemplateEight.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateEight)

                }
                WmTemplateEnum.TWENTYNINE.viewType -> {
                    val customWatermarkTemplateNine = CustomWatermarkTemplateTwentyNine(context)
                    customWatermarkTemplateNine.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateNine)

                }

                WmTemplateEnum.FOUR.viewType -> {
                    val customWatermarkTemplateFour = CustomWatermarkTemplateFour(context)
                    customWatermarkTemplateFour.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateFour)

                }

                WmTemplateEnum.TWENTY.viewType -> {
                    val customWatermarkTemplateTwenty = CustomWatermarkTemplateTwenty(context)
                    customWatermarkTemplateTwenty.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateTwenty)

                }

                WmTemplateEnum.TWENTYSIX.viewType -> {
                    val customWatermarkTemplateSix = CustomWatermarkTemplateTwentySix(context)
                    customWatermarkTemplateSix.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateSix)

                }
                WmTemplateEnum.TWENTYSEVEN.viewType -> {
                    val customWatermarkTemplateSeven = CustomWatermarkTemplateTwentySeven(context)
                    customWatermarkTemplateSeven.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateSeven)

                }

                WmTemplateEnum.FOURTEEN.viewType -> {
                    val customWatermarkTemplateFourteen = CustomWatermarkTemplateFourteen(context)
                    customWatermarkTemplateFourteen.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateFourteen)

                }
                WmTemplateEnum.NINETEEN.viewType -> {
                    val customWatermarkTemplateNineteen = CustomWatermarkTemplateNineteen(context)
                    customWatermarkTemplateNineteen.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateNineteen)

                }
                WmTemplateEnum.TWENTYFOUR.viewType -> {
                    val customWatermarkTemplateFour = CustomWatermarkTemplateTwentyFour(context)
                    customWatermarkTemplateFour.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateFour)
                }
                WmTemplateEnum.TWENTYFIVE.viewType -> {
                    val customWatermarkTemplateFive = CustomWatermarkTemplateTwentyFive(context)
                    customWatermarkTemplateFive.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateFive)

                }
                // For each WATERMARK item, ivWmBg shows the item's image at the item's frame
                // height with wrap-content width and is tied to the canvas state; the template
                // view is added after the loop whether or not such an item exists.
                WmTemplateEnum.THREE.viewType -> {
                    it.data.orEmpty().forEach { dataBean ->
                        if (dataBean.type == WmTemplateItemEnum.WATERMARK.type) {
                            val param =
                                viewBinding.ivWmBg.layoutParams as ConstraintLayout.LayoutParams
                            // The item must carry frame.height; if frame or height is null the
                            // "!!" throws NullPointerException. The value is in dp, e.g. 60 at a
                            // density of 3 gives 180 px.
                            param.height =
                                SizeUtils.dp2px(
                                    context,
                                    dataBean.frame?.height!!
                                )
                            param.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                            viewBinding.ivWmBg.layoutParams = param
                            viewBinding.ivWmBg.visibility =
                                if (dataBean.isHidden) GONE else VISIBLE
                            viewBinding.ivWmBg.loadUrl(
                                ViewUtils.backImagePath(dataBean.image)
                            )
                            //背景或者画崭的显示情况
                            canvasObserver?.let { old -> WatermarkManager.isCanvasBackgroundOrForeground.removeObserver(old) }
                            // Canvas state 1 makes the background INVISIBLE, keeping its space in
                            // the layout; null or any other value shows it, e.g. 0 gives VISIBLE.
                            // Observing also delivers the current value at once if one is set, so
                            // the state applies without waiting for a change.
                            canvasObserver = Observer<Int?> { index ->
                                    // A hidden background stays gone whatever the canvas state.
                                    viewBinding.ivWmBg.visibility = if (dataBean.isHidden) GONE else if (index == null) {
                                        VISIBLE
                                    } else {
                                        if (index == 1) INVISIBLE else VISIBLE
                                    }
                                }.also { obs -> WatermarkManager.isCanvasBackgroundOrForeground.observe(context as AppCompatActivity, obs) }
                        }
                    }
                    val customWatermarkTemplateThree = CustomWatermarkTemplateThree(context)
                    customWatermarkTemplateThree.setViewData(it)
                    viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateThree)
                }
                // Each QPWATERMARK item adds its own template view and turns ivWmBg into a
                // match-parent layer holding a text image built by WaterMarkView from the item's
                // content.
                WmTemplateEnum.TWENTYONE.viewType -> {
                    it.data.orEmpty().forEach { dataBean ->
                        if (dataBean.type == WmTemplateItemEnum.QPWATERMARK.type) {
                            val customWatermarkTemplateTwentyOne =
                                CustomWatermarkTemplateTwentyOne(context)
                            // The whole bean is passed to the template, not just the matching
                            // item.
                            customWatermarkTemplateTwentyOne.setViewData(it)
                            viewBinding.flWmTemplateRoot.addView(customWatermarkTemplateTwentyOne)
                            viewBinding.ivWmBg.visibility =
                                if (dataBean.isHidden) GONE else VISIBLE
                            val param =
                                viewBinding.ivWmBg.layoutParams as ConstraintLayout.LayoutParams
                            param.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                            param.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                            viewBinding.ivWmBg.layoutParams = param
                            // Posted so clRoot has been measured; both size arguments given to
                            // WaterMarkView are clRoot's measured height.
                            viewBinding.clRoot.post {
                                val bitmapDrawable = WaterMarkView(
                                    context,
                                    viewBinding.clRoot.measuredHeight,
                                    viewBinding.clRoot.measuredHeight,
                                    dataBean.content
                                ).apply {
                                    // The font size is fullScreenWatermark.font.size in sp, or
                                    // 14sp when any link in that chain is null.
                                    setFontSize(
                                        SizeUtils.sp2px(
                                            context,
                                            dataBean.style?.fullScreenWatermark?.font?.size?.toFloat() ?: 14f
                                        )
                                    )
                                    // watermarkAlpha is scaled by 255 and truncated, e.g. 0.5
                                    // gives 127; a missing alpha gives 0.
                                    setFontAlpha(((dataBean.style?.watermarkAlpha ?: 0f) * 255).toInt())
                                    // A missing colour falls back to "#ffffff"; a string
                                    // Color.parseColor cannot read throws IllegalArgumentException
                                    // inside the posted block.
                                    setPaintColor(
                                        Color.parseColor(
                                            dataBean.style?.fullScreenWatermark?.color?.color
                                                ?: "#ffffff"
                                        )
                                    )
                                }.initMarkTextBitmapDrawable()
                                viewBinding.ivWmBg.setImageDrawable(
                                    bitmapDrawable
                                )
                                // FIT_XY stretches the generated drawable to ivWmBg's full
                                // match-parent bounds.
                                viewBinding.ivWmBg.scaleType = ImageView.ScaleType.FIT_XY
                            }
                            //背景或者画崭的显示情况
                            canvasObserver?.let { old -> WatermarkManager.isCanvasBackgroundOrForeground.removeObserver(old) }
                            // Unlike THREE, this observer toggles the whole clRoot and does not
                            // look at isHidden, so state 1 hides the template itself, not just the
                            // background.
                            canvasObserver = Observer<Int?> { index ->
                                    viewBinding.clRoot.visibility = if (index == null) {
                                        VISIBLE
                                    } else {
                                        if (index == 1) INVISIBLE else VISIBLE
                                    }
                                }.also { obs -> WatermarkManager.isCanvasBackgroundOrForeground.observe(context as AppCompatActivity, obs) }
                        }

                    }

                }
            }
        }
    }

    /**
     * Runs once from init: the map is fixed at zoom 16 with all gestures off, and the snapshot and
     * location handling are wired up.
     */
    private fun initMap() {
        with(viewBinding) {
            //开启定位图层
            mapView.map.isMyLocationEnabled = true
            mapView.showScaleControl(false)
            mapView.showZoomControls(false)
            mapView.map.mapType = BaiduMap.MAP_TYPE_NORMAL
            // 禁止全部手势
            mapView.map.uiSettings.setAllGesturesEnabled(false)
            mapView.map.setMapStatus(MapStatusUpdateFactory.zoomTo(16f))
            // On each render a snapshot is requested only while WatermarkManager has no
            // snapShotBitmap or isChangeAddress is set; the result goes into ivMap, which
            // getBitmap shows during capture, and a null snapshot clears ivMap.
            mapView.map.setOnMapRenderCallbadk {
                if (WatermarkManager.snapShotBitmap == null || WatermarkManager.isChangeAddress) {
                    Log.e("hhhhh", "开始渲染快照")
                    mapView.map.snapshot(
                        object : BaiduMap.SnapshotReadyCallback {
                            override fun onSnapshotReady(snapshot: Bitmap?) {
                                ivMap.setImageBitmap(snapshot)
                                Log.e("hhhhh", "渲染返回快照成功")
                            }
                        }
                    )
                }
            }
            // The point is the reported location unless WatermarkManager.addressBean carries a
            // latLng, which then takes priority.
            WatermarkManager.locationData.observe(context as AppCompatActivity) { dataBean ->
                if (dataBean != null) {
                    var pt =
                        LatLng(dataBean.latitude, dataBean.longitude)
                    WatermarkManager.addressBean?.latLng?.let { latLng ->
                        pt = latLng
                    }
                    // A point equal to lastPoint in both coordinates is skipped, so two emissions
                    // of (30.1, 120.2) draw the marker once. On the first emission lastPoint is
                    // null, the comparison is false and the marker is drawn.
                    if (lastPoint?.latitude == pt.latitude && lastPoint?.longitude == pt.longitude) {
                        return@observe
                    }
                    lastPoint = pt
                    //覆盖物描述
                    val bitmap: BitmapDescriptor =
                        BitmapDescriptorFactory.fromResource(R.mipmap.icon_openmap_mark)
                            ?: return@observe
                    //覆盖物选项
                    val option: OverlayOptions = MarkerOptions()
                        .position(pt)
                        .icon(bitmap)
                        .isJoinCollision(true)
                        .isForceDisPlay(true)
                        .priority(9)
                    // clear() removes the previous marker first, so at most one marker is on the
                    // map; the camera then centres on the new point at the current zoom.
                    mapView.map.clear()
                    // 在地图上添加覆盖物
                    mapView.map.addOverlay(option)
                    mapView.map.setMapStatus(MapStatusUpdateFactory.newLatLng(pt))
                }
            }
        }
    }

    /**
     * The "?." skips the location call when map is null; mapView.onDestroy runs either way.
     */
    fun onDestroyView() {
        viewBinding.mapView.map?.isMyLocationEnabled = false
        viewBinding.mapView.onDestroy()
    }

    /**
     * Written only by the location observer in initMap; null until the first point is drawn.
     */
    var lastPoint: LatLng? = null//上一个位置的位置信息

    /**
     * Size of this view cached by the posted block in init; setRotate lays out from these and
     * swaps them for 90 and 270.
     */
    private var width = 0
    private var height = 0
    /**
     * Last angle applied by setRotate, starting at 0; it is assigned inside the posted block, so
     * it changes only when that block runs.
     */
    private var rotate = 0

    /**
     * 整体旋转水印模板
     * 旋转0,90,180,270
     */
    fun setRotate(rotateAngle: Int) {
        // While wmDialogHeight is above 0, only a reset to 0 is accepted; any other angle is
        // ignored.
        if ((WatermarkManager.wmDialogHeight.value
                ?: 0) > 0 && rotateAngle != 0
        ) {//可操作水印旋转模板时，禁止外部设置旋转角度
            return
        }
        // A repeat of the applied angle returns early. Since rotate is updated inside post, two
        // calls made before the block runs both pass this check, and their blocks run in call
        // order.
        if (rotate == rotateAngle) return
        viewBinding.root.post {
            this.rotate = rotateAngle
            val layoutParams = viewBinding.root.layoutParams
            // Quarter turns swap the cached size and centre the block, e.g. 300x120 px at 90 gives
            // params 120x300 with pivot (60, 150); 0, 180 and any other angle keep 300x120.
            if (rotate == 90 || rotate == 270) {
                (layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                layoutParams.width = height
                layoutParams.height = width
            } else {
                layoutParams.width = width
                layoutParams.height = height
            }
            // The pivot is set on this view while the rotation is applied to clRoot, which
            // receives the same layout params object.
            this.pivotX = layoutParams.width / 2f
            this.pivotY = layoutParams.height / 2f
            viewBinding.clRoot.layoutParams = layoutParams
            this.clipChildren = false
            this.clipToPadding = false
            viewBinding.clRoot.rotation = rotate.toFloat()
            this.requestLayout()
            // The controller receives the angle and the post-swap width and height.
            viewBinding.dzrController.setRotateAngle(
                rotate,
                layoutParams.width,
                layoutParams.height
            )
        }
    }

    /**
     * 异步获取当前的图片
     *
     */
    suspend fun getBitmap(): Bitmap {
        // Hides the add button when wmType is 0 so it is not drawn into the image, and shows the
        // map snapshot when the map row is visible.
        withContext(Dispatchers.Main) {
            if (WatermarkManager.bottomWatermarkBean.value?.wmType == 0) {
                viewBinding.customAddWm.visibility = INVISIBLE
            }
            if (viewBinding.llMap.visibility == VISIBLE) {
                viewBinding.ivMap.visibility = VISIBLE
            }
        }
        // createBitmap reads and draws views, so it runs on Dispatchers.Main like the steps around
        // it; the caller may suspend from any dispatcher.
        val bitmap = withContext(Dispatchers.Main) {
            createBitmap()
        }
        // ivMap is set INVISIBLE whatever its state was before, and the add button returns only if
        // wmType is still 0.
        withContext(Dispatchers.Main) {
            viewBinding.ivMap.visibility = INVISIBLE
            //截图完成后恢复自定义添加水印这个view的显示
            if (WatermarkManager.bottomWatermarkBean.value?.wmType == 0) {
                viewBinding.customAddWm.visibility = VISIBLE
            }
        }
        return bitmap
    }

    /**
     * Single-method callback for receiving a captured bitmap.
     */
    interface OnBitmapCallback {
        fun onBitmap(bitmap: Bitmap)
    }

    /**
     * 获取当前的图片
     *
     */
    internal fun createBitmap(): Bitmap {
        viewBinding.clRoot.apply {
            var width = this.width
            var height = this.height
            // Bitmap.createBitmap rejects a zero width or height, so an unmeasured clRoot yields a
            // 10x10 bitmap instead of throwing. A 1080x400 px clRoot gives an ARGB_8888 bitmap of
            // 1080 * 400 * 4 = 1,728,000 bytes.
            if (width == 0 || height == 0) {
                width = 10
                height = 10
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            this.draw(canvas)
            return bitmap
        }
    }

    /**
     * 设置下边的空格，用于水印整体对齐
     *
     */
    fun setBottomMargin(bottomSafe: Int) {
        // setRotate(0) runs first; an angle of 0 always passes the dialog check, so any applied
        // rotation is reset in a posted block, after the spacer height below has been set.
        val layoutParams = viewBinding.viewSpace.layoutParams as ConstraintLayout.LayoutParams
        setRotate(0)//调整间距时把旋转全部初始化
        // viewSpace is the view the centred outline's bottom is constrained to in bindView, so
        // this height also moves that outline.
        layoutParams.height = bottomSafe
        viewBinding.viewSpace.layoutParams = layoutParams
    }

    /**
     * Acts only when bottomWatermarkBean's wmType is 0; otherwise the add button is left as it is.
     * Hiding uses GONE here, while getBitmap uses INVISIBLE.
     */
    fun setVisible(b: Boolean) {
        if (WatermarkManager.bottomWatermarkBean.value?.wmType == 0) {
            viewBinding.customAddWm.visibility = if (b) VISIBLE else GONE
        }
    }
}
