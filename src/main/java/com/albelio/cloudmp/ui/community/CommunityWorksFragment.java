/*
 * Lists one store's community service orders with four dropdown filters, a search entry and
 * per-order status changes. initArguments reads the store id, initContent binds the views and
 * click handlers, and initData builds the adapter and the shared queryParams map that each list
 * request reuses. Each dropdown choice arrives in onSortItemClicked, which writes its value into
 * queryParams and calls refresh. refresh reloads the parent fragment and fetches page one again,
 * while loadMore fetches whatever page pageNum holds. Status changes go from the action popup
 * through onConfirmClicked to updateWorkStatus. The static accessors at the end let separate
 * callback classes reach the fragment's adapter, views, activity, store id and page counter.
 */
package com.albelio.cloudmp.ui.community;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.CommunityWorksBean;
import com.albelio.cloudmp.bean.RecommendBean;
import com.albelio.cloudmp.model.resp.AddOrEditKitchenCheckResp;
import com.albelio.cloudmp.model.resp.IntegralOrderEntity;
import com.albelio.cloudmp.ui.community.adapter.CommunityWorksAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.ChangeWorkStatusPopupView;
import com.albelio.cloudmp.widget.popup.CommunityWorkOrderQueryPopupView;
import com.albelio.cloudmp.widget.popup.SortPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;

import app.model.BottomSpaceDecoration;
import app.network.CloudApi;
import app.network.LoadingObserver;
import app.community.callback.CommunityWorksRefreshCallback;
import app.community.callback.CommunityWorksClickListener;
import app.community.callback.CommunityWorksLoadListener;
import app.community.callback.CommunityWorksAddListener;
import app.community.callback.CommunityWorksObserver;
import app.community.callback.CommunityWorksOrderRuleCallback;
import app.community.callback.RecommendObserver;
import app.community.callback.CommunityWorksChargeUserCallback;
import app.community.callback.CommunityWorksStatusCallback;
import app.community.callback.PopupDismissListener;
import app.config.OptionLists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * 社区服务工单
 */
public class CommunityWorksFragment extends AbstractLoadMoreFragment implements SortPopupView.OnSortItemClickedListener, ChangeWorkStatusPopupView.onConfirmClickedListener {

    /**
     * Labels of the four filter bars; each label is also the anchor its dropdown opens below.
     */
    public TextView orderRuleText;
    public TextView chargeUserText;
    public TextView statusText;
    public TextView overTimeText;
    public RecyclerView recyclerView;
    /**
     * Kept so that a second tap on the same bar closes the open dropdown instead of building
     * another one.
     */
    public SortPopupView statusPopup;
    public SortPopupView orderRulePopup;
    public SortPopupView chargeUserPopup;
    public SortPopupView overTimePopup;
    /**
     * Charge-user candidates; null until first filled, and that null check decides whether tapping
     * the charge-user bar fetches the list or opens the popup.
     */
    public List<RecommendBean> dataList;


    public int storeId;
    public int pageNum;
    /**
     * Shared request filters used by both refresh and loadMore, so later pages are fetched with
     * the same filters as page one.
     */
    public Map<String, String> queryParams;
    /**
     * Current selection id of each dropdown, passed to each newly built popup so the chosen item
     * shows as selected; an empty string means no filter.
     */
    public String orderRule = "";
    public String status = "";
    public String chargeUserId = "";
    public String overTimeFilter = "";
    public CommunityWorksAdapter adapter;

