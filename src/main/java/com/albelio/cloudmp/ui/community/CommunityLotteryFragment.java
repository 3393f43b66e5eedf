/*
 * Lists a store's lottery prize records page by page, with status, sort-order and activity filters
 * and a per-record status update. initArguments reads three ints, initContent binds the header
 * buttons, and initData creates the adapter and the queryParams map that refresh and loadMore
 * share. refresh resets pageNum to 1, fetches the first page through fetchLotteries and also calls
 * fetchLotteryPage with the same parameters. For the activity filter, the anchor view's tag is
 * used as the activity list when it is present; otherwise the list is fetched first. Each filter
 * choice updates queryParams and triggers an auto-refresh.
 */
package com.albelio.cloudmp.ui.community;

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
import com.albelio.cloudmp.bean.ActivityBean;
import com.albelio.cloudmp.bean.SortBean;
import com.albelio.cloudmp.ui.community.adapter.CommunityLotteryAdapter;
import com.albelio.cloudmp.widget.popup.SortPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.community.callback.ActivityListSubscriber;
import app.community.callback.CommunityLotteryItemClickListener;
import app.community.callback.CommunityLotteryLoadMoreSubscriber;
import app.community.callback.CommunityLotteryOperateSubscriber;
import app.community.callback.CommunityLotteryRefreshSubscriber;
import app.community.callback.LotteryRecordCountSubscriber;
import app.community.callback.PrizeDonePopupListener;
import app.community.callback.PrizeRecordPopupListener;
import app.community.callback.PrizeTipPopupListener;
import app.model.BottomSpaceDecoration;
import app.network.ApiObserver;
import app.network.CloudApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.SupportActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CommunityLotteryFragment#newInstance} factory method to
 * create an instance of this fragment.
 * 抽奖结果列表
 */
