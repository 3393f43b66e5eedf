/*
 * Shows a paged list of a community store's members and lets the user narrow it by sort order, by
 * charge user and by labels. Each of these controls writes into the shared queryParams map, which
 * initData builds with the store id and a page size of 30, and then calls refresh, which restarts
 * at page 1 and reloads. loadMore sends the same map with the current pageIndex. The charge-user
 * and label popups fetch their option lists only on first use. The static accessors at the bottom
 * let the separate callback classes read and write fields such as recommendList, filterPopup and
 * pageIndex, and EventBus events tagged for label or member updates start a pull-to-refresh.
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
import com.albelio.cloudmp.bean.AddMemberBean;
import com.albelio.cloudmp.bean.LabelsEntity;
import com.albelio.cloudmp.bean.RecommendBean;
import com.albelio.cloudmp.ui.community.adapter.CommunityMembersAdapter;
import com.albelio.cloudmp.widget.popup.MemberFilterPopupView;
import com.albelio.cloudmp.widget.popup.SortPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.model.BottomSpaceDecoration;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.community.callback.CommunityMembersItemClickListener;
import app.community.callback.CommunityMembersLoadSubscriber;
import app.community.callback.CommunityMembersPageSubscriber;
import app.community.callback.CommunityMembersPopupListener;
import app.community.callback.CommunityMembersRecommendSubscriber;
import app.community.callback.CommunityMembersDialogListener;
import app.community.callback.CommunityMembersFilterSubscriber;
import app.contract.DataListener;
import app.image.TextViewUtils;
import com.lxj.xpopup.XPopup;
import me.yokeyword.fragmentation.SupportActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import com.albelio.cloudmp.bean.CompanyLabelBean;

/**
 * 社区成员列表
 */

