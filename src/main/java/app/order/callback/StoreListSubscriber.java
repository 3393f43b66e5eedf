/*
 * Builds the rows for the store picker from a server page. With showCommon set, commonly used
 * stores come first after a row built from 0, then a row built from 1 and the page entries.
 * Without showCommon, only page entries appear. The list, or null after an error, goes to
 * applyResult.
 */
package app.order.callback;

import android.content.Context;

import com.albelio.cloudmp.bean.OrderQuickCommonBean;
import com.albelio.cloudmp.bean.OrderQuickResultBean;
import com.albelio.cloudmp.bean.OrderQuickStoreBean;
import com.albelio.cloudmp.ui.order.OrderQuickStoreFragment;

import java.util.ArrayList;
import java.util.List;

public class StoreListSubscriber extends app.network.DefaultResultCallback<OrderQuickResultBean<OrderQuickStoreBean>> {
    public final OrderQuickStoreFragment fragment;
    public final boolean showCommon;

    public StoreListSubscriber(OrderQuickStoreFragment fragment, boolean showCommon) {
        this.fragment = fragment;
        this.showCommon = showCommon;
    }

    @Override
    public void onNext(OrderQuickResultBean<OrderQuickStoreBean> result) {
        List<OrderQuickCommonBean> dataList = new ArrayList<>();
        // Example: showCommon true, one common and two page stores give five rows: 0, c1, 1, p1,
        // p2.
        if (showCommon && result != null && result.getCommonlyUsedStores() != null && result.getCommonlyUsedStores().size() > 0) {
            dataList.add(new OrderQuickCommonBean(0));
            for (OrderQuickStoreBean client : result.getCommonlyUsedStores()) {
                dataList.add(new OrderQuickCommonBean(client));
            }
        }
        if (result != null && result.getPageInfo() != null && result.getPageInfo().getList() != null && result.getPageInfo().getList().size() > 0) {
            if (showCommon) {
                // Added only when the page has entries, so an empty page adds no marker row even
                // when common stores are shown.
                dataList.add(new OrderQuickCommonBean(1));
            }
            for (OrderQuickStoreBean client : result.getPageInfo().getList()) {
                dataList.add(new OrderQuickCommonBean(client));
            }
        }
        OrderQuickStoreFragment.applyResult(fragment, showCommon, dataList);
    }

    @Override
    public void onError(Context context, Throwable e) {
        super.onError(context, e);
        // On failure, null is passed rather than an empty list, after the base error handling.
        OrderQuickStoreFragment.applyResult(fragment, showCommon, null);
    }
}
