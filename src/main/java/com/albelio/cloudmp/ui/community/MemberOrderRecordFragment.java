/*
 * Shows the points order records for one member's phone as a paged list of 30 rows. initData fixes
 * size and phone in a string-valued parameter map. refresh resets the page to 1 and loadMore sends
 * the current page. Each passes the map to fetchMemberOrderRecords with a listener that is given
 * this fragment and is then passed to addDisposable. The static accessors expose the adapter and
 * the page counter.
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
import com.albelio.cloudmp.ui.community.adapter.MemberOrderRecordAdapter;

import app.community.callback.MemberOrderRecordAddListener;
import app.community.callback.MemberOrderRecordLoadListener;
import app.contract.DataListener;
import app.model.BottomSpaceDecoration;
import app.network.CloudApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MemberOrderRecordFragment
        extends AbstractLoadMoreFragment
        implements DataListener {
    private static final String ARG_PARAM1 = "param1";

    /**
     * All values are strings, so numbers such as the page size 30 go through String.valueOf before
     * they are stored.
     */
    public Map<String, String> requestParams;
    /**
     * Defaults to 0 until refresh sets it to 1. nextPageNum then returns the current value and
     * advances it.
     */
    public int pageNum;
    public MemberOrderRecordAdapter adapter;
    public RecyclerView recyclerView;
    public String memberPhone;

    public MemberOrderRecordFragment() {
        // Required empty public constructor
    }

    public static MemberOrderRecordFragment newInstance(String phone) {
        MemberOrderRecordFragment fragment = new MemberOrderRecordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, phone);
        fragment.setArguments(args);
        return fragment;
    }

    /*  生命周期
     * ------ &生命周期
     */

    @Override
    public void initContent(@Nullable Bundle savedInstance, View rootView) {
        recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @Override
    public void setEmptyViewContent(ImageView logo, TextView message, Button button) {

    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        memberPhone = arguments.getString(ARG_PARAM1);
    }

    /**
     * Reads memberPhone, so initArguments must already have run, and recyclerView, which
     * initContent sets. The map is created with capacity 3 for size, phone and page.
     */
    @Override
    public void initData(Bundle bundle) {
        adapter = new MemberOrderRecordAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(4));
        recyclerView.setAdapter(adapter);
        requestParams = new HashMap<>(3);
        requestParams.put("size", String.valueOf(30));
        requestParams.put("phone", memberPhone);
    }

    @Override
    public String getPageName() {
        return "社区服务-会员详情-积分订单列表";
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_member_order_record_content;
    }

    /*  数据加载
     * ------ &加载更多
     */

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void loadMore() {
        // Replaces only the page key in the shared map. Size and phone stay as initData set them.
        requestParams.put("page", String.valueOf(pageNum));
        MemberOrderRecordAddListener observer = new MemberOrderRecordAddListener(this);
        CloudApi.instance().fetchMemberOrderRecords(observer, requestParams);
        addDisposable(observer);
    }

    @Override
    public void refresh() {
        pageNum = 1;
        requestParams.put("page", String.valueOf(pageNum));
        MemberOrderRecordLoadListener observer = new MemberOrderRecordLoadListener(this);
        CloudApi.instance().fetchMemberOrderRecords(observer, requestParams);
        addDisposable(observer);
    }

    // 供回调类访问
    public static MemberOrderRecordAdapter getAdapterOf(MemberOrderRecordFragment fragment) {
        return fragment.adapter;
    }

    public static int nextPageNum(MemberOrderRecordFragment fragment) {
        // Returns the page before incrementing: with pageNum 1 it returns 1 and pageNum becomes 2.
        return fragment.pageNum++;
    }
}
