/*
 * Shows a paged list of community stores that can be filtered by store name. Searching writes
 * storeName into the shared params map and calls refresh, which restarts at page 1, while loadMore
 * requests the current page. initData attaches listeners to searchEdit and to the RecyclerView
 * that initContent looks up, so initContent must run first. Request observers, the text watcher
 * and the row listener are given this fragment and reach its params, adapter and page counter
 * through the static accessors.
 */
package com.albelio.cloudmp.ui.community;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.ui.community.adapter.SelectShopAdapter;

import app.model.BottomSpaceDecoration;
import app.network.CloudApi;
import app.community.callback.StoreNameTextWatcher;
import app.community.callback.SelectShopItemClickListener;
import app.community.callback.SelectShopRefreshObserver;
import app.community.callback.SelectShopLoadMoreObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 社区店列表
 */
public class SelectShopFragment extends AbstractLoadMoreFragment {

    private SelectShopAdapter adapter;
    private Map<String, String> params;
    /**
     * Starts at 0 until refresh sets it to 1; getAndIncrementPage returns the current value, then
     * advances it.
     */
    private int page;
    private RecyclerView recyclerView;

    private EditText searchEdit;

    // 供列表回调类访问的辅助方法
    public static Map getParams(SelectShopFragment fragment) {
        return fragment.params;
    }

    public static SelectShopAdapter getShopAdapter(SelectShopFragment fragment) {
        return fragment.adapter;
    }

    public static int getAndIncrementPage(SelectShopFragment fragment) {
        return fragment.page++;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }


    @Override
    public void initContent(@Nullable Bundle arguments, View contentView) {
        setTitle("社区店列表");
        initSearch();
        recyclerView = contentView.findViewById(R.id.recycler_view);
        searchEdit = contentView.findViewById(R.id.content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_shop;
    }

    @Override
    public void initData(Bundle arguments) {
        // The listener is attached before params exists, but it reads params only when a keyboard
        // search action arrives.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                params.put("storeName", searchEdit.getText().toString());
                refresh();
            }
            return true;
        });
        searchEdit.addTextChangedListener(new StoreNameTextWatcher(this));

        adapter = new SelectShopAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(1));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new SelectShopItemClickListener(this));

        // Each request asks for 30 rows per page; page and storeName are added later.
        params = new HashMap<>(3);
        params.put("size", String.valueOf(30));
    }

    @Override
    public void setEmptyViewContent(ImageView emptyImg, TextView emptyTV, Button emptyBtn) {

    }

    @Override
    public void loadMore() {
        // Sends the current page without resetting it.
        params.put("page", String.valueOf(page));
        SelectShopLoadMoreObserver
                observer = new SelectShopLoadMoreObserver(this);
        CloudApi.instance().fetchSelectShops(observer, params);
        addDisposable(observer);
    }

    @Override
    public void refresh() {
        // Resetting to 1 makes a new search start from the first page.
        page = 1;
        params.put("page", String.valueOf(page));
        SelectShopRefreshObserver
                observer = new SelectShopRefreshObserver(this);
        CloudApi.instance().fetchSelectShops(observer, params);
        addDisposable(observer);
    }

    @Override
    public String getPageName() {
        return "社区服务-社区店列表";
    }

    // 供回调类访问
    public static SelectShopAdapter getAdapter(SelectShopFragment fragment) {
        return getShopAdapter(fragment);
    }
}
