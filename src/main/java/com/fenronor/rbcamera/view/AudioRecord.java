/*
 * Samples microphone loudness about once a second and posts it as an integer decibel value to
 * WatermarkManager. getNoiseLevel first asks for record permission. It then opens an 8000 Hz
 * 16-bit recorder and starts a thread that repeatedly reads, computes the level and waits. stop()
 * releases the recorder and clears the running flag. mLock guards the recorder between the two
 * threads.
 */
package com.fenronor.rbcamera.view;

import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.common.base.tools.utils.permission.RequestPermissionDialogUtils;
import com.fenronor.rbcamera.manager.WatermarkManager;

public class AudioRecord {

    private static final String TAG = "AudioRecord";

    static final int SAMPLE_RATE_IN_HZ = 8000;

    static final int BUFFER_SIZE = android.media.AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ,
            AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);

    volatile android.media.AudioRecord mAudioRecord;
    volatile boolean isGetVoiceRun;
    Object mLock = new Object();

    public void getNoiseLevel(AppCompatActivity activity) {
        // A call made while sampling is running only logs and returns.
        if (isGetVoiceRun) {
            Log.e(TAG, "还在录着呢");
            return;
        }
        RequestPermissionDialogUtils requestPermissionDialogUtils = new RequestPermissionDialogUtils();
        requestPermissionDialogUtils.requestReCordPermission(activity, new RequestPermissionDialogUtils.OnResultListener() {
            @Override
            public void onSuccess() {
                mAudioRecord = new android.media.AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE_IN_HZ,
                        AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);
                // On failed initialization the reference is dropped and no thread starts, so
                // isGetVoiceRun stays false.
                if (mAudioRecord.getState() != android.media.AudioRecord.STATE_INITIALIZED) {
                    Log.e("sound", "mAudioRecord初始化失败");
                    mAudioRecord = null;
                    return;
                }
                isGetVoiceRun = true;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked and used under mLock, like stop(), so it is never a released or
                        // null recorder that is started or read.
                        synchronized (mLock) {
                            if (mAudioRecord == null) {
                                return;
                            }
                            mAudioRecord.startRecording();
                        }
                        short[] buffer = new short[BUFFER_SIZE];
                        while(isGetVoiceRun) {
                            //r是实际读取的数据长度，一般而言r会小于bufferSize
                            int r;
                            synchronized (mLock) {
                                if (mAudioRecord == null) {
                                    return;
                                }
                                r = mAudioRecord.read(buffer, 0, BUFFER_SIZE);
                            }
                            long v = 0;
                            // 将 buffer 内容取出，进行平方和运算
                            for (int i = 0; i < buffer.length; i++) {
                                // Each product is computed as an int. The largest, (-32768)², is
                                // 2^30 and fits before being added to the long sum.
                                v += buffer[i] * buffer[i];
                            }
                            // 平方和除以读取长度，取对数得到分贝值
                            int decibel = (int) (10 * Math.log10((double) v / r));
                            WatermarkManager.INSTANCE.getDecibel().postValue(decibel);
                            Log.d(TAG, "分贝值:" + decibel);
                            synchronized (mLock) {
                                try {
                                    //每秒采样一次分贝
                                    mLock.wait(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }).start();
            }
        });
    }

    public void stop() {
        synchronized (mLock) {
            // When nothing is recording the recorder is null, so stop() does nothing.
            if (mAudioRecord != null) {
                mAudioRecord.stop();
                mAudioRecord.release();//记得释放，不然出现内存泄露
                mAudioRecord =null;
                isGetVoiceRun = false;
            }
        }
    }
}
