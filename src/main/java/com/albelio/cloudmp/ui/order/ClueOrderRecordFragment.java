/*
 * Shows a clue's orders as a paged list and lets the user re-sort it by created date or switch
 * between an order dimension and a goods dimension. The flag isRefresh records which dimension was
 * last loaded. That flag chooses between fetchDecOrdersByClue and fetchDrpOrders for every
 * request: initial load, refresh and load-more. One shared NormalReq carries the clue id, phone,
 * page and sort between those calls. initData builds that request, so it has to run before
 * loadOrders, refresh or loadMore. Static accessors let helper listeners and callbacks, which are
 * given the fragment instance, read adapters and views, advance the page and check the dimension.
 */
package com.albelio.cloudmp.ui.order;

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
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.order.adapter.DrpRecordAdapter;
import com.albelio.cloudmp.ui.order.adapter.OrderRecordAdapter;
import com.albelio.cloudmp.widget.popup.SortPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;

import app.model.BottomSpaceDecoration;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.contract.DataListener;
import app.image.TextViewUtils;
import app.order.callback.ClueDecOrderMoreCallback;
import app.order.callback.ClueDecOrderRefreshCallback;
import app.order.callback.ClueDecOrderResultCallback;
import app.order.callback.ClueDrpOrderMoreCallback;
import app.order.callback.ClueDrpOrderRefreshCallback;
import app.order.callback.ClueDrpOrderResultCallback;
import app.order.callback.ClueOrderRecordClickListener;
import app.order.callback.ClueOrderRecordPopupListener;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 线索详情-订单列表
 */
