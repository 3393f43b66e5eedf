/*
 * Runs on the UI thread to log PushFragment's lastTime and show it formatted by
 * ImageUtils.formatDuration. It reads the counter when it runs, not when it was posted.
 */
package app.live;

import android.util.Log;

import app.image.ImageUtils;
import com.albelio.cloudmp.ui.live.PushFragment;

public class TimeTextUpdateTask implements Runnable {

    public final TimeCounterTask counterTask;

    public TimeTextUpdateTask(TimeCounterTask counterTask) {
        this.counterTask = counterTask;
    }

    @Override
    public void run() {
        Log.i("PushFragment", "timeTask " + counterTask.fragment.lastTime);
        PushFragment.getTimeView(counterTask.fragment).setText(ImageUtils.formatDuration(counterTask.fragment.lastTime));
    }
}
