/*
 * Replaces the detail adapter's rows with the first page of results and advances the page counter,
 * so a following load-more requests the page after it.
 */
package message.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.MessageDetailBean;
import com.albelio.cloudmp.ui.message.MessageDetailFragment;

import java.util.List;

public class MessageDetailRefreshObserver extends AbstractLoadMoreFragment.ListRefreshObserver<MessageDetailBean> {
    public final MessageDetailFragment messageFragment;

    public MessageDetailRefreshObserver(MessageDetailFragment messageFragment) {
        // The fragment becomes the enclosing instance that the inner superclass
        // ListRefreshObserver requires.
        messageFragment.super();
        this.messageFragment = messageFragment;
    }

    @Override
    public void onNext(List<MessageDetailBean> data) {
        super.onNext(data);
        MessageDetailFragment.getAdapter(messageFragment).setNewData(data);
        MessageDetailFragment.nextPage(messageFragment);
    }
}
