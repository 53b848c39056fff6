// Stand-in for the fufeicommon library's EventBus message codes.
package com.jk.fufeicommon.event;

public class FufeiCommonEventbusCode {
    public static final int LOGIN_SUCCESS = 1;
    public static final int PAY_SUCCESS = 2;
    public static final int MINE_BUTTON_CLICK = 3;
    public static final int MINE_GOVIP = 4;
}
