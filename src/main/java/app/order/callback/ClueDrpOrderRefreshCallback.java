/*
 * Handles a refresh of ClueOrderRecordFragment's DrpOrderEntity list. On success the Drp adapter's
 * rows are replaced and nextPage is called. On a DataException the list is emptied and the empty
 * view is shown. Other errors get only the base handling.
 */
package app.order.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.http.DataException;
import com.albelio.cloudmp.model.resp.DrpOrderEntity;
import com.albelio.cloudmp.ui.order.ClueOrderRecordFragment;

import java.util.List;

/**
 * DrpOrder 列表刷新完成
 */
public class ClueDrpOrderRefreshCallback extends AbstractLoadMoreFragment.ListRefreshObserver<DrpOrderEntity> {
    public final ClueOrderRecordFragment fragment;

    public ClueDrpOrderRefreshCallback(ClueOrderRecordFragment fragment) {
        // The fragment is the enclosing instance that the inner ListRefreshObserver needs.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<DrpOrderEntity> drpOrderEntities) {
        super.onNext(drpOrderEntities);
        // setNewData discards the earlier pages, where load-more's addData keeps them.
        ClueOrderRecordFragment.getDrpAdapter(fragment).setNewData(drpOrderEntities);
        ClueOrderRecordFragment.nextPage(fragment);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof DataException) {
            // The order callbacks use this same RecyclerView for their adapter, so the Drp adapter
            // is attached again before it is cleared.
            ClueOrderRecordFragment.getRecyclerView(fragment).setAdapter(ClueOrderRecordFragment.getDrpAdapter(fragment));
            // The backing list is cleared and then notified, so stale rows are gone before the
            // empty view is set.
            ClueOrderRecordFragment.getDrpAdapter(fragment).getData().clear();
            ClueOrderRecordFragment.getDrpAdapter(fragment).notifyDataSetChanged();
            ClueOrderRecordFragment.getDrpAdapter(fragment).setEmptyView(2131493503, ClueOrderRecordFragment.getRecyclerView(fragment));
        }
    }
}
