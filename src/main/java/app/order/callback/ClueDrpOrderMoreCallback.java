/*
 * Handles a load-more page of DrpOrderEntity rows for ClueOrderRecordFragment. The base observer
 * runs first, then the page is appended to the Drp adapter and the fragment's nextPage step runs.
 */
package app.order.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.DrpOrderEntity;
import com.albelio.cloudmp.ui.order.ClueOrderRecordFragment;

import java.util.List;

/**
 * DrpOrder 列表加载更多回调
 */
public class ClueDrpOrderMoreCallback extends AbstractLoadMoreFragment.ListLoadMoreObserver<DrpOrderEntity> {
    public final ClueOrderRecordFragment fragment;

    public ClueDrpOrderMoreCallback(ClueOrderRecordFragment fragment) {
        // ListLoadMoreObserver is an inner class, so the fragment is passed as its enclosing
        // instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<DrpOrderEntity> drpOrderEntities) {
        super.onNext(drpOrderEntities);
        // addData appends to the rows already in the Drp adapter and does not replace them.
        ClueOrderRecordFragment.getDrpAdapter(fragment).addData(drpOrderEntities);
        ClueOrderRecordFragment.nextPage(fragment);
    }
}
