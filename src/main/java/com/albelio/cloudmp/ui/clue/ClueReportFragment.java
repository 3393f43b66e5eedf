/*
 * Shows a paged list of shop-visit records and lets the user mark each one as visited, with a
 * remark, or as not visited. refresh and loadMore put the page on the shared NormalReq, fetch the
 * summary through requestReportList and then fetch the list itself. The sort and time-range popups
 * write the state and time bounds into that request and restart from page 1. Row actions reach
 * showInStorePopup or showNotArrivedHint through the static hooks, and both end in
 * submitStoreState. The add button can be dragged, and it is shown only when the menu allows
 * inserts.
 */
package com.albelio.cloudmp.ui.clue;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.ClueReportEntity;
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.model.req.UpdAccessShopRecordByStateReq;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.RouterActivity;
import com.albelio.cloudmp.ui.clue.adapter.ClueReportAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.InStorePopupView;
import com.albelio.cloudmp.widget.popup.SortPopupView;
import com.albelio.cloudmp.widget.popup.TimeRangeSelectPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.clue.listener.ClueReportDialogCallback;
import app.clue.listener.ClueReportDismissCallback;
import app.clue.listener.ClueReportItemListener;
import app.clue.listener.ClueReportLoadMoreObserver;
import app.clue.listener.ClueReportRefreshDoneObserver;
import app.clue.listener.ClueReportRefreshObserver;
import app.clue.listener.ClueReportStatsObserver;
import app.contract.DataListener;
import app.image.TextViewUtils;
import app.model.DividerItemDecoration;
import app.model.DraggableTouchListener;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ClueReportFragment extends AbstractLoadMoreFragment
        implements TimeRangeSelectPopupView.onConfirmListener,InStorePopupView.onConfirmListener,
                    DataListener, SortPopupView.OnSortItemClickedListener {

    public RecyclerView recyclerView;
    public TextView sortView;
    public TextView timeRangeView;
    public TextView countLabel;
    public ImageView addButton;

    public ClueReportAdapter adapter;
    public TimeRangeSelectPopupView timeRangePopup;
    public SortPopupView sortPopup;
    /**
     * One request serves both the list and the summary, so the page, state and time range set on
     * it carry into every later fetch.
     */
    public NormalReq reportReq;
    /**
     * Next page to load. refresh resets it to 1, and onDataLoaded advances it.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.cloudmp_fragment_clue_report;
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View rootView) {
        // Paired with the unregister call in onDestroyView, so updateFollow only receives events
        // while the view exists.
        EventBus.getDefault().register(this);
        recyclerView = rootView.findViewById(R.id.rl_clue);
        sortView = rootView.findViewById(R.id.tv_report_sort);
        timeRangeView = rootView.findViewById(R.id.tv_report_time_range);
        countLabel = rootView.findViewById(R.id.tv_total);
        sortView.setOnClickListener(this::showSortPopup);
        timeRangeView.setOnClickListener(this::showTimeRangePopup);
        addButton = rootView.findViewById(R.id.img_add);
        // Converts 18dp to pixels for the current screen and passes a quarter of it to
        // DraggableTouchListener. At density 2.0 that is 36 px, and 9 is passed; integer division
        // drops any remainder.
        int addHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                18, _mActivity.getResources().getDisplayMetrics());
        addButton.setOnTouchListener(new DraggableTouchListener(addButton, addHeight/4));
        // Without the insert flag the button is hidden and gets no click handler, though it keeps
        // the drag listener.
        if (SpHelper.getMenu().isAccess_shop_insert()) {
            addButton.setVisibility(View.VISIBLE);
            addButton.setOnClickListener(v -> RouterActivity.startFragment(_mActivity, "AddReportFragment"));
        } else {
            addButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEmptyViewContent(ImageView emptyIcon, TextView emptyTv, Button emptyBtn) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(_mActivity,R.drawable.bg_divider,LinearLayoutManager.VERTICAL));
        adapter = new ClueReportAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new ClueReportItemListener(this));
        reportReq = new NormalReq();
        // The page size is sent as the string "30".
        reportReq.setSize(String.valueOf(30));
        // The type code follows the store menu flag. submitStoreState applies the same rule, so
        // both requests send the same type.
        reportReq.setType(SpHelper.getMenu().isAccess_shop_store() ? "02" : "01");
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void loadMore() {
        // Each load-more fetches the summary again before it fetches the list page.
        reportReq.setPage(String.valueOf(page));
        requestReportList();
        ClueReportLoadMoreObserver observer = new ClueReportLoadMoreObserver(this);
        CloudApi.instance().fetchClueReports(observer, reportReq);
        addDisposable(observer);
    }

    @Subscriber(tag = "tag_add_access")
    private void updateFollow(ClueEntity entity) {
        refreshLayout.autoRefresh();
    }

    @Override
    public void refresh() {
        // Resets paging to 1, then fetches the summary and the first page with the same request.
        page = 1;
        reportReq.setPage(String.valueOf(page));
        requestReportList();
        ClueReportRefreshObserver observer = new ClueReportRefreshObserver(this);
        CloudApi.instance().fetchClueReports(observer, reportReq);
        addDisposable(observer);
    }

    public final void requestReportList() {
        ApiObserver observer =
                new ApiObserver<>(_mActivity, new ClueReportStatsObserver(this), false);
        CloudApi.instance().fetchClueReportPage(observer, reportReq);
        addDisposable(observer);
    }

    public final void showSortPopup(View view) {
        // Built once, anchored at the tapped view with a Y offset of 2, and after that only
        // toggled.
        if (sortPopup == null) {
            com.lxj.xpopup.XPopup.Builder popupBuilder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
            popupBuilder.atView(view);
            popupBuilder.offsetY(2);
            popupBuilder.setPopupCallback(new ClueReportDismissCallback(this));
            SortPopupView sortPopupView = new SortPopupView(_mActivity, 5);
            popupBuilder.asCustom(sortPopupView);
            sortPopup = sortPopupView;
            sortPopup.setListener(this);
        }
        sortPopup.toggle();
    }

    public final void showTimeRangePopup(View view) {
        if (timeRangePopup == null) {
            com.lxj.xpopup.XPopup.Builder popupBuilder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
            popupBuilder.atView(view);
            popupBuilder.offsetY(2);
            popupBuilder.setPopupCallback(new ClueReportDialogCallback(this));
            BasePopupView rangePopupView = new TimeRangeSelectPopupView(_mActivity);
            popupBuilder.asCustom(rangePopupView);
            // The popup is cast back to the concrete type and opened by the toggle below.
            timeRangePopup = (TimeRangeSelectPopupView) rangePopupView;
            timeRangePopup.setListener(this);
        }
        timeRangePopup.toggle();
    }

    @Override
    public void onSortItemClicked(String sort, int sortType) {
        // The chosen sort value is sent as the request state. refresh is called directly here, not
        // through the refresh layout.
        reportReq.setState(sort);
        refresh();
    }

    @Override
    public void onTimeConfirm(String startTime, String endTime) {
        // Both bounds are replaced together before the reload.
        reportReq.setStartTime(startTime);
        reportReq.setEndTime(endTime);
        refresh();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base class tears down the view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public String getPageName() {
        return "进店顾客";
    }

    @Override
    public void afterViewCreated(View view) {
        TextViewUtils.setTextSizeByIds(view, 14, R.id.tv_total);
        TextViewUtils.setTextSizeByIds(view, 18, R.id.tv_report_sort, R.id.tv_report_time_range);
    }

    public final void showInStorePopup(int position) {
        // A new popup is built on every call. It carries the row position, which comes back
        // through onConfirmClicked to pick the record.
        com.lxj.xpopup.XPopup.Builder popupBuilder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        InStorePopupView entryInStorePopup = new InStorePopupView(_mActivity,position);
        popupBuilder.asCustom(entryInStorePopup);
        entryInStorePopup.setListener(this);
        entryInStorePopup.show();
    }

    @Override
    public void onConfirmClicked(int position, String remarkContent) {
        submitStoreState(position, remarkContent);
    }

    public final void showNotArrivedHint(int position) {
        com.lxj.xpopup.XPopup.Builder popupBuilder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        // Confirm submits with an empty remark, which submitStoreState turns into the not-arrived
        // state. Cancel has no action.
        BasePopupView basePopupView = new CenterHintPopupView(_mActivity, "确认未进店吗？",
                "确认", () -> {
                    submitStoreState(position,"");
                }, "取消", null);
        popupBuilder.asCustom(basePopupView);
        basePopupView.show();
    }

    public final void submitStoreState(int position, String remarkContent){
        UpdAccessShopRecordByStateReq stateReq = new UpdAccessShopRecordByStateReq();
        // The state depends only on the remark. A null or empty remark sends "03"; anything else
        // sends "02" together with the remark, so an in-store confirm with an empty remark is also
        // sent as "03".
        if (StringUtils.isEmpty(remarkContent)){
            stateReq.setState("03");//未进店
        }else{
            stateReq.setState("02");//进店
            stateReq.setRemark(remarkContent);
        }
        stateReq.setType(SpHelper.getMenu().isAccess_shop_store()?"02":"01");
        // position must still be a valid adapter index at submit time, because the record id is
        // read from that row.
        stateReq.setAccessShopRecordId(adapter.getItem(position).getId());

        // ClueReportRefreshDoneObserver handles the reply.
        ApiObserver observer = new ApiObserver<>(_mActivity, new ClueReportRefreshDoneObserver(this));
        CloudApi.instance().updateAccessShopRecordByState(observer, stateReq);
        addDisposable(observer);
    }

    public final void applyFollowState(ClueReportEntity clueReportEntity) {
        // Operate controls are shown only when the operation is exactly "01". A null, empty or any
        // other value hides them.
        if (StringUtils.isEmpty(clueReportEntity.getOperation())){
            adapter.setShowOperate(false);
        }else {
            adapter.setShowOperate("01".equals(clueReportEntity.getOperation()));
        }
    }

    // Accessors used by the list listeners
    public static ClueReportAdapter getAdapter(ClueReportFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Advances the page by one; apart from the reset in refresh, this is the only place page
     * changes.
     */
    public static void onDataLoaded(ClueReportFragment fragment) {
        fragment.page++;
    }

    public static void setFirstEntity(ClueReportFragment fragment, ClueReportEntity entity) {
        fragment.applyFollowState(entity);
    }

    public static TextView getStatsView(ClueReportFragment fragment) {
        return fragment.countLabel;
    }

    /**
     * Returns the sort label.
     */
    public static TextView getFilterIconView(ClueReportFragment fragment) {
        return fragment.sortView;
    }

    /**
     * Returns the time-range label.
     */
    public static TextView getFilterTitleView(ClueReportFragment fragment) {
        return fragment.timeRangeView;
    }

    /**
     * Row hook that opens the in-store popup for that position.
     */
    public static void onFollowClick(ClueReportFragment fragment, int position) {
        fragment.showInStorePopup(position);
    }

    /**
     * Row hook that opens the not-arrived confirmation for that position.
     */
    public static void onTypeClick(ClueReportFragment fragment, int position) {
        fragment.showNotArrivedHint(position);
    }
}
