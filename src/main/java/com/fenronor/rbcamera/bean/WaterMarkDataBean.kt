/*
 * Holds the settings of one watermark component as plain mutable data: its content and title text,
 * images, visibility and edit flags, time, weather and coordinate type codes, and nested geometry
 * and styling objects. Every property has a default, so each class here can be built with no
 * arguments and filled in afterwards. Frame and Style are shared shapes: the component itself, its
 * SignLine and its Mark each carry their own optional Frame and Style. No member holds logic, so
 * code reading these objects must handle the many nullable fields.
 */
package com.fenronor.rbcamera.bean

/**
 * content and type default to empty strings and cannot be null, while several flags are nullable
 * Booleans, so a null flag stays distinct from false.
 */
data class WaterMarkDataBean(
    var background: String? = null,//背景
    var background2: String? = null,//背景
    var content: String = "",
    var defaultLogo: String? = null,//默认logo
    var frame: Frame? = null,
    var image: String? = "",
    var image2: String? = "",
    var isBrandLogo: Boolean? = null,
    var isEdit: Boolean? = null,
    var isEditTitle: Boolean = false,
    var isHidden: Boolean = false,//是否隐藏
    var isHighlight: Boolean? = null,//是否高亮
    var isMove: Boolean? = null,
    var isRequired: Boolean? = null,//是否必选
    var isSelectTimeFormat: Boolean = true,
    var isWithTitle: Boolean = false,
    var style: Style? = null,//样式
    var timeType: Int = 0,
    var title: String? = "",//组件标题
    var type: String = "",
    var weatherType: Int = 0,
    var coordinateType: Int = 0,
    var signLine: SignLine? = null,
    var mark: Mark? = null,// 备注
    var themeList: MutableList<String>? = null,
) {
    /**
     * Frame() with no arguments gives zero position, size and maxWidth with centering off, while
     * widthAuto stays null rather than false.
     */
    data class Frame(
        var height: Float? = 0f,
        var left: Float? = 0f,
        var right: Float? = 0f,
        var top: Float? = 0f,
        var width: Float? = 0f,
        var bottom: Float? = 0f,
        var widthAuto: Boolean? = null,
        var isCenterX: Boolean? = false,
        var isCenterY: Boolean? = false,
        var maxWidth: Float? = 0f,
    )

    /**
     * Unlike the fonts in Style, this Font takes an Int size, and every field here starts as null.
     */
    data class FullScreenWatermark(
        var color: Color? = null,
        var font: Font? = null,
        var horizontalSpace: Int? = null,
        var verticalSpace: Int? = null
    ) {
        data class Color(
            var alpha: Int? = null,
            var color: String? = null,
        )

        data class Font(
            var name: String? = null,
            var size: Int? = null,
        )
    }

    /**
     * contentShowType defaults to an empty string rather than null, and padding uses the Padding
     * type declared in WatermarkTemplateBean.
     */
    data class Style(
        var font: Font? = null,
        var font2: Font2? = null,
        var font3: Font3? = null,
        var gradient: Gradient? = null,
        var radius: Float? = 0f,
        var textColor: TextColor? = null,
        var layout: Layout? = null,
        var backgroundColor: BackgroundColor? = null,
        var richText: MutableList<RichText>? = null,//插入图片
        var isTitleAlignment: Boolean? = false,//标题和内容之间是否对齐
        var textMaxWidth: Float? = 0f,//文字最大宽度
        var isDashedLine: Boolean? = false,
        var fullScreenWatermark: FullScreenWatermark? = null, //全屏水印
        var watermarkAlpha: Float? = 0f,
        var contentShowType: String ="",
        var padding: WatermarkTemplateBean.Padding? = null,
    ) {
        /**
         * Font, Font2 and Font3 have identical fields, with name starting at null and size at 0f.
         */
        data class Font(
            var name: String? = null,
            var size: Float? = 0f
        )

        data class Font2(
            var name: String? = null,
            var size: Float? = 0f
        )

        data class Font3(
            var name: String? = null,
            var size: Float? = 0f
        )

        /**
         * from and to default to null, and when created their x and y start at 0.
         */
        data class Gradient(
            var colors: MutableList<Color>? = null,
            var from: From? = null,
            var to: To? = null
        ) {
            data class From(
                var x: Int? = 0,
                var y: Int? = 0
            )

            data class To(
                var x: Int? = 0,
                var y: Int? = 0
            )

            /**
             * alpha defaults to 1f here, whereas TextColor and BackgroundColor start their alpha
             * at 0f.
             */
            data class Color(
                var alpha: Float? = 1f,
                var color: String? = null
            )
        }

        data class TextColor(
            var alpha: Float? = 0f,
            var color: String? = "#ffffff"
        )

        data class Layout(
            var imageTitleLayout: String? = null,
            var imageTitleSpace: Float? = 0f,
            var imageTopSpace: Float? = 0f
        )

        data class BackgroundColor(
            var alpha: Float? = 0f,
            var color: String? = "#ffffff"
        )

        /**
         * index and topSpace are nullable Ints that start as null.
         */
        data class RichText(
            var image: String? = null,
            var index: Int? = null,
            var topSpace: Int? = null,
        )
    }

    data class SignLine(
        var containTable2: Boolean? = null,
        var frame: Frame? = null,
        var style: Style? = null
    )

    /**
     * Mark holds the same Frame and Style shapes as SignLine, without the containTable2 flag.
     */
    data class Mark(
        var frame: Frame? = null,
        var style: Style? = null
    )
}
