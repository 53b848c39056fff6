/*
 * Names 29 template view types by string. Each viewType is "RYViewType" followed by the English
 * number spelled in the constant's name, and the constants run in order, so ordinal plus one gives
 * that number (TEN has ordinal 9). Finding a constant from a string means scanning values(),
 * because no reverse map is defined.
 */
package com.fenronor.rbcamera.enums

enum class WmTemplateEnum(var viewType: String) {
    ONE("RYViewTypeOne"),
    TWO("RYViewTypeTwo"),
    THREE("RYViewTypeThree"),
    FOUR("RYViewTypeFour"),
    FIVE("RYViewTypeFive"),
    SIX("RYViewTypeSix"),
    SEVEN("RYViewTypeSeven"),
    EIGHT("RYViewTypeEight"),
    NINE("RYViewTypeNine"),
    TEN("RYViewTypeTen"),
    ELEVEN("RYViewTypeEleven"),
    TWELVE("RYViewTypeTwelve"),
    THIRTEEN("RYViewTypeThirteen"),
    FOURTEEN("RYViewTypeFourteen"),
    FIFTEEN("RYViewTypeFifteen"),
    SIXTEEN("RYViewTypeSixteen"),
    SEVENTEEN("RYViewTypeSeventeen"),
    EIGHTEEN("RYViewTypeEighteen"),
    NINETEEN("RYViewTypeNineteen"),
    TWENTY("RYViewTypeTwenty"),
    TWENTYONE("RYViewTypeTwentyOne"),
    TWENTYTWO("RYViewTypeTwentyTwo"),
    TWENTYTHREE("RYViewTypeTwentyThree"),
    TWENTYFOUR("RYViewTypeTwentyFour"),
    TWENTYFIVE("RYViewTypeTwentyFive"),
    TWENTYSIX("RYViewTypeTwentySix"),
    TWENTYSEVEN("RYViewTypeTwentySeven"),
    TWENTYEIGHT("RYViewTypeTwentyEight"),
    TWENTYNINE("RYViewTypeTwentyNine")
}
