/*
 * Writes the online count from a socket message into the viewer activity's field and its on-screen
 * counter. It is posted to the count view, so it runs on the UI thread.
 */
package app.live;

import com.albelio.cloudmp.bean.LiveMsgBean;
import com.albelio.cloudmp.ui.live.LookLiveActivity;

/** 在线人数更新任务。 */
public class OnlineCountUpdater implements Runnable {
  public final LookLiveSocketListener owner;
  public final LiveMsgBean bean;

  public OnlineCountUpdater(LookLiveSocketListener owner, LiveMsgBean bean) {
    this.owner = owner;
    this.bean = bean;
  }

  @Override
  public void run() {
    owner.activity.onlineCount = bean.getOnline();
    LookLiveActivity.getOnlineCountView(owner.activity).setText("" + bean.getOnline());
  }
}
