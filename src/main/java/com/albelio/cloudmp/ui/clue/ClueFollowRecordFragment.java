/*
 * Shows the paged follow-up records for one source id, with a sort toggle and a filter popup. A
 * single NormalReq built in initData holds page, size, source id, order and filter. Every list
 * call (refresh, loadMore, loadPageSorted) changes and reuses that request, so a sort keeps the
 * current filter and a filter keeps the current sort. EventBus events on four clue tags each
 * trigger an auto refresh, and separate callback classes read and change the fragment through the
 * static accessors at the bottom.
 */
package com.albelio.cloudmp.ui.clue;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.order.adapter.FollowRecordAdapter;
import com.albelio.cloudmp.widget.popup.FilterPopupView;

import app.contract.DataListener;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.clue.listener.FollowFilterPopupCallback;
import app.clue.listener.FollowRecordChildClickListener;
import app.clue.listener.FollowRecordCountHeaderCallback;
import app.clue.listener.FollowRecordListCallback;
import app.clue.listener.FollowRecordLoadMoreCallback;
import app.clue.listener.FollowRecordRefreshCallback;
import app.image.IntentHelper;
import app.image.TextViewUtils;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 线索详情-跟进记录
 */
public class ClueFollowRecordFragment extends AbstractLoadMoreFragment implements FilterPopupView.onFilterFinishListener,
        DataListener {
    public RecyclerView recyclerView;
    public FollowRecordAdapter adapter;
    public TextView sortView;
    public TextView filterView;
    public NormalReq req;
    public FilterPopupView filterPopupView;
    /**
     * Current page, counted from 1. refresh and loadPageSorted reset it to 1, nextPage advances
     * it, and loadMore only sends it.
     */
    public int page;
    /**
     * Starts false, and each sort tap flips it.
     */
    public boolean isAscent;
    public String sourceId;
    private static final String ARG_PARAM1 = "param1";

    public static ClueFollowRecordFragment newInstance(String param1) {
        ClueFollowRecordFragment fragment = new ClueFollowRecordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public String getPageName() {
        return "线索详情-跟进记录";
    }

    @Override
    public void refresh() {
        // Goes back to page 1 but keeps the order and filter already stored in req.
        page = 1;
        req.setPage(String.valueOf(page));
        FollowRecordRefreshCallback callback = new FollowRecordRefreshCallback(this);
        CloudApi.instance()
                .fetchFollows(callback, req);
        addDisposable(callback);
    }

    @Override
    public void loadMore() {
        // Sends the current page unchanged, so it has to be advanced through nextPage first or the
        // same page is fetched again.
        req.setPage(String.valueOf(page));
        FollowRecordLoadMoreCallback callback = new FollowRecordLoadMoreCallback(this);
        CloudApi.instance()
                .fetchFollows(callback, req);
        addDisposable(callback);
    }

    @Override
    public void setEmptyViewContent(ImageView imageView, TextView textView, Button button) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clue_follow_record;
    }

    @Override
    public void initArguments(@NonNull Bundle args) {
        sourceId = args.getString(ARG_PARAM1);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new FollowRecordAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new FollowRecordChildClickListener(this));

        req = new NormalReq();
        // Thirty records per page, newest first by default. req is created here, so it has to
        // exist before any refresh, load or sort call.
        req.setSize(String.valueOf(30));
        req.setSourceId(sourceId);
        req.setOrderName("cfu.created_date desc");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the registration made in initContent, so registration lasts exactly as long as
        // the view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        // Registering here lets the tagged @Subscriber methods below receive events while the view
        // exists.
        EventBus.getDefault().register(this);
        recyclerView = rootView.findViewById(R.id.rv_component_list);
        sortView = rootView.findViewById(R.id.tv_content);
        filterView = rootView.findViewById(R.id.tv_filter);
        sortView.setOnClickListener((view) -> {
            // Example: with isAscent false, a tap shows ic_sort_desc, sets isAscent to true and
            // reloads with "cfu.created_date asc". The next tap reverses all three.
            if (isAscent) {
                TextViewUtils.setRightDrawable(sortView, R.drawable.ic_sort_asc);
                isAscent = false;
            } else {
                TextViewUtils.setRightDrawable(sortView, R.drawable.ic_sort_desc);
                isAscent = true;
            }
            // valueIds is null here, so the current filter stays in req.
            loadPageSorted(isAscent ? "cfu.created_date asc" : "cfu.created_date desc", null);
        });
        filterView.setOnClickListener((view) -> {
            toggleFilterPopup();
        });
    }

    @Subscriber(tag = "clue_follow")
    private void updateClueFollow(ClueEntity dto) {
        // Each of these four handlers ignores the event payload and only triggers a reload through
        // the refresh layout.
        refreshLayout.autoRefresh();
    }

    @Subscriber(tag = "clue_detail")
    private void updateClueDetail(ClueEntity dto) {
        refreshLayout.autoRefresh();
    }

    @Subscriber(tag = "clue_update")
    private void updateClueLabel(ClueEntity dto) {
        refreshLayout.autoRefresh();
    }

    @Subscriber(tag = "clue_order")
    private void updateClueOrder(ClueEntity entity) {
        refreshLayout.autoRefresh();
    }

    /**
     * 排序过滤
     */
    public void loadPageSorted(String orderName, String valueIds) {
        // A null or empty argument leaves the earlier order or filter in req untouched, so neither
        // can be cleared by passing an empty value. The page always returns to 1.
        page = 1;
        req.setPage(String.valueOf(page));
        if (!StringUtils.isEmpty(orderName)) {
            req.setOrderName(orderName);
        }
        if (!StringUtils.isEmpty(valueIds)) {
            req.setAttributeValueOutDtos(valueIds);
        }
        ApiObserver observer = new ApiObserver<>(_mActivity, new FollowRecordListCallback(this));
        CloudApi.instance()
                .fetchFollows(observer, req);
        addDisposable(observer);
    }

    public final void loadRecordsBySource() {
        // Fetches the follow-up count for sourceId, and FollowRecordCountHeaderCallback handles
        // the result.
        ApiObserver observer = new ApiObserver<>(_mActivity, new FollowRecordCountHeaderCallback(this), false);
        CloudApi.instance()
                .findCluesFollowUpCountBySourceId(observer, sourceId);
        addDisposable(observer);
    }

    /**
     * 加载过滤选项
     */
    public final void loadFilterOptions() {
        ApiObserver observer = new ApiObserver<>(_mActivity, new FollowFilterPopupCallback(this));
        // Filter fields come from the "10" field set, and FollowFilterPopupCallback handles the
        // result.
        CloudApi.instance()
                .fetchFieldsByString(observer, "10");
        addDisposable(observer);
    }

    /**
     * 展示滴水石穿使用帮助图片
     */
    public final void showHelpImage() {
        IntentHelper.openUrlInBrowser(_mActivity, "https://assets.example/1594781142939.jpg");
    }

    /**
     * 显示过滤弹窗
     */
    public final void toggleFilterPopup() {
        // Until a popup is stored through setFilterPopup, every tap fetches the options again
        // instead of toggling.
        if (filterPopupView == null) {
            loadFilterOptions();
        } else {
            filterPopupView.toggle();
        }
    }

    @Override
    public void onFilterFinish(String data) {
        // An empty filter result, or "{}" with every option cleared, puts the filter label back
        // to its unselected look, while the reload still runs.
        if (StringUtils.isEmpty(data) || "{}".equals(data)) {
            TextViewUtils.setTextColorAndRightIcon(filterView, R.drawable.ic_sort_desc_text_color, R.color.text_color_unselected);
        } else {
            TextViewUtils.setTextColorAndRightIcon(filterView, R.drawable.ic_sort_asc_primary, R.color.colorPrimary);
        }
        // The sort argument is null, so the current order stays. Any non-empty data, including
        // "{}", replaces the earlier filter in req.
        loadPageSorted(null, data);
    }

    // Accessors used by the list listeners
    public static FollowRecordAdapter getAdapter(ClueFollowRecordFragment fragment) {
        return fragment.adapter;
    }

    public static void nextPage(ClueFollowRecordFragment fragment) {
        // Only advances the counter and sends no request.
        fragment.page++;
    }

    public static void loadRecordsFor(ClueFollowRecordFragment fragment) {
        fragment.loadRecordsBySource();
    }

    public static RecyclerView getRecyclerView(ClueFollowRecordFragment fragment) {
        return fragment.recyclerView;
    }

    public static FilterPopupView getFilterPopup(ClueFollowRecordFragment fragment) {
        return fragment.filterPopupView;
    }

    public static void setFilterPopup(ClueFollowRecordFragment fragment, FilterPopupView popup) {
        fragment.filterPopupView = popup;
    }

    public static void showHelpImageFor(ClueFollowRecordFragment fragment) {
        fragment.showHelpImage();
    }

    public static android.app.Activity getHeaderContext(ClueFollowRecordFragment fragment) {
        // All three context accessors return the same host activity.
        return fragment._mActivity;
    }

    public static android.app.Activity getPopupBuilderContext(ClueFollowRecordFragment fragment) {
        return fragment._mActivity;
    }

    public static android.app.Activity getPopupContext(ClueFollowRecordFragment fragment) {
        return fragment._mActivity;
    }
}
