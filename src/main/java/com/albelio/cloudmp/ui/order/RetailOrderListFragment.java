/*
 * Shows a paged list of retail orders and lets the user filter it and approve or reject single
 * orders. Four header tabs open popups, and picking a sort item or a time range writes a key into
 * queryParams and calls refresh. refresh requests page 1, and loadMore requests whatever page
 * pageNumber holds. Within this class, pageNumber only grows through the static onOrderListLoaded
 * and onOrdersLoaded helpers. Approval and rejection both end in updateStage, and an EventBus
 * event tagged tag_order_audit reloads the list.
 */
package com.albelio.cloudmp.ui.order;

import android.content.Context;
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
import com.albelio.cloudmp.model.req.UpdateStageReq;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.model.resp.DecOrderEntity;
import com.albelio.cloudmp.ui.order.adapter.RetailOrderAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.InStorePopupView;
import com.albelio.cloudmp.widget.popup.SortPopupView;
import com.albelio.cloudmp.widget.popup.TimeRangeSelectPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;

import app.model.BottomSpaceDecoration;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.order.callback.RetailAuditResultCallback;
import app.order.callback.RetailOperationSuccessCallback;
import app.order.callback.RetailOrderListDialogListener;
import app.order.callback.RetailOrderListItemClickListener;
import app.order.callback.RetailOrderListPopupListener;
import app.order.callback.RetailOrderListSubscriber;
import app.order.callback.RetailOrderLoadMoreCallback;
import app.order.callback.RetailPopupListener;
import app.order.callback.RetailPopupStyledListener;
import app.order.callback.RetailSampleCheckCallback;
import app.order.callback.RetailSortCallback;
import app.image.TextViewUtils;

import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the listener for every popup it opens: sort items arrive in onSortItemClicked, time
 * ranges in onTimeConfirm, and rejection reasons in onConfirmClicked.
 */
