/*
 * Formats an angle from the observer callback with ViewUtils.getAzimuth and shows it on the text
 * view. The item's title and a full-width colon go in front only when isShowTitle and
 * bean.isWithTitle are both true.
 */
package com.fenronor.rbcamera.view

import com.fenronor.rbcamera.bean.WaterMarkDataBean
import kotlin.jvm.internal.Ref

internal class AzimuthTextSetter(
    val content: Ref.ObjectRef<String>,
    val isShowTitle: Boolean,
    val bean: WaterMarkDataBean,
    val tvTextView: CustomStyleTextView
) : Function1<Int?, Unit> {
    override fun invoke(it: Int?) {
        content.element = if (isShowTitle && bean.isWithTitle) {
            bean.title + "：" + ViewUtils.getAzimuth(it!!)
        } else {
            ViewUtils.getAzimuth(it!!)
        }
        tvTextView.setCustomText(content.element)
    }
}