    public CommunityWorksFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the store id under "param1", the key initArguments reads back.
     */
    public static CommunityWorksFragment newInstance(int storeId) {
        CommunityWorksFragment fragment = new CommunityWorksFragment();
        Bundle args = new Bundle();
        args.putInt("param1", storeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(@NonNull Bundle data) {
        storeId = data.getInt("param1");
    }

    @Override
    public int getLayoutId() {
        return 2131493020;
    }

    @Override
    public void setEmptyViewContent(ImageView imgIcon, TextView tvTips, Button btnReload) {

    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View contentView) {
        // Registered here and unregistered in onDestroyView, so the tagged subscribers below only
        // fire while the view exists.
        EventBus.getDefault().register(this);
        orderRuleText = (TextView) contentView.findViewById(2131297912);
        chargeUserText = (TextView) contentView.findViewById(2131297859);
        statusText = (TextView) contentView.findViewById(2131297709);
        overTimeText = (TextView) contentView.findViewById(2131297914);
        recyclerView = (RecyclerView) contentView.findViewById(2131297357);
        // Opens the search page for the same store through the parent, and only when the parent is
        // a SupportFragment; otherwise the tap does nothing.
        contentView.findViewById(2131296799).setOnClickListener(view -> {
            // Each handler first reports the click to the analytics agent, then does its work.
            VdsAgent.lambdaOnClick(view);
            if (getParentFragment() instanceof SupportFragment) {
                ((SupportFragment) getParentFragment()).start(CommunityWorksSearchFragment.newInstance(storeId));
            }
        });
        orderRuleText.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            toggleOrderRulePopup();
        });
        chargeUserText.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            onChargeUserFilterClick();
        });
        statusText.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            toggleStatusPopup();
        });
        overTimeText.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            toggleOverTimePopup();
        });
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public String getPageName() {
        return "社区服务-服务订单列表";
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter starts empty and is filled by the load observers.
        adapter = new CommunityWorksAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(10));
        recyclerView.setAdapter(adapter);
        // The touch listener is given this fragment, so it can reach the static helpers below.
        recyclerView.addOnItemTouchListener(new CommunityWorksClickListener(this));
        // Seeded with page size and store id; pageNum and the filter keys are added later and
        // overwritten in place.
        queryParams = new HashMap<>(7);
        // Each request asks for 30 orders per page.
        queryParams.put("pageSize", String.valueOf(30));
        queryParams.put("communityStoreId", String.valueOf(storeId));
    }

    @Override
    public void loadMore() {
        // Sends whatever pageNum holds at the time; nextPageNum is the accessor that advances it.
        queryParams.put("pageNum", String.valueOf(pageNum));
        // This is a different observer class from the one refresh uses, so first-page and
        // later-page responses go to separate callbacks.
        CommunityWorksAddListener observer = new CommunityWorksAddListener(this);
        CloudApi.instance().queryTServiceOrderInfo(observer, queryParams);
        addDisposable(observer);
    }

    @Override
    public void refresh() {
        // Also reloads the parent home fragment, so every filter change or pull-to-refresh
        // refreshes it too.
        refreshParentFragment();
        // Resets to the first page before the request, so a refresh after scrolling starts over.
        pageNum = 1;
        queryParams.put("pageNum", String.valueOf(pageNum));
        CommunityWorksLoadListener observer = new CommunityWorksLoadListener(this);
        CloudApi.instance().queryTServiceOrderInfo(observer, queryParams);
        addDisposable(observer);

    }

    public final void refreshParentFragment() {
        // A null parent skips the reload.
        CommunityHomeFragment homeFragment = (CommunityHomeFragment) getParentFragment();
        if (homeFragment != null) {
            homeFragment.reload();
        }
    }

    @Override
    public void onSortItemClicked(String sortId, int title) {
        if (title == 34) {
            orderRule = sortId;
            queryParams.put("orderByRule", sortId);
        } else if (title == 36) {
            chargeUserId = sortId;
            queryParams.put("chargeUserId", chargeUserId);
        } else if (title == 35) {
            status = sortId;
            queryParams.put("status", sortId);
        } else if (title == 70) {
            overTimeFilter = sortId;
            if ("".equals(sortId)) {
                queryParams.put("overTimeFlag", "");
                queryParams.put("serviceType", "");
            } else if ("overTimeFlag".equals(sortId)) {
                queryParams.put("overTimeFlag", "1");
                queryParams.put("serviceType", "");
            } else if ("serviceType".equals(sortId)) {
                queryParams.put("overTimeFlag", "");
                queryParams.put("serviceType", "2");
            } else if ("subType".equals(sortId)) {
                queryParams.put("overTimeFlag", "");
                queryParams.put("serviceType", "3");
            }
        }
        // Every choice, including picking the current one again, triggers a full reload from page
        // one.
        refresh();
    }

    public final void onChargeUserFilterClick() {
        // Tapping while the popup is showing just closes it.
        if (chargeUserPopup != null && chargeUserPopup.isShow()) {
            chargeUserPopup.toggle();
            return;
        }
        // The first open fetches the candidate list; setDataList and the static
        // openChargeUserPopup below are accessors a response callback can use to store that list
        // and show the popup.
        if (dataList == null) {
            loadStoreWorks();
        } else {
            openChargeUserPopup();
        }
    }

    public final void loadStoreWorks() {
        // 请求参数
        Map<String, String> queryParams = new HashMap<>(3);
        queryParams.put("page", "1");
        // Only the first 100 entries are requested, so the charge-user list holds at most that
        // many.
        queryParams.put("size", "100");
        queryParams.put("storeId", String.valueOf(storeId));
        // 网络请求
        LoadingObserver observer = new LoadingObserver<>(_mActivity, new RecommendObserver(this));
        CloudApi.instance().fetchRecommends(observer, queryParams);
        addDisposable(observer);
    }


    public final void openChargeUserPopup() {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        // Anchored under the bar and offset by 1 vertically.
        builder.atView(chargeUserText);
        builder.offsetY(1);
        builder.setPopupCallback(new CommunityWorksChargeUserCallback(this));
        // RecommendBean.getList turns dataList into popup items, with chargeUserId passed so the
        // current choice is marked; a new popup is built on each open.
        SortPopupView popup = new SortPopupView(_mActivity, 36, RecommendBean.getList(dataList, chargeUserId), chargeUserId);
        builder.asCustom(popup);
        chargeUserPopup = popup;
        // The fragment is the listener, so a pick reaches onSortItemClicked with id 36.
        chargeUserPopup.setListener(this);
        chargeUserPopup.show();
    }

    public final void toggleOrderRulePopup() {
        // Same toggle pattern as the charge-user bar, but no data has to be fetched, so the popup
        // is rebuilt on every open with orderRule selected.
        if (orderRulePopup != null && orderRulePopup.isShow()) {
            orderRulePopup.toggle();
            return;
        }

        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        builder.atView(orderRuleText);
        builder.offsetY(1);
        builder.setPopupCallback(new CommunityWorksOrderRuleCallback(this));
        SortPopupView popup = new SortPopupView(_mActivity, 34, orderRule);
        builder.asCustom(popup);
        orderRulePopup = popup;
        orderRulePopup.setListener(this);
        if (!orderRulePopup.isShow()) {
            orderRulePopup.show();
        }
    }

    public final void toggleStatusPopup() {
        if (statusPopup != null && statusPopup.isShow()) {
            statusPopup.toggle();
            return;
        }
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        builder.atView(statusText);
        builder.offsetY(1);
        builder.setPopupCallback(new CommunityWorksStatusCallback(this));
        SortPopupView popup = new SortPopupView(_mActivity, 35, status);
        builder.asCustom(popup);
        statusPopup = popup;
        statusPopup.setListener(this);
        if (!statusPopup.isShow()) {
            statusPopup.show();
        }
    }

    public final void toggleOverTimePopup() {
        if (overTimePopup != null && overTimePopup.isShow()) {
            overTimePopup.toggle();
            return;
        }

        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        builder.atView(overTimeText);
        builder.offsetY(1);
        // Uses PopupDismissListener, where the other three dropdowns each use a bar-specific
        // callback.
        builder.setPopupCallback(new PopupDismissListener(this));
        SortPopupView popup = new SortPopupView(_mActivity, 70, overTimeFilter);
        builder.asCustom(popup);
        overTimePopup = popup;
        overTimePopup.setListener(this);
        if (!overTimePopup.isShow()) {
            overTimePopup.show();
        }
    }

    /**
     * Each of these four subscribers ignores its payload and only starts the refresh layout's
     * automatic refresh when an event with its tag is posted.
     */
    @Subscriber(tag = "tag_edit_work")
    public void editWork(CommunityWorksBean tag) {
        refreshLayout.autoRefresh();
    }

    @Subscriber(tag = "tag_dispatch_work")
    public void dispatchWork(CommunityWorksBean tag) {
        refreshLayout.autoRefresh();
    }

    @Subscriber(tag = "tag_add_kitchen")
    public void addKitchen(AddOrEditKitchenCheckResp tag) {
        refreshLayout.autoRefresh();
    }

    @Subscriber(tag = "tag_integral_order_create")
    public void createWork(IntegralOrderEntity tag) {
        refreshLayout.autoRefresh();
    }

    /**
     * The action options depend on the order's current status and service type; the adapter
     * position goes into the popup so that onConfirmClicked finds the same order.
     */
    public final void showChangeStatusPopup(int position) {
        int work_status = adapter.getItem(position).getStatus();
        String serviceType = adapter.getItem(position).getServiceType();
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        BasePopupView popupView = new ChangeWorkStatusPopupView(_mActivity,
                OptionLists.getOrderActionOptions(String.valueOf(work_status), serviceType), position);
        builder.asCustom(popupView);
        ((ChangeWorkStatusPopupView) popupView.show()).setListener(this);
    }

    public final void showWorkOrderQueryPopup(List<CommunityWorksBean> workOrder) {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        BasePopupView popupView = new CommunityWorkOrderQueryPopupView(_mActivity, workOrder);
        builder.asCustom(popupView);
        popupView.show();
    }

    /**
     * Positions with no item are ignored; otherwise orders are looked up by this row's contact
     * phone within the same store.
     */
    public final void requestLinkPhone(int position) {
        if (adapter.getItem(position) == null) {
            return;
        }
        //请求参数
        Map<String, String> queryParams = new HashMap<>(2);
        queryParams.put("linkPhone", adapter.getItem(position).getLinkPhone());
        queryParams.put("communityStoreId", String.valueOf(storeId));
        //网络请求
        LoadingObserver observer = new LoadingObserver<>(_mActivity, new CommunityWorksObserver(this));
        CloudApi.instance().fetchCommunityWorks(observer, queryParams);
        addDisposable(observer);
    }

    @Override
    public void onConfirmClicked(String type, String photoPath, String remark, String code, String text, int position) {
        // Only type "15" asks for confirmation first; every other type updates at once.
        if ("15".equals(type)) {//待确认-已确认
            CommunityWorksBean item = adapter.getItem(position);
            // A null item, or any service type other than "1", gets the short centered prompt;
            // type "1" gets the longer left-aligned warning about the sync.
            boolean isCemSate = item != null && "1".equals(item.getServiceType());
            String content = isCemSate ? "状态从'待确认'变成'已确认'后，订单将同步至CEM，确认修改?" : "确认修改?";
            int gravity = isCemSate ? Gravity.START : Gravity.CENTER;
            com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
            // Back press and outside taps cannot dismiss it, so the prompt stays until the user
            // acts on the popup itself.
            builder.dismissOnBackPressed(Boolean.valueOf(false));
            builder.dismissOnTouchOutside(Boolean.valueOf(false));
            //强调同步操作，提醒用户
            BasePopupView popupView = new CenterHintPopupView(_mActivity, null, content, gravity, "确定",
                    () -> updateWorkStatus(type, photoPath, remark, code, text, position), null, null);
            builder.asCustom(popupView);
            popupView.show();
        } else {
            updateWorkStatus(type, photoPath, remark, code, text, position);
        }
    }

    public final void updateWorkStatus(String orderStatus, String entryNum, String remark, String code, String text, int position) {
        Map<String, String> queryMap = new HashMap<>(2);
        queryMap.put("orderStatus", orderStatus);
        // The position must still hold an item; its order id is turned into text by string
        // concatenation.
        queryMap.put("orderId", adapter.getItem(position).getOrderId() + "");
        // A non-null remark marks the reject case; entryNum then carries the photoPath from
        // onConfirmClicked and is sent as pictureUrl.
        if (null != remark) {
            //驳回时需要额外提交驳回原因、图片及子原因
            queryMap.put("rejectReason", remark);
            queryMap.put("pictureUrl", entryNum);
            queryMap.put("subRejectReasonCode", code);
            queryMap.put("subRejectReasonName", text);
        }
        LoadingObserver loadingObserver = new LoadingObserver<>(_mActivity, new CommunityWorksRefreshCallback(this));
        CloudApi.instance().updateServiceOrderStatus(loadingObserver, queryMap);//修改状态接口
        addDisposable(loadingObserver);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super, so no event reaches the fragment while its views are torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    // 供回调类访问
    public static CommunityWorksAdapter getAdapterOf(CommunityWorksFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Post-increment: returns the page to request now and then advances the counter; with pageNum
     * 2 it returns 2 and leaves 3.
     */
    public static int nextPageNum(CommunityWorksFragment fragment) {
        return fragment.pageNum++;
    }

    public static TextView getChargeUserText(CommunityWorksFragment fragment) {
        return fragment.chargeUserText;
    }

    public static TextView getOrderRuleText(CommunityWorksFragment fragment) {
        return fragment.orderRuleText;
    }

    public static TextView getStatusText(CommunityWorksFragment fragment) {
        return fragment.statusText;
    }

    public TextView getOverTimeText() {
        return overTimeText;
    }

    /**
     * All seven context accessors from here on return the same host activity.
     */
    public static SupportActivity getStaffBuilderContext(CommunityWorksFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getStaffPopupContext(CommunityWorksFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getStaffCallContext(CommunityWorksFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getLinkBuilderContext(CommunityWorksFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getLinkPopupContext(CommunityWorksFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getLinkCallContext(CommunityWorksFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getUrlContext(CommunityWorksFragment fragment) {
        return fragment._mActivity;
    }

    /**
     * Exposes the store id that was read from the arguments.
     */
    public static int getTransferParam(CommunityWorksFragment fragment) {
        return fragment.storeId;
    }

    /**
     * handleEdit and handleDoorToDoor route a row action for a position to the status popup and to
     * the phone lookup.
     */
    public static void handleEdit(CommunityWorksFragment fragment, int position) {
        fragment.showChangeStatusPopup(position);
    }

    public static void handleDoorToDoor(CommunityWorksFragment fragment, int position) {
        fragment.requestLinkPhone(position);
    }

    public static void showWorkOrderQuery(CommunityWorksFragment fragment, List<CommunityWorksBean> workOrder) {
        fragment.showWorkOrderQueryPopup(workOrder);
    }

    public static void setDataList(CommunityWorksFragment fragment, List<RecommendBean> dataList) {
        fragment.dataList = dataList;
    }

    public static void openChargeUserPopup(CommunityWorksFragment fragment) {
        fragment.openChargeUserPopup();
    }
}
