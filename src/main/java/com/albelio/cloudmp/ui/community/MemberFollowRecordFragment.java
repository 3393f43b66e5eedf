/*
 * Shows a member's follow-up records page by page, 30 at a time, on top of a load-more base
 * fragment. Both refresh and loadMore send the same params map, built in initData from the member
 * id. refresh first resets the page to 1. The callbacks receive this fragment and move the page
 * forward through getAndIncrementPage. An EventBus event with the tag tag_add_member_record
 * triggers an automatic refresh. The bus registration in initContent is paired with the unregister
 * in onDestroyView.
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
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.AddMemberBean;
import com.albelio.cloudmp.ui.community.adapter.MemberFollowRecordAdapter;

import app.model.BottomSpaceDecoration;
import app.network.CloudApi;
import app.contract.DataListener;
import app.community.callback.MemberFollowRecordRefreshCallback;
import app.community.callback.MemberFollowRecordLoadMoreCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @Description : 会员跟进记录Fragment
 */
public class MemberFollowRecordFragment extends AbstractLoadMoreFragment implements DataListener {

    private static final String ARG_PARAM1 = "param1";
    public RecyclerView recyclerView;
    public MemberFollowRecordAdapter adapter;
    public String memberId;
    /**
     * refresh sets this to 1, and loadMore sends it without changing it. In the code shown, only
     * getAndIncrementPage moves it forward.
     */
    public int pageNum;
    public Map<String, String> params;

    public MemberFollowRecordFragment() {
    }

    public static MemberFollowRecordFragment newInstance(String param1) {
        MemberFollowRecordFragment fragment = new MemberFollowRecordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493104;
    }

    @Override
    public String getPageName() {
        return "社区服务-会员详情-跟进记录列表";
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        EventBus.getDefault().register(this);
        recyclerView = view.findViewById(2131297357);
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        String param1 = arguments.getString(ARG_PARAM1);
        memberId = param1;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new MemberFollowRecordAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(10));
        recyclerView.setAdapter(adapter);
        params = new HashMap<>(3);
        params.put("id", memberId);
        // pageSize stays fixed, while pageNum is put into the map on each request.
        params.put("pageSize", String.valueOf(30));
    }

    @Subscriber(tag = "tag_add_member_record")
    private void updateRecord(AddMemberBean bean) {
        // The reload goes through the refresh layout, so the base class drives the refresh call
        // instead of this method.
        refreshLayout.autoRefresh();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void loadMore() {
        params.put("pageNum", String.valueOf(pageNum));
        MemberFollowRecordLoadMoreCallback callback = new MemberFollowRecordLoadMoreCallback(this);
        CloudApi.instance().fetchMemberFollows(callback,params);
    }

    @Override
    public void refresh() {
        pageNum = 1;
        params.put("pageNum", String.valueOf(pageNum));
        MemberFollowRecordRefreshCallback callback = new MemberFollowRecordRefreshCallback(this);
        CloudApi.instance().fetchMemberFollows(callback,params);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the register call in initContent, so the bus does not keep
        // this fragment after its view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * This is left empty, so the empty view keeps whatever the base fragment or layout gives it.
     */
    @Override
    public void setEmptyViewContent(ImageView emptyIcon, TextView emptyText, Button emptyBtn) {

    }

    // 供回调类访问
    public static MemberFollowRecordAdapter getAdapter(MemberFollowRecordFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Post-increment returns the current page and then raises the field. For example, with pageNum
     * at 1 the call returns 1 and the field becomes 2.
     */
    public static int getAndIncrementPage(MemberFollowRecordFragment fragment) {
        return fragment.pageNum++;
    }
}
