/*
 * Holds a callback interface that reports selected text and its position.
 */
package com.fenronor.rbcamera.view

object InterfaceUtils {
    public interface OnChooseCountTypeListener {
        fun onSelected(text: String, position: Int)
    }
}
