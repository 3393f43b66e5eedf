/*
 * Applies one stats message from the push socket to the push fragment. It plays a like animation,
 * then stores and shows the online count and the running like total.
 */
package app.live;

import com.albelio.cloudmp.bean.LiveMsgBean;
import com.albelio.cloudmp.ui.live.PushFragment;

/** 数据更新任务。 */
public class LiveStatsUpdater implements Runnable {
  public final PushSocketListener owner;
  public final LiveMsgBean bean;

  public LiveStatsUpdater(PushSocketListener owner, LiveMsgBean bean) {
    this.owner = owner;
    this.bean = bean;
  }

  @Override
  public void run() {
    // The comparison uses the like count from the previous message, so it must run before
    // likeCount is overwritten below. One animation plays per message, however large the increase.
    if (bean.getLike() > owner.fragment.likeCount) {
      // 点赞数增加时展示动画
      PushFragment.getHeartLayout(owner.fragment).addFavor();
    }
    // 更新在线人数
    owner.fragment.onlineCount = bean.getOnline();
    PushFragment.getCountView(owner.fragment).setText("" + bean.getOnline());
    // 暂存当前累计的点赞数
    owner.fragment.likeCount = bean.getLike();
  }
}
