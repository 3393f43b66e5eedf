/*
 * Lists report entries page by page, filtered by store, year and month, each chosen from its own
 * SortPopupView above the list. The filters live in queryParams, which refresh and loadMore send
 * with only the paging keys changed. Nothing loads until a yearNum filter exists, and
 * onLazyInitView requests only the year list. Store, year and month lists are fetched by
 * subscriber classes that receive this fragment. Those classes use the static accessors at the end
 * to store lists, advance pages and open popups.
 */
package com.albelio.cloudmp.ui.report;

import android.app.Activity;
import android.os.Bundle;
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
import com.albelio.cloudmp.bean.SortBean;
import com.albelio.cloudmp.ui.report.adapter.ReportDataListAdapter;
import com.albelio.cloudmp.widget.popup.SortPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.model.BottomSpaceDecoration;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.report.callback.MonthDialogCallback;
import app.report.callback.MonthListSubscriber;
import app.report.callback.ReportDataDialogCallback;
import app.report.callback.ReportDataItemClickListener;
import app.report.callback.ReportDataLoadMoreSubscriber;
import app.report.callback.ReportDataRefreshSubscriber;
import app.report.callback.StoreListSubscriber;
import app.report.callback.YearDialogCallback;
import app.report.callback.YearListSubscriber;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportDataListFragment extends AbstractLoadMoreFragment implements SortPopupView.OnSortItemClickedListener {
    public ReportDataListAdapter adapter;
    public RecyclerView recyclerView;
    public TextView storeView, yearView, monthView;

    /**
     * Shared by refresh, loadMore and onSortItemClicked; the shown code uses the keys type,
     * storeId, yearNum, monthNum, pageNum and pageSize.
     */
    public Map<String, Object> queryParams;
    /**
     * Page sent by loadMore; refresh resets it to 1 and nextPageNum advances it.
     */
    public int pageNum;
    /**
     * Each popup is built on first open and toggled afterwards; monthPopup is dropped whenever the
     * year changes.
     */
    public SortPopupView storePopup;
    public SortPopupView yearPopup;
    public SortPopupView monthPopup;

    /**
     * A null list means not yet loaded; the store and month click handlers fetch instead of
     * toggling while their list is null.
     */
    public List<SortBean> storeList;
    public List<SortBean> yearList;
    public List<SortBean> monthList;


    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }


    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View contentView) {
        setTitle("数据提报");
        recyclerView = contentView.findViewById(R.id.recycler_view);
        storeView = contentView.findViewById(R.id.store_view);
        yearView = contentView.findViewById(R.id.year_view);
        monthView = contentView.findViewById(R.id.month_view);
        storeView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            onStoreClicked();
        });
        yearView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            onYearClicked();
        });
        monthView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            onMonthClicked();
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Only years are requested here; the report list itself waits for a year filter.
        loadYears();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new ReportDataListAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(10));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new ReportDataItemClickListener(this));
        // queryParams must exist before refresh or onSortItemClicked runs, since both read it
        // directly.
        queryParams = new HashMap<>(3);
        // Users with the data-presentation permission query with type 1, all others with type 2.
        queryParams.put("type", SpHelper.getMenu().isData_presentation() ? 1 : 2);
    }

    @Override
    public void setEmptyViewContent(ImageView emptyImage, TextView emptyHint, Button emptyButton) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_data_list;
    }

    @Override
    public void loadMore() {
        // Sends pageNum as it stands; nextPageNum is what moves it forward.
        queryParams.put("pageNum", pageNum);
        queryParams.put("pageSize", 30);
        ReportDataLoadMoreSubscriber subscriber = new ReportDataLoadMoreSubscriber(this);
        CloudApi.instance().fetchReportDataList(subscriber, queryParams);
        addDisposable(subscriber);
    }

    @Override
    public void refresh() {
        // With no year chosen this returns without a request, so it also does nothing after
        // onFragmentResult until a year is set.
        if (queryParams.get("yearNum") == null) return;
        pageNum = 1;
        queryParams.put("pageNum", pageNum);
        // Page size 30 matches loadMore.
        queryParams.put("pageSize", 30);
        ReportDataRefreshSubscriber subscriber = new ReportDataRefreshSubscriber(this);
        CloudApi.instance().fetchReportDataList(subscriber, queryParams);
        addDisposable(subscriber);
    }


    public final void onYearClicked() {
        // The first click builds the year popup; if the year list is not loaded yet, showYearPopup
        // uses an empty list.
        if (yearPopup == null) {
            showYearPopup();
        } else {
            yearPopup.toggle();
        }
    }

    public final void onMonthClicked() {
        // The chosen year is kept as yearView's tag by onSortItemClicked, and months are only
        // offered once it is set.
        if (yearView.getTag() == null) {
            ToastUtils.showShort("请先选择年份");
            return;
        }
        // A null monthList triggers a fetch for the chosen year instead of opening anything.
        if (monthList == null) {
            loadMonths();
        } else {
            monthPopup.toggle();
        }

    }

    public final void onStoreClicked() {
        // The first click fetches stores; later clicks toggle the existing popup.
        if (storeList == null) {
            loadStores();
        } else {
            storePopup.toggle();
        }
    }

    public final void loadMonths() {
        Map<String, Object> params = new HashMap<>(1);
        // Sends the chosen year to fetchYears, the endpoint loadYears calls with no parameters;
        // the response goes to MonthListSubscriber.
        params.put("yearNum", yearView.getTag());
        ApiObserver observer = new ApiObserver<>(_mActivity, new MonthListSubscriber(this));
        CloudApi.instance().fetchYears(observer, params);
        addDisposable(observer);
    }

    public final void loadStores() {
        Map<String, Object> params = new HashMap<>(2);
        // One request for page 1 with size 1000.
        params.put("page", 1);
        params.put("size", 1000);
        ApiObserver observer = new ApiObserver<>(_mActivity, new StoreListSubscriber(this));
        CloudApi.instance().fetchStoreList(observer, params);
        addDisposable(observer);
    }

    public final void loadYears() {
        Map<String, Object> params = new HashMap<>();
        ApiObserver observer = new ApiObserver<>(_mActivity, new YearListSubscriber(this));
        CloudApi.instance().fetchYears(observer, params);
        addDisposable(observer);

    }

    @Override
    public void onSortItemClicked(String type, int sortType) {
        // sortType matches the code each popup was built with: 38 store, 39 year, 40 month. Empty
        // store or year text removes that filter, but a month is stored even when empty.
        if (sortType == 38) {
            if (StringUtils.isEmpty(type)) {
                queryParams.remove("storeId");
            } else {
                queryParams.put("storeId", type);
            }
        } else if (sortType == 39) {
            if (StringUtils.isEmpty(type)) {
                queryParams.remove("yearNum");
            } else {
                queryParams.put("yearNum", type);
            }

            // A year change always drops the month filter, the month list and the month popup, so
            // the next month click fetches months for the new year; an empty year sets the tag to
            // null, which blocks the month button and refresh.
            queryParams.remove("monthNum");
            yearView.setTag(StringUtils.isEmpty(type) ? null : type);
            monthList = null;
            monthPopup = null;
        } else if (sortType == 40) {
            queryParams.put("monthNum", type);
        }
        // Every selection, including an unmatched sortType, reloads from page 1 when a year is
        // set.
        refresh();
    }

    public final void showYearPopup() {
        // The current year tag is passed as the preselected entry; a null yearList becomes an
        // empty one.
        String yearId = yearView.getTag() == null ? "" : (String) yearView.getTag();
        if (yearList == null) {
            yearList = new ArrayList<>();
        }
        com.lxj.xpopup.XPopup.Builder popupBuilder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        popupBuilder.atView(yearView);
        popupBuilder.offsetY(1);
        popupBuilder.setPopupCallback(new MonthDialogCallback(this));
        SortPopupView popupView = (SortPopupView) popupBuilder.asCustom(new SortPopupView(_mActivity, 39, yearList, yearId));//39 year
        yearPopup = popupView;//39
        yearPopup.setListener(this);
        yearPopup.show();
    }

    //显示月份
    public final void showMonthPopup() {
        com.lxj.xpopup.XPopup.Builder popupBuilder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        popupBuilder.atView(monthView);
        popupBuilder.offsetY(1);
        popupBuilder.setPopupCallback(new YearDialogCallback(this));
        // Built from monthList as it is, so setMonthList must run first; no month is preselected.
        SortPopupView sortPopupView = (SortPopupView) popupBuilder.asCustom(new SortPopupView(_mActivity, 40, monthList));
        monthPopup = sortPopupView;//40 month
        monthPopup.setListener(this);
        monthPopup.show();
    }

    /**
     * 显示店铺列表的pop
     */
    public final void showStorePopup() {
        com.lxj.xpopup.XPopup.Builder popupBuilder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        popupBuilder.atView(storeView);
        popupBuilder.offsetY(1);
        popupBuilder.setPopupCallback(new ReportDataDialogCallback(this));
        // Built from storeList, so setStoreList must run before this.
        SortPopupView popupView = (SortPopupView) popupBuilder.asCustom(new SortPopupView(_mActivity, 38, storeList));//38
        storePopup = popupView;
        storePopup.setListener(this);
        storePopup.show();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Request code 1 with RESULT_OK reloads the list with the current filters.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            refresh();//刷新
        }
    }

    public static ReportDataListAdapter getAdapter(ReportDataListFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Lets code outside the fragment move loadMore on to the next page.
     */
    public static void nextPageNum(ReportDataListFragment fragment) {
        fragment.pageNum++;
    }

    public static Map<String, Object> getParams(ReportDataListFragment fragment) {
        return fragment.queryParams;
    }

    public static TextView getStoreView(ReportDataListFragment fragment) {
        return fragment.storeView;
    }

    public static TextView getYearView(ReportDataListFragment fragment) {
        return fragment.yearView;
    }

    public static TextView getMonthView(ReportDataListFragment fragment) {
        return fragment.monthView;
    }

    public static List<SortBean> getStoreList(ReportDataListFragment fragment) {
        return fragment.storeList;
    }

    public static void setStoreList(ReportDataListFragment fragment, List<SortBean> list) {
        fragment.storeList = list;
    }

    public static List<SortBean> getYearList(ReportDataListFragment fragment) {
        return fragment.yearList;
    }

    public static void setYearList(ReportDataListFragment fragment, List<SortBean> list) {
        fragment.yearList = list;
    }

    public static List<SortBean> getMonthList(ReportDataListFragment fragment) {
        return fragment.monthList;
    }

    public static void setMonthList(ReportDataListFragment fragment, List<SortBean> list) {
        fragment.monthList = list;
    }

    /**
     * These let classes outside the fragment open the store or month popup once the matching list
     * has been set.
     */
    public static void triggerStorePopup(ReportDataListFragment fragment) {
        fragment.showStorePopup();
    }

    public static void triggerMonthPopup(ReportDataListFragment fragment) {
        fragment.showMonthPopup();
    }
}
