/*
 * Pairs each of six image-versus-title placements with its camel-case string key.
 */
package com.fenronor.rbcamera.enums

enum class ImageTitleLayoutEnum(var layout: String) {
    IMAGETOP("imageTop"),
    IMAGEBOTTOM("imageBottom"),
    IMAGELEFT("imageLeft"),
    IMAGERIGHT("imageRight"),
    IMAGELEFTRIGHT("imageLeftRight"),
    IMAGECENTER("imageCenter")
}
