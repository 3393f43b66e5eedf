/*
 * Shows the fetched unread count in the feedback list's unread label, and also stores the raw
 * count string, unchanged, as that view's tag.
 */
package app.mine.callback;

import com.albelio.cloudmp.ui.mine.FeedBackListFragment;

import app.network.DefaultResultCallback;

public class UnreadCountObserver extends DefaultResultCallback<String> {
    public final FeedBackListFragment fragment;

    public UnreadCountObserver(FeedBackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(String s) {
        FeedBackListFragment.getUnreadView(fragment).setText(String.format("消息\r(%s条未读)", s));
        FeedBackListFragment.getUnreadView(fragment).setTag(s);
    }
}
