/*
 * Lists the subordinate departments and staff under one organisation, lets the user search by
 * salesman name and select rows, and hands the selected ids back to the hosting RouterActivity.
 * The org id comes in through newInstance and initArguments and is copied into one shared
 * NormalReq in initData. Both onLazyInitView and the search action send that request through
 * loadDepartments to CloudApi, with a SubDepartmentsObserver that is given this fragment. The
 * confirm button joins the selected rows' ids into a comma-separated result and adds a type code
 * based on selectedIds.
 */
package com.albelio.cloudmp.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.DepartmentsBean;
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.ui.RouterActivity;
import com.albelio.cloudmp.ui.home.adapter.DepartmentsAdapter;
import com.tencent.wwapi.R;

import app.home.listener.DepartmentItemClickListener;
import app.home.listener.SubDepartmentsObserver;
import app.image.TextViewUtils;
import app.model.DividerItemDecoration;
import app.network.CloudApi;
import app.network.LoadingObserver;

import java.util.ArrayList;

/**
 * 下属及下属部门
 */

public class SubDepartmentsFragment extends BaseBarFragment {
    /**
     * Bundle key under which newInstance stores the org id and initArguments reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    public RecyclerView recyclerView;
    public DepartmentsAdapter adapter;
    public EditText searchInput;
    /**
     * Only read here by the confirm handler to choose the result type; other code reaches it
     * through the instance and static getters.
     */
    public SparseBooleanArray selectedIds = new SparseBooleanArray();
    /**
     * Never read or written in this class; it is only exposed through the static getCheckedIds.
     */
    public SparseBooleanArray checkedIds = new SparseBooleanArray();

    public String orgId;
    /**
     * One request object is reused for every load, so a search name stays set on later reloads
     * until a new search replaces it.
     */
    public NormalReq request;

    public SubDepartmentsFragment() {
        // Required empty public constructor
    }

    public SparseBooleanArray getSelectedIds() {
        return selectedIds;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public DepartmentsAdapter getAdapter() {
        return adapter;
    }

    /**
     * The single argument becomes orgId once initArguments runs.
     */
    public static SubDepartmentsFragment newInstance(String param1) {
        SubDepartmentsFragment fragment = new SubDepartmentsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View view) {
        // Sets the bar title from a fixed string.
        setTitle("\u4e0b\u5c5e\u53ca\u4e0b\u5c5e\u90e8\u95e8");
        // Passes an empty array to the base class search setup.
        initSearch(new String[0]);
        recyclerView = view.findViewById(2131297357);
        searchInput = view.findViewById(R.id.content);
        //取消按钮
        view.findViewById(2131297598).setOnClickListener(v -> handleBack());
        //确认按钮
        view.findViewById(2131297698).setOnClickListener(v -> {
            // On confirm, selected department rows (ITEM1) contribute their org id and person rows
            // contribute their id, each followed by a comma; selecting a department with org id 12
            // and a person with id 7 gives "12,7,".
            StringBuilder ids = new StringBuilder();
            for (DepartmentsBean bean : adapter.getData()) {
                if (bean.isSelected()) {
                    ids.append(bean.getItemType() == DepartmentsAdapter.ITEM1 ? bean.getOrgId() : bean.getId()).append(",");
                }
            }
            if (_mActivity instanceof RouterActivity) {
                Intent intent = new Intent();
                // The trailing comma is dropped, so "12,7," is returned as "12,7"; with nothing
                // selected an empty string is sent.
                intent.putExtra("param1", ids.length() == 0 ? "" : ids.substring(0, ids.length() - 1));
                // The type stays empty when no row is selected; otherwise it is "3" when
                // selectedIds has no entries and "4" when it has any, whatever the adapter rows
                // say.
                String type = "";
                if (ids.length() != 0) {
                    if (selectedIds.size() == 0) {
                        type= "3";
                    }else type= "4";
                }
                intent.putExtra("param2",type);
                ((RouterActivity) _mActivity).setResultAndFinish(intent);
            }
        });
    }

    @Override
    public void afterViewCreated(View view) {
        TextViewUtils.setTextSizeByIds(view, 16, new int[]{R.id.content});
        TextViewUtils.setTextSizeByIds(view, 18, new int[]{2131297598, 2131297698});
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Starts the first load using the request built in initData.
        loadDepartments();
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        // Null when the fragment was created without newInstance.
        orgId = arguments.getString(ARG_PARAM1);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The current text, even if empty, replaces any earlier name filter before the
                // list is reloaded.
                request.setSalesmanName(searchInput.getText().toString());
                loadDepartments();
            }
            // Returning true consumes every editor action, including ones other than search.
            return true;
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(_mActivity, 2131231012, 1));
        // Starts empty; rows are filled when the load completes.
        adapter = new DepartmentsAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // The listener gets the whole fragment and can reach the adapter, list and selection
        // arrays through the getters.
        recyclerView.addOnItemTouchListener(new DepartmentItemClickListener(this));
        // The request must exist before onLazyInitView calls loadDepartments, and orgId must
        // already be set by initArguments.
        request = new NormalReq();
        request.setOrgId(orgId);
    }

    @Override
    public int getLayoutId() {
        return 2131493173;
    }

    /**
     * 加载员工数据
     */
    public final void loadDepartments() {
        // Wraps SubDepartmentsObserver, which is given this fragment, in a LoadingObserver tied to
        // the hosting activity.
        LoadingObserver observer = new LoadingObserver<>(_mActivity, new SubDepartmentsObserver(this));
        // Each call starts a new request; this method does not cancel loads already in flight.
        CloudApi.instance().fetchAllSubAndUser(observer,request);
        addDisposable(observer);
    }

    /**
     * Static accessors that mirror the instance getters for callers holding a fragment reference.
     */
    public static DepartmentsAdapter getAdapter(SubDepartmentsFragment fragment) {
        return fragment.adapter;
    }

    public static SparseBooleanArray getSelectedIds(SubDepartmentsFragment fragment) {
        return fragment.selectedIds;
    }

    public static SparseBooleanArray getCheckedIds(SubDepartmentsFragment fragment) {
        return fragment.checkedIds;
    }

    public static RecyclerView getRecyclerView(SubDepartmentsFragment fragment) {
        return fragment.recyclerView;
    }
}
