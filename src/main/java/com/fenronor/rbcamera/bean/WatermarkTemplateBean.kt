/*
 * Describes a camera watermark template as nested data classes. The root holds entry lists, an
 * outer frame and style, a signature line, two tables and a view, each with its own frame and
 * style. Every field is a nullable var with a default, so an absent value stays null or zero and
 * can be changed later.
 */
package com.fenronor.rbcamera.bean

/**
 * 摄像头水印解析bean
 * */
data class WatermarkTemplateBean(
    var data: MutableList<WaterMarkDataBean>? = null,
    var editItems: MutableList<String>? = null,
    var frame: Frame? = null,
    var signLine: SignLine? = null,
    var style: Style? = null,
    var table1: Table1? = null,
    var table2: Table2? = null,
    var timerType: Int? = null,
    var viewType: String? = null,
    var view: View? = null,
) {

    //水印布局
    data class Frame(
        var bottom:Float? = 0f,
        var isCenterX:Boolean? = false,
        var isCenterY: Boolean? = null,
        var left:Float? = 0f,
        var right:Float? = 0f,
        var top:Float? = 0f,
        var width:Float? = 0f,
        var maxWidth:Float? =0f
    )

    //水印样式
    data class Style(
        var backgroundColor: WaterMarkDataBean.Style.BackgroundColor? = null,
        var gradient: Gradient? = null,
        var radius: Float? = 0f,
        var viewShadow: Boolean? = null,
        var padding: Padding? = null
    )

    /**
     * Here frame resolves to the outer Float-based Frame, not SignLine.Frame.
     */
    data class View(
        var frame: Frame? = null,
        var image :String?="",
        var backgroundColor :WaterMarkDataBean.Style.BackgroundColor? = null,
        var radius :Float? = 0f
    )

    //签名线样式
    data class SignLine(
        var containTable2: Boolean? = false,
        var frame: Frame? = null,
        var style: Style? = null
    ){
        /**
         * Shadows the outer Frame inside SignLine, so SignLine.frame uses whole-number offsets and
         * a height instead of right, bottom and centring flags.
         */
        data class Frame(
            var left: Int? = 0,
            var top: Int? = 0,
            var width: Int? = 0,
            var height: Int? = 0
        )

        data class Style(
            var backgroundColor: WaterMarkDataBean.Style.BackgroundColor? = null
        )
    }

    /**
     * data has no default, so callers must pass it. frame and style are the outer Frame and Style
     * types.
     */
    data class Table1(
        var data: MutableList<WaterMarkDataBean>?,
        var frame: Frame? = null,
        var style: Style? = null) {

    }

    data class Table2(
        var data: MutableList<WaterMarkDataBean>?,
        var frame: Frame? = null,
        var style: Style? = null)  {

    }

    data class Padding(
        var bottom:Float? = 0f,
        var left:Float? = 0f,
        var right:Float? = 0f,
        var top:Float? = 0f
    )

    //背景渐变色
    data class Gradient(
        var colors: MutableList<Color>? = null,
        var from: From? = null,
        var to: To? = null
    ){

        /**
         * alpha defaults to 0f, while color stays null until set.
         */
        data class Color(
            var alpha:Float? = 0f,
            var color : String?=null
        )

        data class From(
            var x :Float?=null,
            var y :Float?=null
        )

        /**
         * Unlike From, the end coordinates are Int.
         */
        data class To(
            var x :Int?=null,
            var y :Int?=null
        )
    }

}
