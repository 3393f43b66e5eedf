/*
 * Plays short feedback sounds from one shared SoundPool. getInstance creates the player on first
 * use and keeps it in a static field. The constructor loads five raw sound resources and keeps
 * their ids, and each play method plays one of them.
 */
package app.model;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.blankj.utilcode.util.Utils;

public class SoundPlayer {

    public static SoundPlayer instance;

    @SuppressLint("NewApi")
    public SoundPlayer() {
        // API 21 and newer build the pool with up to 10 streams. Older versions use the legacy
        // constructor with 2 streams on the system audio stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(10);
            soundPool = builder.build();
        } else {
            //noinspection deprecation
            soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 5);
        }
        // 得到某个路径下的资源 并得到相应的ID，第一个参数为context
        // 第二个参数为资源Id 第三个为优先级
        scanSoundId = soundPool.load(Utils.getApp(), 2131689473, 1);
        // SoundPool loads sounds asynchronously, so a play call made right after construction may
        // produce no sound until loading finishes.
        successSoundId = soundPool.load(Utils.getApp(), 2131689475, 1);
        errorSoundId = soundPool.load(Utils.getApp(), 2131689477, 1);
        warningSoundId = soundPool.load(Utils.getApp(), 2131689476, 1);
        tipSoundId = soundPool.load(Utils.getApp(), 2131689474, 1);
    }

    /**
     * The null check is not synchronized, so the instance is meant to be created from one thread.
     */
    public static SoundPlayer getInstance() {
        if (instance == null){
            instance = new SoundPlayer();
        }
        return instance;
    }

    /**
     * 播放成功的声音
     */
    public void playSuccess() {
        // Plays once at full volume on both channels, at priority 10 and normal rate, with loop
        // count 0 so it does not repeat.
        soundPool.play(successSoundId, 1, 1, 10, 0, 1f);
    }

    /**
     * 播放警告的声音
     */
    public void playWarning() {
        soundPool.play(warningSoundId, 1, 1, 10, 0, 1f);
    }

    /**
     * 播放错误示范的声音
     */
    public void playError() {
        soundPool.play(errorSoundId, 1, 1, 10, 0, 1f);
    }

    public void playScan() {
        soundPool.play(scanSoundId, 1, 1, 10, 0, 1f);
    }

    public void playTip() {
        soundPool.play(tipSoundId, 1, 1, 10, 0, 1f);
    }

    public SoundPool soundPool;

    // 声音的ID
    public int warningSoundId;

    public int successSoundId;

    public int errorSoundId;

    public int scanSoundId;
    public int tipSoundId;
}
