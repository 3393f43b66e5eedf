/*
 * Loads the feedback conversation into the message adapter, then scrolls the message list to its
 * last item so the newest entry is in view.
 */
package app.mine.callback;

import com.albelio.cloudmp.bean.FeedBackDetailBean;
import com.albelio.cloudmp.ui.mine.FeedBackDetailFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class FeedBackDetailObserver extends DefaultResultCallback<List<FeedBackDetailBean>> {

    public final FeedBackDetailFragment fragment;

    public FeedBackDetailObserver(FeedBackDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<FeedBackDetailBean> data) {
        FeedBackDetailFragment.getMessageAdapter(fragment).setNewData(data);
        // The index is taken after setNewData, so it counts the new messages; for example, 5
        // messages scroll to position 4, and an empty response gives -1.
        FeedBackDetailFragment.getMessageList(fragment).scrollToPosition(FeedBackDetailFragment.getMessageAdapter(fragment).getData().size() - 1);
    }
}
