/*
 * Lists the detail records of one red-envelope activity. newInstance stores the activity id under
 * "param1", initArguments reads it back, and initData puts an empty adapter on the RecyclerView.
 * onLazyInitView then calls loadRecords to fetch the records for that id.
 * RedEnvelopeDetailObserver handles the reply, and the static getters expose the adapter and the
 * empty-state view.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.ui.mine.adapter.RedEnvelopeDetailAdapter;
import com.umeng.umzid.R;

import app.model.DividerItemDecoration;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.mine.callback.RedEnvelopeDetailObserver;

import java.util.ArrayList;

public class RedEnvelopeDetailFragment extends BaseBarFragment {
    private static final String ARG_PARAM1 = "param1";
    public TextView emptyTextView;
    public RecyclerView recyclerView;
    public RedEnvelopeDetailAdapter adapter;
    public String activityId;

    /**
     * The id travels in the arguments Bundle under ARG_PARAM1, the same key initArguments reads.
     */
    public static RedEnvelopeDetailFragment newInstance(String activityId) {
        RedEnvelopeDetailFragment fragment = new RedEnvelopeDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, activityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View root) {
        setTitle("领取情况");
        emptyTextView = root.findViewById(R.id.text_empty);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    /**
     * Records are fetched on lazy init, not when initContent binds the views.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadRecords();
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        activityId = arguments.getString(ARG_PARAM1);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter starts empty; rows arrive only through the detail request.
        adapter = new RedEnvelopeDetailAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(_mActivity, R.drawable.divider_split_small, 1));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_red_envelope_detail;
    }

    /**
     * Requests the records for the activityId read from the arguments. The observer is built with
     * this fragment, so the reply can reach the adapter and the empty view.
     */
    public final void loadRecords() {
        ApiObserver observer = new ApiObserver<>(_mActivity, new RedEnvelopeDetailObserver(this));
        CloudApi.instance().fetchRedEnvelopeDetail(observer, activityId);
        addDisposable(observer);
    }

    public static RedEnvelopeDetailAdapter getAdapter(RedEnvelopeDetailFragment fragment) {
        return fragment.adapter;
    }

    public static TextView getEmptyTextView(RedEnvelopeDetailFragment fragment) {
        return fragment.emptyTextView;
    }
}
