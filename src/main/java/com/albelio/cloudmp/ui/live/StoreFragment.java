/*
 * Lists the stores of the user's company page by page and returns the tapped store to whoever
 * opened this fragment. refresh sets pageNum back to 1 and fetches with a StoreReplaceCallback,
 * while loadMore fetches the current pageNum with a StoreAppendCallback. Both build their request
 * in buildRequest and pass the callback to addDisposable. onDataLoaded advances pageNum. Tapping a
 * row sends that store back under "param1" and pops the fragment.
 */
package com.albelio.cloudmp.ui.live;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.req.FindPageAllReq;
import com.albelio.cloudmp.model.resp.StoreResp;
import com.albelio.cloudmp.ui.live.adapter.StoreAdapter;

import app.contract.DataListener;
import app.live.StoreAppendCallback;
import app.live.StoreClickListener;
import app.live.StoreReplaceCallback;
import app.model.SpHelper;
import app.network.CloudApi;

import java.util.ArrayList;

/**
 * 选择门店碎片
 */
public class StoreFragment extends AbstractLoadMoreFragment implements DataListener {

    public RecyclerView recyclerView;
    public StoreAdapter adapter;

    /**
     * The page to request next: refresh sets it to 1 and onDataLoaded adds one, so once page 1 has
     * been counted, the next loadMore asks for page 2.
     */
    public int pageNum = 1;

    public static StoreFragment newInstance(String param1) {
        StoreFragment fragment = new StoreFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This static form returns the typed StoreAdapter, while the override below hands the same
     * field to the base class as a BaseQuickAdapter.
     */
    public static StoreAdapter getAdapter(StoreFragment fragment) {
        return fragment.adapter;
    }

    public static void onDataLoaded(StoreFragment fragment) {
        fragment.pageNum++;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store;
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View view) {
        setTitle("选择门店");
        // The back button runs a StoreClickListener that holds this fragment.
        setBackClickListener(new StoreClickListener(this));
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The list starts empty; rows come from the page callbacks.
        adapter = new StoreAdapter(new ArrayList<StoreResp>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setEmptyViewContent(ImageView img, TextView text, Button btn) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A tap on any row passes that row's StoreResp to onStoreSelected.
        adapter.setOnItemClickListener((adapter, view, position) -> onStoreSelected((StoreResp) adapter.getItem(position)));
    }

    /**
     * The chosen store goes back under "param1" with result code RESULT_OK, as the product picker does.
     */
    public final void onStoreSelected(StoreResp item) {
        Bundle result = new Bundle();
        result.putSerializable("param1", item);
        setFragmentResult(Activity.RESULT_OK, result);
        pop();
    }

    /**
     * The back button closes the picker without a choice.
     */
    public void confirmSelection() {
        pop();
    }

    public final FindPageAllReq buildRequest() {
        FindPageAllReq req = new FindPageAllReq();
        // The company id from the stored user info is widened to long, and every page asks for 30
        // stores.
        req.setCompanyId((long) SpHelper.getUserInfo().getCompanyId());
        req.setPageNum(pageNum);
        req.setPageSize(30);
        return req;
    }

    @Override
    public void loadMore() {
        StoreAppendCallback callback = new StoreAppendCallback(this);
        CloudApi.instance().fetchStorePage(callback, buildRequest());
        addDisposable(callback);
    }

    @Override
    public void refresh() {
        // Reset before buildRequest, so a refresh always fetches page 1.
        pageNum = 1;
        StoreReplaceCallback callback = new StoreReplaceCallback(this);
        CloudApi.instance().fetchStorePage(callback, buildRequest());
        addDisposable(callback);
    }
}
