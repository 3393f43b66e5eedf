/*
 * Shows an integral order as a list of steps and lets the user change its status. The order id and
 * the current shop arrive under "param1" and "param2". initData sets up the RecyclerView with an
 * empty IntegralOrderDetailAdapter and an item-touch listener that receives this fragment, and
 * loadOrderDetail, run on lazy init, fetches the order with IntegralOrderDetailSubscriber.
 * showStatusPopup offers the options OptionLists gives for the item's current status, and a
 * confirmed option is posted through updateOrderStatus. The fragment is registered on the default
 * EventBus from initContent to onDestroyView, and it reloads the order whenever an event tagged
 * "tag_integral_order_create" arrives.
 */
package com.albelio.cloudmp.ui.community;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.SelectShopBean;
import com.albelio.cloudmp.model.resp.IntegralOrderEntity;
import com.albelio.cloudmp.ui.community.adapter.IntegralOrderDetailAdapter;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;

import app.community.callback.IntegralOrderDetailItemChildClickListener;
import app.community.callback.IntegralOrderDetailSubscriber;
import app.community.callback.IntegralOrderOperateSubscriber;
import app.config.OptionLists;
import app.model.BottomSpaceDecoration;
import app.network.ApiObserver;
import app.network.CloudApi;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * 积分订单详情
 */
public class IntegralOrderDetailFragment extends BaseBarFragment implements BottomSelectPopupView.onConfirmClickedListener {
    public RecyclerView recyclerView;

    /**
     * Order id from "param1"; both the detail request and the status update send it.
     */
    public String orderId;
    public IntegralOrderDetailAdapter adapter;
    /**
     * Shop from "param2"; inside this class it is only read through getShop.
     */
    public SelectShopBean shop;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param orderId 订单id
     * @param shop    当前店铺
     * @return A new instance of fragment IntegralOrderDetailFragment.
     */
    public static IntegralOrderDetailFragment newInstance(String orderId, SelectShopBean shop) {
        IntegralOrderDetailFragment fragment = new IntegralOrderDetailFragment();
        Bundle args = new Bundle();
        args.putString("param1", orderId);
        args.putParcelable("param2", shop);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493061;
    }

    @Override
    public String getPageName() {
        return "社区服务-积分订单详情";
    }

    @Override
    public void initArguments(@NonNull Bundle bundle) {
        orderId = bundle.getString("param1");
        shop = bundle.getParcelable("param2");
    }


    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        // This registration is paired with the unregister in onDestroyView. Without that pairing,
        // the bus would keep delivering events to a fragment whose view is gone.
        EventBus.getDefault().register(this);
        setTitle("积分订单详情");
        recyclerView = view.findViewById(R.id.rv_step);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadOrderDetail();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.addItemDecoration(new BottomSpaceDecoration(10));
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The adapter starts with an empty list, so the list shows nothing until the detail
        // request has filled it.
        adapter = new IntegralOrderDetailAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new IntegralOrderDetailItemChildClickListener(this));
    }

    public final void showStatusPopup(int position) {
        // Uses the order status of the item at position; if that status is empty or null, no popup
        // opens.
        String status = adapter.getItem(position).getEntity().getOrderStatus();
        if (StringUtils.isEmpty(status)) return;
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        BottomSelectPopupView popup = new BottomSelectPopupView(
                _mActivity,
                OptionLists.getDeliveryStatusByCode(status), 1
        );
        popup.setListener(this);
        builder.asCustom(popup).show();
    }


    public final void loadOrderDetail() {
        ApiObserver subscriber = new ApiObserver<>(_mActivity, new IntegralOrderDetailSubscriber(this));
        CloudApi.instance().fetchIntegralOrderDetail(subscriber, orderId);
        addDisposable(subscriber);
    }

    @Subscriber(tag = "tag_integral_order_create")
    private void updateWhenCreateOrder(IntegralOrderEntity order) {
        loadOrderDetail();
    }

    public final void updateOrderStatus(String status) {
        Map<String, Object> map = new HashMap<>(2);
        // Only the id and the new status are sent.
        map.put("id", orderId);
        map.put("orderStatus", status);
        ApiObserver subscriber = new ApiObserver<>(_mActivity, new IntegralOrderOperateSubscriber(this));
        CloudApi.instance().updatePointShopOrderStatus(
                subscriber, map
        );
        addDisposable(subscriber);
    }

    @Override
    public void onConfirmClicked(String optionValue, String optionText, int which) {
        // The option's value is sent as the new status; its text and the which index are not used.
        updateOrderStatus(optionValue);
    }

    @Override
    public void onDestroyView() {
        // Unregistering happens before super.onDestroyView, so no event reaches the fragment while
        // its view is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    // 供回调类访问
    public static void showStatusPopupAt(IntegralOrderDetailFragment fragment, int position) {
        fragment.showStatusPopup(position);
    }

    public static SelectShopBean getShop(IntegralOrderDetailFragment fragment) {
        return fragment.shop;
    }

    public static String getOrderId(IntegralOrderDetailFragment fragment) {
        return fragment.orderId;
    }

    public static IntegralOrderDetailAdapter getAdapter(IntegralOrderDetailFragment fragment) {
        return fragment.adapter;
    }

    /**
     * This accessor and the two below return the same host activity.
     */
    public static SupportActivity getHostContextForLoading(IntegralOrderDetailFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getHostContext(IntegralOrderDetailFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getHostContextForToast(IntegralOrderDetailFragment fragment) {
        return fragment._mActivity;
    }
}
