/*
 * Pairs one image path with a checked flag, and both must be given.
 */
package com.fenronor.rbcamera.bean

data class PDFImageBean(
    var imagePath: String,
    var isChecked: Boolean
)
