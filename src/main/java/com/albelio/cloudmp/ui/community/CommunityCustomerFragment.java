/*
 * Shows a store's community customers as a paged list of 30 per request, using the load-more base
 * class. initData builds the adapter, spacing, item-touch listener and a shared parameter map
 * keyed by storeId, size and page. refresh restarts from page 1 with a load listener. loadMore
 * sends the current page with an add listener that advances it through nextPage. The search button
 * opens the search page for the same store. Static getters give callback classes the adapter, the
 * page counter and the hosting activity.
 */
package com.albelio.cloudmp.ui.community;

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
import com.albelio.cloudmp.ui.community.adapter.CommunityCustomerAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.model.BottomSpaceDecoration;
import app.network.CloudApi;
import app.community.callback.CommunityCustomerClickListener;
import app.community.callback.CommunityCustomerLoadListener;
import app.community.callback.CommunityCustomerAddListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.SupportActivity;

public class CommunityCustomerFragment extends AbstractLoadMoreFragment {

    private static final String ARG_PARAM1 = "param1";

    public String storeId;

    public RecyclerView customerList;
    public CommunityCustomerAdapter customerAdapter;

    public int page;

    public Map<String, Object> requestParams;


    public static CommunityCustomerFragment newInstance(String storeId) {
        CommunityCustomerFragment fragment = new CommunityCustomerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, storeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return customerAdapter;
    }

    @Override
    public String getPageName() {
        return "社区服务-顾客列表";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_customer;
    }

    @Override
    public void initArguments(@NonNull Bundle args) {
        storeId = args.getString(ARG_PARAM1);
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        customerList = rootView.findViewById(R.id.communityCustomerList);
        // The view with id content is disabled here. Searching goes through the search button
        // below instead.
        rootView.findViewById(R.id.content).setEnabled(false);

        rootView.findViewById(R.id.communityCustomerSearchBtn).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Starts the search page on the parent's stack, not inside this child. Without a
            // SupportFragment parent the tap does nothing.
            if (getParentFragment() instanceof SupportFragment) {
                ((SupportFragment) getParentFragment()).start(CommunityCustomerSearchFragment.newInstance(storeId));
            }
        });
    }

    @Override
    public void setEmptyViewContent(ImageView emptyView, TextView emptyBtn, Button emptySecondBtn) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        customerAdapter = new CommunityCustomerAdapter(new ArrayList<>());

        customerList.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Adds a bottom gap of 10 under each customer row.
        customerList.addItemDecoration(new BottomSpaceDecoration(10));
        customerList.setAdapter(customerAdapter);
        customerList.addOnItemTouchListener(new CommunityCustomerClickListener(this));

        // Sized for three keys: size, storeId and the page added before each request.
        requestParams = new HashMap<>(3);
        requestParams.put("size", 30);
        requestParams.put("storeId", storeId);
    }

    @Override
    public void loadMore() {
        // Sends page unchanged; nextPage advances it. Before any refresh it is still 0.
        requestParams.put("page", page);
        CommunityCustomerAddListener callback = new CommunityCustomerAddListener(this);

        CloudApi.instance().fetchCommunityCustomers(callback, requestParams);

        addDisposable(callback);
    }

    @Override
    public void refresh() {
        // Restarts paging at 1 so a pull-to-refresh reloads from the top.
        page = 1;
        requestParams.put("page", page);
        CommunityCustomerLoadListener callback = new CommunityCustomerLoadListener(this);

        CloudApi.instance().fetchCommunityCustomers(callback, requestParams);

        addDisposable(callback);
    }

    // 供回调类访问
    public static CommunityCustomerAdapter getAdapterOf(CommunityCustomerFragment fragment) {
        return fragment.customerAdapter;
    }

    /**
     * Post-increment: with page at 2 it returns 2 and sets 3.
     */
    public static int nextPage(CommunityCustomerFragment fragment) {
        return fragment.page++;
    }

    /**
     * All three context getters return the same hosting activity.
     */
    public static SupportActivity getPopupContext(CommunityCustomerFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getBuilderContext(CommunityCustomerFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getCallContext(CommunityCustomerFragment fragment) {
        return fragment._mActivity;
    }
}
