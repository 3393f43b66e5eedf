// Stand-in for Tencent LiteAV's TXLivePusher: no camera or push server is here, so a started push reports a network disconnect through its listener; the beauty filter it is given is kept.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {

    /** TXLiveConstants.PUSH_ERR_NET_DISCONNECT */
    private static final int PUSH_ERR_NET_DISCONNECT = -1307;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXLivePushConfig config;
    private ITXLivePushListener listener;
    private boolean pushing;
    private int beautyStyle, beautyLevel, whiteningLevel, ruddyLevel;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    /**
     * Opens no camera and draws nothing into the view, where the SDK shows the live preview;
     * switchCamera and setMute below likewise do nothing.
     */
    public void startCameraPreview(TXCloudVideoView view) {
    }

    public void stopCameraPreview(boolean clearLastFrame) {
    }

    public void switchCamera() {
    }

    public void setMute(boolean mute) {
    }

    public boolean turnOnFlashLight(boolean enable) {
        // Always false, the answer the SDK gives when the flash could not be switched.
        return false;
    }

    public boolean setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        this.beautyStyle = style;
        this.beautyLevel = beautyLevel;
        this.whiteningLevel = whiteningLevel;
        this.ruddyLevel = ruddyLevel;
        return true;
    }

    public int startPusher(String rtmpURL) {
        if (rtmpURL == null || !rtmpURL.trim().toLowerCase().startsWith("rtmp://")) {
            return -1;
        }
        pushing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (pushing && listener != null) {
                    Bundle param = new Bundle();
                    param.putString("EVT_MSG", "no push server");
                    listener.onPushEvent(PUSH_ERR_NET_DISCONNECT, param);
                }
            }
        });
        return 0;
    }

    public void stopPusher() {
        pushing = false;
        handler.removeCallbacksAndMessages(null);
    }
}
