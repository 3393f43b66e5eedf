/*
 * Handles a request for ClueOrderRecordFragment's DecOrderEntity list that does not go through the
 * refresh or load-more observers. onNext attaches the order adapter to the shared RecyclerView,
 * replaces its rows and calls nextPage. onError runs the base handling first, and only for a
 * DataException does it empty the list and show the empty view.
 */
package app.order.callback;

import android.content.Context;

import com.albelio.cloudmp.http.DataException;
import com.albelio.cloudmp.model.resp.DecOrderEntity;
import com.albelio.cloudmp.ui.order.ClueOrderRecordFragment;

import app.network.RequestObserver;

import java.util.List;

/**
 * DecOrder 列表请求回调
 */
public class ClueDecOrderResultCallback extends RequestObserver<List<DecOrderEntity>> {
    public final ClueOrderRecordFragment fragment;

    public ClueDecOrderResultCallback(ClueOrderRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Context context, Throwable e) {
        super.onError(context, e);
        if (e instanceof DataException) {
            // The Drp callbacks put their own adapter on this same view, so the order adapter is
            // attached before it is cleared.
            ClueOrderRecordFragment.getRecyclerView(fragment).setAdapter(ClueOrderRecordFragment.getOrderAdapter(fragment));
            ClueOrderRecordFragment.getOrderAdapter(fragment).getData().clear();
            ClueOrderRecordFragment.getOrderAdapter(fragment).notifyDataSetChanged();
            ClueOrderRecordFragment.getOrderAdapter(fragment).setEmptyView(2131493503, ClueOrderRecordFragment.getRecyclerView(fragment));
        }
    }

    @Override
    public void onNext(List<DecOrderEntity> decOrderEntities) {
        // The adapter is attached before the data is set, so the rows land in the adapter the view
        // is showing, even if the Drp list was on screen before.
        ClueOrderRecordFragment.getRecyclerView(fragment).setAdapter(ClueOrderRecordFragment.getOrderAdapter(fragment));
        ClueOrderRecordFragment.getOrderAdapter(fragment).setNewData(decOrderEntities);
        ClueOrderRecordFragment.nextPage(fragment);
    }
}
