// Stand-in for the fufeicommon library's user-agreement / privacy-policy consent dialog.
package com.jk.fufeicommon.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class FufeiCommonXYDialog extends AlertDialog {
    public interface XYDialogCallback {
        void yes();

        void exit();
    }

    private XYDialogCallback callBack;

    public FufeiCommonXYDialog(Context context) {
        super(context);
        setTitle("用户协议与隐私政策");
        setMessage("请阅读并同意《用户协议》和《隐私政策》后开始使用。同意后我们才会初始化相关功能。");
        setCancelable(false);
        setButton(DialogInterface.BUTTON_POSITIVE, "同意", (d, w) -> {
            if (callBack != null) callBack.yes();
        });
        setButton(DialogInterface.BUTTON_NEGATIVE, "不同意并退出", (d, w) -> {
            if (callBack != null) callBack.exit();
        });
    }

    public FufeiCommonXYDialog setCallBack(XYDialogCallback callBack) {
        this.callBack = callBack;
        return this;
    }
}
