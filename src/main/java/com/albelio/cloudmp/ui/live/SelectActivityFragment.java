/*
 * Shows the current user's activities in a list and returns the one chosen to the fragment that
 * opened it. initContent binds the RecyclerView and sets the title and back handler. initData then
 * attaches an empty adapter and a row touch listener and requests the user's activities, which
 * ActivityListCallback gets. A choice goes through returnResult: the ActivityResp is put in a
 * bundle under "param1", the result is RESULT_OK, and the fragment pops.
 */
package com.albelio.cloudmp.ui.live;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.resp.ActivityResp;
import com.albelio.cloudmp.ui.live.adapter.ActivityAdapter;

import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.contract.DataListener;
import app.live.ActivityItemClickListener;
import app.live.ActivityListCallback;
import app.live.SelectActivityClickListener;

import java.util.ArrayList;

public class SelectActivityFragment extends BaseBarFragment implements DataListener {

    /**
     * Used both as the argument key in newInstance and as the result key in returnResult, so the
     * caller reads the chosen activity under "param1".
     */
    private static final String ARG_1 = "param1";

    public RecyclerView recyclerView;

    public ActivityAdapter adapter;

    public int pageIndex = 1;
    public String tag = "SelectActivityFragment";

    public static SelectActivityFragment newInstance(String param1) {
        SelectActivityFragment fragment = new SelectActivityFragment();
        Bundle args = new Bundle();
        args.putString(ARG_1, param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initContent(@NonNull Bundle bundle, View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        setTitle("选择活动");
        setBackClickListener(new SelectActivityClickListener(this));
    }

    /**
     * 活动页数据
     *
     * @param data 选中的活动
     */
    public final void returnResult(ActivityResp data) {
        // The activity goes in as a Serializable, so the opener must read it with getSerializable
        // and cast it back to ActivityResp.
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_1, data);

        setFragmentResult(Activity.RESULT_OK, bundle);
        pop();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs after initContent has found recyclerView; the adapter starts empty until the fetch
        // result arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new ActivityAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        //item点击事件
        recyclerView.addOnItemTouchListener(new ActivityItemClickListener(this));
        // 查询活动
        ApiObserver observer = new ApiObserver(_mActivity, new ActivityListCallback(this));
        // The user id is cast to long for the request, and addDisposable ties the observer to this
        // fragment's lifetime.
        CloudApi.instance().fetchActivities(observer, (long) SpHelper.getUserInfo().getId());
        addDisposable(observer);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_activity;
    }

    /**
     * The back button closes the picker without a choice; a row's button returns the activity.
     */
    public void confirmSelection() {
        pop();
    }

    /**
     * Static helpers let ActivityListCallback and ActivityItemClickListener reach the adapter and
     * hand back a chosen activity.
     */
    public static ActivityAdapter getAdapter(SelectActivityFragment fragment) {
        return fragment.adapter;
    }

    public static void selectActivity(SelectActivityFragment fragment, ActivityResp data) {
        fragment.returnResult(data);
    }
}
