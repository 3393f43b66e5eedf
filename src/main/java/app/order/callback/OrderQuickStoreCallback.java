/*
 * Picks a default store for the draft being created from a quick store query. Commonly used stores
 * take priority over the paged list. The first entry of the list in use goes to the fragment with
 * its codes, names, org, distributor, channel category and company, and the store display is
 * refreshed. An empty result and a failed request both show a no-permission toast, then call the
 * fragment's no-store or error handler.
 */
package app.order.callback;

import android.content.Context;

import com.albelio.cloudmp.bean.OrderQuickResultBean;
import com.albelio.cloudmp.bean.OrderQuickStoreBean;
import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class OrderQuickStoreCallback extends DefaultResultCallback<OrderQuickResultBean<OrderQuickStoreBean>> {
    public final OrderDraftCreateFragment fragment;

    public OrderQuickStoreCallback(OrderDraftCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(OrderQuickResultBean<OrderQuickStoreBean> result) {
        List<OrderQuickStoreBean> commonStores = result.getCommonlyUsedStores();
        // Missing page info counts as an empty list, so the checks below stay null-safe.
        List<OrderQuickStoreBean> list = result.getPageInfo() != null ? result.getPageInfo().getList() : null;
        boolean hasCommon = commonStores != null && commonStores.size() > 0;
        boolean hasList = list != null && list.size() > 0;
        // When both sources are null or empty, no store can be chosen.
        if (!hasCommon && !hasList) {
            ToastUtils.showShort("没有门店数据权限");
            OrderDraftCreateFragment.handleNoStore(fragment);
        } else {
            //优先使用常用门店
            OrderQuickStoreBean bean = hasCommon ? commonStores.get(0) : list.get(0);
            OrderDraftCreateFragment.setStore(fragment, bean.getCode(), bean.getAbbreviation(), bean.getOrgId(), bean.getName(), bean.getDistributorCode(), bean.getChannelCategoryCode(), bean.getCompanyId(),bean.getCompanyName());
            OrderDraftCreateFragment.refreshStore(fragment, false);
        }
    }

    @Override
    public void onError(Context app, Throwable e) {
        // The base error handling still runs before the no-permission toast.
        super.onError(app, e);
        ToastUtils.showShort("没有门店数据权限");
        OrderDraftCreateFragment.handleStoreError(fragment);
    }
}
