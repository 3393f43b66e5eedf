/*
 * Lists the current user's own clues page by page, with sorting, filtering and a total count. The
 * shared clueReq holds every condition. initData creates it with isPersonage "1" and newest-first
 * order. The sort popups, the filter popup, the activity filter and the principal picker change it
 * and then call autoRefresh on the refresh layout. refresh starts again at page 1 and also asks
 * for the count and the store sample check. loadMore asks for the current page, and page only
 * moves forward through onDataLoaded. EventBus events either refetch one clue by id or refresh the
 * whole list.
 */
package com.albelio.cloudmp.ui.clue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.albelio.cloudmp.model.req.ClueReq;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.RouterActivity;
import com.albelio.cloudmp.ui.clue.adapter.ClueMineAdapter;
import com.albelio.cloudmp.widget.popup.FilterPopupView;
import com.albelio.cloudmp.widget.popup.SortPopupView;

import app.clue.listener.ClueMineFilterCallback;
import app.clue.listener.ClueMineItemClickListener;
import app.clue.listener.ClueMineLoadMoreCallback;
import app.clue.listener.ClueMineOtherPopupCallback;
import app.clue.listener.ClueMinePopupCallback;
import app.clue.listener.ClueMineRefreshCallback;
import app.clue.listener.ClueMineSampleCheckCallback;
import app.clue.listener.ClueMineStatsCallback;
import app.clue.listener.ClueMineUpdateCallback;
import app.contract.DataListener;
import app.image.TextViewUtils;
import app.model.BottomSpaceDecoration;
import app.model.DraggableTouchListener;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ClueMineFragment extends AbstractLoadMoreFragment implements
        DataListener, SortPopupView.OnSortItemClickedListener, FilterPopupView.onFilterFinishListener {

    public RecyclerView recyclerView;
    public ClueMineAdapter adapter;
    public TextView searchView;
    public TextView sortView;
    public TextView filterView;
    /**
     * Both sort popups are built on first use and kept. orderSortPopup (type 1) sets the sort
     * order, and principalSortPopup (type 2) sets which principal the list is limited to.
     */
    public SortPopupView orderSortPopup;
    public SortPopupView principalSortPopup;
    /**
     * Stays null until first set through setFilterPopup. While it is null, toggleFilter loads the
     * filter options instead of opening a popup.
     */
    public FilterPopupView filterPopup;
    public TextView countView;
    /**
     * Holds every filter, order and page condition. The list, loadMore and count requests all read
     * the same object, so the count always matches the conditions in use.
     */
    public ClueReq clueReq;
    public ImageView addButton;
    /**
     * The next page to request. refresh sets it to 1 and onDataLoaded adds one; loadMore itself
     * never changes it.
     */
    public int page = 1;

    /**
     * Refetches only the clue with this id, without a dialog; a null or empty id is ignored.
     * ClueMineUpdateCallback handles the reply.
     */
    @Subscriber(tag = "clue_update")
    private void updateClue(String sourceId) {
        if (StringUtils.isEmpty(sourceId)) {
            return;
        }
        ApiObserver observer = new ApiObserver<>(_mActivity, new ClueMineUpdateCallback(this), false);
        CloudApi.instance().findUserCluesById(observer, sourceId);
        addDisposable(observer);
    }

    /**
     * Any clue_detail or mine_clue_list event reloads the whole list, whatever entity it carries.
     */
    @Subscriber(tag = "clue_detail")
    private void updateClueDetail(ClueEntity entity) {
        refreshLayout.autoRefresh();
    }

    @Subscriber(tag = "mine_clue_list")
    private void updateMineClueList(ClueEntity entity) {
        refreshLayout.autoRefresh();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    /**
     * Does nothing until user info is stored. Otherwise it sends the user's store id, as a string,
     * to the sample-check request.
     */
    public final void loadStoreClues() {
        if (SpHelper.getUserInfo() == null) {
            return;
        }
        ApiObserver observer = new ApiObserver<>(_mActivity, new ClueMineSampleCheckCallback(this), false);
        CloudApi.instance().fetchRetailSampleCheckPop(observer, String.valueOf(SpHelper.getUserInfo().getStoreId()));
        addDisposable(observer);
    }

    /**
     * Fetches the field set "6" using the default ApiObserver, so this is the only call in this
     * file whose observer is built without the extra flag. ClueMineFilterCallback receives the
     * options.
     */
    public final void loadSourceOptions() {
        ApiObserver observer = new ApiObserver<>(_mActivity, new ClueMineFilterCallback(this));
        CloudApi.instance().fetchFieldsByString(observer, "6");
        addDisposable(observer);
    }

    public final void toggleFilter() {
        if (filterPopup == null) {
            loadSourceOptions();
        } else {
            // applyActivityFilter leaves the chosen activity id as the view's tag. The tag is
            // handed to the popup on the next toggle and then cleared, so it is applied only once.
            if (filterView.getTag() != null) {
                String activityId = (String) filterView.getTag();
                filterPopup.setSelectActivityId(activityId);
                filterView.setTag(null);
            }
            filterPopup.toggle();
        }
    }

    public final void queryClueCount() {
        ApiObserver observer = new ApiObserver<>(_mActivity, new ClueMineStatsCallback(this), false);
        CloudApi.instance().fetchClueItem(observer, clueReq);
        addDisposable(observer);
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        EventBus.getDefault().register(this);
        recyclerView = view.findViewById(R.id.recyclerView);

        searchView = view.findViewById(R.id.searchView);
        sortView = view.findViewById(R.id.sortView);
        filterView = view.findViewById(R.id.filterView);
        addButton = view.findViewById(R.id.addImage);
        countView = view.findViewById(R.id.countView);

        // The back button opens ClueSearchFragment rather than closing this page.
        view.findViewById(R.id.backButton).setOnClickListener(v -> {
            RouterActivity.startFragmentWithParams(_mActivity, "ClueSearchFragment", "1", false, "",true);
        });
        // The names cross over: searchView opens the type-1 ordering popup, and sortView opens the
        // type-2 principal popup.
        searchView.setOnClickListener(this::showSortPopup);
        sortView.setOnClickListener(this::showOrderSortPopup);
        filterView.setOnClickListener(v -> toggleFilter());

        // Converts 18 dp to pixels, and a quarter of that is the drag margin. At density 2.0, 18
        // dp is 36 px, so the margin is 9 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                18, _mActivity.getResources().getDisplayMetrics());
        addButton.setOnTouchListener(new DraggableTouchListener(addButton, padding / 4));
        // The add button is only shown and given a click handler when the menu grants the
        // isCule_insert permission.
        if (SpHelper.getMenu().isCule_insert()) {
            addButton.setVisibility(View.VISIBLE);
            addButton.setOnClickListener(v -> {
                RouterActivity.startFragment(_mActivity, "ClueAddFragment");
            });
        } else {
            addButton.setVisibility(View.GONE);
        }
    }

    /**
     * No custom content is set for the empty view.
     */
    @Override
    public void setEmptyViewContent(ImageView iconImage, TextView tipView, Button actionButton) {

    }

    @Override
    public void afterViewCreated(View view) {
        TextViewUtils.setTextSizeByIds(view, 18, new int[]{
                R.id.searchView,
                R.id.sortView,
                R.id.filterView
        });
        TextViewUtils.setTextSizeByIds(view, 14, new int[]{
                R.id.countView
        });
    }

    /**
     * Only ids above zero take effect; zero or a negative id does nothing. The filter JSON is
     * replaced by a single entry, for example {"activity_filter":"7"}, which drops any conditions
     * set earlier through the filter popup.
     */
    public void applyActivityFilter(int activityId) {
        if (activityId > 0) {
            Map<String, String> map = new HashMap<>(1);
            map.put("activity_filter", String.valueOf(activityId));
            clueReq.setAttributeValueOutDtos(GsonUtils.toJson(map));
            TextViewUtils.setTextColorAndRightIcon(filterView, R.drawable.ic_nav_filter_blue, R.color.blue);
            filterView.setTag(String.valueOf(activityId));
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new ClueMineAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(10));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new ClueMineItemClickListener(this));

        // 初始化数据查询请求条件
        clueReq = new ClueReq();
        clueReq.setIsPersonage("1");
        clueReq.setOrderName("muc.created_date desc");
    }

    /**
     * The popup is built once, anchored one pixel below the first view tapped; later taps only
     * toggle it.
     */
    public final void showOrderSortPopup(View v) {
        if (principalSortPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            builder.atView(v);
            builder.offsetY(1);
            builder.setPopupCallback(new ClueMineOtherPopupCallback(this));
            SortPopupView view = new SortPopupView(_mActivity, 2);
            builder.asCustom(view);
            principalSortPopup = (SortPopupView) view;
            principalSortPopup.setListener(this);
        }
        principalSortPopup.toggle();
    }

    public final void showSortPopup(View v) {
        if (orderSortPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            builder.atView(v);
            builder.offsetY(1);
            builder.setPopupCallback(new ClueMinePopupCallback(this));
            SortPopupView view = new SortPopupView(_mActivity, 1);
            builder.asCustom(view);
            orderSortPopup = (SortPopupView) view;
            orderSortPopup.setListener(this);
        }
        orderSortPopup.toggle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the picker started for principal choice "3" in onSortItemClicked.
        // Its "param1" and "param2" extras become the principal ids and type.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            clueReq.setPrincipalIds(data.getStringExtra("param1"));
            clueReq.setPrincipalType(data.getStringExtra("param2"));
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_clue;
    }

    @Override
    public String getPageName() {
        return "我的线索";
    }

    /**
     * Every refresh resets to page 1 and also reissues the count and sample-check requests, so
     * they stay in step with clueReq.
     */
    @Override
    public void refresh() {
        page = 1;
        clueReq.setPage(page);
        ClueMineRefreshCallback callback = new ClueMineRefreshCallback(this);
        CloudApi.instance().fetchClues(callback, clueReq);
        addDisposable(callback);

        queryClueCount();
        loadStoreClues();
    }

    /**
     * Requests the current page as it stands; it only advances when onDataLoaded runs.
     */
    @Override
    public void loadMore() {
        clueReq.setPage(page);
        ClueMineLoadMoreCallback callback = new ClueMineLoadMoreCallback(this);
        CloudApi.instance().fetchClues(callback, clueReq);
        addDisposable(callback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The JSON is stored whatever it holds. An empty value or "{}" resets the filter icon to
     * black, while anything else marks it blue.
     */
    @Override
    public void onFilterFinish(String json) {
        clueReq.setAttributeValueOutDtos(json);

        if (!StringUtils.isEmpty(json) && !"{}".equals(json)) {
            TextViewUtils.setTextColorAndRightIcon(filterView, R.drawable.ic_nav_filter_blue, R.color.blue);
        } else {
            TextViewUtils.setTextColorAndRightIcon(filterView, R.drawable.ic_nav_filter, R.color.black);
        }
        refreshLayout.autoRefresh();
    }

    /**
     * from 1 sets the sort order directly. From 2, choice "3" opens SubDepartmentsFragment for a
     * result and leaves the list as it is until onActivityResult. Any other choice from 2 sets the
     * principal type at once. Other from values are ignored.
     */
    @Override
    public void onSortItemClicked(String data, int from) {
        switch (from) {
            case 1:
                clueReq.setOrderName(data);
                refreshLayout.autoRefresh();
                break;
            case 2:
                if (!StringUtils.isEmpty(data) && "3".equals(data)) {
                    Intent intent = new Intent();
                    intent.putExtra("param1", "SubDepartmentsFragment");
                    RouterActivity.startForResult(this, _mActivity, intent, 1);
                } else {
                    clueReq.setPrincipalType(data);
                    refreshLayout.autoRefresh();
                }
                break;
        }
    }

    // Accessors used by the list listeners
    public static ClueMineAdapter getAdapter(ClueMineFragment fragment) {
        return fragment.adapter;
    }

    /**
     * After refresh, page is 1. One call here makes it 2, so the next loadMore asks for page 2.
     */
    public static void onDataLoaded(ClueMineFragment fragment) {
        fragment.page++;
    }

    public static TextView getStatsView(ClueMineFragment fragment) {
        return fragment.countView;
    }

    /**
     * The first and second filter tabs are searchView and sortView, in that order.
     */
    public static TextView getFirstFilterTab(ClueMineFragment fragment) {
        return fragment.searchView;
    }

    public static TextView getSecondFilterTab(ClueMineFragment fragment) {
        return fragment.sortView;
    }

    public static TextView getFilterTagView(ClueMineFragment fragment) {
        return fragment.filterView;
    }

    public static FilterPopupView getFilterPopup(ClueMineFragment fragment) {
        return fragment.filterPopup;
    }

    public static void setFilterPopup(ClueMineFragment fragment, FilterPopupView popup) {
        fragment.filterPopup = popup;
    }

    /**
     * These context getters, from here through getNoticeRouteContext, all return the same
     * _mActivity.
     */
    public static Activity getFilterBuilderContext(ClueMineFragment fragment) {
        return fragment._mActivity;
    }

    public static Activity getFilterPopupContext(ClueMineFragment fragment) {
        return fragment._mActivity;
    }

    public static Activity getDetailRouteContext(ClueMineFragment fragment) {
        return fragment._mActivity;
    }

    public static Activity getCallBuilderContext(ClueMineFragment fragment) {
        return fragment._mActivity;
    }

    public static Activity getCallPopupContext(ClueMineFragment fragment) {
        return fragment._mActivity;
    }

    public static Activity getDialContext(ClueMineFragment fragment) {
        return fragment._mActivity;
    }

    public static Activity getHintBuilderContext(ClueMineFragment fragment) {
        return fragment._mActivity;
    }

    public static Activity getHintPopupContext(ClueMineFragment fragment) {
        return fragment._mActivity;
    }

    public static Activity getHintRouteContext(ClueMineFragment fragment) {
        return fragment._mActivity;
    }

    public static Activity getNoticeBuilderContext(ClueMineFragment fragment) {
        return fragment._mActivity;
    }

    public static Activity getNoticePopupContext(ClueMineFragment fragment) {
        return fragment._mActivity;
    }

    public static Activity getNoticeRouteContext(ClueMineFragment fragment) {
        return fragment._mActivity;
    }
}
