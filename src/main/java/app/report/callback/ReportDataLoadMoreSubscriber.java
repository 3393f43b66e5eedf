/*
 * Handles a next-page reply for the report data list. After the base observer's handling, the rows
 * are appended to the adapter and the fragment's page number is advanced for the next request.
 */
package app.report.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.ReportDataListBean;
import com.albelio.cloudmp.ui.report.ReportDataListFragment;

import java.util.List;

public class ReportDataLoadMoreSubscriber extends AbstractLoadMoreFragment.ListLoadMoreObserver<ReportDataListBean> {
    public final ReportDataListFragment fragment;

    public ReportDataLoadMoreSubscriber(ReportDataListFragment fragment) {
        // The base observer is an inner class of the fragment base, so its constructor needs the
        // fragment as enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ReportDataListBean> data) {
        super.onNext(data);
        ReportDataListFragment.getAdapter(fragment).addData(data);
        ReportDataListFragment.nextPageNum(fragment);
    }
}
