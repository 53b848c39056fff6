package com.fenronor.rbcamera.enums

/**
 * Coordinate display formats; type is the code stored in WaterMarkDataBean.coordinateType (-1..3).
 */
enum class CoordinateTypeEnum(var type: Int) {
    COORDINATECUSTOM0(-1),
    COORDINATE0(0),
    COORDINATE1(1),
    COORDINATE2(2),
    COORDINATE3(3)
}
