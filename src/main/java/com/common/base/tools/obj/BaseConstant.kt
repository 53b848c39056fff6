/*
 * Gathers compile-time constants in one object: string keys, most prefixed SP_, and integer type
 * codes, so each use reads the same literal. A constant's name does not always echo its value; for
 * example, SP_IS_SHOW_WATER_MARK_AUTHENTIFIZIEREN holds "isShowWmAuth", so search by the string
 * value when tracing a key.
 */
package com.common.base.tools.obj

object BaseConstant {
    const val SP_IS_AGREE_USERAGREEMENT = "isAgreeUserAgreement"
    const val SP_IS_REQUEST_PERMISSION = "isRequestPermission"
    const val SP_IS_GUIDE = "isGuide"
    const val SP_SHOW_COUNT_TIPS = "showCountTips"
    const val SP_IS_SHOW_WATER_MARK_AUTHENTIFIZIEREN = "isShowWmAuth"
    const val SP_PDF_FORMAT = "pdfFormat"
    const val SP_CHECKED_CATEGORY_ID = "category_id"
    const val SP_CHECKED_DEFINITION = "definition"
    const val SP_CHECKED_DEFINITION_POS = "definition_pos"
    const val SP_CATEGORY_LIST = "category_list"
    const val SP_PERSON_CARD_INFO = "personCardInfo"
    const val SP_WM_SECURITY_INFO = "wmSecurityInfo"
    const val HUAWEI = "HUAWEI"
    const val SP_IS_SHOW_EDIT_WM_TIPS = "isShowEditWmTips"
    const val BUNDLE = "bundle"
    const val FATHER_NODE = "father_node"
    const val TYPE = "type"
    const val DATA = "data"
    const val POSITION = "position"
    const val IS_CHECKED = "isChecked"
    const val SP_CHECKED_WATERMARK_PAGE = "watermark_page"
    const val SELECT_PIC_RESULT = "resultList"
    const val SP_SHOW_BRUSH_TIPS = "isShowBrushTips"
    const val SP_TYPEFACE = "typeface"
    /**
     * FREE_USE_COUNT is a string key, while FREE_COUNT below is the number 1 itself, not a key.
     */
    const val FREE_USE_COUNT = "freeUseCount"
    const val FREE_COUNT = 1
    const val PUZZLE_FREE_USE_COUNT = "puzzleFreeUseCount"

    /**
     * Type codes from 1 to 10 form one group, and the next group starts at 1001, so the two groups
     * never share a value.
     */
    const val FILE_TYPE_STEEL_PIPE = 1
    const val FILE_TYPE_REBAR = 2
    const val FILE_TYPE_SLANT =3
    const val FILE_TYPE_SQUARE_WOOD = 4
    const val FILE_TYPE_RACK = 5
    const val FILE_TYPE_LOG = 6
    const val FILE_TYPE_SQUARE_TUBE = 7
    const val FILE_TYPE_FABRIC_ROLL = 8
    const val FILE_TYPE_WHEEL_BUCKLE = 9
    const val FILE_TYPE_PEARL = 10

    const val FILE_TYPE_ROUND = 1001

    const val FILE_TYPE_SQUARE = 1002
    const val FILE_TYPE_BAMBOO_STICK =1003
    const val FILE_TYPE_SOLID = 1004
}
