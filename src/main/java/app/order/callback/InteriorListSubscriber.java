/*
 * Builds the rows for the interior picker from a server page. With showCommon set, recent entries
 * come first after a row built from 0, then a row built from 4 and the page entries. Without
 * showCommon, only page entries appear. The list, or null after an error, is handed to
 * applyResult.
 */
package app.order.callback;

import android.content.Context;

import com.albelio.cloudmp.bean.OrderQuickCommonBean;
import com.albelio.cloudmp.bean.OrderQuickInteriorBean;
import com.albelio.cloudmp.bean.OrderQuickResultBean;
import com.albelio.cloudmp.ui.order.OrderQuickInteriorFragment;

import java.util.ArrayList;
import java.util.List;

public class InteriorListSubscriber extends app.network.DefaultResultCallback<OrderQuickResultBean<OrderQuickInteriorBean>> {
    public final OrderQuickInteriorFragment fragment;
    public final boolean showCommon;

    public InteriorListSubscriber(OrderQuickInteriorFragment fragment, boolean showCommon) {
        this.fragment = fragment;
        this.showCommon = showCommon;
    }

    @Override
    public void onNext(OrderQuickResultBean<OrderQuickInteriorBean> result) {
        List<OrderQuickCommonBean> dataList = new ArrayList<>();
        // Example: showCommon true, two recent and three page entries give seven rows: 0, r1, r2,
        // 4, p1, p2, p3.
        if (showCommon && result != null && result.getRecentDecorat() != null && result.getRecentDecorat().size() > 0) {
            dataList.add(new OrderQuickCommonBean(0));
            for (OrderQuickInteriorBean client : result.getRecentDecorat()) {
                dataList.add(new OrderQuickCommonBean(client));
            }
        }
        if (result != null && result.getPageInfo() != null && result.getPageInfo().getList() != null && result.getPageInfo().getList().size() > 0) {
            if (showCommon) {
                // Added only when the page has entries, so an empty page adds no marker row even
                // when recent entries are shown.
                dataList.add(new OrderQuickCommonBean(4));
            }
            for (OrderQuickInteriorBean client : result.getPageInfo().getList()) {
                dataList.add(new OrderQuickCommonBean(client));
            }
        }
        OrderQuickInteriorFragment.applyResult(fragment, showCommon, dataList);
    }

    @Override
    public void onError(Context context, Throwable e) {
        super.onError(context, e);
        // On failure, null is passed rather than an empty list, after the base error handling.
        OrderQuickInteriorFragment.applyResult(fragment, showCommon, null);
    }
}
