/*
 * Shows one service order's detail list and the popups that act on it: confirming payment,
 * changing order status and viewing operation records. Each action sends a request through
 * CloudApi with a callback class that holds this fragment and reaches its fields and methods
 * through the static accessors at the bottom. The detail is fetched on lazy init, again after a
 * successful edit or dispatch result, and on the add-kitchen event; edit and dispatch results also
 * post their own EventBus tags. Changing the status to "15" asks for confirmation before it is
 * submitted.
 */
package com.albelio.cloudmp.ui.community;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.CommunityWorksBean;
import com.albelio.cloudmp.bean.CommunityWorksDetailBean;
import com.albelio.cloudmp.model.resp.AddOrEditKitchenCheckResp;
import com.albelio.cloudmp.model.resp.CommunityWorksRecordEntity;
import com.albelio.cloudmp.ui.community.adapter.CommunityWorkDetailAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.ChangeWorkStatusPopupView;
import com.albelio.cloudmp.widget.popup.CommunityWorkRecordPop;
import com.albelio.cloudmp.widget.popup.EditPayStatusPopupView;
import com.lxj.xpopup.core.BasePopupView;

import com.blankj.utilcode.util.StringUtils;
import app.config.OptionLists;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.community.callback.CommunityWorkDetailClickListener;
import app.community.callback.CommunityWorkDetailLoadCallback;
import app.community.callback.CommunityWorkLogListCallback;
import app.community.callback.CommunityWorkRecordListCallback;
import app.community.callback.CommunityWorkDetailOperationCallback;
import app.community.callback.CommunityWorkEditCallback;
import com.lxj.xpopup.XPopup;
import me.yokeyword.fragmentation.SupportActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import com.albelio.cloudmp.model.resp.CommunityWorksDetailEntity;

/**
 * 社区服务订单详情
 */

