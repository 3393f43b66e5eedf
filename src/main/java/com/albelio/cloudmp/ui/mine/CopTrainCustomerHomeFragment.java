/*
 * Lists customer challenge trainings with refresh and paging on top of AbstractLoadMoreFragment.
 * initData builds the adapter and the fixed query fields (size 30, onlineStatus 1) in one shared
 * map. refresh resets the page to 1 and loadMore sends the current page, each with its own
 * observer type. The observers receive this fragment and use the static accessors to reach the
 * adapter, the page counter, the activity and the refresh layout. Item taps are handled by
 * CustomerTrainClickListener.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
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
import com.albelio.cloudmp.ui.mine.adapter.CopTrainCustomerHomeAdapter;

import app.mine.callback.CustomerTrainClickListener;
import app.mine.callback.TrainListLoadObserver;
import app.mine.callback.TrainListPageObserver;
import app.model.BottomSpaceDecoration;
import app.network.CloudApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import android.app.Activity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 顾客挑战
 */
public class CopTrainCustomerHomeFragment extends AbstractLoadMoreFragment {

    public RecyclerView recyclerView;
    public CopTrainCustomerHomeAdapter adapter;

    /**
     * Shared by every request: "page" is overwritten on each call, while the other keys are set
     * once in initData.
     */
    public Map<String, Object> requestParams;
    /**
     * Page number sent by the next request; refresh sets it to 1, and the observers advance it
     * through the static increment helpers.
     */
    public int pageIndex;

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        setTitle("顾客挑战");
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
    }

    @Override
    public int getLayoutId() {
        return 2131493028;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(10));
        adapter = new CopTrainCustomerHomeAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // The touch listener receives the fragment, so tap handling can reach this page.
        recyclerView.addOnItemTouchListener(new CustomerTrainClickListener(this));

        // Sized for the three keys it will hold: size, onlineStatus and page.
        requestParams = new HashMap<>(3);
        requestParams.put("size", 30);
        requestParams.put("onlineStatus", 1);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    /**
     * Leaves the empty-state views as they are.
     */
    @Override
    public void setEmptyViewContent(ImageView contentIconView, TextView contentTextView, Button contentButton) {

    }

    @Override
    public void refresh() {
        // Starts again from page 1 so the refreshed list replaces the earlier one from its
        // beginning.
        pageIndex = 1;
        requestParams.put("page", pageIndex);
        TrainListPageObserver observer = new TrainListPageObserver(this);
        CloudApi.instance().fetchTrainList(observer, requestParams);
        addDisposable(observer);
    }

    @Override
    public void loadMore() {
        // pageIndex is not advanced here; an observer must move it past the loaded page, or the
        // same page is fetched again.
        requestParams.put("page", pageIndex);
        TrainListLoadObserver observer = new TrainListLoadObserver(this);
        CloudApi.instance().fetchTrainList(observer, requestParams);
        addDisposable(observer);
    }

    /**
     * Post-increment: returns the current value and then adds one, e.g. pageIndex 1 returns 1 and
     * leaves 2. incrementPageIndex behaves the same.
     */
    public static int getAndIncrementPage(CopTrainCustomerHomeFragment fragment) {
        return fragment.pageIndex++;
    }

    public static CopTrainCustomerHomeAdapter getAdapter(CopTrainCustomerHomeFragment fragment) {
        return fragment.adapter;
    }

    public static Activity getHostContext(CopTrainCustomerHomeFragment fragment) {
        return fragment._mActivity;
    }

    public static SmartRefreshLayout getRefreshLayout(CopTrainCustomerHomeFragment fragment) {
        return fragment.refreshLayout;
    }

    public static int incrementPageIndex(CopTrainCustomerHomeFragment fragment) {
        return fragment.pageIndex++;
    }
}
