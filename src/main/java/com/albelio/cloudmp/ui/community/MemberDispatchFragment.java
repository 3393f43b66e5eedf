/*
 * Lets the user pick a new person in charge of a member and submit the change. The current charge
 * user comes in as arguments. Tapping the name opens MemberDispatchListFragment for result 2, and
 * the chosen id, name and phone replace the fields. The submit button posts all four values, and
 * MemberDispatchSubscriber handles the reply.
 */
package com.albelio.cloudmp.ui.community;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.network.CloudApi;
import app.network.ApiObserver;
import app.community.callback.MemberDispatchSubscriber;

import java.util.HashMap;
import java.util.Map;

/**
 * 会员详情,分配负责人
 */
public class MemberDispatchFragment extends BaseBarFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";

    public String memberId;
    public String chargeUserId;
    public String chargeUserName;
    /**
     * Set only from a picker result, so it stays null if the user submits without choosing a new
     * person.
     */
    public String chargePhone;
    public TextView chargeNameView;
    /**
     * Member type from the detail page, passed to the picker as its list type.
     */
    public int listType;

    /**
     * The parameters come in as (name, id), but the bundle stores the id under param2 and the name
     * under param3; initArguments reads them back with the same mapping.
     */
    public static MemberDispatchFragment newInstance(String memberId, String chargeUserName,
                                                     String chargeUserId, int memberType) {
        MemberDispatchFragment fragment = new MemberDispatchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, memberId);
        args.putString(ARG_PARAM2, chargeUserId);
        args.putString(ARG_PARAM3, chargeUserName);
        args.putInt(ARG_PARAM4, memberType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // The picker's result reuses the keys with another meaning: param1 is the user id, param2
        // the name and param3 the phone.
        if(requestCode == 2 && resultCode == Activity.RESULT_OK){
            chargeUserId = data.getString(ARG_PARAM1);
            chargeUserName = data.getString(ARG_PARAM2);
            chargePhone = data.getString(ARG_PARAM3);
            chargeNameView.setText(chargeUserName);
        }
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View rootView) {
        this.setTitle("分配负责人");
        chargeNameView = rootView.findViewById(R.id.tv_name);
        // Shows the current charge user's name from the arguments until a new one is picked.
        chargeNameView.setText(chargeUserName);
        chargeNameView.setOnClickListener(v->{
            VdsAgent.lambdaOnClick(v);
            startForResult(MemberDispatchListFragment.newInstance(listType), 2);
        });
        rootView.findViewById(R.id.ll_submit).setOnClickListener(v->{
            VdsAgent.lambdaOnClick(v);
            submitChargeUser();
        });
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        memberId = arguments.getString(ARG_PARAM1);
        chargeUserId = arguments.getString(ARG_PARAM2);
        chargeUserName = arguments.getString(ARG_PARAM3);
        listType = arguments.getInt(ARG_PARAM4);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public String getPageName() {
        return "社区服务-会员详情-分配负责人";
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_member_dispatch;
    }

    /**
     * 提交分配负责人信息
     */
    public final void submitChargeUser() {
        // Capacity 4 holds the four fields; values may be null, for example chargePhone when no
        // new user was picked.
        Map<String, String> map = new HashMap<>(4);
        map.put("id", memberId);
        map.put("chargeUserId", chargeUserId);
        map.put("chargeUserName", chargeUserName);
        map.put("chargePhone", chargePhone);
        ApiObserver memberListObserver =
                new ApiObserver<>(_mActivity, new MemberDispatchSubscriber(this));
        CloudApi.instance().updateAppCommunityMemberCharge(memberListObserver, map);
        addDisposable(memberListObserver);
    }

}
