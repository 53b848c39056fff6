// Stand-in for the mobile-ffmpeg library's execution callback interface.
package com.mobile.ffmpeg.util;

public interface FFmpegExecuteCallback {
    void onFFmpegStart();

    void onFFmpegSucceed(String executeOutput);

    void onFFmpegFailed(String executeOutput);

    /** progress: output time reached so far, in milliseconds. */
    void onFFmpegProgress(Integer progress);

    void onFFmpegCancel();
}
