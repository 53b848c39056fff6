package com.common.base.base;

/** Base of the API beans: code and msg are the fields named by ApiConfig.CODE_NAME and MESSAGE_NAME. */
public class BaseResponse {
    private int code;
    private String msg;

    public boolean isSuccess() {
        return code == 200;
    }
}