public class CommunityLotteryFragment extends AbstractLoadMoreFragment
        implements SortPopupView.OnSortItemClickedListener {
    /**
     * Keys for the three int arguments. A key that was never set reads back as 0 through getInt.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private int storeId;
    private int secondParam;
    private int companyId;

    /**
     * Page number for the next request. refresh sets it to 1 and nextPageNum advances it.
     */
    private int pageNum;

    private RecyclerView recyclerView;
    private TextView totalView;

    private SortPopupView statusPopup;
    private SortPopupView orderPopup;
    private SortPopupView activityPopup;
    /**
     * Current selections, passed to each popup so it can mark the chosen entry. An empty
     * activityFilter matches the leading "all" entry of the activity popup.
     */
    private String statusFilter = "";
    /**
     * The default is not put into queryParams, so requests carry no orderBy key until a sort is
     * picked.
     */
    private String orderByMode = "desc";
    private String activityFilter = "";

    private Map<String, Object> queryParams;
    private CommunityLotteryAdapter adapter;

    public static CommunityLotteryFragment newInstance(int param1,
                                                       int param2, int companyId) {
        CommunityLotteryFragment fragment = new CommunityLotteryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        args.putInt(ARG_PARAM3, companyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    /**
     * 获取总记录数
     */
    private void loadActivityList() {
        // Sends the same queryParams as the list request, with the current filters and pageNum.
        // The result goes to LotteryRecordCountSubscriber.
        LotteryRecordCountSubscriber s = new LotteryRecordCountSubscriber(this);
        ApiObserver observer = new ApiObserver<>(_mActivity, s, false);
        CloudApi.instance().fetchLotteryPage(observer, queryParams);
        addDisposable(observer);
    }

    /**
     * init UI
     */
    @Override
    public void initContent(@Nullable Bundle state, View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        totalView = rootView.findViewById(R.id.tv_total);
        /*
         * 返回
         */
        rootView.findViewById(R.id.iv_back).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The back button acts only when the parent is a SupportFragment. In that case it
            // starts the lottery selector for this store and passes storeId as a string.
            if (getParentFragment() instanceof SupportFragment) {
                ((SupportFragment) getParentFragment())
                        .start(SelectLotteryFragment.newInstance(String.valueOf(storeId)));
            }
        });

        /*
         * 排序
         */
        rootView.findViewById(R.id.tv_sort_time).setOnClickListener(this::onOrderClicked);

        /*
         * 状态筛选
         */
        rootView.findViewById(R.id.tv_sort_status).setOnClickListener(this::onStatusClicked);
        /*
         * filter activity
         */
        rootView.findViewById(R.id.tv_filter_activity).setOnClickListener(this::onActivityFilterClicked);
    }

    /**
     * 显示活动筛选项
     */
    private void showActivityPopup(View anchor, List<ActivityBean> data) {
        if (activityPopup != null && activityPopup.isShow()) {
            activityPopup.toggle();
            return;
        }

        //init data
        List<SortBean> sorts = new ArrayList<>();
        // The first entry has an empty id and is selected when no activity is chosen. Ids are
        // compared as strings; for example, id 12 is marked selected when activityFilter is "12".
        sorts.add(new SortBean("", "全部", "".equals(activityFilter)));
        for (ActivityBean ab : data) {
            sorts.add(new SortBean(ab.getId() + "", ab.getTitle(),
                    (ab.getId() + "").equals(activityFilter)));
        }

        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        builder.atView(anchor);
        builder.offsetY(1);
        builder.setPopupCallback(new PrizeTipPopupListener(this, anchor));
        // 67 is the type code that onSortItemClicked maps to the activityId key.
        SortPopupView sortOrderPopup = new SortPopupView(_mActivity, 67, sorts, activityFilter);
        builder.asCustom(sortOrderPopup);
        activityPopup = sortOrderPopup;
        activityPopup.setListener(this);
        activityPopup.show();
    }

    @Override
    public void setEmptyViewContent(ImageView imageView, TextView textView, Button button) {

    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        storeId = arguments.getInt(ARG_PARAM1);
        secondParam = arguments.getInt(ARG_PARAM2);
        companyId = arguments.getInt(ARG_PARAM3);
    }

    /**
     * Load the store's lottery activities
     */
    private void loadStoreLottery(View anchor) {
        Map<String, Object> params = new HashMap<>(2);
        // The activity request is keyed by storeId and companyId, not by the list's queryParams.
        params.put("storeId", storeId);
        params.put("companyId", companyId);
        // The callback is given the anchor view, which it uses to show the popup once the
        // activities arrive.
        ApiObserver observer = new ApiObserver<>(_mActivity, new ActivityListSubscriber(this, anchor));
        CloudApi.instance().fetchActivityBeans(observer, params);
        addDisposable(observer);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(10));
        adapter = new CommunityLotteryAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new CommunityLotteryItemClickListener(this));

        queryParams = new HashMap<>();
        // Base parameters for every list request. storeId is sent under the key storeOrgId, and
        // pageNum is added by refresh or loadMore.
        queryParams.put("pageSize", 30);
        queryParams.put("storeOrgId", storeId);
    }

    /**
     * 点击可筛选活动列表
     */
    private void onActivityFilterClicked(View anchor) {
        VdsAgent.lambdaOnClick(anchor);
        // With no tag on the anchor, the activities are fetched first; otherwise the tag is cast
        // to the activity list and shown directly.
        if (anchor.getTag() == null) {
            loadStoreLottery(anchor);
        } else {
            showActivityPopup(anchor, (List<ActivityBean>) anchor.getTag());
        }
    }

    /**
     * @param id 抽奖结果ID
     */
    private void loadLotteryDetail(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // Sends the record id to updatePrizeRecordStatus. The reply is handled by
        // CommunityLotteryOperateSubscriber.
        ApiObserver observer = new ApiObserver<>(_mActivity, new CommunityLotteryOperateSubscriber(this));
        CloudApi.instance().updatePrizeRecordStatus(observer, params);
        addDisposable(observer);
    }

    /**
     * 显示排序筛选项 升/降序
     */
    private void onOrderClicked(View anchor) {
        VdsAgent.lambdaOnClick(anchor);
        // A second tap while the popup is open closes it instead of building a new one.
        if (orderPopup != null && orderPopup.isShow()) {
            orderPopup.toggle();
            return;
        }

        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        builder.atView(anchor);
        builder.offsetY(1);
        builder.setPopupCallback(new PrizeDonePopupListener(this, anchor));
        // 66 is the type code that onSortItemClicked maps to the orderBy key. orderByMode starts
        // as "desc".
        SortPopupView sortOrderPopup = new SortPopupView(_mActivity, 66, orderByMode);
        builder.asCustom(sortOrderPopup);
        orderPopup = sortOrderPopup;
        orderPopup.setListener(this);
        orderPopup.show();
    }

    /**
     * 显示筛选项 是否已发放
     */
    private void onStatusClicked(View anchor) {
        VdsAgent.lambdaOnClick(anchor);
        // A second tap while the popup is open closes it; otherwise a fresh popup is built each
        // time.
        if (statusPopup != null && statusPopup.isShow()) {
            statusPopup.toggle();
            return;
        }

        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        builder.atView(anchor);
        builder.offsetY(1);
        builder.setPopupCallback(new PrizeRecordPopupListener(this, anchor));
        // 65 is the type code that onSortItemClicked maps to the status key.
        SortPopupView sortStatusPopup = new SortPopupView(_mActivity, 65, statusFilter);
        builder.asCustom(sortStatusPopup);
        statusPopup = sortStatusPopup;
        statusPopup.setListener(this);
        statusPopup.show();
    }


    @Override
    public void onSortItemClicked(String tag, int type) {
        // Routes the choice by popup type: 66 sets orderBy, 65 sets status and 67 sets activityId.
        // An unknown type changes nothing but still reloads.
        if (66 == type) {
            queryParams.put("orderBy", tag);
            orderByMode = tag;
        } else if (65 == type) { //status
            queryParams.put("status", tag);
            statusFilter = tag;
        } else if (67 == type) { //filter activity
            queryParams.put("activityId", tag);
            activityFilter = tag;
        }

        // Reloads through the refresh layout rather than calling refresh directly.
        refreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_lottery;
    }

    @Override
    public String getPageName() {
        return "社区服务-抽奖结果列表";
    }

    /**
     * 刷新
     */
    @Override
    public void refresh() {
        // Resets to the first page. The count request follows with the same parameters, so it also
        // carries pageNum 1.
        pageNum = 1;
        queryParams.put("pageNum", pageNum);
        CommunityLotteryRefreshSubscriber s = new CommunityLotteryRefreshSubscriber(this);
        CloudApi.instance().fetchLotteries(s, queryParams);
        addDisposable(s);
        loadActivityList();
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
        // Sends the current pageNum without changing it; pageNum advances only through
        // nextPageNum.
        queryParams.put("pageNum", pageNum);
        CommunityLotteryLoadMoreSubscriber s = new CommunityLotteryLoadMoreSubscriber(this);
        CloudApi.instance().fetchLotteries(s, queryParams);
        addDisposable(s);
    }

    // 供回调类访问
    public static void showActivityPopupFor(CommunityLotteryFragment fragment, View anchor, List<ActivityBean> data) {
        // The static accessors from here on give the callback classes access to private members.
        // Every host getter below returns the same _mActivity.
        fragment.showActivityPopup(anchor, data);
    }

    public static CommunityLotteryAdapter getLotteryAdapter(CommunityLotteryFragment fragment) {
        return fragment.adapter;
    }

    public static void loadLotteryDetailFor(CommunityLotteryFragment fragment, int id) {
        // The int id is converted to a string before it is put into the request map.
        fragment.loadLotteryDetail(String.valueOf(id));
    }

    public static SupportActivity getBuilderHostRef(CommunityLotteryFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getHostRef(CommunityLotteryFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getDialBuilderHostRef(CommunityLotteryFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getDialHostRef(CommunityLotteryFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getCallHostRef(CommunityLotteryFragment fragment) {
        return fragment._mActivity;
    }

    public static int nextPageNum(CommunityLotteryFragment fragment) {
        // Post-increment. Right after refresh, pageNum is 1, so this returns 1 and leaves 2 for
        // the next loadMore.
        return fragment.pageNum++;
    }

    public static SmartRefreshLayout getRefreshLayout(CommunityLotteryFragment fragment) {
        // Exposes the refresh layout from the base class so callbacks can finish or update the
        // refresh state.
        return fragment.refreshLayout;
    }

    public static TextView getTotalView(CommunityLotteryFragment fragment) {
        // Exposes the total-count text view bound in initContent.
        return fragment.totalView;
    }
}
