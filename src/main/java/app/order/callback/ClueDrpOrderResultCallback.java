/*
 * Handles a request for ClueOrderRecordFragment's DrpOrderEntity list outside the refresh and
 * load-more observers. onNext attaches the Drp adapter to the shared RecyclerView, replaces its
 * rows and calls nextPage. onError runs the base handling, and only a DataException empties the
 * list and shows the empty view.
 */
package app.order.callback;

import android.content.Context;

import com.albelio.cloudmp.http.DataException;
import com.albelio.cloudmp.model.resp.DrpOrderEntity;
import com.albelio.cloudmp.ui.order.ClueOrderRecordFragment;

import app.network.RequestObserver;

import java.util.List;

/**
 * DrpOrder 列表请求完成
 */
public class ClueDrpOrderResultCallback extends RequestObserver<List<DrpOrderEntity>> {
    public final ClueOrderRecordFragment fragment;

    public ClueDrpOrderResultCallback(ClueOrderRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Context context, Throwable e) {
        super.onError(context, e);
        if (e instanceof DataException) {
            // The view may be showing the order adapter, so the Drp adapter is attached before its
            // data is cleared.
            ClueOrderRecordFragment.getRecyclerView(fragment).setAdapter(ClueOrderRecordFragment.getDrpAdapter(fragment));
            ClueOrderRecordFragment.getDrpAdapter(fragment).getData().clear();
            ClueOrderRecordFragment.getDrpAdapter(fragment).notifyDataSetChanged();
            ClueOrderRecordFragment.getDrpAdapter(fragment).setEmptyView(2131493503, ClueOrderRecordFragment.getRecyclerView(fragment));
        }
    }

    @Override
    public void onNext(List<DrpOrderEntity> drpOrderEntities) {
        // The Drp adapter is attached before its data is set, so the shared view switches to the
        // Drp list even when the order list was showing.
        ClueOrderRecordFragment.getRecyclerView(fragment).setAdapter(ClueOrderRecordFragment.getDrpAdapter(fragment));
        ClueOrderRecordFragment.getDrpAdapter(fragment).setNewData(drpOrderEntities);
        ClueOrderRecordFragment.nextPage(fragment);
    }
}
