/*
 * Searchable, paged list of dealers. The first lazy init calls autoRefresh, whose listener runs
 * loadDealers(true); pull-to-refresh and the keyboard's search action take the same path, and
 * scrolling to the end calls loadDealers(false) for the next page of 20. Results come back through
 * DealerListObserver, which is given this fragment and the refresh flag, into onDataLoaded, which
 * replaces or appends rows and advances pageIndex. The search watcher and item click listener also
 * receive the fragment, and the static methods expose its views, its adapter and pop().
 */
package com.albelio.cloudmp.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseFragment;
import com.albelio.cloudmp.bean.OrderQuickCommonBean;
import com.albelio.cloudmp.ui.order.adapter.OrderQuickCommonAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.network.CloudApi;
import app.network.ApiObserver;
import app.order.callback.DealerSearchWatcher;
import app.order.callback.DealerItemClickListener;
import app.order.callback.DealerListObserver;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderQuickDealerFragment extends BaseFragment {

    public SmartRefreshLayout refreshLayout;
    public EditText searchEdit;
    public ImageView clearButton;
    public RecyclerView recyclerView;

    /**
     * Rows shown in the list; replaced on refresh and appended to on load-more.
     */
    public OrderQuickCommonAdapter adapter;

    /**
     * Next page to request: 1 after a refresh, then incremented for each non-null result.
     */
    public int pageIndex;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_quick_dealer;
    }

    @Override
    public int getTitleBarId() {
        return R.id.title_bar;
    }

    @Override
    public void initBar(View rootView, @Nullable Bundle savedInstanceState) {
        // back button
        rootView.findViewById(2131297598).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            handleBack();
        });

        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        searchEdit = rootView.findViewById(R.id.search_edit);
        clearButton = rootView.findViewById(R.id.clear_button);
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loading starts only when the page is first shown, through the refresh listener rather
        // than a direct call.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            loadDealers(true);
        });
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            loadDealers(false);
        });
        clearButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            searchEdit.setText("");
        });
        searchEdit.addTextChangedListener(new DealerSearchWatcher(this));
        // Every editor action is consumed; only the search action reloads from page 1.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreshLayout.autoRefresh();
            }
            return true;
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new OrderQuickCommonAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new DealerItemClickListener(this));
    }

    /**
     * Unlike the community list, this request uses "page" and "size" as keys and sends no city,
     * location or category.
     */
    public final void loadDealers(boolean refresh) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("keyWord", searchEdit.getText().toString());
        if (refresh) {
            pageIndex = 1;
        }
        params.put("page", pageIndex);
        params.put("size", 20);

        ApiObserver observer = new ApiObserver<>(_mActivity,
                new DealerListObserver(this, refresh));
        CloudApi.instance().fetchQuickDealerOrders(observer, params);
        addDisposable(observer);
    }

    /**
     * The indicator is finished even on a null result; a null list leaves rows and pageIndex
     * unchanged, so the next load-more asks for the same page again.
     */
    public final void onDataLoaded(boolean refresh, List<OrderQuickCommonBean> commonBeans) {
        adapter.setKeyword(searchEdit.getText().toString());
        if (refresh) {
            refreshLayout.finishRefresh();
            if (commonBeans == null) return;
            adapter.setNewData(commonBeans);
        } else {
            refreshLayout.finishLoadMore();
            if (commonBeans == null) return;
            adapter.addData(commonBeans);
        }
        pageIndex++;
    }

    public static OrderQuickCommonAdapter getAdapter(OrderQuickDealerFragment fragment) {
        return fragment.adapter;
    }

    public static EditText getSearchEdit(OrderQuickDealerFragment fragment) {
        return fragment.searchEdit;
    }

    public static ImageView getClearButton(OrderQuickDealerFragment fragment) {
        return fragment.clearButton;
    }

    /**
     * Static forward so a callback holding the fragment can deliver a page of results.
     */
    public static void onDataLoaded(OrderQuickDealerFragment fragment, boolean refresh, List<OrderQuickCommonBean> commonBeans) {
        fragment.onDataLoaded(refresh, commonBeans);
    }

    /**
     * Closes this page through the base class pop().
     */
    public static void finishPage(OrderQuickDealerFragment fragment) {
        fragment.pop();
    }
}
