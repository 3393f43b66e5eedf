package app.live;

import com.albelio.cloudmp.bean.TCChatEntity;
import com.albelio.cloudmp.ui.live.PushFragment;

/**
 * Appends one chat message to the fragment's list, trimming the oldest entries first so the list
 * stays bounded.
 */
public class ChatMessageAddTask implements Runnable {

    public final PushFragment fragment;
    public final TCChatEntity entity;

    public ChatMessageAddTask(PushFragment fragment, TCChatEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void run() {
        // Once the list exceeds its limit, drop the oldest messages until it is back to the trimmed size
        if (PushFragment.getChatEntities(fragment).size() > fragment.chatListLimit) {
            while (PushFragment.getChatEntities(fragment).size() > fragment.chatListTrimSize) {
                PushFragment.getChatEntities(fragment).remove(0);
            }
        }
        PushFragment.getChatEntities(fragment).add(entity);
        // The adapter is notified only after the trim and append, so it sees the final list in one
        // refresh.
        PushFragment.getChatAdapter(fragment).notifyDataSetChanged();
    }
}
