/*
 * Maps three horizontal alignments to lowercase string keys; layout is mutable.
 */
package com.fenronor.rbcamera.enums

enum class ContentLayoutEnum(var layout: String) {
    LEFT("left"),
    CENTER("center"),
    RIGHT("right")
}
