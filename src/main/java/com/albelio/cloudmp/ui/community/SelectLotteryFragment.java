/*
 * Searches a store's lottery prize records by keyword and lets a listed record be updated. The
 * store org id is fixed in the parameter map in initData. The search action and the clear button
 * write keyword and call refresh, which restarts at page 1, while loadMore sends the current page.
 * Both go through fetchLotteries with callbacks that are given this fragment. queryLotteryById,
 * also reached through triggerQuery, sends a single record id to updatePrizeRecordStatus using its
 * own map.
 */
package com.albelio.cloudmp.ui.community;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.ui.community.adapter.CommunityLotteryAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.wwapi.R;

import app.community.callback.LotteryCommitObserver;
import app.community.callback.LotteryItemChildClickListener;
import app.community.callback.LotteryLoadMoreCallback;
import app.community.callback.LotteryRefreshCallback;
import app.community.callback.SelectLotteryTextWatcher;
import app.model.BottomSpaceDecoration;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.image.TextViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import me.yokeyword.fragmentation.SupportActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectLotteryFragment extends AbstractLoadMoreFragment {
    private static final String ARG_PARAM1 = "param1";

    public String storeOrgId;
    public CommunityLotteryAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Defaults to 0 until refresh sets it to 1. nextPageNum returns the value and then advances
     * it.
     */
    public int pageNum;
    /**
     * Values are mixed: pageSize and pageNum are stored as Integers, while storeOrgId and keyword
     * are strings.
     */
    public Map<String, Object> requestParams;
    public EditText searchInput;
    public ImageView clearButton;

    public static SelectLotteryFragment newInstance(String storeOrgId) {
        SelectLotteryFragment fragment = new SelectLotteryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, storeOrgId);
        fragment.setArguments(args);
        return fragment;
    }
    /*  生命周期
     * ------ &生命周期
     */

    @Override
    public void initContent(@Nullable Bundle savedInstance, View rootView) {
        setTitle("搜索");
        recyclerView = rootView.findViewById(com.albelio.cloudmp.R.id.recyclerView);
        // This id comes from the imported R class, while the other views use the fully qualified
        // app R.
        searchInput = rootView.findViewById(R.id.content);
        clearButton = rootView.findViewById(com.albelio.cloudmp.R.id.clear_button);
        searchInput.setHint("你可通过兑换人姓名, 联系手机号进行搜索");
        // Only the search action copies the input into keyword and refreshes. The listener returns
        // true for every action, so all editor actions are consumed.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                requestParams.put("keyword", searchInput.getText().toString());
                refresh();
            }
            return true;
        });

        searchInput.addTextChangedListener(new SelectLotteryTextWatcher(this));
        clearButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            searchInput.setText("");
            // This clears "keyword", the key that search sets, so the refresh is unfiltered.
            requestParams.put("keyword", "");
            refresh();
        });
    }

    @Override
    public void setEmptyViewContent(ImageView logo, TextView message, Button button) {

    }

    @Override
    public void afterViewCreated(View rootView) {
        // Applies size 16 to the search input, passed as the only id in the array.
        TextViewUtils.setTextSizeByIds(rootView, 16, new int[]{R.id.content});
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        storeOrgId = arguments.getString(ARG_PARAM1);
    }

    @Override
    public void initData(Bundle bundle) {
        adapter = new CommunityLotteryAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(1));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new LotteryItemChildClickListener(this));

        // Capacity 4 fits pageSize, storeOrgId, pageNum and keyword. keyword is absent until the
        // first search or clear.
        requestParams = new HashMap<>(4);
        requestParams.put("pageSize", 30);
        requestParams.put("storeOrgId", storeOrgId);
    }

    public final void queryLotteryById(String id) {
        // This local map shadows the field, so the update request carries only the id and the
        // paging and keyword parameters are left untouched.
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("id", id);
        ApiObserver observer = new ApiObserver<>(_mActivity,
                new LotteryCommitObserver(this));
        CloudApi.instance().updatePrizeRecordStatus(observer, requestParams);
        addDisposable(observer);
    }

    @Override
    public String getPageName() {
        return "社区服务-抽奖结果搜索";
    }

    @Override
    public int getLayoutId() {
        return com.albelio.cloudmp.R.layout.layout_select_lottery_content;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public boolean shouldAutoRefresh() {
        return false;
    }

    /*  刷新加载
     * ------ &加载更多
     */
    @Override
    public void loadMore() {
        // Only pageNum is replaced. keyword stays as the last search or clear left it.
        requestParams.put("pageNum", pageNum);
        LotteryLoadMoreCallback callback = new LotteryLoadMoreCallback(this);
        CloudApi.instance().fetchLotteries(callback, requestParams);
        addDisposable(callback);
    }

    @Override
    public void refresh() {
        pageNum = 1;
        requestParams.put("pageNum", pageNum);
        LotteryRefreshCallback observer = new LotteryRefreshCallback(this);
        CloudApi.instance().fetchLotteries(observer, requestParams);
        addDisposable(observer);
    }

    // 供回调类访问
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public CommunityLotteryAdapter getAdapterOf() {
        return adapter;
    }

    public SupportActivity getParentContext() {
        return _mActivity;
    }

    public SupportActivity getViewContext() {
        return _mActivity;
    }

    public SupportActivity getSheetContext() {
        return _mActivity;
    }

    public SupportActivity getOwnerContext() {
        return _mActivity;
    }

    public SupportActivity getHostContext() {
        return _mActivity;
    }

    public int nextPageNum() {
        // Post-increment: with pageNum 2 this returns 2 and leaves pageNum at 3.
        return pageNum++;
    }

    public void triggerQuery(int id) {
        // Converts the numeric id to text: 42 becomes "42".
        queryLotteryById(String.valueOf(id));
    }

    public static ImageView getClearButton(SelectLotteryFragment fragment) {
        return fragment.clearButton;
    }
}
