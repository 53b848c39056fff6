/*
 * A dialog fragment that hosts MainWatermarkFragment for the given fatherNode inside a panel
 * pinned to the bottom of the screen at full width and 432dp high. It also publishes its own
 * height through WatermarkManager.wmDialogHeight. On resume it posts 432dp in pixels, and on
 * dismiss it posts 0, so observers can make room for the panel or take it back.
 */
package com.fenronor.rbcamera.view.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.base.tools.utils.ScreenUtils
import com.common.base.tools.utils.dialog.BaseDialogFragment
import com.common.base.tools.utils.event.BindEventBus
import com.common.base.tools.utils.event.EventBusMessage
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.databinding.PopupWaterMarkBinding
import com.fenronor.rbcamera.fragment.MainWatermarkFragment
import com.fenronor.rbcamera.manager.WatermarkManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class WaterMarkBottomPopup(
    var fatherNode: String = ""
): BaseDialogFragment<PopupWaterMarkBinding>() {

    override fun viewBinding(inflater: LayoutInflater, container: ViewGroup?): PopupWaterMarkBinding {
        return PopupWaterMarkBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // commitAllowingStateLoss avoids the exception a plain commit throws once state has been
        // saved. A recreated panel gets its page, and the page its father node, back from the
        // child fragment manager.
        if (savedInstanceState == null) childFragmentManager.beginTransaction().apply {
            add(R.id.fl_root, MainWatermarkFragment.newInstance(fatherNode))
            commitAllowingStateLoss()
        }
        // The window attributes are edited on this object and only take effect when it is assigned
        // back to the window at the end of this method.
        val lp = dialog?.window?.attributes
        dialog?.window?.setWindowAnimations(R.style.bottomToTopAnim)
        //设置宽度为屏宽, 贴近屏幕
        lp?.width = ScreenUtils.getScreenWidth(context)
        // 高度设置为432dp
        lp?.height = ScreenUtils.dip2px(context,432f)
        //设置dialog的位置在底部
        lp?.gravity = Gravity.BOTTOM
        dialog?.window?.attributes = lp
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // 0 tells wmDialogHeight observers that no panel is covering the screen any more.
        WatermarkManager.wmDialogHeight.postValue(0)
    }

    override fun onResume() {
        super.onResume()
        // This must stay equal to the height set in onViewCreated. At a density of 2, for example,
        // 432dp posts 864 px.
        WatermarkManager.wmDialogHeight.postValue(ScreenUtils.dip2px(context,432f))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMsg(message: EventBusMessage) {
    }

}
