/*
 * Loads the first page of log entries: the adapter's data is replaced, the page is advanced, and
 * the follow-up count from the response is shown through showRecordCount. When the request fails,
 * the count shown is reset to the string "0".
 */
package app.interior.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.LogEntity;
import com.albelio.cloudmp.model.resp.PageInfoResult;
import com.albelio.cloudmp.ui.interior.InteriorDetailLogFragment;

public class LogRefreshSubscriber extends AbstractLoadMoreFragment.PageRefreshObserver<LogEntity> {

    private final InteriorDetailLogFragment fragment;

    public LogRefreshSubscriber(InteriorDetailLogFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(PageInfoResult<LogEntity> response) {
        super.onNext(response);
        InteriorDetailLogFragment.getLogAdapter(this.fragment).setNewData(response.getPageInfo().getList());
        InteriorDetailLogFragment.nextPage(fragment);
        InteriorDetailLogFragment.showRecordCount(fragment, response.getFollowUp());
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        InteriorDetailLogFragment.showRecordCount(fragment, "0");
    }
}
