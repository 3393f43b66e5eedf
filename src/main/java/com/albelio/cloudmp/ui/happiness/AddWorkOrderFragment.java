/*
 * Form screen for adding or editing an existing-user record; an empty workId means add and a
 * non-empty one means edit. The form is a ClueAddAdapter whose fields come from the server. On
 * first lazy init the fragment fetches either the blank field set or the stored record, and the
 * observer classes fill the adapter through the static accessors. Submitting asks the adapter for
 * its parameters, adds the id when editing, and sends them to one insert-or-update call.
 */
package com.albelio.cloudmp.ui.happiness;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.ui.clue.adapter.ClueAddAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.model.DividerItemDecoration;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.clue.adapter.callback.ClueAddAdapterHelper;
import app.happiness.workorder.AddWorkOrderListObserver;
import app.happiness.workorder.WorkDetailObserver;
import app.happiness.workorder.WorkOrderSubmitObserver;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 *
 * 新增/编辑老用户
 */

public class AddWorkOrderFragment extends BaseBarFragment implements ClueAddAdapter.ValidationListener {
    /**
     * Read from the "param1" argument; null or empty selects add mode wherever it is checked.
     */
    public String workId;
    public RecyclerView recyclerView;
    public ClueAddAdapter adapter;

    public AddWorkOrderFragment() {

    }

    /**
     * The id is stored under "param1", the key initArguments reads back; pass null to open the
     * empty add form.
     */
    public static AddWorkOrderFragment newInstance(String param1) {
        AddWorkOrderFragment fragment = new AddWorkOrderFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;    }

    @Override
    public boolean isImmersionEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clue_follow_add;
    }

    @Override
    public void initContent(@NonNull Bundle rootView, View view) {
        // The title depends on workId, so initArguments must already have stored it when this
        // runs.
        setTitle(StringUtils.isEmpty(workId)?"新增老用户":"编辑老用户");
        recyclerView=view.findViewById(R.id.recyclerView);
        view.findViewById(R.id.submit).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            submitForm();
        });
    }

    @Override
    public void initArguments( @NonNull Bundle savedInstanceState) {
        workId=savedInstanceState.getString("param1");
    }

    @Override
    public void initData(Bundle rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(_mActivity, R.drawable.divider_item,1));
        // Starts empty; rows are supplied later by the load observers through getAdapter.
        adapter=new ClueAddAdapter(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        // Lets the adapter report entered phone numbers and invalid fields back through
        // onPhoneEntered and onInvalidItem.
        adapter.setValidationListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Same branch as reloadData: add mode loads the default field set and edit mode loads the
        // saved record.
        if(StringUtils.isEmpty(workId)){
            loadDefaultInfo();
        }else{
            loadDetail();
        }
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached before the view goes away so the RecyclerView stops holding it;
        // the null check covers a view that was never set up.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        super.onDestroyView();
    }

    public final void loadDefaultInfo() {
        ApiObserver apiObserver = new ApiObserver<>(_mActivity, new AddWorkOrderListObserver(this));
        CloudApi.instance().fetchFieldsByString(apiObserver, "4");
        addDisposable(apiObserver);
    }

    public final void submitForm(){
        Map<String, String> params = adapter.buildSubmitParams();
        // A null map means the adapter refused the form, so nothing is sent.
        if (null == params) {
            return;
        }
        if(!StringUtils.isEmpty(workId)){
            // Only edit mode sends the id, so adding and editing share one request.
            params.put("id", workId);
        }
        ApiObserver apiObserver = new ApiObserver<>(_mActivity, new WorkOrderSubmitObserver(this));
        CloudApi.instance().insertOrUpdateUserWorkBusiness(apiObserver, params);
        addDisposable(apiObserver);    }

    public final void loadDetail() {
        NormalReq req = new NormalReq();
        req.setUserWorkId(workId);
        // Uses the same page type as WorkOrderDetailFragment for this fetch.
        req.setPageType("7");
        ApiObserver apiObserver = new ApiObserver<>(_mActivity, new WorkDetailObserver(this));
        CloudApi.instance().fetchWorkDetail(apiObserver, req);
        addDisposable(apiObserver);
    }

    @Override
    public void onPhoneEntered(String phone) {
        // Hands the phone and this fragment to ClueAddAdapterHelper.bindHint.
        ClueAddAdapterHelper.bindHint(this,phone);
    }

    @Override
    public void onInvalidItem(int position) {
        // Brings the field the adapter reported as invalid into view.
        recyclerView.scrollToPosition(position);    }


    // 供回调类访问
    public static ClueAddAdapter getAdapter(AddWorkOrderFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Lets observers reload after a change, using the same add-or-edit branch as onLazyInitView.
     */
    public static void reloadData(AddWorkOrderFragment fragment) {
        if (StringUtils.isEmpty(fragment.workId)) {
            fragment.loadDefaultInfo();
        } else {
            fragment.loadDetail();
        }
    }
}
