/*
 * Loads all feature entries in one request and shows them in a list. initData must attach the
 * adapter before the request's observer fills it, and row taps go to FeatureListItemClickListener.
 * getAdapter lets those helper classes reach the adapter.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.ui.mine.adapter.FeatureListAdapter;

import app.network.CloudApi;
import app.network.ApiObserver;
import app.mine.callback.FeatureListItemClickListener;
import app.mine.callback.FeatureListObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FeatureListFragment extends BaseBarFragment {

    public RecyclerView recyclerView;
    public FeatureListAdapter adapter;

    public FeatureListFragment() {
    }

    @Override
    public int getLayoutId() {
        return 2131493049;
    }

    @Override
    public void initContent(@Nullable Bundle content, View rootView) {
        setTitle("功能介绍");
        recyclerView = (RecyclerView) rootView.findViewById(2131297357);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle data) {
        super.onLazyInitView(data);
        loadFeatures();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new FeatureListAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new FeatureListItemClickListener(this));
    }

    public final void loadFeatures() {
        // The capacity matches the three string-valued entries. A size of 1000 on page 1 is the
        // only page requested.
        Map<String, String> map = new HashMap<>(3);
        map.put("page", "1");
        map.put("size",   "1000");
        map.put("platformType",  "02");
        ApiObserver observer
                = new ApiObserver<>(_mActivity, new FeatureListObserver(this));
        CloudApi.instance().fetchFeatures(observer, map);
        addDisposable(observer);
    }

    public static FeatureListAdapter getAdapter(FeatureListFragment fragment) {
        return fragment.adapter;
    }
}
