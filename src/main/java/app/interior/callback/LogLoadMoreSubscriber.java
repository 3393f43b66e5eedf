/*
 * Appends each further page of log entries to InteriorDetailLogFragment's adapter and advances the
 * page through nextPage, after the inherited LoadMoreObserver handling has run.
 */
package app.interior.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.LogEntity;
import com.albelio.cloudmp.model.resp.PageInfoResult;
import com.albelio.cloudmp.ui.interior.InteriorDetailLogFragment;

public class LogLoadMoreSubscriber extends AbstractLoadMoreFragment.LoadMoreObserver<LogEntity> {

    private final InteriorDetailLogFragment fragment;

    public LogLoadMoreSubscriber(InteriorDetailLogFragment fragment) {
        // The fragment is the enclosing instance that the inner LoadMoreObserver class needs.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(PageInfoResult<LogEntity> response) {
        super.onNext(response);
        InteriorDetailLogFragment.getLogAdapter(this.fragment).addData(response.getPageInfo().getList());
        InteriorDetailLogFragment.nextPage(fragment);
    }
}
