// Stand-in for the fufeicommon library's share dialog: each setter shares its file at once through the system
// ACTION_SEND chooser, with a content URI from FufeiCommonShareProvider.
package com.jk.fufeicommon.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import java.io.File;

public class FufeiCommonShareDialog {
    public interface ShareCallBack {
        void onShare(String path);
    }

    private final Context context;
    private ShareCallBack callBack;

    public FufeiCommonShareDialog(Context context) {
        this.context = context;
    }

    public FufeiCommonShareDialog setCallBack(ShareCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public FufeiCommonShareDialog setFilePath(String path) {
        return share(path, "*/*");
    }

    public FufeiCommonShareDialog setImagePath(String path) {
        return share(path, "image/*");
    }

    public FufeiCommonShareDialog setVideoPath(String path) {
        return share(path, "video/*");
    }

    private FufeiCommonShareDialog share(String path, String type) {
        Uri uri = FufeiCommonShareProvider.uriFor(context, new File(path));
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType(type)
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, "分享到").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof android.app.Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
        if (callBack != null) callBack.onShare(path);
        return this;
    }
}
