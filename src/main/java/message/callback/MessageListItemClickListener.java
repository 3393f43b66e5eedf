/*
 * Opens the detail screen for a tapped row of the message list.
 */
package message.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.message.MessageDetailFragment;
import com.albelio.cloudmp.ui.message.MessageListFragment;

public class MessageListItemClickListener extends OnItemClickListener {
    public final MessageListFragment listFragment;

    public MessageListItemClickListener(MessageListFragment listFragment) {
        super();
        this.listFragment = listFragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row position is passed as the message type, which matches the fixed row order
        // MessageListLoadObserver builds: 0 interaction, 1 feedback, 2 schedule, 3 system.
        listFragment.start(MessageDetailFragment.newInstanceOfType(position));

    }
}
