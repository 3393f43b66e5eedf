// Stand-in for Tencent LiteAV's TXLivePushConfig: holds the push settings.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {

    private int hardwareAcceleration = 2;
    private int videoEncodeGop = 3;
    private int pauseFlag = 1;
    private int pauseTime = 300;
    private int pauseFps = 5;
    private Bitmap pauseImg;

    public void setHardwareAcceleration(int accel) {
        this.hardwareAcceleration = accel;
    }

    public void setVideoEncodeGop(int gop) {
        this.videoEncodeGop = gop;
    }

    public void setPauseFlag(int flag) {
        this.pauseFlag = flag;
    }

    public void setPauseImg(Bitmap bitmap) {
        this.pauseImg = bitmap;
    }

    public void setPauseImg(int time, int fps) {
        this.pauseTime = time;
        this.pauseFps = fps;
    }
}
