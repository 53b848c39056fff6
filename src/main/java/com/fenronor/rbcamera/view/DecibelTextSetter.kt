/*
 * Refreshes the decibel label from ViewUtils.getDecibel on each callback and ignores the callback
 * value. The title prefix is added only when both title flags are set.
 */
package com.fenronor.rbcamera.view

import com.fenronor.rbcamera.bean.WaterMarkDataBean
import kotlin.jvm.internal.Ref

internal class DecibelTextSetter(
    val bean: WaterMarkDataBean,
    val content: Ref.ObjectRef<String>,
    val isShowTitle: Boolean,
    val tvTextView: CustomStyleTextView
) : Function1<Int?, Unit> {
    override fun invoke(it: Int?) {
        // A non-empty bean.content takes precedence, and the view is left unchanged.
        if (bean.content.isNotEmpty()) {
            return
        }
        content.element = if (isShowTitle && bean.isWithTitle) {
            bean.title + "：" + ViewUtils.getDecibel()
        } else {
            ViewUtils.getDecibel()
        }
        tvTextView.setCustomText(content.element)
    }
}
