// Stand-in for the fufeicommon library's request-failure bean: which service call failed, and why.
package com.jk.fufeicommon.bean;

public class FufeiCommonHttpErrorBean {
    private final String methodName;
    private final String message;

    public FufeiCommonHttpErrorBean(String methodName, String message) {
        this.methodName = methodName;
        this.message = message;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getMessage() {
        return message;
    }
}
