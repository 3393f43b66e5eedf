/*
 * Appends each further page of message details to the detail adapter, then advances the page
 * counter. The inherited list handling in super.onNext runs first.
 */
package message.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.MessageDetailBean;
import com.albelio.cloudmp.ui.message.MessageDetailFragment;

import java.util.List;

public class MessageDetailLoadMoreObserver extends AbstractLoadMoreFragment.ListLoadMoreObserver<MessageDetailBean> {
    public final MessageDetailFragment messageFragment;

    public MessageDetailLoadMoreObserver(MessageDetailFragment messageFragment) {
        // ListLoadMoreObserver is an inner class of AbstractLoadMoreFragment, so this qualified
        // super call makes the fragment its enclosing instance.
        messageFragment.super();
        this.messageFragment = messageFragment;
    }

    @Override
    public void onNext(List<MessageDetailBean> data) {
        super.onNext(data);
        MessageDetailFragment.getAdapter(messageFragment).addData(data);
        MessageDetailFragment.nextPage(messageFragment);
    }
}
