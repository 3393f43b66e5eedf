/*
 * Runs a search screen: a search field and a store label sit above a list filled by a remote
 * query. queryParams holds the current store id and keyword. initData fills both keys,
 * onLazyInitView sends the first query, and a search key press or a store chosen in the popup
 * updates the map and calls querySamples again. Each response goes to a ProtoQueryObserver built
 * around this fragment, and the public static methods give code holding a fragment its params map,
 * adapter and count view, or let it re-run the query. A KASampleQueryWatcher is also given the
 * fragment to follow text edits.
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

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.resp.StoreEntity;
import com.albelio.cloudmp.ui.mine.adapter.SampleQueryAdapter;
import com.albelio.cloudmp.widget.popup.StoreSelectPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.model.SpHelper;
import app.main.core.common.SpaceItemDecoration;
import app.network.CloudApi;
import app.main.core.network.ProgressSubscriber;
import app.mine.callback.ProtoQueryObserver;
import app.mine.callback.KASampleQueryWatcher;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 样机查询
 */
public class KASampleQueryFragment extends BaseBarFragment implements StoreSelectPopupView.onStoreSelectedListener {
    public EditText searchInput;
    public TextView storeText;
    public TextView countText;

    public LinearLayout infoLayout;
    public RecyclerView recyclerView;
    public SampleQueryAdapter adapter;

    /**
     * Sent as-is with every query, so edits here change what the next querySamples asks for. It is
     * null until initData runs.
     */
    public Map<String, Object> queryParams;
    public StoreSelectPopupView storeSelectPopup;

    public static Map getQueryParams(KASampleQueryFragment fragment) {
        return fragment.queryParams;
    }

    public static SampleQueryAdapter getAdapter(KASampleQueryFragment fragment) {
        return fragment.adapter;
    }

    public static void reloadSamples(KASampleQueryFragment fragment) {
        fragment.querySamples();
    }

    public static TextView getCountText(KASampleQueryFragment fragment) {
        return fragment.countText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ka_sample_query;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        setTitle("样机查询");
        // The title action opens or closes the store picker built in showStorePopup.
        setTitleAction("切换门店", v -> {
            VdsAgent.lambdaOnClick(v);
            showStorePopup();
        }, new int[0]);
        initSearch(new String[]{"支持型号、编码的查询"});

        searchInput = (EditText) rootView.findViewById(R.id.content);
        infoLayout = (LinearLayout) rootView.findViewById(R.id.ll_sample_query_info);
        storeText = (TextView) rootView.findViewById(R.id.tv_store);
        countText = (TextView) rootView.findViewById(R.id.tv_count);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_goods);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Holds exactly two keys, "orgId" and "key"; both are filled at the end of this method,
        // before onLazyInitView() issues the first query.
        queryParams = new HashMap<>(2);
        // 回车搜索
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action runs a query, but the listener returns true for every
            // action, so other editor actions are consumed too.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                queryParams.put("key", searchInput.getText().toString());
                // The adapter gets the same keyword text that is sent to the server.
                adapter.setKeyword(searchInput.getText().toString());
                querySamples();
            }
            return true;
        });
        searchInput.addTextChangedListener(new KASampleQueryWatcher(this));

        adapter = new SampleQueryAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        recyclerView.setAdapter(adapter);
        infoLayout.setVisibility(View.VISIBLE);
        // Shown as code and abbreviation joined by a slash, e.g. "S01" and "East" give "S01/East".
        storeText.setText(SpHelper.getUserInfo().getStoreCode() + "/" + SpHelper.getUserInfo().getAbbreviation());
        queryParams.put("orgId", SpHelper.getUserInfo().getStoreId());
        queryParams.put("key", "");
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        querySamples();
    }

    @Override
    public void onStoreSelected(StoreEntity store, int type) {
        // The popup is built with type 1, and only that type is handled. The keyword already in
        // queryParams is kept, so the new store is searched with it.
        if (type == 1) {
            storeText.setText(store.getCode() + "/" + store.getAbbreviation());
            // The count and the list are cleared before the query, so the old store's rows are not
            // shown while the new request runs.
            countText.setText("0");
            queryParams.put("orgId", store.getOrgId());
            adapter.setNewData(new ArrayList<>());
            querySamples();
        }
    }

    public final void querySamples() {
        // The subscriber is registered through the base class's addDisposable, and the observer
        // receives this fragment.
        ProgressSubscriber observer = new ProgressSubscriber<>(_mActivity, new ProtoQueryObserver(this));
        CloudApi.instance().fetchProtoQuery(observer, queryParams);
        addDisposable(observer);
    }

    public final void showStorePopup() {
        // The popup is built once and then reused. After that, each click only toggles it.
        if (storeSelectPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            // The type value 1 passed here is the one onStoreSelected checks for.
            storeSelectPopup = new StoreSelectPopupView(_mActivity,
                    1,
                    String.valueOf(SpHelper.getUserInfo().getStoreId()),
                    4);
            builder.asCustom(storeSelectPopup);
            storeSelectPopup.setListener(this);
        }
        storeSelectPopup.toggle();
    }

    public static void triggerQuery(KASampleQueryFragment fragment) {
        fragment.querySamples();
    }
}
