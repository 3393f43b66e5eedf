/*
 * Shows a paged list of marketing orders filtered by two dropdown popups. onLazyInitView reads
 * shopCode and chargeUserId from stored user info and calls refresh, which resets pageIndex to 1
 * and requests the URL from buildUrl. loadMore requests the same URL with the current pageIndex. A
 * pick in either popup is stored in orderStatus or extraFilter, and the list then restarts from
 * page 1. The static helpers at the end give callback objects the adapter, labels, shopCode and
 * the page counter.
 */
package com.albelio.cloudmp.ui.marketing;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.ui.marketing.adapter.AllMarketingOrderAdapter;
import com.albelio.cloudmp.widget.popup.SortPopupView;

import com.blankj.utilcode.util.StringUtils;
import app.model.SpHelper;
import app.network.CloudApi;
import app.marketing.callback.OrderListLoadCallback;
import app.marketing.callback.OrderPopupListener;
import app.marketing.callback.OrderFooterPopupListener;
import app.marketing.callback.AllMarketingOrderClickListener;
import app.marketing.callback.AllMarketingOrderLoadMoreSubscriber;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;

public class AllMarketingOrderFragment extends AbstractLoadMoreFragment implements SortPopupView.OnSortItemClickedListener {

    public RecyclerView orderList;

    public TextView statusLabel;

    public TextView shopLabel;

    public TextView countText;

    public SortPopupView statusPopup;

    public AllMarketingOrderAdapter adapter;

    public SortPopupView shopPopup;

    /**
     * Stays null until a status is picked, and buildUrl then writes the literal text null, because
     * StringBuilder appends a null String that way.
     */
    public String orderStatus;

    public String chargeUserId;

    public String shopCode;

    /**
     * Appended to the query as is, with no separator added, so a value must carry its own leading
     * & to form a separate parameter.
     */
    public String extraFilter;

    /**
     * Starts at 0 and becomes 1 on each refresh. Only nextPageIndex moves it forward, so loadMore
     * asks for whatever page the counter holds.
     */
    public int pageIndex;

    /**
     * Builds the status popup on the first call, anchored under statusLabel with an offset of 1
     * and dict type 24. Later calls only toggle the cached instance.
     */
    public final void toggleStatusPopup() {
        if (statusPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            builder.atView(statusLabel);
            builder.offsetY(1);
            builder.setPopupCallback(new OrderPopupListener(this));
            statusPopup = (SortPopupView) builder.asCustom(new SortPopupView(_mActivity, 24));
            statusPopup.setListener(this);
        }
        statusPopup.toggle();
    }

    /**
     * Same pattern as toggleStatusPopup, but anchored under shopLabel with dict type 25, so picks
     * land in extraFilter instead of orderStatus.
     */
    public final void toggleShopPopup() {
        if (shopPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            builder.atView(shopLabel);
            builder.offsetY(1);
            builder.setPopupCallback(new OrderFooterPopupListener(this));
            shopPopup = (SortPopupView) builder.asCustom(new SortPopupView(_mActivity, 25));
            shopPopup.setListener(this);
        }
        shopPopup.toggle();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Both values must be set before refresh, since refresh sends nothing while shopCode is
        // empty.
        shopCode = SpHelper.getUserInfo().getCode();
        chargeUserId = String.valueOf(SpHelper.getUserInfo().getId());
        refresh();
    }

    @Override
    public void onSortItemClicked(String value, int dictType) {
        // 24: order status filter, 25: extra query appended to the url
        if (dictType == 24) {
            this.orderStatus = value;
        } else if (dictType == 25) {
            this.extraFilter = value;
        }
        // Any dict type, including one not handled above, restarts the list from page 1.
        refresh();
    }

    @Override
    public void refresh() {
        // Without a shop code no request is sent and the list is left as it is.
        if (StringUtils.isEmpty(shopCode)) {
            return;
        }
        // The reset comes before buildUrl so the new request asks for the first page under the
        // current filters.
        pageIndex = 1;
        AllMarketingOrderLoadMoreSubscriber subscriber = new AllMarketingOrderLoadMoreSubscriber(this);
        CloudApi.instance().fetchMarketingOrders(subscriber, buildUrl());
        addDisposable(subscriber);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void loadMore() {
        // Unlike refresh, this skips the shopCode check and the page reset, and it uses
        // OrderListLoadCallback instead of the refresh subscriber.
        OrderListLoadCallback callback = new OrderListLoadCallback(this);
        CloudApi.instance().fetchMarketingOrders(callback, buildUrl());
        addDisposable(callback);
    }

    @Override
    public void initArguments(@NonNull Bundle bundle) {}

    /**
     * Values are appended as they are, with no URL encoding. Example: shopCode S1, chargeUserId 7,
     * orderStatus 2 and pageIndex 3 give
     * shopCode=S1&chargeUserId=7&orderStatus=2&pageIndex=3&pageSize=30, followed by extraFilter
     * when it is not empty.
     */
    public final String buildUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append("https://open.api.example/").append("common/getebsorders").append("?");
        //＊： 1、拼装入参
        // *参数：shopCode（小店code）
        sb.append("shopCode=").append(shopCode);
        // *参数：chargeUserId（用户ID）
        sb.append("&chargeUserId=").append(chargeUserId);
        // *参数：orderStatus（订单状态）
        sb.append("&orderStatus=").append(orderStatus);
        // *参数：pageIndex（页码）
        sb.append("&pageIndex=").append(pageIndex);
        sb.append("&pageSize=").append(30);

        if (!StringUtils.isEmpty(extraFilter)) {
            sb.append(extraFilter);
        }


        return sb.toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_marketing_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses orderList, so initContent must already have looked it up.
        adapter = new AllMarketingOrderAdapter(new ArrayList());
        orderList.setLayoutManager(new LinearLayoutManager(_mActivity));
        orderList.setAdapter(adapter);
        orderList.addOnItemTouchListener(new AllMarketingOrderClickListener(this));
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View contentView) {
        statusLabel = contentView.findViewById(R.id.tv_label_status);
        shopLabel = contentView.findViewById(R.id.tv_label_goods);
        countText = contentView.findViewById(R.id.tv_order_count);
        orderList = contentView.findViewById(R.id.recycler_view);
        // Each label opens its own popup, and the popup's pick feeds back through
        // onSortItemClicked.
        statusLabel.setOnClickListener(v -> toggleStatusPopup());
        shopLabel.setOnClickListener(v -> toggleShopPopup());
    }

    @Override
    public void setEmptyViewContent(ImageView emptyImage, TextView emptyText, Button emptyBtn) {

    }

    /**
     * Static accessors let helper classes that hold only a fragment reference reach its adapter,
     * views and shop code.
     */
    public static AllMarketingOrderAdapter getAdapter(AllMarketingOrderFragment fragment) {
        return fragment.adapter;
    }

    public static void nextPageIndex(AllMarketingOrderFragment fragment) {
        // Moves loadMore to the next page. refresh puts it back to 1.
        fragment.pageIndex++;
    }

    public static TextView getCountText(AllMarketingOrderFragment fragment) {
        return fragment.countText;
    }

    public static String getShopCode(AllMarketingOrderFragment fragment) {
        return fragment.shopCode;
    }

    public static TextView getStatusLabel(AllMarketingOrderFragment fragment) {
        return fragment.statusLabel;
    }

    public static TextView getShopLabel(AllMarketingOrderFragment fragment) {
        return fragment.shopLabel;
    }
}
