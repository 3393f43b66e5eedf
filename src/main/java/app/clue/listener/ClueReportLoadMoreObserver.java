/*
 * Appends a further page of report rows to the report fragment's adapter after the base load-more
 * observer has handled that page, and records the page's first entry on the fragment.
 */
package app.clue.listener;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.ClueReportEntity;
import com.albelio.cloudmp.ui.clue.ClueReportFragment;

import java.util.List;

public class ClueReportLoadMoreObserver extends AbstractLoadMoreFragment.ListLoadMoreObserver<ClueReportEntity> {

    public final ClueReportFragment fragment;

    public ClueReportLoadMoreObserver(ClueReportFragment fragment) {
        // Qualified super call, because the base is an inner class of the load-more fragment and
        // must be bound to this fragment instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ClueReportEntity> datas) {
        // Base handling runs first, before the adapter grows.
        super.onNext(datas);
        ClueReportFragment.setFirstEntity(fragment, datas.get(0));
        ClueReportFragment.getAdapter(fragment).addData(datas);
        ClueReportFragment.onDataLoaded(fragment);
    }
}
