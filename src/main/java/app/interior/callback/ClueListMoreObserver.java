/*
 * Appends each further page of clues to the interior detail clue fragment's adapter and advances
 * its page counter, after the base load-more observer has handled the result.
 */
package app.interior.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.model.resp.PageInfoResult;
import com.albelio.cloudmp.ui.interior.InteriorDetailClueFragment;

/**
 * 线索列表加载更多接口回调监听
 */
public class ClueListMoreObserver extends AbstractLoadMoreFragment.LoadMoreObserver<ClueEntity> {

    public final InteriorDetailClueFragment fragment;

    public ClueListMoreObserver(InteriorDetailClueFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(PageInfoResult<ClueEntity> value) {
        super.onNext(value);
        // addData keeps the earlier rows, unlike the refresh observer's setNewData, and the page
        // counter moves only once a page has arrived.
        InteriorDetailClueFragment.getAdapter(fragment).addData(value.getPageInfo().getList());
        InteriorDetailClueFragment.nextPage(fragment);
    }
}
