/*
 * Shows a paged, keyword-searchable list of interior quick orders for one company and store, with
 * a radio group that filters by type. initArguments stores the two ids, and onActivityCreated
 * builds the shared params map from them and starts an automatic refresh. Refresh and load-more
 * both go through requestData, which writes the page and the current keyword into that same map
 * and sends it with a subscriber that knows whether this is a refresh. handleResult then closes
 * the indicator, replaces or appends the rows and advances page. The static helpers expose the
 * adapter, the search views, handleResult and pop to outside callers.
 */
package com.albelio.cloudmp.ui.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseFragment;
import com.albelio.cloudmp.bean.OrderQuickCommonBean;
import com.albelio.cloudmp.ui.order.adapter.OrderQuickCommonAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.network.CloudApi;
import app.network.ApiObserver;
import app.order.callback.InteriorItemClickListener;
import app.order.callback.InteriorListSubscriber;
import app.order.callback.InteriorSearchWatcher;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 【订单查询】
 */
public class OrderQuickInteriorFragment extends BaseFragment {

    public SmartRefreshLayout refreshLayout;
    public EditText searchEditText;
    public ImageView clearImage;
    public RecyclerView recyclerView;
    public RadioGroup typeGroup;

    public OrderQuickCommonAdapter adapter;

    /**
     * Built once in onActivityCreated and changed in place by the type listener and requestData,
     * so every key stays set from one request to the next; "type" is dropped only when the first
     * radio button is chosen.
     */
    public Map<String, Object> params;
    public String companyId;
    public String storeOrgId;
    /**
     * Next page to request: reset to 1 on a refresh and advanced only after a non-null result
     * arrives.
     */
    public int page;

    @Override
    public int getLayoutId() {
        return 2131493128;
    }

    @Override
    public void initBar(View v, @Nullable Bundle saveInstance) {
        v.findViewById(R.id.title_back).setOnClickListener(v1 -> handleBack());

        refreshLayout = v.findViewById(R.id.refresh_layout);
        searchEditText = v.findViewById(R.id.search_edit_text);
        clearImage = v.findViewById(R.id.clear_image);
        recyclerView = v.findViewById(R.id.recycler_view);
        typeGroup = v.findViewById(R.id.type_group);
        // The first button is checked before the listener is attached, so this initial check sends
        // no request.
        typeGroup.check(typeGroup.getChildAt(0).getId());
        // Children map to type codes out of order: child 1 sends 1, child 2 sends 3 and child 3
        // sends 2. Child 0 removes the key, so no type filter is sent.
        typeGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            if (id == typeGroup.getChildAt(0).getId()) {
                params.remove("type");
            } else if (id == typeGroup.getChildAt(1).getId()) {
                params.put("type", 1);
            } else if (id == typeGroup.getChildAt(2).getId()) {
                params.put("type", 3);
            } else if (id == typeGroup.getChildAt(3).getId()) {
                params.put("type", 2);
            }
            // Any open header or footer is closed, and the list is reloaded from page 1 with the
            // new filter through a direct refresh request.
            refreshLayout.closeHeaderOrFooter();
            requestData(true);
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here, after initArguments has set both ids; page size is fixed at 20 for every
        // request.
        params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("storeOrgId", storeOrgId);
        params.put("size", 20);
        // Fires the refresh listener registered in initData, which makes the first
        // requestData(true) call.
        refreshLayout.autoRefresh();
    }

    @Override
    public int getTitleBarId() {
        return R.id.title_bar;
    }

    @Override
    public void initArguments(@NonNull Bundle bundle) {
        // Keys match the ones written by newInstance.
        companyId = bundle.getString("param1");
        storeOrgId = bundle.getString("param2");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> requestData(true));
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) layout -> requestData(false));
        clearImage.setOnClickListener(v -> searchEditText.setText(""));
        searchEditText.addTextChangedListener(new InteriorSearchWatcher(this));
        // Returns true for every action, so all editor actions are consumed; only the search
        // action reloads the list.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreshLayout.autoRefresh();
            }
            return true;
        });
        //RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new OrderQuickCommonAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new InteriorItemClickListener(this));
    }

    public final void requestData(boolean isRefresh) {
        if (isRefresh)
            page = 1;
        params.put("page", page);
        // The keyword is read again on every call, so a load-more sends whatever text is in the
        // box at that moment.
        params.put("keyWord", searchEditText.getText().toString());
        // isRefresh goes to the subscriber so the response can be routed back as either a replace
        // or an append.
        ApiObserver subscriber = new ApiObserver<>(_mActivity, new InteriorListSubscriber(this, isRefresh));
        CloudApi.instance().fetchQuickInteriorOrders(subscriber, params);
        addDisposable(subscriber);
    }

    public final void handleResult(boolean isRefresh, List<OrderQuickCommonBean> data) {
        // The adapter receives the current keyword before it receives the rows.
        adapter.setKeyword(searchEditText.getText().toString());
        if (isRefresh) {
            refreshLayout.finishRefresh();
            // On null data only the indicator is stopped; the list and page stay as they were, so
            // the next load-more asks for the same page again.
            if (data == null) return;
            adapter.setNewData(data);
        } else {
            refreshLayout.finishLoadMore();
            if (data == null) return;
            adapter.addData(data);
        }
        // Example: a refresh sends page 1 and leaves page at 2 on success; a load-more then sends
        // 2 and leaves 3.
        page++;
    }

    /*------------------------------------------------------------------------------------------*/

    public static OrderQuickInteriorFragment newInstance(String param1, String param2) {
        // Packs the two ids under "param1" and "param2", the keys that initArguments reads back.
        OrderQuickInteriorFragment fragment = new OrderQuickInteriorFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }
    public static OrderQuickCommonAdapter getAdapter(OrderQuickInteriorFragment fragment) {
        return fragment.adapter;
    }

    public static EditText getSearchEditText(OrderQuickInteriorFragment fragment) {
        return fragment.searchEditText;
    }

    public static ImageView getClearImage(OrderQuickInteriorFragment fragment) {
        return fragment.clearImage;
    }

    public static void applyResult(OrderQuickInteriorFragment fragment, boolean isRefresh, List<OrderQuickCommonBean> data) {
        fragment.handleResult(isRefresh, data);
    }

    public static void finishPage(OrderQuickInteriorFragment fragment) {
        fragment.pop();
    }
}
