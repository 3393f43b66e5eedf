/*
 * Shows the return-visit details of one service order in a titled page with a status view and a
 * list. The order id comes from the arguments, and initData builds an empty list adapter. The
 * first lazy initialization requests the visit info, and the response goes to
 * ReturnVisitInfoObserver wrapped in an ApiObserver tied to the activity. The static accessors
 * expose the status view and adapter to code outside the class.
 */
package com.albelio.cloudmp.ui.community;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.ui.community.adapter.ReturnVisitAdapter;

import app.model.BottomSpaceDecoration;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.community.callback.ReturnVisitInfoObserver;

import java.util.ArrayList;

public class ReturnVisitFragment extends BaseBarFragment {
    private static final String ARG_PARAM1 = "param1";
    public TextView statusView;
    public RecyclerView recyclerView;
    public ReturnVisitAdapter adapter;
    public String orderId;
    public ReturnVisitFragment() {
        // Required empty public constructor
    }

    public static ReturnVisitFragment newInstance(String param1) {
        ReturnVisitFragment fragment = new ReturnVisitFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstance, View rootView) {
        setTitle("服务订单回访详情");
        statusView = rootView.findViewById(R.id.status);
        recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle bundle) {
        loadVisitDetail();
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        orderId = arguments.getString(ARG_PARAM1);
    }

    @Override
    public void initData(Bundle bundle) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(1));
        adapter = new ReturnVisitAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public String getPageName() {
        return "社区服务-服务订单回访详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_return_visit_content;
    }

    public final void loadVisitDetail() {
        // The raw ApiObserver wraps ReturnVisitInfoObserver together with the activity. It is
        // passed to addDisposable after the request starts.
        ApiObserver observer = new ApiObserver<>(_mActivity,
                new ReturnVisitInfoObserver(this));
        CloudApi.instance().fetchVisitInfo(observer, orderId);
        addDisposable(observer);
    }

    // 供回调类访问
    public static TextView getStatusViewOf(ReturnVisitFragment fragment) {
        return fragment.statusView;
    }

    public static ReturnVisitAdapter getAdapterOf(ReturnVisitFragment fragment) {
        return fragment.adapter;
    }
}