public class ClueOrderRecordFragment extends AbstractLoadMoreFragment implements SortPopupView.OnSortItemClickedListener,
        DataListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Adapter for the order-dimension list; getAdapter hands this one to the base class.
     */
    public OrderRecordAdapter orderAdapter;
    public DrpRecordAdapter drpAdapter;
    public RecyclerView recyclerView;
    public TextView timeSortView;
    public TextView sortView;

    public String clueId;
    public String phoneInfo;
    /**
     * One-based page number. loadOrders and refresh reset it to 1; only nextPage increments it.
     */
    public int page;

    public NormalReq request;
    /**
     * Starts false, which matches the default orderSort "2" set in initData, i.e. newest first.
     */
    public boolean isAscending;
    public boolean isGoodsDimension;
    /**
     * Despite the name, this is true when the order-dimension (dec) endpoint is in use and false
     * for the drp endpoint. Starting true makes the first refresh fetch dec orders.
     */
    public boolean isRefresh = true;

    @SuppressWarnings("unused")
    public static ClueOrderRecordFragment newInstance(String param1, String param2) {
        ClueOrderRecordFragment fragment = new ClueOrderRecordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both EventBus subscribers ignore the entity and trigger a pull-to-refresh, which ends in
     * refresh() with the current dimension and sort.
     */
    @Subscriber(tag = "clue_order")
    private void updateClueOrder(ClueEntity entity) {
        refreshLayout.autoRefresh();
    }

    @Subscriber(tag = "tag_order_audit")
    private void updateList(ClueEntity entity) {
        refreshLayout.autoRefresh();
    }

    @Override public BaseQuickAdapter getAdapter() {
        return orderAdapter;
    }

    @Override public void initContent(@Nullable Bundle savedInstanceState, View contentView) {
        // Registered here and unregistered in onDestroyView, so the subscriptions last for the
        // life of the view.
        EventBus.getDefault().register(this);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        timeSortView = contentView.findViewById(R.id.tv_sort_date);
        sortView = contentView.findViewById(R.id.tv_sort);
        timeSortView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The request is sent in the opposite direction before the flag flips. For example,
            // when isAscending is true, a desc request goes out and the flag becomes false. The
            // current dimension is kept by passing !isGoodsDimension.
            if (isAscending) {
                TextViewUtils.setRightDrawable(timeSortView, R.drawable.arrow_yellow_down);
                loadOrders("cfu.created_date desc", !isGoodsDimension, phoneInfo);
                isAscending = false;
            } else {
                TextViewUtils.setRightDrawable(timeSortView, R.drawable.arrow_yellow_up);
                loadOrders("cfu.created_date asc", !isGoodsDimension, phoneInfo);
                isAscending = true;
            }
        });
        sortView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The popup is anchored to the fl_empty view, not to the tapped sort label.
            showSortPopup(contentView.findViewById(R.id.fl_empty));
        });
    }

    @Override
    public void setEmptyViewContent(ImageView emptyImageView, TextView emptyTextView, Button emptyButton) {
    }

    /**
     * Starts a fresh page-1 load. Only the exact string "cfu.created_date asc" maps to orderSort
     * "1" and order "true". Any other string, including "cfu.created_date desc", maps to "2" and
     * "false". An empty or null phone leaves the phone already in the request unchanged. isRefresh
     * is updated here so that later refresh and loadMore calls hit the same endpoint.
     */
    public void loadOrders(String sort, boolean isOrderDimension, String phone) {
        isRefresh = isOrderDimension;
        page = 1;
        if (!StringUtils.isEmpty(phone)) {
            request.setPhoneinfo(phone);
        }
        request.setPage(String.valueOf(page));
        request.setOrderSort(sort.equals("cfu.created_date asc") ? "1" : "2");
        request.setOrder(sort.equals("cfu.created_date asc") ? "true" : "false");
        ApiObserver observer;
        if (isOrderDimension) {
            // Initial loads use result callbacks wrapped in ApiObserver, while refresh and
            // loadMore use dedicated more/refresh observers.
            observer = new ApiObserver<>(_mActivity, new ClueDecOrderResultCallback(this));
            CloudApi.instance().fetchDecOrdersByClue(observer, request);
        } else {
            observer = new ApiObserver<>(_mActivity, new ClueDrpOrderResultCallback(this));
            CloudApi.instance().fetchDrpOrders(observer, request);
        }
        addDisposable(observer);
    }

    @Override public void initArguments(@NonNull Bundle arguments) {
        clueId = arguments.getString(ARG_PARAM1);
        phoneInfo = arguments.getString(ARG_PARAM2);
    }

    @Override public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Uses NormalReq defaults that every later call reuses: page size 30 and descending
        // orderSort "2".
        recyclerView.addItemDecoration(new BottomSpaceDecoration(2));
        orderAdapter = new OrderRecordAdapter(new ArrayList<>());
        drpAdapter = new DrpRecordAdapter(new ArrayList<>());
        recyclerView.setAdapter(orderAdapter);

        recyclerView.addOnItemTouchListener(new ClueOrderRecordClickListener(this));

        request = new NormalReq();
        request.setCluesId(clueId);
        request.setSize(String.valueOf(30));
        request.setOrderSort("2");
        request.setSource("fcloud_admin");
        request.setType("1002");
    }

    public final void showSortPopup(View contentView) {
        final XPopup.Builder builder = new XPopup.Builder(_mActivity);
        builder.atView(contentView);
        builder.offsetY(1);
        builder.setPopupCallback(new ClueOrderRecordPopupListener(this));
        // The popup receives the current selection as "1" for goods dimension or "0" for order
        // dimension.
        BasePopupView view = new SortPopupView(_mActivity, 7,
                isGoodsDimension ? "1" : "0");
        builder.asCustom(view);
        ((SortPopupView) view).setListener(this);
        view.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override public void onSortItemClicked(String sort, int position) {
        // A value of "0" selects the order dimension; any other value, including null, selects
        // goods. The list reloads keeping the current date direction.
        isGoodsDimension = !"0".equals(sort);
        TextViewUtils.setTextWithColorAndIcon(sortView,
                isGoodsDimension ? "商品维度" : "订单维度",
                R.drawable.arrow_small_black, R.color.text_black);
        loadOrders(isAscending ? "cfu.created_date asc" : "cfu.created_date desc", !isGoodsDimension, phoneInfo);
    }

    @Override public String getPageName() {
        return "线索详情-订单列表";
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_order_record;
    }

    /**
     * Sends the current page without incrementing it, so the page must already have been advanced
     * through nextPage before this runs.
     */
    @Override public void loadMore() {
        request.setPage(String.valueOf(page));
        AbstractLoadMoreFragment.ListLoadMoreObserver observer;
        if (isRefresh) {
            observer = new ClueDecOrderMoreCallback(this);
            CloudApi.instance().fetchDecOrdersByClue(observer, request);
        } else {
            observer = new ClueDrpOrderMoreCallback(this);
            CloudApi.instance().fetchDrpOrders(observer, request);
        }
        addDisposable(observer);
    }

    /**
     * Re-fetches page 1 with whatever sort and phone the request already holds.
     */
    @Override public void refresh() {
        page = 1;
        request.setPage(String.valueOf(page));
        AbstractLoadMoreFragment.ListRefreshObserver observer;
        if (isRefresh) {
            observer = new ClueDecOrderRefreshCallback(this);
            CloudApi.instance().fetchDecOrdersByClue(observer, request);
        } else {
            observer = new ClueDrpOrderRefreshCallback(this);
            CloudApi.instance().fetchDrpOrders(observer, request);
        }
        addDisposable(observer);
    }


    public static OrderRecordAdapter getOrderAdapter(ClueOrderRecordFragment fragment) {
        return fragment.orderAdapter;
    }

    public static OrderRecordAdapter getRecordAdapter(ClueOrderRecordFragment fragment) {
        return fragment.orderAdapter;
    }

    public static DrpRecordAdapter getDrpAdapter(ClueOrderRecordFragment fragment) {
        return fragment.drpAdapter;
    }

    public static RecyclerView getRecyclerView(ClueOrderRecordFragment fragment) {
        return fragment.recyclerView;
    }

    public static TextView getSortView(ClueOrderRecordFragment fragment) {
        return fragment.sortView;
    }

    public static void nextPage(ClueOrderRecordFragment fragment) {
        fragment.page++;
    }

    /**
     * Returns true only while the order-dimension list is shown.
     */
    public static boolean canOpenDetail(ClueOrderRecordFragment fragment) {
        return fragment.isRefresh;
    }
}
