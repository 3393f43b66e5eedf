/*
 * Receives the result of marking feedback as read. On success it toasts, reloads the unread count
 * and refreshes the list so row state matches the server. On failure it toasts the server's
 * message.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.mine.FeedBackListFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.ToastUtils;

public class FeedBackReadObserver extends DefaultResultCallback<NormalResult> {
    public final FeedBackListFragment fragment;

    public FeedBackReadObserver(FeedBackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult respEntity) {
        if (respEntity.isSuccess()) {
            ToastUtils.showShort("标记为已读成功");
            FeedBackListFragment.loadUnreadCount(fragment);
            fragment.refresh();
        } else
            ToastUtils.showShort(respEntity.getMsg());
    }
}
