/*
 * Links a playback SeekBar to BackLiveActivity. While the thumb moves it shows elapsed and total
 * time. On release it seeks the player, records the seek time and clears the tracking flag that
 * was set when the drag began.
 */
package app.live;

import android.widget.SeekBar;

import com.albelio.cloudmp.ui.live.BackLiveActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Locale;

public class PlaybackSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final BackLiveActivity activity;

    public PlaybackSeekBarListener(BackLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (BackLiveActivity.getProgressText(activity) == null) {
            return;
        }
        // Progress and max are whole seconds split into hours, minutes and seconds; for example,
        // progress 3725 gives 01:02:05.
        BackLiveActivity.getProgressText(activity).setText(String.format(Locale.CHINA, "%02d:%02d:%02d/%02d:%02d:%02d",
                progress / 3600, (progress % 3600) / 60, (progress % 3600) % 60,
                seekBar.getMax() / 3600, (seekBar.getMax() % 3600) / 60, (seekBar.getMax() % 3600) % 60));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        BackLiveActivity.setTracking(activity, true);
    }

    @Override
    @Instrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        VdsAgent.onStopTrackingTouch(this, seekBar);
        // Seeking waits until the thumb is released, so dragging does not seek repeatedly.
        BackLiveActivity.getPlayer(activity).seek(seekBar.getProgress());
        BackLiveActivity.setLastSeekTime(activity, System.currentTimeMillis());
        BackLiveActivity.setTracking(activity, false);
    }
}
