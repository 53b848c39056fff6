/*
 * Formats the callback's millisecond time into the timestamp label, with an optional title, and
 * always signals WatermarkManager.textIsUpdateFinish afterwards.
 */
package com.fenronor.rbcamera.view

import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.manager.WatermarkManager
import java.util.Date
import kotlin.jvm.internal.Ref

internal class TimeTextSetter(
    val content: Ref.ObjectRef<String>,
    val isShowTitle: Boolean,
    val bean: WaterMarkDataBean,
    val timeType: Ref.IntRef,
    val tvTextView: CustomStyleTextView,
) : Function1<Long?, Unit> {
    override fun invoke(t: Long?) {
        content.element =
            if (isShowTitle && bean.isWithTitle)
                // timeType is a shared reference, so the format can change between callbacks
                // without creating a new setter.
                bean.title + "：" + ViewUtils.timeFormat(timeType.element, Date(t!!))
            else
                ViewUtils.timeFormat(timeType.element, Date(t!!))

        // Unchanged text skips the redraw but still posts the finish signal, so listeners hear
        // back on every tick.
        if (content.element == tvTextView.text.toString()) {
            tvTextView.post { WatermarkManager.textIsUpdateFinish.postValue(true) }
            return
        } else {
            tvTextView.setCustomText(content.element)
            tvTextView.post { WatermarkManager.textIsUpdateFinish.postValue(true) }
        }
    }
}
