/*
 * Handles a load-more page of DecOrderEntity rows for ClueOrderRecordFragment. The base observer
 * runs first, then the page is appended to the fragment's order adapter and the fragment's
 * nextPage step runs.
 */
package app.order.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.DecOrderEntity;
import com.albelio.cloudmp.ui.order.ClueOrderRecordFragment;

import java.util.List;

/**
 * DecOrder 列表加载更多回调
 */
public class ClueDecOrderMoreCallback extends AbstractLoadMoreFragment.ListLoadMoreObserver<DecOrderEntity> {
    public final ClueOrderRecordFragment fragment;

    public ClueDecOrderMoreCallback(ClueOrderRecordFragment fragment) {
        // ListLoadMoreObserver is an inner class of AbstractLoadMoreFragment, so the fragment must
        // be passed as its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<DecOrderEntity> decOrderEntities) {
        super.onNext(decOrderEntities);
        // addData keeps the rows already shown, where the refresh callback's setNewData replaces
        // them.
        ClueOrderRecordFragment.getOrderAdapter(fragment).addData(decOrderEntities);
        ClueOrderRecordFragment.nextPage(fragment);
    }
}
