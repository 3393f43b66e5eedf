/*
 * Adds one to PushFragment's lastTime each time it runs, then hands the on-screen update to the UI
 * thread through TimeTextUpdateTask.
 */
package app.live;

import com.albelio.cloudmp.ui.live.PushFragment;

public class TimeCounterTask implements Runnable {

    public final PushFragment fragment;

    public TimeCounterTask(PushFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ++fragment.lastTime;
        fragment.getActivity().runOnUiThread(new TimeTextUpdateTask(this));
    }
}
