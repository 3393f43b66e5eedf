/*
 * Shows the sample list for the user's store, searchable by model or code, and lets the user
 * switch stores. Every query sends the shared params map: initWidgets seeds orgId with the user's
 * store id and an empty key, a search action rewrites key, and onStoreSelected rewrites orgId,
 * each then calling queryData. queryData runs from initData, so params must already exist by then.
 * The response goes to a ResultCallback built with this fragment, and the static accessors expose
 * params, the adapter and the count view to code holding a fragment reference.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.ui.mine.adapter.SampleQueryAdapter;
import com.albelio.cloudmp.widget.popup.StoreSelectPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.yalantis.ucrop.R;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import e.e.a.d.UserManager;
import e.e.a.d.SpaceItemDecoration;
import e.e.a.e.ApiManager;
import e.e.a.e.DataRequest;
import e.e.a.g.k.SearchTextWatcher;
import e.e.a.g.k.ResultCallback;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 样机查询
 */
public class SampleQueryFragment extends BaseBarFragment implements StoreSelectPopupView.onStoreSelectedListener {

    public RecyclerView recyclerView;
    public EditText searchInput;
    public LinearLayout resultContainer;
    public TextView storeNameView;
    public TextView resultCountView;

    public StoreSelectPopupView storePopup;
    public SampleQueryAdapter adapter;
    public Map<String,Object> params;

    @Override
    public void initView(@Nullable Bundle savedInstanceState, View convertView) {
        setTitle("样机查询");
        // The click is passed to VdsAgent first, then the store picker is opened or closed.
        setRightButton("切换门店", v -> {
            VdsAgent.lambdaOnClick(v);
            showStorePopup();
        });

        setHints(new String[]{"支持型号、编码的查询"});

        // Only the views are looked up here; their listeners are attached in initWidgets, which
        // therefore needs these fields set first.
        searchInput = convertView.findViewById(R.id.content);

        resultContainer = convertView.findViewById(R.id.llResultContainer);
        storeNameView = convertView.findViewById(R.id.tvStoreName);
        resultCountView = convertView.findViewById(R.id.tvResultCount);
        recyclerView = convertView.findViewById(R.id.recyclerView);

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        queryData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sample_layout;
    }


    /**
     * 弹出门店选择框
     */
    public final void showStorePopup() {
        // The popup is built only on the first call; later calls reuse the same instance and just
        // toggle it.
        if(storePopup == null){
            XPopup.Builder builder = new XPopup.Builder(_mActivity);

            storePopup = new StoreSelectPopupView(_mActivity,1, String.valueOf(UserManager.getUserInfo().getStoreId()),4);

            builder.asCustom(storePopup);

            // Store picks come back through onStoreSelected.
            storePopup.setListener(this);
        }
        storePopup.toggle();

    }

    @Override
    public void initWidgets(Bundle savedInstanceState) {
        // Capacity 2 fits the two keys used, orgId and key.
        params = new HashMap<>(2);

        // Only the search action updates the keyword and reloads, but returning true consumes
        // every editor action, search or not.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                params.put("key",searchInput.getText().toString());

                // The adapter gets the same keyword text that was put into params.
                adapter.setKeyword(searchInput.getText().toString());

                queryData();
            }
            return true;
        });

        //搜索框
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        adapter = new SampleQueryAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        recyclerView.setAdapter(adapter);

        // The shown store name and the seeded orgId both come from the user info, so the first
        // query covers the user's own store.
        resultContainer.setVisibility(View.VISIBLE);
        storeNameView.setText(UserManager.getUserInfo().getStoreName());
        params.put("orgId", UserManager.getUserInfo().getStoreId());
        params.put("key","");

    }

    /**
     * 请求数据
     */
    public final void queryData(){
        // Each call builds a new request and callback, sends params as they are at that moment,
        // and hands the request to addRequest.
        DataRequest dataRequest = new DataRequest<>(_mActivity,new ResultCallback(this));

        ApiManager.getInstance().querySampleList(dataRequest,params);

        addRequest(dataRequest);

    }

    /**
     * 获取当前请求参数
     */
    public static Map getParams(SampleQueryFragment fragment){
        // The live map is returned, not a copy, so any change a caller makes is used by the next
        // query.
        return fragment.params;
    }

    /**
     * 获取当前适配器
     */
    public static SampleQueryAdapter getAdapter(SampleQueryFragment fragment){
        return fragment.adapter;
    }

    /**
     * 刷新列表
     */
    public static void refreshList(SampleQueryFragment fragment) {
        // Reruns the query with the current params unchanged.
        fragment.queryData();
    }

    /**
     * 获取当前结果条数
     */
    public static TextView getResultCountView(SampleQueryFragment fragment){
        return fragment.resultCountView;
    }

    @Override
    public void onStoreSelected(String id, String name, int storeTypeCode) {
        // Picks with any other type code are ignored; an empty id shows a toast and keeps the
        // previous store and results.
        if (storeTypeCode == 1) {
            if (StringUtils.isEmpty((CharSequence) id)){
                ToastUtils.showShort("门店不能为空");
            }else {
                storeNameView.setText(name);

                // The count and list are cleared before the new query, so results from the old
                // store don't stay visible while it loads.
                resultCountView.setText("0");
                params.put("orgId",id);
                adapter.setNewData(new ArrayList<>());
                queryData();
            }
        }
    }

}
