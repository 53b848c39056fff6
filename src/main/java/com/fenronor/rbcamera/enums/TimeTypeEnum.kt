/*
 * Wraps the integers 0 to 28 as constants. Each timeTpe equals both the number in its name and its
 * ordinal, so TIME5 has ordinal 5 and value 5.
 */
package com.fenronor.rbcamera.enums

enum class TimeTypeEnum(var timeTpe: Int) {
    TIME0(0),
    TIME1(1),
    TIME2(2),
    TIME3(3),
    TIME4(4),
    TIME5(5),
    TIME6(6),
    TIME7(7),
    TIME8(8),
    TIME9(9),
    TIME10(10),
    TIME11(11),
    TIME12(12),
    TIME13(13),
    TIME14(14),
    TIME15(15),
    TIME16(16),
    TIME17(17),
    TIME18(18),
    TIME19(19),
    TIME20(20),
    TIME21(21),
    TIME22(22),
    TIME23(23),
    TIME24(24),
    TIME25(25),
    TIME26(26),
    TIME27(27),
    TIME28(28)

}
