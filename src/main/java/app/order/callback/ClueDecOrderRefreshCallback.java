/*
 * Handles the result of a refresh of ClueOrderRecordFragment's DecOrderEntity list. On success the
 * order adapter's rows are replaced and nextPage is called. On a DataException the list is emptied
 * and the empty view is shown. Other errors get only the base observer's handling.
 */
package app.order.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.http.DataException;
import com.albelio.cloudmp.model.resp.DecOrderEntity;
import com.albelio.cloudmp.ui.order.ClueOrderRecordFragment;

import java.util.List;

/**
 * DecOrder 列表刷新完成的回调
 */
public class ClueDecOrderRefreshCallback extends AbstractLoadMoreFragment.ListRefreshObserver<DecOrderEntity> {
    public final ClueOrderRecordFragment fragment;

    public ClueDecOrderRefreshCallback(ClueOrderRecordFragment fragment) {
        // The fragment is the enclosing instance that the inner ListRefreshObserver needs.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<DecOrderEntity> decOrderEntities) {
        super.onNext(decOrderEntities);
        // setNewData drops all earlier pages, so a refresh starts the list over.
        ClueOrderRecordFragment.getOrderAdapter(fragment).setNewData(decOrderEntities);
        ClueOrderRecordFragment.nextPage(fragment);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof DataException) {
            // The same RecyclerView is also given the Drp adapter by the Drp callbacks, so the
            // order adapter is attached again before it is emptied.
            ClueOrderRecordFragment.getRecyclerView(fragment).setAdapter(ClueOrderRecordFragment.getOrderAdapter(fragment));
            // The backing list is cleared and then notified, so old rows leave the view before the
            // empty view is set.
            ClueOrderRecordFragment.getOrderAdapter(fragment).getData().clear();
            ClueOrderRecordFragment.getOrderAdapter(fragment).notifyDataSetChanged();
            ClueOrderRecordFragment.getOrderAdapter(fragment).setEmptyView(2131493503, ClueOrderRecordFragment.getRecyclerView(fragment));
        }
    }
}
