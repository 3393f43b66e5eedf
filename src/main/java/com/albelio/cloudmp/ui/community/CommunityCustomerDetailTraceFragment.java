/*
 * Lists behaviour-trace records for one clue in pages of 30 on top of the load-more base class.
 * initData must run first, because it creates the adapter and the shared requestParams map that
 * both requests reuse. refresh resets the page to 1 and requests with a load listener. loadMore
 * sends the current page with an add listener. Callbacks reach the adapter and the page counter
 * through the static accessors.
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
import com.albelio.cloudmp.ui.community.adapter.CommunityCustomerTraceAdapter;

import app.network.CloudApi;
import app.community.callback.CustomerTraceLoadListener;
import app.community.callback.CustomerTraceAddListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommunityCustomerDetailTraceFragment extends AbstractLoadMoreFragment {

    private static final String ARG_PARAM1 = "param1";

    public String clueId;

    public RecyclerView traceList;
    public CommunityCustomerTraceAdapter traceAdapter;

    /**
     * Starts at 0 until refresh sets it to 1. After that only nextPageNum changes it.
     */
    public int pageNum;

    public Map<String, Object> requestParams;


    public static CommunityCustomerDetailTraceFragment newInstance(String clueId) {
        CommunityCustomerDetailTraceFragment fragment = new CommunityCustomerDetailTraceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, clueId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return traceAdapter;
    }

    @Override
    public String getPageName() {
        return "云管理-顾客画像-行为轨迹";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_detail_trace_new;
    }

    @Override
    public void initArguments(@NonNull Bundle args) {
        clueId = args.getString(ARG_PARAM1);
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        traceList = rootView.findViewById(R.id.communityCustomerList);
    }

    /**
     * Left empty, so the empty view keeps the base class's content.
     */
    @Override
    public void setEmptyViewContent(ImageView emptyView, TextView emptyBtn, Button emptySecondBtn) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        traceList.setLayoutManager(new LinearLayoutManager(_mActivity));

        traceAdapter = new CommunityCustomerTraceAdapter(new ArrayList<>());
        traceList.setAdapter(traceAdapter);

        // Sized for the four keys the map ends up holding: pageSize, cluesId, inPlatform and
        // pageNum.
        requestParams = new HashMap<>(4);
        requestParams.put("pageSize", 30);
        requestParams.put("cluesId", clueId);
        requestParams.put("inPlatform", 1);
    }

    @Override
    public void loadMore() {
        // Sends pageNum as it stands. This method does not advance it; nextPageNum does.
        requestParams.put("pageNum", pageNum);
        CustomerTraceAddListener callback = new CustomerTraceAddListener(this);

        CloudApi.instance().fetchCustomerTraces(callback, requestParams);

        addDisposable(callback);
    }

    @Override
    public void refresh() {
        // Resets paging so the load listener starts again from the first page.
        pageNum = 1;
        requestParams.put("pageNum", pageNum);
        CustomerTraceLoadListener callback = new CustomerTraceLoadListener(this);

        CloudApi.instance().fetchCustomerTraces(callback, requestParams);

        addDisposable(callback);
    }

    // 供回调类访问
    public static CommunityCustomerTraceAdapter getTraceAdapter(CommunityCustomerDetailTraceFragment fragment) {
        return fragment.traceAdapter;
    }

    /**
     * Post-increment returns the page before advancing. With pageNum at 2 it returns 2 and leaves
     * 3.
     */
    public static int nextPageNum(CommunityCustomerDetailTraceFragment fragment) {
        return fragment.pageNum++;
    }
}
