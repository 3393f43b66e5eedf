/*
 * Writes the wrapped task's JSON message to the push fragment's WebSocket as text.
 */
package app.live;

import android.util.Log;

public class DanmuSendTask implements Runnable {
  public final DanmuPostTask task;

  public DanmuSendTask(DanmuPostTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    // A null message is skipped, so a run with nothing to send only advances the counter.
    if (task.message != null) {
      Log.e("PushFragment", "发送弹幕：" + task.message.toString());
      task.fragment.webSocket.send(task.message.toString());
    }
  }
}
