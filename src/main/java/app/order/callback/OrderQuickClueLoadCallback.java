/*
 * Delivers one load of clue search results to OrderQuickClueFragment. On success, each ClueEntity
 * is wrapped in an OrderQuickCommonBean and passed, with isRefresh, to callOnDataLoaded. On
 * failure, callOnDataLoaded gets null, the list is emptied and an empty view is built. Tapping
 * that view's text returns a new clue that holds only the typed phone number, then closes the
 * page.
 */
package app.order.callback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.bean.OrderQuickCommonBean;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.order.OrderQuickClueFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.wwapi.R;

import com.blankj.utilcode.util.GsonUtils;
import app.network.RequestObserver;

import java.util.ArrayList;
import java.util.List;

public class OrderQuickClueLoadCallback extends RequestObserver<List<ClueEntity>> {
    public final OrderQuickClueFragment fragment;
    /**
     * Forwarded unchanged to callOnDataLoaded on both success and failure.
     */
    public final boolean isRefresh;

    public OrderQuickClueLoadCallback(OrderQuickClueFragment fragment, boolean isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onError(Context context, Throwable e) {
        super.onError(context, e);
        OrderQuickClueFragment.callOnDataLoaded(fragment, isRefresh, null);
        // Emptying the adapter lets the empty view show in place of earlier rows.
        OrderQuickClueFragment.getAdapter(fragment).setNewData(new ArrayList<>());
        View view = View.inflate(OrderQuickClueFragment.getHostContext(fragment), 2131493499, null);
        TextView textView = view.findViewById(R.id.text);
        textView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            ClueEntity clueBean = new ClueEntity();
            // The search text is read when the text is tapped, not when the error arrives, so
            // edits made after the failure are what get returned.
            clueBean.setCustomerPhone(OrderQuickClueFragment.getSearchEdit(fragment).getText().toString());
            Bundle bundle = new Bundle();
            bundle.putString("param1", GsonUtils.toJson(clueBean));
            // This uses the same key, param1, and the same JSON form as the item-click path, so
            // the caller gets a serialized ClueEntity either way.
            fragment.setFragmentResult(Activity.RESULT_OK, bundle);
            fragment.pop();
        });
        OrderQuickClueFragment.getAdapter(fragment).setEmptyView(view);

    }

    @Override
    public void onNext(List<ClueEntity> clueEntities) {
        List<OrderQuickCommonBean> newData = new ArrayList<>();
        // A null or empty response becomes an empty list, so only the error path passes null to
        // callOnDataLoaded.
        if (clueEntities != null && clueEntities.size() > 0) {
            for (ClueEntity entity : clueEntities) {
                newData.add(new OrderQuickCommonBean(entity));
            }
        }
        OrderQuickClueFragment.callOnDataLoaded(fragment, isRefresh, newData);
    }
}
