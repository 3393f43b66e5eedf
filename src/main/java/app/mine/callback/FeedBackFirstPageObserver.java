/*
 * Handles the first page of feedback items after a refresh. The list replaces the adapter's data,
 * and the page counter advances so the next load-more asks for the following page. The list then
 * becomes visible and the unread count is fetched again.
 */
package app.mine.callback;

import android.view.View;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.FeedBackBean;
import com.albelio.cloudmp.ui.mine.FeedBackListFragment;

import java.util.List;

public class FeedBackFirstPageObserver extends AbstractLoadMoreFragment.ListRefreshObserver<FeedBackBean> {
    public final FeedBackListFragment fragment;

    public FeedBackFirstPageObserver(FeedBackListFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<FeedBackBean> listRespEntity) {
        super.onNext(listRespEntity);
        FeedBackListFragment.getAdapter(fragment).setNewData(listRespEntity);
        FeedBackListFragment.getAndIncrementPage(fragment);
        FeedBackListFragment.getRecyclerView(fragment).setVisibility(View.VISIBLE);
        FeedBackListFragment.loadUnreadCount(fragment);
    }
}
