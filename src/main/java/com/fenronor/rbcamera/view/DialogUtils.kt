/*
 * Builds XPopup dialogs: an image list attached under a CheckBox, and three custom popups for
 * editing watermark fields. Each method gathers the data, fills the popup, applies the builder
 * options and shows it. Selection results go back through the listener or callback passed in. Two
 * of the custom popups get their callback after show(), and the time/weather/coordinate popup gets
 * it before.
 */
package com.fenronor.rbcamera.view

import android.content.Context
import android.widget.CheckBox

import com.baidu.location.BDLocation
import com.common.base.tools.utils.ScreenUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.interfaces.XPopupCallback
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.dialog.EditGeneralPopup
import com.fenronor.rbcamera.view.dialog.EditWmOtherPopup
import com.fenronor.rbcamera.view.dialog.WeatherOrTimeOrCoordinatePopup

import java.util.Date

object DialogUtils {

    /**
     * 显示构筑物属性选择
     */
    fun chooseSteelTubeTypeDialog(
        mContext: Context,
        cbTitle: CheckBox,
        type: Int,
        listener: InterfaceUtils.OnChooseCountTypeListener
    ) {
        // Titles and images are parallel arrays indexed by position; imageIds takes its size from
        // the titles, and a missing image entry becomes resource id 0.
        val types = mContext.resources.getStringArray(R.array.steel_tube_title)
        val typedArray =
            mContext.resources.obtainTypedArray(R.array.steel_tube_img)
        val imageIds = IntArray(types.size)
        for (i in types.indices) imageIds[i] = typedArray.getResourceId(i, 0)
        // The TypedArray is recycled once its ids are copied out.
        typedArray.recycle()
        // No shadow background, and click-through lets touches outside the list reach the views
        // beneath.
        XPopup
            .Builder(mContext)
            .hasShadowBg(false)
            .isClickThrough(true)
            .setPopupCallback(object : XPopupCallback {
                override fun onDismiss(basePopupView: BasePopupView) {
                    // Unchecks the CheckBox on every dismiss, so its checked state tracks whether
                    // the list is open.
                    cbTitle.isChecked = false
                }

                override fun beforeDismiss(basePopupView: BasePopupView) {}
                override fun beforeShow(basePopupView: BasePopupView) {}
                override fun onBackPressed(basePopupView: BasePopupView): Boolean {
                    return false
                }

                override fun onClickOutside(basePopupView: BasePopupView) {}
                override fun onCreated(basePopupView: BasePopupView) {}
                override fun onDrag(
                    basePopupView: BasePopupView,
                    value: Int,
                    percent: Float,
                    upOrLeft: Boolean
                ) {
                }

                override fun onKeyBoardStateChanged(
                    basePopupView: BasePopupView,
                    height: Int
                ) {
                }

                override fun onShow(basePopupView: BasePopupView) {}
            })
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .isCenterHorizontal(true)
            .popupHeight(ScreenUtils.dip2px(mContext, 274f))
            .isLightStatusBar(true)
            .offsetY(5)
            .popupPosition(PopupPosition.Bottom) //手动指定位置，有可能被遮盖
            .atView(cbTitle)
            .asAttachList(types, imageIds,
                { position, text ->
                    cbTitle.text = text
                    listener.onSelected(
                        text,
                        position
                    )
                },
                R.layout.layout_steel_tube,
                R.layout.item_steel_tube
            )
            .show()
    }

    /**
     * 通用设置
     */
    fun showEditGeneralPopup(
        mContext: Context,
        title: String,
        text: String,
        type: String,
        callback: EditGeneralPopup.Callback
    ) {
        // The content is set before show, so the popup is built with it.
        val popup = EditGeneralPopup(mContext)
        popup.setContent(
            title, text, type
        )
        // isDestroyOnDismiss frees the popup on close, and each call creates a new instance.
        XPopup.Builder(mContext)
            .autoOpenSoftInput(true) //页面显示后，自动弹出输入法
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(basePopupView: BasePopupView) {}
                override fun onDismiss(basePopupView: BasePopupView) {}
            }).asCustom(popup).show()
        // The callback is attached only after show() returns.
        popup.setCallback(callback)
    }

    /**
     * 水印编辑-时间/天气/坐标 设置
     */
    fun showWeatherOrTimePopup(
        mContext: Context,
        index: Int,
        type: String,
        date: Date?,
        callback: WeatherOrTimeOrCoordinatePopup.Callback
    ) {
        // Parallel lists: each display string sits beside the format index it stands for.
        val list: ArrayList<String> = arrayListOf()
        val indexList: ArrayList<Int> = arrayListOf()
        var title = ""
        // A type matching none of the three branches leaves both lists empty and the title blank.
        when (type) {
            WmTemplateItemEnum.WEATHER.type -> {
                // Six weather formats, indices 0 to 5.
                for (i in 0..5) {
                    indexList.add(i)
                    list.add(ViewUtils.backWeatherFormat(i))
                }
                title = mContext.getString(R.string.str_choose_weather_format)
            }
            WmTemplateItemEnum.TIME.type -> {
                // Eight time formats, indices 0 to 7, previewed with the given date or the current
                // time when it is null.
                for (i in 0..7) {
                    indexList.add(i)
                    list.add(ViewUtils.timeFormat(i, date ?: Date()))
                }
                title = mContext.getString(R.string.str_choose_time_format)
            }
            WmTemplateItemEnum.COORDINATE.type -> {
                // Five coordinate formats with indices shifted down by one, so i=0 stores -1 and
                // i=4 stores 3. Each is previewed with the last location, or an empty BDLocation
                // when none is known.
                for (i in 0..4) {
                    indexList.add(i - 1)
                    list.add(
                        ViewUtils.getCoordinateType(
                            WatermarkManager.locationData.value
                                ?: BDLocation(), i - 1
                        )
                    )
                }
                title = mContext.getString(R.string.str_choose_coordinate_format)
            }
        }
        val popup = WeatherOrTimeOrCoordinatePopup(mContext)
        popup.setData(
            list, index, title, indexList
        )
        popup.setCallback(callback)
        // Here the callback is set before show().
        XPopup.Builder(mContext).isDestroyOnDismiss(true).asCustom(popup).show()
    }

    /**
     * 水印自定义编辑
     */
    fun showCustomWmTemplateEditPopup(
        mContext: Context,
        isEditTitle: Boolean,
        title: String,
        subTitle: String,
        content: String,
        callback: EditWmOtherPopup.Callback
    ) {
        // Same flow as showEditGeneralPopup, but the keyboard stays closed when the popup appears.
        val popup = EditWmOtherPopup(mContext)
        popup.setContent(
            isEditTitle, title, subTitle, content
        )
        XPopup.Builder(mContext)
            .autoOpenSoftInput(false) //页面显示后不自动弹出输入法
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(basePopupView: BasePopupView) {}
                override fun onDismiss(basePopupView: BasePopupView) {}
            }).asCustom(popup).show()
        popup.setCallback(callback)
    }
}
