/*
 * Holds three mutable text fields, each with a default, so the bean can be built with no
 * arguments.
 */
package com.fenronor.rbcamera.bean

data class PersonCardInfoBean(
    var name: String = "",
    var phoneNum: String = "",
    var imagePath: String = ""
)