public class CommunityWorkDetailFragment extends BaseBarFragment
        implements EditPayStatusPopupView.onConfirmListener, ChangeWorkStatusPopupView.onConfirmClickedListener {

    private static final String PARAM1 = "param1";
    /**
     * Read from PARAM1 in initArguments. Every request in this class is keyed on it, sent as a
     * string.
     */
    public int orderId;
    public RecyclerView detailRecycler;
    public CommunityWorkDetailAdapter detailAdapter;

    public static CommunityWorkDetailFragment newInstance(int orderId) {
        CommunityWorkDetailFragment fragment = new CommunityWorkDetailFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM1, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493019;
    }

    @Override
    public String getPageName() {
        return "社区服务-服务订单详情";
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        orderId = arguments.getInt(PARAM1);
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View contentView) {
        // Paired with the unregister in onDestroyView, so addKitchen only fires while the view
        // exists.
        EventBus.getDefault().register(this);
        setTitle("服务订单详情");
        detailRecycler = contentView.findViewById(R.id.recycler_view);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first detail request is made here; its result reaches detailAdapter through
        // CommunityWorkDetailLoadCallback.
        loadOrderDetail();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses detailRecycler, which initContent must already have assigned.
        detailRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
        detailAdapter = new CommunityWorkDetailAdapter(new ArrayList<>());
        detailRecycler.setAdapter(detailAdapter);
        detailRecycler.addOnItemTouchListener(new CommunityWorkDetailClickListener(this));
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * @param requestCode 请求码
     * @param resultCode  响应码
     * @param data        数据
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Only RESULT_OK results reload. Each branch reloads this order and posts a newly
        // constructed CommunityWorksBean under its own tag. super is called for every result,
        // matched or not.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            //编辑订单 返回刷新订单列表
            loadOrderDetail();
            EventBus.getDefault().post(new CommunityWorksBean(), "tag_edit_work");
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // 派工 返回刷新订单列表
            loadOrderDetail();
            EventBus.getDefault().post(new CommunityWorksBean(), "tag_dispatch_work");
        }
        super.onFragmentResult(requestCode, resultCode, data);
    }

    /*
     * 确认收款
     * --------------------------------*/
    public final void showEditPayStatusPopup(int status, String remark, String money) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        // The popup is prefilled with the current status, remark and amount. Its confirmation
        // comes back through the three-argument onConfirmClicked.
        BasePopupView popup = new EditPayStatusPopupView(
                _mActivity, status, remark, money);
        builder.asCustom(popup);
        ((EditPayStatusPopupView) popup).setListener(this);
        popup.show();
    }

    @Override
    public void onConfirmClicked(int status, String remark, String money) {
        // Remark and amount are sent only when not empty according to StringUtils.isEmpty, so blank input leaves
        // the stored values unchanged.
        Map<String, String> queryParams = new HashMap<>(3);
        // The status is always sent, and orderId is added after the optional fields, so the map
        // holds two to four entries.
        queryParams.put("paymentStatus", String.valueOf(status));
        if (!StringUtils.isEmpty(remark)) {
            queryParams.put("paymentRemark", remark);
        }
        if (!StringUtils.isEmpty(money)) {
            queryParams.put("paymentAmount", money);
        }
        queryParams.put("orderId", String.valueOf(orderId));

        ApiObserver<Integer> subscriber =
                new ApiObserver<>(_mActivity, new CommunityWorkDetailOperationCallback(this));
        CloudApi.instance().updateOrderPayStatus(subscriber, queryParams);
        addDisposable(subscriber);
    }

    /*
     * 修改工单状态相关
     * --------------------------------*/
    public final void showChangeStatusPopup(int status, String title) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        // Options are built by OptionLists from the current status and title. The listener is
        // attached to the value show() returns, cast back to ChangeWorkStatusPopupView; the chosen
        // status comes back through the six-argument onConfirmClicked.
        BasePopupView popup = new ChangeWorkStatusPopupView(_mActivity,
                OptionLists.getOrderActionOptions(String.valueOf(status), title), 0);
        builder.asCustom(popup);
        ((ChangeWorkStatusPopupView) popup.show()).setListener(this);
    }

    @Override
    public void onConfirmClicked(String status, String pictureUrl, String reason, String cause, String causeDes,
                                 int orderStatus) {
        // Status "15" is the only path that asks first. orderStatus is used as the adapter
        // position for getItem; for example, 3 reads the fourth row. If that row's detail has
        // serviceType "1", the longer CEM message and the other gravity value are used.
        if ("15".equals(status)) {
            CommunityWorksDetailEntity bean = detailAdapter.getItem(orderStatus);
            CommunityWorksDetailBean detailBean = bean.getDetail();
            boolean isCEM = detailBean != null && "1".equals(detailBean.getServiceType());
            String message = "确认修改?";
            if (isCEM) {
                message = "状态从'待确认'变成'已确认'后，订单将同步至CEM，"
                        + "确认修改?";
            }
            int gravity = isCEM ? 8388611 : 17;
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            // Back press and outside taps cannot close this popup, so it closes only through its
            // buttons, and submitOrderStatus runs only from the confirm lambda.
            builder.dismissOnBackPressed(false);
            builder.dismissOnTouchOutside(false);
            BasePopupView popup = new CenterHintPopupView(
                    _mActivity, null, message, gravity, "确定",
                    () -> {
                        // 修改状态
                        submitOrderStatus(status, pictureUrl, reason, cause, causeDes); // 修改订单状态
                    }, null, null);
            builder.asCustom(popup);
            popup.show();
        } else {
            // 修改状态
            submitOrderStatus(status, pictureUrl, reason, cause, causeDes); // 修改订单状态
        }
    }

    public final void submitOrderStatus(String status, String pictureUrl, String reason,
                                        String cause, String causeDes) { // 修改订单状态
        // Starts with orderStatus and orderId and can grow to six entries.
        Map<String, String> obtainField = new HashMap<>(2);
        obtainField.put("orderStatus", status);
        obtainField.put("orderId", String.valueOf(orderId));
        // The rejection fields are sent only when reason is non-null. pictureUrl, cause and
        // causeDes are then put as given, even when null.
        if (reason != null) {
            obtainField.put("rejectReason", reason);
            obtainField.put("pictureUrl", pictureUrl);
            obtainField.put("subRejectReasonCode", cause);
            obtainField.put("subRejectReasonName", causeDes);
        }

        ApiObserver<Integer> subscriber =
                new ApiObserver<>(_mActivity, new CommunityWorkEditCallback(this));
        CloudApi.instance().updateServiceOrderStatus(subscriber, obtainField);
        addDisposable(subscriber);
    }

    /*
     * 添加厨检
     * --------------------------------*/
    @Subscriber(tag = "tag_add_kitchen")
    public void addKitchen(AddOrEditKitchenCheckResp resp) {
        // The event payload is ignored; any add-kitchen event reloads the whole detail.
        loadOrderDetail();
    }

    /*
     * 查看操作记录
     * --------------------------------*/
    public final void showWorkRecordPopup(List<CommunityWorksRecordEntity> recordEntities) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        BasePopupView popup = new CommunityWorkRecordPop(
                _mActivity, recordEntities);
        builder.asCustom(popup);
        popup.show();
    }

    /*
     * 获取数据
     * --------------------------------*/
    public final void loadOrderDetail() {
        ApiObserver<CommunityWorksDetailBean> subscriber =
                new ApiObserver<>(_mActivity, new CommunityWorkDetailLoadCallback(this));
        CloudApi.instance().fetchCommunityWorksDetail(subscriber, String.valueOf(orderId));
        addDisposable(subscriber);
    }

    public final void loadWorkDetail() {
        // Fetches the operation records for this order, delivered to
        // CommunityWorkRecordListCallback. refreshWorkDetail is the static entry point for it.
        ApiObserver<List<CommunityWorksRecordEntity>> subscriber =
                new ApiObserver<>(_mActivity, new CommunityWorkRecordListCallback(this));
        CloudApi.instance().fetchWorksRecords(subscriber, String.valueOf(orderId));
        addDisposable(subscriber);
    }

    public final void loadWorkRecords() {
        // Logs are looked up by source table name plus this order id. Unlike the other requests,
        // this ApiObserver is built with an extra false argument.
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("sourceTableName", "t_service_order_info");
        queryParams.put("sourceId", String.valueOf(orderId));

        ApiObserver subscriber =
                new ApiObserver<>(_mActivity, new CommunityWorkLogListCallback(this), false);
        CloudApi.instance().fetchLogs(subscriber, queryParams);
        addDisposable(subscriber);
    }

    // 供回调类访问
    public static CommunityWorkDetailAdapter getDetailAdapter(CommunityWorkDetailFragment fragment) {
        return fragment.detailAdapter;
    }

    /**
     * The open* and show* static methods come in pairs that forward to the same instance methods,
     * so either name reaches the same popup.
     */
    public static void openChangeStatusPopup(CommunityWorkDetailFragment fragment, int status, String title) {
        fragment.showChangeStatusPopup(status, title);
    }

    public static void openEditPayStatusPopup(CommunityWorkDetailFragment fragment, int status, String remark,
                                              String money) {
        fragment.showEditPayStatusPopup(status, remark, money);
    }

    public static void openWorkRecordPopup(CommunityWorkDetailFragment fragment, List recordEntities) {
        fragment.showWorkRecordPopup(recordEntities);
    }

    public static SupportActivity getWorkDetailContext(CommunityWorkDetailFragment fragment) {
        return fragment._mActivity;
    }

    public static void refreshWorkDetail(CommunityWorkDetailFragment fragment) {
        fragment.loadWorkDetail();
    }

    public static SupportActivity getCardContext(CommunityWorkDetailFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getPageContext(CommunityWorkDetailFragment fragment) {
        return fragment._mActivity;
    }

    public static void reloadWorkRecords(CommunityWorkDetailFragment fragment) {
        fragment.loadWorkRecords();
    }

    public static void refreshOrder(CommunityWorkDetailFragment fragment) {
        fragment.loadOrderDetail();
    }

    public static SupportActivity getViewContext(CommunityWorkDetailFragment fragment) {
        return fragment._mActivity;
    }

    public static int getOrderId(CommunityWorkDetailFragment fragment) {
        return fragment.orderId;
    }

    public static SupportActivity getParentContext(CommunityWorkDetailFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getLinkedContext(CommunityWorkDetailFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getWorkContext(CommunityWorkDetailFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getSupportContext(CommunityWorkDetailFragment fragment) {
        return fragment._mActivity;
    }


    public static void showChangeStatusPopup(CommunityWorkDetailFragment fragment, int status, String title) {
        fragment.showChangeStatusPopup(status, title);
    }

    public static void showEditPayStatusPopup(CommunityWorkDetailFragment fragment, int status, String remark,
                                              String money) {
        fragment.showEditPayStatusPopup(status, remark, money);
    }

    public static void showWorkRecordPopup(CommunityWorkDetailFragment fragment, List<CommunityWorksRecordEntity> recordEntities) {
        fragment.showWorkRecordPopup(recordEntities);
    }

    public static SupportActivity getHostContext(CommunityWorkDetailFragment fragment) {
        return fragment._mActivity;
    }
}
