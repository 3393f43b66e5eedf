/*
 * Shows a member's points as a single request keyed on the member's customer id and handled by
 * IntegralAvailableSubscriber, plus a paged list shown through IntegralQueryAdapter. The member
 * arrives as a parcelable argument. initContent binds the views, and initData must then build the
 * adapter and the shared queryParams map before refresh or loadMore can use them. Refresh and
 * load-more send the same map with a different page and pass the reply to separate subscriber
 * classes. Those classes reach back into the fragment through the public static accessors.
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
import com.albelio.cloudmp.bean.CommunityMemberDetailBean;
import com.albelio.cloudmp.ui.community.adapter.IntegralQueryAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.model.SpHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.community.callback.IntegralQueryRefreshSubscriber;
import app.community.callback.IntegralQueryLoadMoreSubscriber;
import app.community.callback.IntegralAvailableSubscriber;
import app.image.TextViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class IntegralQueryFragment extends AbstractLoadMoreFragment {

    /**
     * Bundle key under which newInstance stores the member and initArguments reads it back.
     */
    private static final String ARG_PARAM1 = "param1";

    public IntegralQueryAdapter integralAdapter;
    public CommunityMemberDetailBean memberDetail;
    public RecyclerView recyclerView;
    public TextView totalPointsView;
    /**
     * 1-based page number for the list; refresh resets it to 1, and loadMore sends it without
     * changing it.
     */
    public int pageIndex = 1;
    /**
     * Request body shared by refresh and loadMore; only the page entry changes between calls.
     */
    public Map<String, Object> queryParams;

    public static IntegralQueryFragment newInstance(CommunityMemberDetailBean memberDetail) {
        IntegralQueryFragment fragment = new IntegralQueryFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, memberDetail);
        fragment.setArguments(args);
        return fragment;
    }

    public static IntegralQueryAdapter adapterOf(IntegralQueryFragment fragment) {
        return fragment.integralAdapter;
    }

    /**
     * 返回当前页码后再加一
     */
    public static int nextPageIndex(IntegralQueryFragment fragment) {
        // Post-increment: with pageIndex at 1 the caller gets 1, and the next loadMore sends 2.
        return fragment.pageIndex++;
    }

    public static TextView totalPointsViewOf(IntegralQueryFragment fragment) {
        return fragment.totalPointsView;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        setTitle("积分查询");
        totalPointsView = rootView.findViewById(R.id.tv_total_points);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        // Opens the change form for the same member; whether the entry shows at all depends on the
        // stored point_adjust_apply menu flag.
        rootView.findViewById(R.id.tv_adjust_apply)
                .setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    start(IntegralChangeApplyFragment.newInstance(memberDetail));
                });

        rootView.findViewById(R.id.tv_adjust_apply)
                .setVisibility(SpHelper.getMenu().isPoint_adjust_apply() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEmptyViewContent(ImageView iv, TextView tv, Button btn) {

    }

    @Override
    public void afterViewCreated(View rootView) {
        // Sets text sizes 36, 16 and 14 on the total figure, its title and the apply link, once
        // the root view exists.
        TextViewUtils.setTextSizeByIds(rootView, 36, R.id.tv_total_points);
        TextViewUtils.setTextSizeByIds(rootView, 16, R.id.tv_points_title);
        TextViewUtils.setTextSizeByIds(rootView, 14, R.id.tv_adjust_apply);
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        memberDetail = arguments.getParcelable(ARG_PARAM1);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needs the recyclerView found in initContent, so initContent must run first; the adapter
        // starts empty and the subscribers fill it.
        integralAdapter = new IntegralQueryAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(integralAdapter);
        // Capacity 4 fits size, subjectType, subjectCode and the page entry added later.
        queryParams = new HashMap<>(4);
        queryParams.put("size", 30);
        queryParams.put("subjectType", 1);
        // subjectCode is read only once, here, so a member without a customer id is queried with
        // an empty string for the life of the fragment.
        queryParams.put("subjectCode", getCustomerIdOrEmpty());
        requestIntegralList();
    }

    /**
     * Falls back to an empty string when either the member or its customer id is null, so requests
     * never receive null.
     */
    public final String getCustomerIdOrEmpty() {
        return memberDetail != null && memberDetail.getCustomerId() != null
                ? memberDetail.getCustomerId()
                : "";
    }

    public final void requestIntegralList() {
        ApiObserver observer =
                new ApiObserver<>(_mActivity, new IntegralAvailableSubscriber(this), false);
        // Separate from the paged list: this call takes only the customer id, and its reply goes
        // to IntegralAvailableSubscriber.
        CloudApi.instance().fetchIntegralStream(observer, getCustomerIdOrEmpty());
        addDisposable(observer);
    }

    @Override
    public String getPageName() {
        return "社区服务-会员详情-积分查询";
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_integral_query;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return integralAdapter;
    }

    @Override
    public void loadMore() {
        // Sends the current pageIndex without advancing it; the page moves only when nextPageIndex
        // is called.
        queryParams.put("page", pageIndex);
        IntegralQueryLoadMoreSubscriber subscriber = new IntegralQueryLoadMoreSubscriber(this);
        CloudApi.instance().fetchIntegralStreams(subscriber, queryParams);
        addDisposable(subscriber);
    }

    @Override
    public void refresh() {
        // Restarts at page 1 so that a following loadMore continues from the first page rather
        // than from where the old list stopped.
        pageIndex = 1;
        queryParams.put("page", pageIndex);
        IntegralQueryRefreshSubscriber subscriber = new IntegralQueryRefreshSubscriber(this);
        CloudApi.instance().fetchIntegralStreams(subscriber, queryParams);
        addDisposable(subscriber);
    }

    // 供回调类访问
    public static TextView getTotalPointsView(IntegralQueryFragment fragment) {
        return fragment.totalPointsView;
    }

    public static IntegralQueryAdapter getIntegralAdapter(IntegralQueryFragment fragment) {
        return fragment.integralAdapter;
    }
}
