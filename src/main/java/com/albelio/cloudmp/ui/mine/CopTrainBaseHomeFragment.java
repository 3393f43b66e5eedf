/*
 * Lists basic training levels whose onlineStatus is 1 and opens a welcome screen for the level
 * chosen. The list is requested in onLazyInitView, and the reply goes to TrainListObserver, which
 * is given the fragment and can reach the adapter through the static getAdapter. Starting a level
 * arrives as an event bus post tagged tag_train_base_start. For that reason the fragment registers
 * with the bus when its content is built and unregisters when its view is destroyed.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.TrainListBean;
import com.albelio.cloudmp.ui.mine.adapter.CopTrainBaseHomeAdapter;

import app.mine.callback.TrainListObserver;
import app.network.ApiObserver;
import app.network.CloudApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 基础闯关-列表页
 */

public class CopTrainBaseHomeFragment extends BaseBarFragment {

    public RecyclerView recyclerView;
    public CopTrainBaseHomeAdapter adapter;

    /**
     * The event bus calls this for posts with this tag that carry a TrainListBean, and it pushes
     * the welcome fragment for that level.
     */
    @Subscriber(tag = "tag_train_base_start")
    private void startTrainBase(TrainListBean trainInfo) {
        start(CopTrainBaseWelcomeHomeFragment.newInstance(trainInfo));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_training_base_home;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        EventBus.getDefault().register(this);
        setTitle("基础闯关");
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Fetching here, not in initData, holds the request back until the lazy-init callback
        // fires.
        requestTrainList();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new CopTrainBaseHomeAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    public final void requestTrainList() {
        Map<String, Object> params = new HashMap<>(3);
        params.put("onlineStatus", 1);
        ApiObserver observer = new ApiObserver<>(_mActivity, new TrainListObserver(this));
        CloudApi.instance().fetchTrainBaseList(observer, params);
        addDisposable(observer);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base teardown, matching the register call in initContent.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public static CopTrainBaseHomeAdapter getAdapter(CopTrainBaseHomeFragment fragment) {
        return fragment.adapter;
    }
}
