// Stand-in for Tencent LiteAV's TXVodPlayer: no video server is here, so a started replay plays nothing and reports no progress.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    private boolean playing;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
    }

    public int startPlay(String playUrl) {
        if (playUrl == null || playUrl.trim().isEmpty()) {
            return -1;
        }
        playing = true;
        return 0;
    }

    public int stopPlay(boolean isNeedClearLastImg) {
        playing = false;
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = true;
    }

    public void seek(int time) {
    }

    public boolean isPlaying() {
        return playing;
    }
}
