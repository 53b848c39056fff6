/*
 * Formats the callback's millisecond time with bean.timeType, shows it, and then signals
 * WatermarkManager.textIsUpdateFinish.
 */
package com.fenronor.rbcamera.view

import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.manager.WatermarkManager
import java.util.Date
import kotlin.jvm.internal.Ref

internal class TimeDivisionTextSetter(
    val content: Ref.ObjectRef<String>,
    val bean: WaterMarkDataBean,
    val tvTextView: CustomStyleTextView,
) : Function1<Long?, Unit> {
    override fun invoke(t: Long?) {
        content.element = ViewUtils.timeFormat(bean.timeType, Date(t!!))
        tvTextView.setCustomText(content.element)
        // The signal is posted to the view's queue, so it runs after UI work that is already
        // queued.
        tvTextView.post { WatermarkManager.textIsUpdateFinish.postValue(true) }
    }
}
