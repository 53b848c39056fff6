/*
 * Writes each step count to the view through both setText and setCustomText.
 */
package com.fenronor.rbcamera.view

internal class StepNumberTextSetter(
    val tvTextView: CustomStyleTextView,
) : Function1<Long?, Unit> {
    override fun invoke(t: Long?) {
        tvTextView.setText(t.toString())
        tvTextView.setCustomText(t.toString())
    }
}
