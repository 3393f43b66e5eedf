package com.albelio.cloudmp.widget.beauty;

import com.tencent.rtmp.TXLivePusher;

/**
 * The beauty settings chosen in the beauty panel for one pusher, handed to it in the smooth style (0)
 * without ruddiness.
 */
public class PusherBeautyKit {

    private final TXLivePusher pusher;
    private int beautyLevel;
    private int whitenessLevel;

    public PusherBeautyKit(TXLivePusher pusher) {
        this.pusher = pusher;
    }

    public void setBeautyLevel(int level) {
        beautyLevel = level;
        pusher.setBeautyFilter(0, beautyLevel, whitenessLevel, 0);
    }

    public void setWhitenessLevel(int level) {
        whitenessLevel = level;
        pusher.setBeautyFilter(0, beautyLevel, whitenessLevel, 0);
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    public int getWhitenessLevel() {
        return whitenessLevel;
    }
}
