/*
 * Shows a paged list of order drafts, with a total-count label beside it. A refresh sets page 1 in
 * the shared params map and sends two requests that read that same map: one whose callback works
 * with the count, and one whose callback works with the list. A load-more sends only the list
 * request, for the current page. Callback classes reach the adapter, the count view and the page
 * counter through the static accessors at the end, and the page only moves on when they call
 * onDraftsLoaded.
 */
package com.albelio.cloudmp.ui.order;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.OrderDraftBean;
import com.albelio.cloudmp.model.PageResult;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.ui.order.adapter.OrderDraftAdapter;

import app.model.BottomSpaceDecoration;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.order.callback.OrderDraftCountCallback;
import app.order.callback.OrderDraftItemClickListener;
import app.order.callback.OrderDraftLoadMoreCallback;
import app.order.callback.OrderDraftRefreshCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderDraftFragment extends AbstractLoadMoreFragment {

    public RecyclerView recyclerView;
    public TextView totalView;
    public OrderDraftAdapter adapter;
    /**
     * Query shared by every request in this class: "size" is set once in initData, and "page" is
     * written before each call, so refresh and load-more always send the same page size.
     */
    public Map<String, Object> params = new HashMap<>(2);
    /**
     * Next page to fetch. Refresh sets it to 1 and onDraftsLoaded raises it, so once the first
     * page has arrived, a load-more asks for page 2.
     */
    public int page;

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, @Nullable Bundle data) {
        // -1: the started fragment reported success, reload the list
        if (resultCode == Activity.RESULT_OK) {
            refreshLayout.autoRefresh();
        } else {
            super.onFragmentResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_draft;
    }

    @Override
    public String getPageName() {
        return "快捷订单-草稿列表";
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        setTitle("订单草稿");
        recyclerView = view.findViewById(R.id.recyclerView);
        totalView = view.findViewById(R.id.totalView);
        // Request code 1: the create screen's result comes back through onFragmentResult, where a
        // RESULT_OK triggers a reload that picks up the new draft.
        view.findViewById(R.id.addButton).setOnClickListener(v -> startForResult(new OrderDraftCreateFragment(), 1));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new OrderDraftAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(10));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OrderDraftItemClickListener(this));
        // Page size 30 is set only here; refresh and loadMore overwrite only "page".
        params.put("size", 30);
    }

    public final void requestList() {
        ApiObserver<PageResult<OrderDraftBean>> observer = new ApiObserver<>(_mActivity, new OrderDraftCountCallback(this), false);
        CloudApi.instance().fetchOrderDraftPage(observer, params);
        // Tracked through addDisposable, like every request in this class.
        addDisposable(observer);
    }

    @Override
    public void refresh() {
        page = 1;
        // Page must be in params before both requests below, since each one reads this same map.
        params.put("page", page);
        requestList();
        OrderDraftRefreshCallback refreshCallback = new OrderDraftRefreshCallback(this);
        CloudApi.instance().fetchOrderDrafts(refreshCallback, params);
        addDisposable(refreshCallback);
    }

    @Override
    public void loadMore() {
        // No reset here: page still holds whatever the last callback left, for example 2 after the
        // first page.
        params.put("page", page);
        OrderDraftLoadMoreCallback callback = new OrderDraftLoadMoreCallback(this);
        CloudApi.instance().fetchOrderDrafts(callback, params);
        addDisposable(callback);
    }

    @Override
    public void setEmptyViewContent(ImageView imageView, TextView textView, Button button) {

    }

    public static OrderDraftAdapter getDraftAdapter(OrderDraftFragment fragment) {
        return fragment.adapter;
    }

    public static TextView getDraftCountView(OrderDraftFragment fragment) {
        return fragment.totalView;
    }

    /**
     * Called by a load callback once a page has arrived; if it is not called, loadMore fetches the
     * same page again.
     */
    public static void onDraftsLoaded(OrderDraftFragment fragment) {
        fragment.page++;
    }
}
