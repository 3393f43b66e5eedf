/*
 * Shows a store's salespeople, lets the user filter them by name and pick one, then returns the
 * pick to the page that opened this one. The store id arrives in the arguments bundle and is put
 * into the shared params map on every request. The search box adds a salesmanName entry to that
 * same map, so the name filter stays in place for later requests. The touch listener and the list
 * subscriber both receive this fragment and reach selectedPosition and adapter through the static
 * accessors at the bottom. confirmSelection reads that position to build the result bundle.
 */
package com.albelio.cloudmp.ui.community;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.ui.clue.adapter.ClueDispatchListAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.wwapi.R;

import com.blankj.utilcode.util.ToastUtils;
import app.model.DividerItemDecoration;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.community.callback.MemberDispatchItemClickListener;
import app.community.callback.MemberDispatchListSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description : 会员详情，分配负责人列表
 */
public class MemberDispatchListFragment extends BaseBarFragment {
    private static final String ARG_PARAM1 = "param1";
    public int storeId;
    public RecyclerView recyclerView;
    public EditText searchEdit;
    public ClueDispatchListAdapter adapter;
    public Map<String, String> params;
    /**
     * A value of -1 means no salesperson is chosen, and confirmSelection will not finish while the
     * value is negative.
     */
    public int selectedPosition =-1;

    public MemberDispatchListFragment() {
    }

    /**
     * The store id is stored under ARG_PARAM1, which initArguments reads back into storeId.
     */
    public static MemberDispatchListFragment newInstance(int param) {
        MemberDispatchListFragment fragment = new MemberDispatchListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131492990;
    }

    @Override
    public String getPageName() {
        return "社区服务-会员详情-负责人列表";
    }

    @Override
    public void initContent(@NonNull Bundle arguments, View view) {
        setTitle("分配负责人");
        initSearch();
        recyclerView = view.findViewById(2131297357);
        searchEdit = view.findViewById(R.id.content);
        // Only the search action sends a request. The listener returns true for every action, so
        // it consumes the other editor actions too.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId ==EditorInfo.IME_ACTION_SEARCH){
                // This entry stays in params after the request, so a later requestList call still
                // filters by this name.
                params.put("salesmanName",searchEdit.getText().toString());
                requestList();
            }
            return true;
        });
        view.findViewById(2131296412).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            confirmSelection();
        });
        view.findViewById(2131296425).setVisibility(View.GONE);
        view.findViewById(2131296412).setBackgroundResource(2131230901);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle arguments) {
        super.onLazyInitView(arguments);
        // The first list load waits for lazy init instead of running when the view is created.
        requestList();
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        int param = arguments.getInt(ARG_PARAM1);
        storeId =param;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(_mActivity, 2131231012, 1));
        adapter = new ClueDispatchListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new MemberDispatchItemClickListener(this));
        // params is created only here, so requestList and the search listener both depend on
        // initData having run.
        params = new HashMap<>(2);
    }

    public final void requestList(){
        // The entry is put again on each call, which simply overwrites it with the same store id.
        params.put("storeId", String.valueOf(storeId));
        // The response goes to a subscriber that holds this fragment. The observer is passed to
        // addDisposable so its lifetime is tied to the fragment.
        ApiObserver observer = new ApiObserver(_mActivity, new MemberDispatchListSubscriber(this));
        CloudApi.instance().fetchSalesmenByMap(observer,params);
        addDisposable(observer);
    }

    /**
     * On success the bundle carries the chosen item's id (param1), name (param2) and phone
     * (param3), the result is set as RESULT_OK, and handleBack leaves the page.
     */
    public final void confirmSelection(){
        if (selectedPosition < 0) {
            ToastUtils.showShort("请选择负责人");
        } else {
            Bundle bundle = new Bundle();
            // Appending "" turns the id into a String whatever its declared type.
            bundle.putString("param1", adapter.getItem(selectedPosition).getId() + "");
            bundle.putString("param2", adapter.getItem(selectedPosition).getName());
            bundle.putString("param3", adapter.getItem(selectedPosition).getPhone());
            setFragmentResult(Activity.RESULT_OK, bundle);
            handleBack();
        }
    }

    // 供回调类访问
    public static int getSelectedPosition(MemberDispatchListFragment fragment) {
        return fragment.selectedPosition;
    }

    public static void setSelectedPosition(MemberDispatchListFragment fragment, int position) {
        fragment.selectedPosition = position;
    }

    public static ClueDispatchListAdapter getAdapter(MemberDispatchListFragment fragment) {
        return fragment.adapter;
    }
}
