/*
 * Loads a member's labels for a company into a form adapter and saves the edited values back.
 * loadLabels runs on lazy init and sends the member id, the company id and type "1". Its callback
 * receives this fragment and reaches the adapter and recycler view through the static accessors.
 * saveLabels reads the label list from the recycler view's tag and copies in each value and
 * display name whose key equals the label's Ename. It then sends the member bean.
 */
package com.albelio.cloudmp.ui.community;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.albelio.cloudmp.base.BaseFragment;
import com.albelio.cloudmp.bean.AddMemberBean;
import com.albelio.cloudmp.bean.CompanyLabelBean;
import com.albelio.cloudmp.ui.clue.adapter.ClueAddAdapter;

import app.model.DividerItemDecoration;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.contract.DataListener;
import app.community.callback.MemberLabelListCallback;
import app.community.callback.MemberLabelAddCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description : 会员标签
 */
public class MemberLabelFragment extends BaseFragment implements DataListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public String memberId;
    public String companyId;
    public ClueAddAdapter adapter;
    public RecyclerView recyclerView;

    public MemberLabelFragment() {
        // Required empty public constructor
    }

    public static MemberLabelFragment newInstance(String memberId, String companyId) {
        MemberLabelFragment fragment = new MemberLabelFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, memberId);
        args.putString(ARG_PARAM2, companyId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initBar(View view, @NonNull Bundle arguments) {
        // The recycler view is looked up here because initData sets its layout, divider and
        // adapter.
        recyclerView = view.findViewById(2131297357);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Labels are first requested on lazy init, not when the view is created.
        loadLabels();
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        String param1 = arguments.getString(ARG_PARAM1);
        String param2 = arguments.getString(ARG_PARAM2);
        memberId = param1;
        companyId = param2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new ClueAddAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(_mActivity, 2131231012,  1));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public String getPageName() {
        return "社区服务-会员详情-会员标签";
    }

    @Override
    public int getLayoutId() {
        return 2131493105;
    }

    public final void loadLabels(){
        // The type is fixed at "1" for every label request made by this fragment.
        Map<String, String> params = new HashMap<>(3);
        params.put("id", memberId);
        params.put("companyId", companyId);
        params.put("type", "1");
        ApiObserver observer = new ApiObserver(_mActivity, new MemberLabelListCallback(this));
        CloudApi.instance().findAppCommunityMemberLabelById(observer,params);
        addDisposable(observer);
    }

    /**
     * Both loops match map keys against the label's Ename. For example, with Ename "area", a
     * submit map {"area":"3"} and a name map {"area":"North"}, the label ends with value "3" and
     * value name "North". Labels with no matching key keep their old value and name.
     */
    public void saveLabels() {
        //保存标签
        AddMemberBean bean = new AddMemberBean();
        bean.setId(memberId);
        // Without a tag, no labels are set on the bean and the save sends only the member id.
        if (recyclerView.getTag() != null) {
            List<CompanyLabelBean> data = (List<CompanyLabelBean>) recyclerView.getTag();
            Map<String, String> map = adapter.buildSubmitParams();
            Map<String, String> nameValuePairs = adapter.collectValues();
            for (CompanyLabelBean tag : data) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    if (entry.getKey().equals(tag.getLabelEname())) {
                        tag.setLabelValue(entry.getValue());
                    }
                }
                for (Map.Entry<String, String> entry : nameValuePairs.entrySet()) {
                    if (entry.getKey().equals(tag.getLabelEname())) {
                        tag.setLabelValueName(entry.getValue());
                    }
                }
            }
            // The labels, now updated in place, pass through getAddList before they are set on the
            // bean.
            bean.setMemberLabels(CompanyLabelBean.getAddList(data));
        }
        // The save response goes to a callback that holds this fragment, and the observer is
        // registered with addDisposable.
        ApiObserver observer = new ApiObserver(_mActivity, new MemberLabelAddCallback(this));
        CloudApi.instance().updateAppCommunityMemberLabelById(observer,bean);
        addDisposable(observer);
    }

    // 供回调类访问
    public static ClueAddAdapter getAdapter(MemberLabelFragment fragment) {
        return fragment.adapter;
    }

    public static RecyclerView getRecyclerView(MemberLabelFragment fragment) {
        return fragment.recyclerView;
    }
}
