/*
 * Refresh counterpart of the report load-more observer. The page replaces the adapter's data
 * through setNewData instead of being appended, and the first entry is recorded on the fragment in
 * the same way.
 */
package app.clue.listener;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.ClueReportEntity;
import com.albelio.cloudmp.ui.clue.ClueReportFragment;

import java.util.List;

public class ClueReportRefreshObserver extends AbstractLoadMoreFragment.ListRefreshObserver<ClueReportEntity> {

    public final ClueReportFragment fragment;

    public ClueReportRefreshObserver(ClueReportFragment fragment) {
        // Binds the inner base class to this fragment instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ClueReportEntity> datas) {
        super.onNext(datas);
        ClueReportFragment.setFirstEntity(fragment, datas.get(0));
        ClueReportFragment.getAdapter(fragment).setNewData(datas);
        ClueReportFragment.onDataLoaded(fragment);
    }
}
