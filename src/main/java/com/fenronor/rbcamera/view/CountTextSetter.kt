/*
 * Shows each incoming count on the text view and stores the same string in bean.content; a null
 * count becomes "null".
 */
package com.fenronor.rbcamera.view

import com.fenronor.rbcamera.bean.WaterMarkDataBean

internal class CountTextSetter(
    val tvTextView: CustomStyleTextView,
    val bean: WaterMarkDataBean
) : Function1<Long?, Unit> {
    override fun invoke(t: Long?) {
        tvTextView.setCustomText(t.toString())
        bean.content = t.toString()
    }
}
