/*
 * Appends one chat entry to the viewer's chat list and refreshes its adapter, trimming old entries
 * first so the list stays bounded.
 */
package app.live;

import com.albelio.cloudmp.bean.TCChatEntity;
import com.albelio.cloudmp.ui.live.LookLiveActivity;

/** 聊天记录添加任务。 */
public class ChatMessageAdder implements Runnable {
  public final LookLiveActivity activity;
  public final TCChatEntity entity;

  public ChatMessageAdder(LookLiveActivity activity, TCChatEntity entity) {
    this.activity = activity;
    this.entity = entity;
  }

  @Override
  public void run() {
    // 消息数超过上限时，从最早的消息开始移除，直到不超过保留数
    if (LookLiveActivity.getChatEntities(activity).size() > activity.maxChatCount) {
      while (LookLiveActivity.getChatEntities(activity).size() > activity.keepChatCount) {
        LookLiveActivity.getChatEntities(activity).remove(0);
      }
    }
    // The entry is added after trimming so the newest message is never removed; the whole list is
    // then redrawn.
    LookLiveActivity.getChatEntities(activity).add(entity);
    LookLiveActivity.getChatAdapter(activity).notifyDataSetChanged();
  }
}