public class RetailOrderListFragment extends AbstractLoadMoreFragment
        implements SortPopupView.OnSortItemClickedListener,
        TimeRangeSelectPopupView.onConfirmListener,
        InStorePopupView.onConfirmListener {

    public RecyclerView recyclerView;

    /**
     * The four filter tabs; each also serves as the anchor view for its own popup.
     */
    public TextView orderTypeTab, inputIdTab, stageTab, timeRangeTab;

    public TextView actionView;
    //    排序相关
    public SortPopupView orderTypePopup, inputIdPopup, stagePopup;
    /**
     * Each popup stays null until its tab is first clicked and is reused after that.
     */
    public TimeRangeSelectPopupView timeRangePopup;

    public RetailOrderAdapter orderAdapter;

    /**
     * The page number sent with the next fetch. refresh resets it to 1 and does not advance it
     * itself.
     */
    public int pageNumber = 1;

    /**
     * Filter map passed whole to every fetchDecOrders call. Keys are overwritten but never
     * removed, so a filter stays in force until another choice replaces it.
     */
    public Map<String, Object> queryParams = new HashMap<>(5);

    /**
     * Returns null until initData has created the adapter.
     */
    @Override
    public BaseQuickAdapter getAdapter() {
        return orderAdapter;
    }

    /**
     * Left empty, so the base class's empty view keeps whatever content the layout gives it.
     */
    @Override
    public void setEmptyViewContent(ImageView emptyIcon, TextView emptyText, Button emptyAction) {
    }

    /**
     * Asks the server for the store's sample-check data, using the store id from the saved user
     * info. The response goes to RetailSampleCheckCallback, and the request is tracked through
     * addDisposable like every other request here.
     */
    public final void loadStoreOrders() {
        ApiObserver storeObserver = new ApiObserver<>(_mActivity, new RetailSampleCheckCallback(this), false);
        CloudApi.instance().fetchRetailSampleCheckPop(storeObserver, String.valueOf(SpHelper.getUserInfo().getStoreId()));
        addDisposable(storeObserver);
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        // Registered here so updateList receives tagged events; it must be paired with the
        // unregister in onDestroyView.
        EventBus.getDefault().register(this);

        setTitle("订单列表");

        recyclerView = view.findViewById(R.id.recyclerView);

        orderTypeTab = view.findViewById(R.id.orderTypeTab);
        inputIdTab = view.findViewById(R.id.inputIdTab);
        stageTab = view.findViewById(R.id.stageTab);
        timeRangeTab = view.findViewById(R.id.timeRangeTab);

        actionView = view.findViewById(R.id.actionView);

        orderTypeTab.setOnClickListener(this::onOrderTypeTabClick);
        inputIdTab.setOnClickListener(this::onInputIdTabClick);
        stageTab.setOnClickListener(this::onStageTabClick);
        timeRangeTab.setOnClickListener(this::onTimeRangeTabClick);

        // From initData onward, queryParams holds a String for orderType, "" until a type is
        // chosen. The search page therefore opens with the current type filter. Before initData,
        // the key is absent and the click does nothing.
        view.findViewById(R.id.search).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
//            转发到搜索页面
            Object orderType = queryParams.get("orderType");
            if (orderType instanceof String) {
                start(OrderSelectFragment.newInstance((String) orderType));
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_retail_order_list;
    }

    @Override
    public void afterViewCreated(View view) {
        TextViewUtils.setTextSizeByIds(view, 16, new int[]{R.id.orderTypeTab, R.id.inputIdTab, R.id.stageTab, R.id.timeRangeTab});
        TextViewUtils.setTextSizeByIds(view, 14, new int[]{R.id.actionView});
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(10));
        orderAdapter = new RetailOrderAdapter(new ArrayList<>());
        recyclerView.setAdapter(orderAdapter);
        recyclerView.addOnItemTouchListener(new RetailOrderListItemClickListener(this));
//        加载门店的信息
        queryParams.put("size", 30);
        queryParams.put("stage", "");
        queryParams.put("orderType", "");
        loadStoreOrders();
    }


    /**
     * The first click builds the popup under the tab, offset 2 pixels down, and later clicks only
     * toggle it. Type 64 makes onSortItemClicked store the choice under orderType.
     */
    public final void onOrderTypeTabClick(View v) {
        VdsAgent.lambdaOnClick(v);
        if (orderTypePopup == null) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            builder.atView(v);
            builder.offsetY(2);
            builder.setPopupCallback(new RetailOrderListDialogListener(this));
            SortPopupView popupView = new SortPopupView(_mActivity, 64);
            builder.asCustom(popupView);
            orderTypePopup = (SortPopupView) popupView;
            orderTypePopup.setListener(this);
        }
        orderTypePopup.toggle();
    }

    /**
     * This popup needs server data. Until showSortPopup has run, inputIdPopup stays null, so each
     * click sends another request instead of toggling.
     */
    public final void onInputIdTabClick(View v) {
        VdsAgent.lambdaOnClick(v);
        if (inputIdPopup == null) {
            loadPopupData(v);
        } else {
            inputIdPopup.toggle();
        }
    }

    /**
     * The RetailSortCallback is given the clicked tab as the anchor for the popup it serves.
     */
    public final void loadPopupData(View v) {
        ApiObserver popupDataObserver = new ApiObserver<>(_mActivity, new RetailSortCallback(this, v));
        CloudApi.instance().findAdverList(popupDataObserver, "");
        addDisposable(popupDataObserver);
    }

    /**
     * Type 49 routes the choice to the stage key in onSortItemClicked.
     */
    public final void onStageTabClick(View v) {
        VdsAgent.lambdaOnClick(v);
        if (stagePopup == null) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            builder.atView(v);
            builder.offsetY(2);
            builder.setPopupCallback(new RetailOrderListPopupListener(this));
            SortPopupView popupView = new SortPopupView(_mActivity, 49);
            builder.asCustom(popupView);
            stagePopup = (SortPopupView) popupView;
            stagePopup.setListener(this);
        }

        stagePopup.toggle();
    }

    /**
     * A confirmed range comes back through onTimeConfirm.
     */
    public final void onTimeRangeTabClick(View v) {
        VdsAgent.lambdaOnClick(v);
        if (timeRangePopup == null) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            builder.atView(v);
            builder.offsetY(2);
            builder.setPopupCallback(new RetailPopupStyledListener(this));
            BasePopupView popupView = new TimeRangeSelectPopupView(_mActivity);
            builder.asCustom(popupView);
            // Like the other tabs, this popup is built here and then toggled open on the same
            // click.
            timeRangePopup = (TimeRangeSelectPopupView) popupView;
            timeRangePopup.setListener(this);
        }

        timeRangePopup.toggle();
    }

    /**
     * Builds a new popup on every call, replacing any earlier inputIdPopup, and opens it at once.
     * Type 48 maps the choice to inputId.
     */
    public final void showSortPopup(View view, List<SortBean> data) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        builder.atView(view);
        builder.offsetY(2);
        builder.setPopupCallback(new RetailPopupListener(this));
        SortPopupView popupView = new SortPopupView(_mActivity, 48, data);
        builder.asCustom(popupView);
        inputIdPopup = (SortPopupView) popupView;
        inputIdPopup.setListener(this);
        inputIdPopup.toggle();
    }

    /**
     * Each type code picks one key. For example, choosing "x" in the stage popup (type 49) sets
     * stage to "x" and reloads page 1. An unknown type changes no key but still refreshes.
     */
    @Override
    public void onSortItemClicked(String sort, int type) {
        if (type == 49 || type == 50) {
            queryParams.put("stage", sort);
        } else if (type == 48) {
            queryParams.put("inputId", sort);
        } else if (type == 64) {
            queryParams.put("orderType", sort);
        }
        refresh();
    }

    /**
     * Both bounds are stored exactly as the popup gives them, then the list restarts from page 1.
     */
    @Override
    public void onTimeConfirm(String timeStart, String timeEnd) {
        queryParams.put("orderCreatetimeStart", timeStart);
        queryParams.put("orderCreatetimeEnd", timeEnd);
        refresh();
    }

    /**
     * Resets paging before fetching, so results from any earlier page position are discarded in
     * favour of page 1.
     */
    @Override
    public void refresh() {
        pageNumber = 1;
        queryParams.put("page", pageNumber);
        RetailOrderListSubscriber orderListSubscriber = new RetailOrderListSubscriber(this);
        CloudApi.instance().fetchDecOrders(orderListSubscriber, queryParams);
        addDisposable(orderListSubscriber);
    }

    /**
     * Sends the current pageNumber without incrementing it. If a load advanced the counter from 1
     * to 2, this asks for page 2; if nothing advanced it, the same page is fetched again.
     */
    @Override
    public void loadMore() {
        queryParams.put("page", pageNumber);
        RetailOrderLoadMoreCallback loadMoreCallback = new RetailOrderLoadMoreCallback(this);
        CloudApi.instance().fetchDecOrders(loadMoreCallback, queryParams);
        addDisposable(loadMoreCallback);
    }

    /**
     * Sends the order's id, as a string, to the toDrp endpoint. A position with no item is skipped
     * silently.
     */
    public final void requestOrderDetail(int position) {
        DecOrderEntity order = orderAdapter.getItem(position);
        if (order != null) {
            ApiObserver request = new ApiObserver<>(_mActivity, new RetailOperationSuccessCallback(this));
            CloudApi.instance().toDrp(request, "" + order.getId());
            addDisposable(request);
        }
    }

    /**
     * Chooses between two confirmation popups from the order's fields; both confirm through
     * updateStage(true, ...).
     */
    public final void showApprovePopup(int position) {
//        订单类型是否为501或303
        boolean isSpecOrder = "501".equals(orderAdapter.getItem(position).getOrderType())
                || "303".equals(orderAdapter.getItem(position).getOrderType());
//        是否转入DRP
        boolean isDrpOrder = "2".equals(orderAdapter.getItem(position).getIsToDrp())
                || "3".equals(orderAdapter.getItem(position).getIsToDrp())
                || "4".equals(orderAdapter.getItem(position).getIsToDrp());
//        是否自动审核
        boolean isAuto = "1".equals(orderAdapter.getItem(position).getIsAutoAudit());

        BasePopupView popupView;
        XPopup.Builder builder;

        // A plain confirmation is shown for type 501 or 303, for an isToDrp value outside 2–4, or
        // for auto-audit "1". For example, type "100" with isToDrp "2" and auto-audit "0" gets the
        // popup warning that the order will enter DRP.
        if (isSpecOrder || !isDrpOrder || isAuto) {
            builder = new XPopup.Builder(_mActivity);
            popupView = new CenterHintPopupView(_mActivity, "确认通过？", "确认", () -> {
                updateStage(true, position, "审核通过");
            }, null, null);
        } else {
            builder = new XPopup.Builder(_mActivity);
            popupView = new CenterHintPopupView(_mActivity, "审核通过", "该订单将进入DRP系统",
                    R.color.colorPrimary, () -> {
                updateStage(true, position, "审核通过");
            });
        }
        builder.asCustom(popupView);
        popupView.show();
    }

    /**
     * The popup carries the position, so the typed reason returns with it through
     * onConfirmClicked.
     */
    public final void showRejectPopup(int position) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        InStorePopupView popupView = new InStorePopupView(_mActivity, position, "审核拒绝", "请输入审核拒绝的原因(必填)");
        builder.asCustom(popupView);
        InStorePopupView rejectOperation = (InStorePopupView) popupView;
        rejectOperation.setListener(this);
        rejectOperation.show();
    }

    /**
     * Sends one order id in a list. Approval uses stage 2 with msg unchanged; rejection uses stage
     * 3 with msg prefixed, so reason "缺货" becomes "审核拒绝，缺货". A missing item returns without a
     * request.
     */
    public final void updateStage(boolean agree, int pos, String msg) {
        DecOrderEntity entity = orderAdapter.getItem(pos);
        if (entity == null) return;

        UpdateStageReq req = new UpdateStageReq();
        List<Long> list = new ArrayList<>();
        list.add((long) entity.getId());
        req.setIdList(list);
        req.setStage(agree ? 2 : 3);
        req.setMsg(agree ? msg : "审核拒绝，" + msg);
        ApiObserver request = new ApiObserver<>(_mActivity, new RetailAuditResultCallback(this));
        CloudApi.instance().updateStage(request, req);
        addDisposable(request);
    }

    /**
     * Called by the reject popup; the reason text becomes the rejection message.
     */
    @Override
    public void onConfirmClicked(int pos, String content) {
        updateStage(false, pos, content);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base teardown, so no audit event reaches a fragment whose views
        // are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Any ClueEntity posted with this tag triggers the base class's pull-to-refresh; the payload
     * itself is ignored.
     */
    @Subscriber(tag = "tag_order_audit")
    private void updateList(ClueEntity obj) {
        refreshLayout.autoRefresh();
    }


    /**
     * The static helpers below give code holding a fragment reference access to its fields and
     * actions.
     */
    public static RetailOrderAdapter getOrderAdapter(RetailOrderListFragment fragment) {
        return fragment.orderAdapter;
    }

    public static TextView getOrderCountView(RetailOrderListFragment fragment) {
        return fragment.actionView;
    }

    /**
     * Identical to onOrdersLoaded: both move paging to the next page.
     */
    public static void onOrderListLoaded(RetailOrderListFragment fragment) {
        fragment.pageNumber++;
    }

    public static void onOrdersLoaded(RetailOrderListFragment fragment) {
        fragment.pageNumber++;
    }

    public static void showSortPopup(RetailOrderListFragment fragment, View view, List<SortBean> data) {
        fragment.showSortPopup(view, data);
    }

    /**
     * Returns the order type tab.
     */
    public static TextView getDialogArrowView(RetailOrderListFragment fragment) {
        return fragment.orderTypeTab;
    }

    /**
     * Returns the inputId tab.
     */
    public static TextView getArrowTextView(RetailOrderListFragment fragment) {
        return fragment.inputIdTab;
    }

    /**
     * Returns the stage tab.
     */
    public static TextView getPopupArrowView(RetailOrderListFragment fragment) {
        return fragment.stageTab;
    }

    /**
     * Returns the time range tab.
     */
    public static TextView getColoredArrowTextView(RetailOrderListFragment fragment) {
        return fragment.timeRangeTab;
    }

    /**
     * Sends the order to toDrp through requestOrderDetail.
     */
    public static void renewOrder(RetailOrderListFragment fragment, int position) {
        fragment.requestOrderDetail(position);
    }

    /**
     * Opens the rejection popup for this position.
     */
    public static void revokeOrder(RetailOrderListFragment fragment, int position) {
        fragment.showRejectPopup(position);
    }

    /**
     * Opens the approval popup for this position.
     */
    public static void deleteOrder(RetailOrderListFragment fragment, int position) {
        fragment.showApprovePopup(position);
    }

    /**
     * This and every context getter below return the same hosting activity.
     */
    public static Context getHintBuilderContext(RetailOrderListFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getHintPopupContext(RetailOrderListFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getHintRouterContext(RetailOrderListFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getNoCancelBuilderContext(RetailOrderListFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getNoCancelPopupContext(RetailOrderListFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getNoCancelRouterContext(RetailOrderListFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getAuditBuilderContext(RetailOrderListFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getAuditPopupContext(RetailOrderListFragment fragment) {
        return fragment._mActivity;
    }
}
