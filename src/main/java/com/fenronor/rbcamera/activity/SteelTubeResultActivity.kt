/*
 * Shows the result of a steel-tube count over the captured photo and lets the user annotate,
 * reset, share or leave it. initData reads the parcelled SteelTubeDetailsBean, and setViewData
 * draws the image, crop rectangle and detected points into ivCover before setCount builds the
 * caption. The bean is the shared state: the details popup and point taps change it or read it,
 * and each change re-renders the caption from ivCover.pointsSize and bean.sLength. Sharing renders
 * ivCover's current canvas to a cached JPG file.
 */
package com.fenronor.rbcamera.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import com.common.base.base.BaseActivity
import com.common.base.manager.StackManager
import com.common.base.tools.utils.AppKitUtil
import com.common.base.tools.utils.BitmapUtil
import com.common.base.tools.utils.DateUtils
import com.common.base.tools.utils.ScreenUtils
import com.common.base.tools.utils.SizeUtils
import com.common.base.tools.utils.dialog.CommonDialog
import com.jk.fufeicommon.dialog.FufeiCommonShareDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.bean.SteelTubeBean
import com.fenronor.rbcamera.bean.SteelTubeDetailsBean
import com.fenronor.rbcamera.databinding.ActivitySteelTubeResultBinding
import com.fenronor.rbcamera.view.FileCommonUtils
import com.fenronor.rbcamera.view.ViewUtils
import com.fenronor.rbcamera.view.dialog.AddDetailsPopup
import com.fenronor.rbcamera.view.dialog.CountTipsDialog
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Date
import unnamed.getSpUtils

class SteelTubeResultActivity : BaseActivity<ActivitySteelTubeResultBinding>() {


    /**
     * Set only in initData from the "data" parcelable, so every later method assumes the intent
     * carried that bundle.
     */
    private lateinit var bean: SteelTubeDetailsBean
    /**
     * Written only by the share button; nothing in this class reads it.
     */
    private var isShare = false

    private var mBitmap: Bitmap? = null

    /**
     * Never filled here, so passing it to setPoints on reset gives ivCover an empty point list.
     */
    private var list = ArrayList<SteelTubeBean.Data>()

