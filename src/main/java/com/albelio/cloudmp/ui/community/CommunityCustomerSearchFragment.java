/*
 * Searches a store's community customers by keyword in pages of 30. Nothing loads on open because
 * shouldAutoRefresh is false, so the list stays empty until the user submits a search. The
 * keyboard search action writes keyWord into the shared requestParams and triggers
 * refreshLayout.autoRefresh. refresh restarts at page 1 with a refresh callback, and loadMore
 * sends the current page with a load-more callback. requestParams is created in initData, and the
 * editor listener that writes to it only fires on user input, after setup.
 */
package com.albelio.cloudmp.ui.community;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.albelio.cloudmp.ui.community.adapter.CommunityCustomerAdapter;

import app.model.BottomSpaceDecoration;
import app.network.CloudApi;
import app.community.callback.CustomerSearchItemListener;
import app.community.callback.CustomerRefreshCallback;
import app.community.callback.CustomerLoadMoreCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import me.yokeyword.fragmentation.SupportActivity;

public class CommunityCustomerSearchFragment extends AbstractLoadMoreFragment {

    private static final String ARG_PARAM1 = "param1";

    public String storeId;

    public EditText searchInput;
    public RecyclerView searchList;
    public CommunityCustomerAdapter searchAdapter;

    public int page;

    public Map<String, Object> requestParams;


    public static CommunityCustomerSearchFragment newInstance(String storeId) {
        CommunityCustomerSearchFragment fragment = new CommunityCustomerSearchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, storeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CommunityCustomerAdapter getAdapter() {
        return searchAdapter;
    }

    @Override
    public String getPageName() {
        return "社区服务-顾客列表搜索";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_customer_search;
    }

    @Override
    public boolean shouldAutoRefresh() {
        return false;
    }

    @Override
    public void initArguments(@NonNull Bundle args) {
        storeId = args.getString(ARG_PARAM1);
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        setTitle("顾客搜索");

        searchList = rootView.findViewById(R.id.communityCustomerList);

        // Here the view with id content is the keyword input.
        searchInput = rootView.findViewById(R.id.content);

        initSearch();

        // Returns true for every editor action, so each one is consumed. Only the search action
        // stores the text and refreshes. An empty input is sent as keyWord "".
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                requestParams.put("keyWord", searchInput.getText().toString());
                refreshLayout.autoRefresh();
            }
            return true;
        });
    }

    @Override
    public void setEmptyViewContent(ImageView emptyView, TextView emptyBtn, Button emptySecondBtn) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        searchAdapter = new CommunityCustomerAdapter(new ArrayList<>());

        searchList.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Adds a gap of 1 between rows, tighter than the plain customer list.
        searchList.addItemDecoration(new BottomSpaceDecoration(1));
        searchList.setAdapter(searchAdapter);
        searchList.addOnItemTouchListener(new CustomerSearchItemListener(this));

        // Holds size and storeId from the start. page is added per request and keyWord on the
        // first search.
        requestParams = new HashMap<>(3);
        requestParams.put("size", 30);
        requestParams.put("storeId", storeId);
    }

    @Override
    public void loadMore() {
        // Sends page as it stands; nextPage moves it forward.
        requestParams.put("page", page);
        CustomerLoadMoreCallback callback = new CustomerLoadMoreCallback(this);

        CloudApi.instance().fetchCommunityCustomers(callback, requestParams);

        addDisposable(callback);
    }

    @Override
    public void refresh() {
        // Every new search starts again from page 1 with the current keyWord.
        page = 1;
        requestParams.put("page", page);
        CustomerRefreshCallback callback = new CustomerRefreshCallback(this);

        CloudApi.instance().fetchCommunityCustomers(callback, requestParams);

        addDisposable(callback);
    }

    // 供回调类访问
    public CommunityCustomerAdapter getAdapterOf() {
        return searchAdapter;
    }

    /**
     * Post-increment: with page at 1 it returns 1 and leaves 2.
     */
    public int nextPage() {
        return page++;
    }

    /**
     * All three getters return the same hosting activity.
     */
    public SupportActivity getPopupContext() {
        return _mActivity;
    }

    public SupportActivity getBuilderContext() {
        return _mActivity;
    }

    public SupportActivity getCallContext() {
        return _mActivity;
    }
}
