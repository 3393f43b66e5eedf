package com.albelio.cloudmp.widget.beauty;

import com.tencent.rtmp.TXLivePusher;

/**
 * The beauty settings chosen in the beauty panel for one pusher.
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
    }

    public void setWhitenessLevel(int level) {
        whitenessLevel = level;
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    public int getWhitenessLevel() {
        return whitenessLevel;
    }
}
