// Stand-in for the jk camera library's video-watermarking listener.
package com.jk.camera.video;

public interface OnAddDynamicWatermarkListener {
    void onStart();

    void onSucceed();

    void onFailed(String error);

    /** progress in percent */
    void onProgress(int progress);
}
