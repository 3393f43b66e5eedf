/*
 * Sends one danmu message through the push fragment's socket, with a tick on the fragment's
 * elapsed counter on each run. The send itself is handed to DanmuSendTask on the UI thread.
 */
package app.live;

import com.albelio.cloudmp.ui.live.PushFragment;

import org.json.JSONObject;

public class DanmuPostTask implements Runnable {
  public final PushFragment fragment;
  public final JSONObject message;
  public DanmuPostTask(PushFragment fragment, JSONObject message) {
    this.fragment = fragment;
    this.message = message;
  }
  @Override
  public void run() {
    // Each run adds one to lastTime, which EndLiveObserver later formats as the live duration.
    fragment.lastTime++;
    fragment.getActivity().runOnUiThread(new DanmuSendTask(this));
  }
}
