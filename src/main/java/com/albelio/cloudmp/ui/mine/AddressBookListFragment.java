/*
 * Lists one level of the company directory, with departments in one RecyclerView and people in
 * another, for the organization id passed in. initData creates empty adapters and the NormalReq
 * that carries orgId. onLazyInitView then sends that request through AddressBookListObserver. Taps
 * on the two lists go to AddressBookListItemClick and AddressBookListChildClick, and the static
 * getters at the end give these helpers the host activity, adapters, level and org name.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.ui.mine.adapter.AddressDepartmentsAdapter;
import com.albelio.cloudmp.ui.mine.adapter.AddressDepartmentsPeopleAdapter;

import app.model.DividerItemDecoration;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.mine.callback.AddressBookListItemClick;
import app.mine.callback.AddressBookListChildClick;
import app.mine.callback.AddressBookListObserver;

import java.util.ArrayList;
import android.app.Activity;

/**
 * 功能描述：通讯录页面/名片夹
 */
public class AddressBookListFragment extends BaseBarFragment {
    public String orgId;
    public String orgName;
    public int level;
    public NormalReq request;
    public RecyclerView departmentList;
    public RecyclerView peopleList;
    public EditText searchEdit;
    public RelativeLayout searchLayout2;
    public AddressDepartmentsAdapter departmentsAdapter;
    public AddressDepartmentsPeopleAdapter peopleAdapter;

    public static AddressBookListFragment newInstance(String orgId,String orgName,int level) {
        AddressBookListFragment f = new AddressBookListFragment();
        Bundle b = new Bundle();
        b.putString("param1",orgId);
        b.putString("param2",orgName);
        b.putInt("param3",level);
        f.setArguments(b);
        return f;
    }

    /**
     * Sends the request that initData builds, so it depends on initData having run first.
     */
    public final void loadDepartments() {
        ApiObserver listener = new ApiObserver<>(_mActivity,
                new AddressBookListObserver(this));
        CloudApi.instance().fetchMailList(listener,request);
        addDisposable(listener);
    }

    @Override
    public int getLayoutId() {
        return 2131492971;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        orgId=arguments.getString("param1");
        orgName=arguments.getString("param2");
        // A missing level defaults to 1. orgId and orgName stay null when absent, and orgId is put
        // into the request as it is.
        level=arguments.getInt("param3",1);
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View contentView) {
        setBarBackground(2131099890);
        setTitle("通讯录");
        departmentList=contentView.findViewById(R.id.layout2);
        peopleList=contentView.findViewById(R.id.layout3);
        searchEdit=contentView.findViewById(R.id.content);
        searchLayout2=contentView.findViewById(R.id.searchLayout2);
        // Typing is switched off here; a tap on the search area opens CommonSearchFragment with
        // empty arguments instead.
        searchEdit.setEnabled(false);
        searchLayout2.setOnClickListener(v->start(CommonSearchFragment.newInstance("", "")));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadDepartments();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both adapters start with empty lists and use the same divider, so nothing shows until
        // data is put into them.
        departmentList.setLayoutManager(new LinearLayoutManager(_mActivity));
        peopleList.setLayoutManager(new LinearLayoutManager(_mActivity));
        //部门适配器
        departmentsAdapter=new AddressDepartmentsAdapter(new ArrayList<>());
        departmentList.addItemDecoration(new DividerItemDecoration(_mActivity, 2131231012, 1));
        departmentList.setAdapter(departmentsAdapter);
        //部门适配器点击事件
        departmentList.addOnItemTouchListener(new AddressBookListItemClick(this));
        //员工适配器
        peopleAdapter=new AddressDepartmentsPeopleAdapter(new ArrayList<>());
        peopleList.addItemDecoration(new DividerItemDecoration(_mActivity, 2131231012, 1));
        peopleList.setAdapter(peopleAdapter);
        //员工适配器点击事件
        peopleList.addOnItemTouchListener(new AddressBookListChildClick(this));
        //请求构建
        request=new NormalReq();
        // The request carries only the orgId taken from the arguments.
        request.setOrgId(orgId);
    }

    /**
     * Static getters for the callback classes, which are given this fragment and read its
     * activity, adapters, level and org name through them.
     */
    public static Activity getHostActivity(AddressBookListFragment fragment) {
        return fragment._mActivity;
    }

    public static AddressDepartmentsAdapter getDepartmentsAdapter(AddressBookListFragment fragment) {
        return fragment.departmentsAdapter;
    }

    public static int getLevel(AddressBookListFragment fragment) {
        return fragment.level;
    }

    public static String getOrgName(AddressBookListFragment fragment) {
        return fragment.orgName;
    }

    public static AddressDepartmentsPeopleAdapter getPeopleAdapter(AddressBookListFragment fragment) {
        return fragment.peopleAdapter;
    }
}
