/*
 * Displays the field list for the clue whose id arrives as the single string argument. initContent
 * binds the RecyclerView, and initData gives it a linear layout, a divider and a ClueAddAdapter.
 * Once super.onActivityCreated returns, loadDetail asks CloudApi for the fields with page type
 * "2". The response goes to a ClueFieldTypeSubscriber built around this fragment, which reaches
 * the list through the static getAdapter.
 */
package com.albelio.cloudmp.ui.clue;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.ui.clue.adapter.ClueAddAdapter;
import com.tencent.wwapi.R;

import app.model.DividerItemDecoration;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.clue.listener.ClueFieldTypeSubscriber;

import java.util.ArrayList;

public class ClueShowFragment extends BaseBarFragment {
    public RecyclerView recyclerView;

    public ClueAddAdapter adapter;

    public String sourceId;

    public static ClueShowFragment newInstance(String param1) {
        ClueShowFragment fragment = new ClueShowFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initContent(@Nullable Bundle savedState, View rootView) {
        setTitle("线索详情");
        recyclerView = rootView.findViewById(R.id.rv_list);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request is sent only after the superclass has finished its own activity-created
        // handling.
        loadDetail();
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        // Becomes the sourceId of every detail request this fragment sends.
        sourceId = arguments.getString("param1");
    }

    @Override
    public int getLayoutId() {
        return 2131493004;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(_mActivity, 2131231012, LinearLayoutManager.VERTICAL));
        adapter = new ClueAddAdapter(new ArrayList<>());
        // bindToRecyclerView attaches the adapter to this RecyclerView, and setAdapter then
        // targets the same view.
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    public final void loadDetail() {
        NormalReq req = new NormalReq();
        req.setSourceId(sourceId);
        req.setPageType("2");
        // Like the other loads in these fragments, the observer is tracked with addDisposable.
        // Results reach the list through the subscriber, which holds this fragment.
        ApiObserver apiObserver = new ApiObserver<>(_mActivity, new ClueFieldTypeSubscriber(this));
        CloudApi.instance().fetchFieldsByReq(apiObserver, req);
        addDisposable(apiObserver);
    }

    public static ClueAddAdapter getAdapter(ClueShowFragment fragment) {
        return fragment.adapter;
    }
}
