/*
 * Plays back a recorded live session. initView reads the VideoResp passed under "param1" and wires
 * the views, then initData starts a TXVodPlayer on its HLS address with this activity as the
 * listener. Player progress events move the seek bar unless tracking is set or a seek happened
 * less than 500 ms earlier. PlaybackSeekBarListener is given this activity, and the static
 * accessors expose the text view, tracking flag, player and seek time to other classes.
 */
package com.albelio.cloudmp.ui.live;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseActivity;
import com.albelio.cloudmp.model.resp.VideoResp;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.contract.DataListener;
import app.live.PlaybackSeekBarListener;

/**
 * 直播回放：播放录制文件，进度条拖动定位
 */
public class BackLiveActivity extends BaseActivity implements DataListener, ITXVodPlayListener {

    public VideoResp video;
    public TXCloudVideoView videoView;
    public TXVodPlayer player;
    public SeekBar seekBar;
    public TextView progressText;
    public TextView playButton;

    /** While the user drags, and for 500 ms after a seek, player progress does not move the bar. */
    public boolean tracking;
    /**
     * Wall-clock milliseconds of the last seek, compared against System.currentTimeMillis in
     * onPlayEvent.
     */
    public long lastSeekTime;

    public static TextView getProgressText(BackLiveActivity activity) {
        return activity.progressText;
    }

    public static void setTracking(BackLiveActivity activity, boolean tracking) {
        activity.tracking = tracking;
    }

    public static TXVodPlayer getPlayer(BackLiveActivity activity) {
        return activity.player;
    }

    public static void setLastSeekTime(BackLiveActivity activity, long time) {
        activity.lastSeekTime = time;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_back_live;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The title is set from this object straight away, so the intent must carry a VideoResp
        // under "param1".
        video = (VideoResp) getIntent().getSerializableExtra("param1");
        videoView = findViewById(R.id.video_view);
        seekBar = findViewById(R.id.seekbar_progress);
        progressText = findViewById(R.id.progress_time);
        playButton = findViewById(R.id.btn_play);
        ((TextView) findViewById(R.id.title_view)).setText(video.getTitle());
        seekBar.setOnSeekBarChangeListener(new PlaybackSeekBarListener(this));
        playButton.setOnClickListener(v -> togglePlay());
        findViewById(R.id.record_btn_close).setOnClickListener(v -> finish());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The player is built in initData, after initView has found videoView, so setPlayerView
        // receives an existing view.
        player = new TXVodPlayer(this);
        player.setPlayerView(videoView);
        player.setVodListener(this);
        player.startPlay(video.getHls());
    }

    /**
     * The button text names what the next tap will do: pausing sets it to "播放" and resuming sets
     * it to "暂停".
     */
    public final void togglePlay() {
        if (player.isPlaying()) {
            player.pause();
            playButton.setText("播放");
        } else {
            player.resume();
            playButton.setText("暂停");
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer vodPlayer, int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            // Example: a seek at 1,000 ms and a progress event at 1,300 ms are 300 ms apart, which
            // is under 500, so the event is dropped and the bar keeps the seek position.
            if (tracking || System.currentTimeMillis() - lastSeekTime < 500) {
                return;
            }
            // The maximum is reset from the reported duration on every accepted event, so the
            // bar's range always follows the player.
            seekBar.setMax(param.getInt(TXLiveConstants.EVT_PLAY_DURATION));
            seekBar.setProgress(param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS));
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            playButton.setText("播放");
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer vodPlayer, Bundle status) {
    }

    @Override
    public void onDestroy() {
        // stopPlay(true) runs before super.onDestroy, so the player is stopped while the activity
        // is still alive.
        player.stopPlay(true);
        super.onDestroy();
    }
}
