/*
 * Handles a further page of feedback items. After the base load-more handling, the items are
 * appended to the adapter's existing data and the shared page counter advances; the first-page
 * observer replaces the data instead.
 */
package app.mine.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.FeedBackBean;
import com.albelio.cloudmp.ui.mine.FeedBackListFragment;

import java.util.List;

public class FeedBackNextPageObserver extends AbstractLoadMoreFragment.ListLoadMoreObserver<FeedBackBean> {
    public final FeedBackListFragment fragment;

    public FeedBackNextPageObserver(FeedBackListFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<FeedBackBean> listRespEntity) {
        super.onNext(listRespEntity);
        FeedBackListFragment.getAdapter(fragment).addData(listRespEntity);
        FeedBackListFragment.getAndIncrementPage(fragment);
    }
}