public class CommunityMembersFragment extends AbstractLoadMoreFragment
        implements SortPopupView.OnSortItemClickedListener, DataListener, MemberFilterPopupView.onFilterFinishListener {

    /**
     * Bundle keys: PARAM1 carries the store id and PARAM2 the company id, written by newInstance
     * and read back in the same order by initArguments.
     */
    private static final String PARAM1 = "param1";
    private static final String PARAM2 = "param2";

    public RecyclerView membersRecycler;
    public TextView orderByView, chargeUserView, filterView;
    public int companyId, storeId;

    public List<RecommendBean> recommendList; // 收费人
    public CommunityMembersAdapter membersAdapter;
    /**
     * Empty strings mean nothing has been chosen yet. onSortItemClicked overwrites them, and they
     * are passed back into the SortPopupView constructors each time a popup is built.
     */
    public String orderBy = "", chargeUserId = ""; // 获取数据参数 : 排序 + 收费人
    public SortPopupView orderByPopup, chargeUserPopup; // orderBy + chargeUser
    public MemberFilterPopupView filterPopup; // 筛选标签
    /**
     * In the shown code this changes only in refresh, which sets it to 1, and through nextPage,
     * which post-increments it.
     */
    public int pageIndex;
    /**
     * Shared by refresh and loadMore, so filters chosen earlier carry over to later pages. Keys
     * are added or removed one by one; the map is never rebuilt. Its values are mixed:
     * communityStoreId is an int, labels is a list and the rest are strings, hence the Object
     * value type.
     */
    public Map<String, Object> queryParams; // 查询参数

    public static CommunityMembersFragment newInstance(int storeId, int companyId) {
        CommunityMembersFragment fragment = new CommunityMembersFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM1, storeId);
        args.putInt(PARAM2, companyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493018;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        storeId = arguments.getInt(PARAM1);
        companyId = arguments.getInt(PARAM2);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on initContent having already assigned membersRecycler. The adapter starts empty
        // and gets its rows from the load and page subscribers.
        membersAdapter = new CommunityMembersAdapter(new ArrayList<>());
        membersRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
        membersRecycler.addItemDecoration(new BottomSpaceDecoration(10));
        membersRecycler.setAdapter(membersAdapter);
        membersRecycler.addOnItemTouchListener(new CommunityMembersItemClickListener(this));

        queryParams = new HashMap<>(5);
        queryParams.put("communityStoreId", storeId);
        queryParams.put("size", String.valueOf(30));
    }

    @Override
    public String getPageName() {
        return "社区服务-会员列表";
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View contentView) {
        // Registered here and unregistered in onDestroyView, so the two @Subscriber methods only
        // receive events while the view exists.
        EventBus.getDefault().register(this);

        orderByView = contentView.findViewById(R.id.tv_order_by);
        chargeUserView = contentView.findViewById(R.id.tv_charge_user);
        filterView = contentView.findViewById(R.id.tv_filter_group);
        membersRecycler = contentView.findViewById(R.id.recycler_view);

        // The selection screen opens only when the parent is a SupportFragment, so it is pushed
        // onto the parent's stack. With any other parent the click does nothing.
        contentView.findViewById(R.id.btn_add_member).setOnClickListener(v -> {
            // 添加会员
            if (getParentFragment() instanceof SupportFragment) {
                SupportFragment parentFragment = (SupportFragment) getParentFragment();
                parentFragment.start(SelectMemberFragment.newInstance(
                        false, String.valueOf(storeId)));
            }
        });

        orderByView.setOnClickListener(v -> toggleOrderByPopup()); // 排序
        chargeUserView.setOnClickListener(v -> toggleChargeUser()); // 收费人
        filterView.setOnClickListener(v -> toggleFilterPopup()); // 筛选
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return membersAdapter;
    }

    @Override
    public void setEmptyViewContent(ImageView imageView, TextView textView, Button button) {
    }

    @Override
    public void refresh() {
        // Every filter change ends here, so a new sort, charge user or label set always reloads
        // from page 1 rather than continuing the old paging.
        pageIndex = 1;
        queryParams.put("page", String.valueOf(pageIndex));

        // The first page uses CommunityMembersLoadSubscriber, while later pages use
        // CommunityMembersPageSubscriber in loadMore.
        CommunityMembersLoadSubscriber subscriber =
                new CommunityMembersLoadSubscriber(this);
        CloudApi.instance().fetchCommunityMembers(subscriber, queryParams);
        addDisposable(subscriber);
    }

    @Override
    public void loadMore() {
        // Sends whatever pageIndex holds without changing it. nextPage returns the current value
        // and then increments it; for example, after refresh set 1, nextPage returns 1 and leaves
        // 2.
        queryParams.put("page", String.valueOf(pageIndex));

        CommunityMembersPageSubscriber subscriber =
                new CommunityMembersPageSubscriber(this);
        CloudApi.instance().fetchCommunityMembers(subscriber, queryParams);
        addDisposable(subscriber);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscriber(tag = "tag_update_label")
    private void updateLabel(AddMemberBean bean) {
        // Both event tags ignore their AddMemberBean payload and only trigger the refresh layout's
        // auto refresh.
        refreshLayout.autoRefresh();
    }

    @Subscriber(tag = "tag_update_member")
    private void updateMember(AddMemberBean bean) {
        refreshLayout.autoRefresh();
    }

    public final void requestStoreMembers() {
        // This local map shadows the field. It asks for page 1 with size 100, so at most the first
        // 100 charge-user entries for the store are fetched.
        Map<String, String> queryParams = new HashMap<>(3);
        queryParams.put("page", "1");
        queryParams.put("size", "100");
        queryParams.put("storeId", String.valueOf(storeId));

        ApiObserver<List<RecommendBean>> subscriber =
                new ApiObserver<>(_mActivity, new CommunityMembersRecommendSubscriber(this));
        CloudApi.instance().fetchRecommends(subscriber, queryParams);
        addDisposable(subscriber);
    }

    /**
     * 会员-筛选标签列表
     */
    public final void requestCompanyMembers() {
        // Requests the company's labels of type "2" for companyId, and hands the result to
        // CommunityMembersFilterSubscriber.
        Map<String, String> queryParams = new HashMap<>(2);
        queryParams.put("type", "2");
        queryParams.put("companyId", String.valueOf(companyId));

        ApiObserver<List<CompanyLabelBean>> subscriber = new ApiObserver<>(
                _mActivity, new CommunityMembersFilterSubscriber(this));
        CloudApi.instance().fetchCompanyLabels(subscriber, queryParams);
        addDisposable(subscriber);
    }

    /*收费人排序*/
    public final void showChargeUserSortPopup() {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        builder.atView(chargeUserView);
        builder.offsetY(1);
        builder.setPopupCallback(new CommunityMembersDialogListener(this));
        // A new popup is built on each call from recommendList and the current chargeUserId. Sort
        // type 33 makes onSortItemClicked treat the chosen value as a charge user id.
        BasePopupView popup = new SortPopupView(_mActivity, 33,
                RecommendBean.getList(recommendList, chargeUserId), chargeUserId);
        builder.asCustom(popup);
        chargeUserPopup = (SortPopupView) popup;
        chargeUserPopup.setListener(this);
        chargeUserPopup.show();
    }

    public final void toggleFilterPopup() { // 标签筛选
        // While filterPopup is null, clicks request the label list. Once it is assigned
        // (setFilterPopup is its accessor), later clicks only toggle the existing popup.
        if (filterPopup == null) {
            requestCompanyMembers();
        } else {
            filterPopup.toggle();
        }
    }

    public final void toggleChargeUser() { // 收费人
        // An open popup is toggled shut. Otherwise, a null recommendList means the list is fetched
        // first; once set, later clicks reuse it and show the popup at once.
        if (chargeUserPopup != null && chargeUserPopup.isShow()) {
            chargeUserPopup.toggle();
        } else {
            if (recommendList == null) {
                requestStoreMembers();
            } else {
                showChargeUserSortPopup();
            }
        }
    }

    public final void toggleOrderByPopup() { // 排序
        if (orderByPopup != null && orderByPopup.isShow()) {
            orderByPopup.toggle();
        } else {
            // Unlike the filter popup, the order-by popup is rebuilt on each open, with sort type
            // 32 and the current orderBy value.
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            builder.atView(orderByView);
            builder.offsetY(1);
            builder.setPopupCallback(new CommunityMembersPopupListener(this));
            BasePopupView popup = new SortPopupView(
                    _mActivity, 32, orderBy);
            builder.asCustom(popup);
            orderByPopup = (SortPopupView) popup;
            orderByPopup.setListener(this);
            if (!orderByPopup.isShow()) {
                orderByPopup.show();
            }
        }
    }

    @Override
    public void onSortItemClicked(String clickedValue, int sortType) {
        // Type 32 comes from the order-by popup and 33 from the charge-user popup. Any other type
        // changes no parameter but still triggers a refresh.
        if (sortType == 32) {
            orderBy = clickedValue;
            queryParams.put("orderBy", clickedValue);
        } else if (sortType == 33) {
            chargeUserId = clickedValue;
            queryParams.put("chargeUserId", clickedValue);
        }
        refresh();
    }

    @Override
    public void onFilterFinish(List<LabelsEntity> filterLabels) {
        // An empty selection removes the labels key so requests drop the label filter, and resets
        // the view's text color and icon. A non-empty selection puts the list object itself into
        // the map.
        if (filterLabels.size() == 0) {
            TextViewUtils.setTextColorAndRightIcon(filterView, 2131231048, 2131099733);
            queryParams.remove("labels");
        } else {
            TextViewUtils.setTextColorAndRightIcon(filterView, 2131231054, 2131099722);
            queryParams.put("labels", filterLabels);
        }
        refresh();
    }

    // 供回调类访问
    public static SupportActivity getOwnerContext(CommunityMembersFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getLinkedContext(CommunityMembersFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getFragmentContext(CommunityMembersFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getSupportContext(CommunityMembersFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getParentContext(CommunityMembersFragment fragment) {
        return fragment._mActivity;
    }

    /**
     * Post-increment: the caller gets the page to load now, and pageIndex already points at the
     * next one.
     */
    public static int nextPage(CommunityMembersFragment fragment) {
        return fragment.pageIndex++;
    }

    public static TextView getOrderByView(CommunityMembersFragment fragment) {
        return fragment.orderByView;
    }

    public static void showChargeUserPopup(CommunityMembersFragment fragment) {
        fragment.showChargeUserSortPopup();
    }

    public static TextView getChargeUserView(CommunityMembersFragment fragment) {
        return fragment.chargeUserView;
    }

    /**
     * Like setFilterPopup, this returns the value it stores.
     */
    public static List setRecommendList(CommunityMembersFragment fragment, List recommendList) {
        fragment.recommendList = recommendList;
        return recommendList;
    }

    public static MemberFilterPopupView getFilterPopup(CommunityMembersFragment fragment) {
        return fragment.filterPopup;
    }

    public static MemberFilterPopupView setFilterPopup(CommunityMembersFragment fragment,
                                                       MemberFilterPopupView filterPopup) {
        fragment.filterPopup = filterPopup;
        return filterPopup;
    }

    public static CommunityMembersAdapter getMembersAdapter(CommunityMembersFragment fragment) {
        return fragment.membersAdapter;
    }

    public static SupportActivity getPopupContext(CommunityMembersFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getHintContext(CommunityMembersFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getCallContext(CommunityMembersFragment fragment) {
        return fragment._mActivity;
    }
}
