package com.fenronor.rbcamera.enums

/**
 * 0：普通格式   1：1变1  2：1变2   3：2变1  4：2变2  5：3变2  6：3变3
 */
enum class PdfFormatEnum(var type: Int) {
    /**
     * Each type value equals the ordinal and the number in the KDoc.
     */
    NORMAL(0),
    ONEANDONE(1),
    ONEANDTWO(2),
    TWOANDONE(3),
    TWOANDTWO(4),
    THREEANDTWO(5),
    THREEANDTHREE(6)
}
