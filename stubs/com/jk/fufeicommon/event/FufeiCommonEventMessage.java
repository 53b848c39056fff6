// Stand-in for the fufeicommon library's EventBus message: a code from FufeiCommonEventbusCode and optional data.
package com.jk.fufeicommon.event;

public class FufeiCommonEventMessage<T> {
    public int code;
    public T data;

    public FufeiCommonEventMessage(int code) {
        this.code = code;
    }

    public FufeiCommonEventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }
}
