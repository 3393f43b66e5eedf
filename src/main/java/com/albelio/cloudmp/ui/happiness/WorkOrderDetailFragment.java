/*
 * Detail screen for one existing-user record, loaded by workOrderId. It wires three lists (a
 * ClueAddAdapter for the record's fields, a follow-up list and a repair list) plus name, phone and
 * status labels. WorkOrderDetailObserver fills all of these through the static accessors. The
 * fragment is registered with EventBus while its view exists and reloads the whole record whenever
 * a "work_follow" event arrives. formatStatus and formatSource turn codes into display labels.
 */
package com.albelio.cloudmp.ui.happiness;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.clue.ClueFollowAddFragment;
import com.albelio.cloudmp.ui.clue.adapter.ClueAddAdapter;
import com.albelio.cloudmp.ui.happiness.adapter.WorkFollowAdapter;
import com.albelio.cloudmp.ui.happiness.adapter.WorkRepairAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.model.DividerItemDecoration;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.happiness.workorder.WorkOrderDetailObserver;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 老用户详情
 */

public class WorkOrderDetailFragment extends BaseBarFragment {
    /**
     * Read from "param1"; it is also passed to the follow-up screen and used for every reload.
     */
    public String workOrderId;
    public RecyclerView clueRecycler;

    public ClueAddAdapter clueAdapter;

    public RecyclerView followRecycler;
    public Button followButton;
    public WorkFollowAdapter followAdapter;

    public RecyclerView repairRecycler;
    public WorkRepairAdapter repairAdapter;

    public TextView nameText;
    public TextView phoneText;
    public TextView statusText;

    public WorkOrderDetailFragment() {
    }

    public static WorkOrderDetailFragment newInstance(String param1) {
        WorkOrderDetailFragment fragment = new WorkOrderDetailFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isImmersionEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_work_order_detail;
    }

    @Override
    public void initContent(@NonNull Bundle rootView, View view) {
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        setTitle("老用户详情");
        clueRecycler=view.findViewById(R.id.recyclerView);
        followRecycler=view.findViewById(R.id.recyclerView2);
        followButton=view.findViewById(R.id.add);
        repairRecycler=view.findViewById(R.id.recyclerView3);
        nameText=view.findViewById(2131297717);
        phoneText=view.findViewById(2131297712);
        statusText=view.findViewById(R.id.status);
        followButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Pushes the follow-up form for this record on top of this fragment, with null as the
            // second argument.
            start(ClueFollowAddFragment.newInstance(workOrderId,null));
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadWorkOrderDetail();
    }

    @Override
    public void initArguments( @NonNull Bundle savedInstanceState) {
        workOrderId=savedInstanceState.getString("param1");
    }

    @Override
    public void initData(Bundle rootView) {
        clueRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
        clueRecycler.addItemDecoration(new DividerItemDecoration(_mActivity, R.drawable.divider_item,1));
        clueAdapter=new ClueAddAdapter(new ArrayList<>());
        clueAdapter.bindToRecyclerView(clueRecycler);
        clueRecycler.setAdapter(clueAdapter);
        followRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
        followAdapter=new WorkFollowAdapter(new ArrayList<>());
        followRecycler.setAdapter(followAdapter);
        repairRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
        repairAdapter=new WorkRepairAdapter(new ArrayList<>());
        repairRecycler.setAdapter(repairAdapter);
    }

    @Override
    public void onDestroyView() {
        if (clueRecycler != null) {
            clueRecycler.setAdapter(null);
        }
        super.onDestroyView();
        // Pairs with the register call in initContent; without it the bus would keep a reference
        // to this fragment after its view is gone.
        EventBus.getDefault().unregister(this);
    }

    public final void loadWorkOrderDetail() {
        NormalReq req = new NormalReq();
        req.setUserWorkId(workOrderId);
        // Uses the same page type as the edit fetch in AddWorkOrderFragment.
        req.setPageType("7");
        ApiObserver apiObserver = new ApiObserver<>(_mActivity, new WorkOrderDetailObserver(this));
        CloudApi.instance().fetchWorkDetail(apiObserver, req);
        addDisposable(apiObserver);
    }

    /**
     * Maps status codes to labels: "2" gives 已分配 and "3" gives 已跟进. An empty value, "1" or any
     * other code such as "9" falls back to 未分配.
     */
    public String formatStatus(String status) {
        if (StringUtils.isEmpty(status)) {
            return "未分配";
        } else if ("1".equals(status)) {
            return "未分配";
        } else if ("2".equals(status)) {
            return "已分配";
        } else if ("3".equals(status)) {
            return "已跟进";
        } else {
            return "未分配";
        }
    }

    /**
     * Maps source codes to labels: "2" gives 个人录入 and "3" gives 中台导入. An empty value, "1" or any
     * unknown code falls back to CEM.
     */
    public String formatSource(String sourceType) {
        if (StringUtils.isEmpty(sourceType)) {
            return "CEM";
        } else if ("1".equals(sourceType)) {
            return "CEM";
        } else if ("2".equals(sourceType)) {
            return "个人录入";
        } else if ("3".equals(sourceType)) {
            return "中台导入";
        } else {
            return "CEM";
        }
    }

    /**
     * Runs for events posted with the work_follow tag; the ClueEntity payload is ignored and the
     * whole record is fetched again.
     */
    @Subscriber(tag="work_follow")
    private void updateFollow(ClueEntity event) {
        loadWorkOrderDetail();
    }


    // 供回调类访问
    public static void addButtonAction(WorkOrderDetailFragment fragment, String action,
                                       View.OnClickListener listener, int[] ids) {
        // Forwards to setTitleAction so classes outside the fragment can add a title-bar action
        // with its listener and ids.
        fragment.setTitleAction(action, listener, ids);
    }

    /**
     * This getter and those below it expose the fragment's fields to the observer classes. They
     * return whatever is currently stored, which is null before initArguments, initContent or
     * initData has set that field.
     */
    public static String getWorkOrderId(WorkOrderDetailFragment fragment) {
        return fragment.workOrderId;
    }

    public static Button getFollowButton(WorkOrderDetailFragment fragment) {
        return fragment.followButton;
    }

    public static TextView getNameText(WorkOrderDetailFragment fragment) {
        return fragment.nameText;
    }

    public static TextView getPhoneText(WorkOrderDetailFragment fragment) {
        return fragment.phoneText;
    }

    public static TextView getStatusText(WorkOrderDetailFragment fragment) {
        return fragment.statusText;
    }

    public static ClueAddAdapter getClueAdapter(WorkOrderDetailFragment fragment) {
        return fragment.clueAdapter;
    }

    public static WorkFollowAdapter getFollowAdapter(WorkOrderDetailFragment fragment) {
        return fragment.followAdapter;
    }

    public static WorkRepairAdapter getRepairAdapter(WorkOrderDetailFragment fragment) {
        return fragment.repairAdapter;
    }
}
