/*
 * Lets the user browse goods for one company, store org and distributor, filtered by a horizontal
 * category strip and a search keyword. newInstance stores the three strings as arguments, and
 * initArguments reads them into companyId, storeOrgId and distributorCode, which every goods
 * request sends. The first lazy init requests only the category list, through
 * CategoryListObserver; goods are requested by refresh, load-more, the search action or the static
 * loadGoods. selectedCategory, changed through the static setter, decides whether loadGoods adds a
 * category id from categoryAdapter. Results reach onDataLoaded, which replaces or appends rows and
 * advances pageIndex like the other quick-order lists.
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

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseFragment;
import com.albelio.cloudmp.bean.OrderQuickCommonBean;
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.ui.order.adapter.OrderQuickCommonAdapter;
import com.albelio.cloudmp.ui.order.adapter.OrderQuickTypeAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.network.CloudApi;
import app.network.ApiObserver;
import app.order.callback.GoodsSearchWatcher;
import app.order.callback.GoodsSelectClickListener;
import app.order.callback.GoodsPickClickListener;
import app.order.callback.CategoryListObserver;
import app.order.callback.GoodsListObserver;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderQuickGoodsFragment extends BaseFragment {
    /**
     * Argument keys; the position of each newInstance parameter decides which field it fills.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    public String companyId;
    public String storeOrgId;
    public String distributorCode;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView categoryRecyclerView;
    public RecyclerView goodsRecyclerView;

    public OrderQuickCommonAdapter adapter;
    public OrderQuickTypeAdapter categoryAdapter;

    public EditText searchEdit;
    public ImageView clearButton;

    /**
     * Position in categoryAdapter, changed only through setSelectedCategory; loadGoods reads that
     * item's id.
     */
    public int selectedCategory;
    /**
     * Next goods page to request: 1 after a refresh, then incremented for each non-null result.
     */
    public int pageIndex;

    /**
     * param1 becomes companyId, param2 storeOrgId and param3 distributorCode once initArguments
     * runs.
     */
    public static OrderQuickGoodsFragment newInstance(String param1, String param2, String param3) {
        OrderQuickGoodsFragment fragment = new OrderQuickGoodsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_quick_goods;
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
        categoryRecyclerView = rootView.findViewById(R.id.category_recycler_view);
        goodsRecyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Only categories are requested here; the goods list stays empty until something triggers
        // a refresh or load-more.
        loadCategories();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            loadGoods(true);
        });
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            loadGoods(false);
        });
        clearButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            searchEdit.setText("");
        });
        searchEdit.addTextChangedListener(new GoodsSearchWatcher(this));
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreshLayout.autoRefresh();
            }
            return true;
        });
        // Categories scroll horizontally above the goods list, and GoodsSelectClickListener is
        // given this fragment to react to taps on them.
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity,
                LinearLayoutManager.HORIZONTAL, false));
        categoryAdapter = new OrderQuickTypeAdapter(new ArrayList<>());
        categoryRecyclerView.setAdapter(categoryAdapter);
        categoryRecyclerView.addOnItemTouchListener(new GoodsSelectClickListener(this));

        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new OrderQuickCommonAdapter(new ArrayList<>());
        goodsRecyclerView.setAdapter(adapter);
        goodsRecyclerView.addOnItemTouchListener(new GoodsPickClickListener(this));
    }

    public final void loadCategories() {
        NormalReq params = new NormalReq();
        // A single request for up to 100 categories; the strip itself is not paged.
        params.setPage(String.valueOf(1));
        params.setSize(String.valueOf(100));
        params.setCompanyId(companyId);
        ApiObserver observer = new ApiObserver<>(_mActivity,
                new CategoryListObserver(this));
        CloudApi.instance().fetchGoodsCategories(observer, params);
        addDisposable(observer);
    }

    /**
     * Each request sends the page, a size of 20, the search text and the three ids read from the
     * arguments.
     */
    public final void loadGoods(boolean refresh) {
        Map<String, Object> params = new HashMap<>(3);
        if (refresh) {
            pageIndex = 1;
        }
        params.put("page", pageIndex);
        params.put("size", 20);
        params.put("key", searchEdit.getText().toString());
        params.put("companyId", companyId);
        params.put("storeOrgId", storeOrgId);
        params.put("distributorCode", distributorCode);
        // position 0 of the category list means no category filter
        if (selectedCategory > 0) {
            List<String> goodsCategoryIds = new ArrayList<>();
            // A single id goes out as a one-element list of text; selectedCategory 2 sends the id
            // of the third item in the strip.
            goodsCategoryIds.add(String.valueOf(categoryAdapter.getItem(selectedCategory).getId()));
            params.put("goodsCategoryIds", goodsCategoryIds);
        }

        // GoodsListObserver is given this fragment and the refresh flag, so the result comes back
        // through onDataLoaded as a refresh or a load-more.
        ApiObserver observer = new ApiObserver<>(_mActivity,
                new GoodsListObserver(this, refresh));
        CloudApi.instance().fetchQuickGoodsOrders(observer, params);
        addDisposable(observer);
    }

    /**
     * A null list still finishes the indicator but leaves rows and pageIndex unchanged. Example: a
     * refresh receives page 1, pageIndex becomes 2, and the next load-more appends page 2.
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

    @Override
    public void initArguments(@NonNull Bundle bundle) {
        // Absent keys leave the fields null, and loadGoods sends them as null values.
        companyId = bundle.getString(ARG_PARAM1);
        storeOrgId = bundle.getString(ARG_PARAM2);
        distributorCode = bundle.getString(ARG_PARAM3);
    }

    public static OrderQuickCommonAdapter getAdapter(OrderQuickGoodsFragment fragment) {
        return fragment.adapter;
    }

    public static OrderQuickTypeAdapter getCategoryAdapter(OrderQuickGoodsFragment fragment) {
        return fragment.categoryAdapter;
    }

    public static SmartRefreshLayout getRefreshLayout(OrderQuickGoodsFragment fragment) {
        return fragment.refreshLayout;
    }

    public static EditText getSearchEdit(OrderQuickGoodsFragment fragment) {
        return fragment.searchEdit;
    }

    public static ImageView getClearButton(OrderQuickGoodsFragment fragment) {
        return fragment.clearButton;
    }

    public static int getSelectedCategory(OrderQuickGoodsFragment fragment) {
        return fragment.selectedCategory;
    }

    /**
     * Only stores the index; the new filter takes effect on the next loadGoods call.
     */
    public static void setSelectedCategory(OrderQuickGoodsFragment fragment, int selectedCategory) {
        fragment.selectedCategory = selectedCategory;
    }

    /**
     * Static forwards so callbacks holding the fragment can trigger a load or deliver its results.
     */
    public static void loadGoods(OrderQuickGoodsFragment fragment, boolean refresh) {
        fragment.loadGoods(refresh);
    }

    public static void onDataLoaded(OrderQuickGoodsFragment fragment, boolean refresh, List<OrderQuickCommonBean> commonBeans) {
        fragment.onDataLoaded(refresh, commonBeans);
    }

    /**
     * Closes this page through the base class pop().
     */
    public static void finishPage(OrderQuickGoodsFragment fragment) {
        fragment.pop();
    }
}
