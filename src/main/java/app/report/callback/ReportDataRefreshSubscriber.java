/*
 * Handles a first-page reply for the report data list. After the base observer's handling, the
 * adapter's rows are replaced and the page number is advanced, so a later load-more asks for the
 * following page.
 */
package app.report.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.ReportDataListBean;
import com.albelio.cloudmp.ui.report.ReportDataListFragment;

import java.util.List;

public class ReportDataRefreshSubscriber extends AbstractLoadMoreFragment.ListRefreshObserver<ReportDataListBean> {
    public final ReportDataListFragment fragment;

    public ReportDataRefreshSubscriber(ReportDataListFragment fragment) {
        // The base observer is an inner class of the fragment base, so its constructor needs the
        // fragment as enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ReportDataListBean> data) {
        super.onNext(data);
        ReportDataListFragment.getAdapter(fragment).setNewData(data);
        ReportDataListFragment.nextPageNum(fragment);
    }
}
