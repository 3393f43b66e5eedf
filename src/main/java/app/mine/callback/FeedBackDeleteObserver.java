/*
 * Receives the result of a feedback delete request. On success it shows a toast and triggers an
 * automatic refresh of the list through the fragment's refresh layout. Otherwise it toasts the
 * server's message.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.mine.FeedBackListFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.ToastUtils;

public class FeedBackDeleteObserver extends DefaultResultCallback<NormalResult> {
    public final FeedBackListFragment fragment;

    public FeedBackDeleteObserver(FeedBackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult respEntity) {
        if (respEntity.isSuccess()) {
            ToastUtils.showShort("删除成功");
            FeedBackListFragment.getRefreshLayout(fragment).autoRefresh();
        } else {
            ToastUtils.showShort(respEntity.getMsg());
        }
    }
}
