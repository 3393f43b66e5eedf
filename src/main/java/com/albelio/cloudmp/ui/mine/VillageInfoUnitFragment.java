/*
 * Lists the units of one building in a village as a two-column grid, paged through the inherited
 * refresh and load-more flow, with a sort popup and a filter popup above the list. The shared
 * params map carries the list query: initData seeds it, refresh and loadMore set its page, and
 * onSortItemClicked replaces its orderBy before asking the refresh layout to reload. The filter
 * popup is not built up front: while it is missing, a toggle requests the unit-number list and
 * hands the result to an observer given this fragment. The static accessors at the end expose
 * fields and paging to code outside the class.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.CommonEvent;
import com.albelio.cloudmp.bean.SortBean;
import com.albelio.cloudmp.ui.mine.adapter.VillageInfoUnitAdapter;
import com.albelio.cloudmp.widget.popup.FilterPopupView2;
import com.albelio.cloudmp.widget.popup.SortPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.config.OptionLists;
import app.mine.callback.VillageFilterObserver;
import app.mine.callback.VillageInfoPopupCallback;
import app.mine.callback.VillageInfoUnitClickListener;
import app.mine.callback.VillageInfoUnitLoadMoreObserver;
import app.mine.callback.VillageInfoUnitNamesObserver;
import app.mine.callback.VillageInfoUnitRefreshObserver;
import app.network.ApiObserver;
import app.network.CloudApi;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import android.app.Activity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VillageInfoUnitFragment extends AbstractLoadMoreFragment implements SortPopupView.OnSortItemClickedListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public String villageId;
    public String buildNo;
    public TextView sortView;
    public TextView filterView;
    public SortPopupView sortPopupView;
    public FilterPopupView2 filterPopupView;
    public VillageInfoUnitAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Query shared by refresh and loadMore: initData fills size, orderBy, villageId and buildNo,
     * the paging methods add page, and sorting replaces orderBy. It is never cleared, so each key
     * keeps its last value.
     */
    public Map<String, Object> params = new HashMap<>(4);
    /**
     * Page number sent by loadMore; in this class refresh resets it to 1 and nextPage advances it.
     */
    public int page;

    /**
     * Packs the village id and building number into the arguments bundle; initArguments reads them
     * back under the same keys.
     */
    public static VillageInfoUnitFragment newInstance(String param1, String param2) {
        VillageInfoUnitFragment fragment = new VillageInfoUnitFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts an automatic refresh of the list when an event with this tag is posted; the event's
     * contents are not read.
     */
    @Subscriber(tag = "tag_edit_village")
    private void refreshByEdit(CommonEvent event) {
        refreshLayout.autoRefresh();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setEmptyViewContent(ImageView emptyIcon, TextView emptyTitle, Button emptyAction) {

    }

    /**
     * 获取楼栋下户的名字列表，并且显示过滤弹窗
     */
    public final void requestUnits() {
        // A local map, separate from the paging params, so asking for unit numbers leaves the list
        // query unchanged.
        Map<String, Object> params = new HashMap<>(2);
        params.put("villageId", villageId);
        params.put("buildNo", buildNo);
        ApiObserver firstObserver = new ApiObserver<>(_mActivity, new VillageInfoUnitNamesObserver(this));
        CloudApi.instance().getUnitNoList(firstObserver, params);
        addDisposable(firstObserver);
    }

    /**
     * While filterPopupView is still null, each call sends the unit-number request again instead
     * of toggling a popup.
     */
    public final void toggleFilter() {
        if (filterPopupView == null) {
            requestUnits();
        } else {
            filterPopupView.toggle();
        }
    }

    public final void toggleSortPopup() {
        if (sortPopupView == null) {
            // The sort popup is built once, anchored at sortView, and reused on later calls;
            // setting this fragment as listener routes choices to onSortItemClicked.
            com.lxj.xpopup.XPopup.Builder popupBuilder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
            popupBuilder.atView(sortView);
            popupBuilder.offsetY(1);
            popupBuilder.setPopupCallback(new VillageInfoPopupCallback(this));
            SortPopupView popupView = new SortPopupView(_mActivity, 84);
            popupBuilder.asCustom(popupView);
            sortPopupView = popupView;
            sortPopupView.setListener(this);
        }
        sortPopupView.toggle();
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        villageId = arguments.getString(ARG_PARAM1);
        buildNo = arguments.getString(ARG_PARAM2);
    }

    @Override
    public int getLayoutId() {
        return 2131493179;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View root) {
        // Registered here and unregistered in onDestroyView, so tagged edit events reach
        // refreshByEdit only while the view exists.
        EventBus.getDefault().register(this);
        setTitle(buildNo + "栋");
        sortView = root.findViewById(R.id.sort);
        filterView = root.findViewById(R.id.filter);
        recyclerView = root.findViewById(R.id.recycler);

        sortView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            toggleSortPopup();
        });
        filterView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            toggleFilter();
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter starts with an empty list in a two-column grid, and item taps go to a touch
        // listener given this fragment.
        adapter = new VillageInfoUnitAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new VillageInfoUnitClickListener(this));
        // Default query: 30 units per page sorted by house number ascending, scoped to this
        // village and building.
        params.put("size", 30);
        params.put("orderBy", "house_no asc");
        params.put("villageId", villageId);
        params.put("buildNo", buildNo);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the superclass tears the view down leaves the bus holding no
        // reference to this fragment after its view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 加载楼栋下户的列表数据
     */
    @Override
    public void loadMore() {
        // Sends the current page without advancing it; unless page is moved on elsewhere, for
        // example through nextPage, the same page is fetched again.
        params.put("page", page);
        VillageInfoUnitLoadMoreObserver loadMoreObserver = new VillageInfoUnitLoadMoreObserver(this);
        CloudApi.instance().fetchVillageUnits(loadMoreObserver, params);
        addDisposable(loadMoreObserver);
    }

    /**
     * Fetches the village dictionary and passes it, together with the given house numbers, to
     * VillageFilterObserver.
     */
    public final void loadUnits(List<String> houseNo) {
        ApiObserver secondObserver = new ApiObserver<>(_mActivity,
                new VillageFilterObserver(this, houseNo));
        CloudApi.instance().fetchVillageDic(secondObserver);
        addDisposable(secondObserver);
    }

    @Override
    public void refresh() {
        // A refresh restarts at page 1 with whatever orderBy and other keys the params map
        // currently holds.
        page = 1;
        params.put("page", page);
        VillageInfoUnitRefreshObserver refreshObserver = new VillageInfoUnitRefreshObserver(this);
        CloudApi.instance().fetchVillageUnits(refreshObserver, params);
        addDisposable(refreshObserver);
    }

    /**
     * 排序弹窗item的点击事件
     */
    @Override
    public void onSortItemClicked(String order, int position) {
        // The new order is stored even when empty. A non-empty order relabels sortView with the
        // matching option name from OptionLists; if no option id matches, the label keeps its
        // previous text.
        params.put("orderBy", order);
        if (!StringUtils.isEmpty(order)) {
            for (SortBean sortBean : OptionLists.getHouseSortOptions()) {
                if (order.equals(sortBean.getId())) {
                    sortView.setText(sortBean.getName());
                    break;
                }
            }
        } else {
            // An empty or null order resets the label to the default 排序 text.
            sortView.setText("排序");
        }
        refreshLayout.autoRefresh();
    }

    /**
     * The static accessors below read and write this fragment's live fields, so callers see and
     * make changes directly.
     */
    public static VillageInfoUnitAdapter getAdapter(VillageInfoUnitFragment fragment) {
        return fragment.adapter;
    }

    public static FilterPopupView2 getFilterPopupView(VillageInfoUnitFragment fragment) {
        return fragment.filterPopupView;
    }

    public static Activity getHostActivity(VillageInfoUnitFragment fragment) {
        return fragment._mActivity;
    }

    public static Map<String, Object> getParams(VillageInfoUnitFragment fragment) {
        return fragment.params;
    }

    public static SmartRefreshLayout getRefreshLayout(VillageInfoUnitFragment fragment) {
        return fragment.refreshLayout;
    }

    public static TextView getSortView(VillageInfoUnitFragment fragment) {
        return fragment.sortView;
    }

    public static void loadUnits(VillageInfoUnitFragment fragment, List<String> houseNo) {
        fragment.loadUnits(houseNo);
    }

    /**
     * Returns the page before incrementing: with page 1 it returns 1 and leaves page at 2.
     */
    public static int nextPage(VillageInfoUnitFragment fragment) {
        return fragment.page++;
    }

    public static void setFilterPopupView(VillageInfoUnitFragment fragment, FilterPopupView2 popupView) {
        fragment.filterPopupView = popupView;
    }
}