    override fun viewBinding(): ActivitySteelTubeResultBinding {
        return ActivitySteelTubeResultBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            // The !! makes a bundle without "data" fail at once rather than leave bean unset.
            bean = bundle.getParcelable("data")!!
            val toolbar = viewBinding.llToolbarRoot.toolbar
            setToolbarUp(
                toolbar,
                ViewUtils.getFileNameType(mContext, bean.type)
            )
        }
        setViewData()
    }

    override fun menuItemClick(v: View) {
        super.menuItemClick(v)
        // Confirming clears every marked point and the caption message; cancelling leaves both as
        // they are.
        CommonDialog(mContext, "清除后不可撤销") { dialog, confirm ->
            if (confirm) {
                viewBinding.ivCover.setPoints(list, arrayListOf())
                viewBinding.ivCover.setMessage("")
            }
        }.apply {
            setTitle("提示")
        }.show(

        )
    }

    override fun initListener() {
        viewBinding.tvAddDetails.setOnClickListener {
            addDetails()
        }

        viewBinding.tvContinueTakePhoto.setOnClickListener {
            onContinueTakePhoto()
        }

        // 分享图片
        viewBinding.tvSave.setOnClickListener {
            onShareImage()
        }

        viewBinding.ivCover.setOnPointClickListener {
            val stringBuffer = StringBuffer()
            // With no length entered (0.0), tapping a point leaves the old message as it is. With
            // sLength 2.5 and 12 points, the format gets "12", getCount(2.5) and getCount(30.0).
            if (bean.sLength != 0.0) {
                val decimalFormat = DecimalFormat("#.0")
                stringBuffer.append(

                    String.format(
                        getString(R.string.str_steel_tube_msg),
                        viewBinding.ivCover.pointsSize.toString(),
                        getCount(bean.sLength),
                        (getCount(bean.sLength * viewBinding.ivCover.pointsSize)),
                    )
                )
                viewBinding.ivCover.setMessage(stringBuffer.toString())
            }

        }

        viewBinding.tvShare.setOnClickListener {
            isShare = true
        }
    }

    /**
     *  设置相关数据
     */
    private fun setViewData() {
        // The tips dialog shows until something else stores true under "showCountTips"; this class
        // only reads the flag.
        val showCountTips = getSpUtils().getBoolean("showCountTips", false)
        if (!showCountTips) {
            CountTipsDialog().showAllowingStateLoss(supportFragmentManager, "CountTipsDialog")
        }


        viewBinding.apply {
            llToolbarRoot.toolbar.setMenuText(getString(R.string.str_reset_recognition))
            llToolbarRoot.toolbar.setMenuTextColor(R.color.color333)
            llToolbarRoot.toolbar.setMenuTextSize(14f)
            // 生成一个bitmap图片
            mBitmap = BitmapFactory.decodeFile(bean.originalPath)
            // Posting defers sizing until layout has run, so the heights are measured. The image
            // gets the root height minus the app bar and dp_100.
            llRoot.post {
                if (llRoot == null)
                    return@post
                val i =
                    llRoot.getHeight() - llToolbarRoot.appbar.getHeight() - ScreenUtils.getXmlDp(R.dimen.dp_100)
                if (mBitmap == null)
                    return@post
                ivCover.setImageBitmap(mBitmap!!, i)
            }

            if (!TextUtils.isEmpty(bean.pointStr)) {
                // pointStr must split into exactly four "_"-separated parts; any other count skips
                // the rectangle. A part that is not an integer makes toInt throw.
                val points = bean.pointStr.split("_")
                if (points.size == 4) {
                    ivCover.setRect(
                        points[0].toInt(),
                        points[1].toInt(),
                        points[2].toInt(),
                        points[3].toInt()
                    )
                }
            }
            ivCover.setPoints(bean.pointList, arrayListOf())

            setCount()
        }
    }

    /**
     * Rebuilds the watermark text from the current bean and point count. It runs on first display
     * and after every details edit. With sLength 0.0 the count text is empty, so only company,
     * details, app name and the current time are drawn.
     */
    private fun setCount() {
        viewBinding.apply {
            ivCover.setAppName(AppKitUtil.getAppMetaData(mContext, "APP_NAME"))
            val stringBuffer = StringBuffer()
            if (bean.sLength != 0.0) {
                val decimalFormat = DecimalFormat("#.0")
                stringBuffer.append(
                    String.format(
                        getString(R.string.str_steel_tube_msg),
                        ivCover.pointsSize.toString(),
                        getCount(bean.sLength),
                        (getCount(bean.sLength * ivCover.pointsSize)),
                    )

                )
            }
            val toString = stringBuffer.toString()
            ivCover.setOtherText(
                toString,
                bean.company,
                bean.details,
            )
            ivCover.setTime(DateUtils.getUserDate(Date(), "yyyy年MM月dd日 HH:mm"))

        }
    }

    private fun addDetails() {
        val addDetailsPopup = AddDetailsPopup(mContext)
        // The popup is pre-filled with the current point count and the bean's existing fields.
        addDetailsPopup.setCount(viewBinding.ivCover.pointsSize)
        addDetailsPopup.setContent(bean)
        val popup = XPopup.Builder(mContext)
            .autoOpenSoftInput(true)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView) {
                }


                override fun onDismiss(popupView: BasePopupView) {
                }
            })
            .asCustom(addDetailsPopup)
        popup.show()
        // The listener is attached after show(); it fires only when the user confirms in the
        // popup.
        addDetailsPopup.setListener { width, city, company, details ->
            // 确认0次也不报错
            val sLength = if (!TextUtils.isEmpty(width)) {
                // A non-empty width that is not a number throws NumberFormatException here.
                width.toDouble()
            } else {

                0.0
            }
            bean.sLength = sLength
            // Company and details must be non-null from the popup; null throws.
            bean.company = company!!
            bean.details = details!!
            setCount()
        }
    }

    /**
     * Saves ivCover's current drawing under a timestamped name in the cache root. That path is
     * then handed to the share dialog.
     */
    private fun onShareImage() {
        // 生成一张图片并且保存到
        // 1先获取作画布
        val curCancas = viewBinding.ivCover.curCancas
        val filePath = FileCommonUtils.getCacheRootPath() + Date().time + FileCommonUtils.JPG
        BitmapUtil.saveBitmapToGallery(filePath, curCancas)
        FufeiCommonShareDialog(mContext).setImagePath(filePath)

    }

    /**
     * 继续识别。只能返回了
     *
     */
    private fun onContinueTakePhoto() {
        // Also closes CountCropActivity through the activity stack, so the user goes back past the
        // crop screen.
        finish()
        // 同时关闭裁剪页面
        StackManager.getActivityManager().finishActivity(CountCropActivity::class.java)
    }

    /**
     * Rounds to one decimal with "#.0", e.g. 30.0 gives "30.0" and 2.46 gives "2.5".
     * SizeUtils.subZeroAndDot then post-processes the result.
     */
    private fun getCount(value: Double): String {
        var strResult = "" + value
        val format = DecimalFormat("#.0")
        strResult = format.format(value) + ""
        strResult = SizeUtils.subZeroAndDot(strResult)
        return strResult
    }


}
