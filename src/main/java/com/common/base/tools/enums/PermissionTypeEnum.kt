/*
 * Permission kinds, each with a fixed int code from 0 to 3.
 */
package com.common.base.tools.enums

enum class PermissionTypeEnum(val type: Int) {
    CAMERA(0), STORAGE(1), LOCATION(2), AUDIO(3)
}
