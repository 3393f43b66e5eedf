/*
 * Shows the outcome of a submitted order: the order id, contact, address and one row per goods
 * item, plus buttons to open the order detail, an out-store message or a service card. Printing
 * binds a printer service as soon as the view is built and unbinds it in onDestroyView. Print
 * requests go through the print settings screen or the Bluetooth enable prompt when needed. Both
 * prompts return through onFragmentResult or onActivityResult into loadOrderForPrint, which
 * fetches fresh order detail for a callback. When resultType is 1, a feedback check runs once the
 * activity exists and may lead to bottom, useful or useless feedback popups. Back navigation from
 * most controls restarts MainActivity instead of popping this fragment.
 */
package com.albelio.cloudmp.ui.order;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.OrderResultEntity;
import com.albelio.cloudmp.model.resp.DecOrderDetailEntity;
import com.albelio.cloudmp.model.resp.OrderGoodsEntity;
import com.albelio.cloudmp.ui.MainActivity;
import com.albelio.cloudmp.ui.mine.OutStoreMsgFragment;
import com.albelio.cloudmp.ui.mine.PrintSettingsFragment;
import com.albelio.cloudmp.ui.order.adapter.OrderResultAdapter;
import com.albelio.cloudmp.widget.popup.FeedBottomPopupView;
import com.albelio.cloudmp.widget.popup.FeedUsefulPopupView;
import com.albelio.cloudmp.widget.popup.FeedUselessPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;

import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.contract.DataListener;
import app.image.PrinterUtils;
import app.image.TextViewUtils;
import app.order.callback.ClueOrderResultChildClickListener;
import app.order.callback.ClueOrderResultDetailCallback;
import app.order.callback.ClueOrderResultFeedCallback;
import app.order.callback.ClueOrderResultFeedClickListener;
import app.order.callback.ClueOrderResultServiceConnection;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.AppUtils;
import com.lxj.xpopup.XPopup;

import net.posprinter.posprinterface.IMyBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.posprinter.service.PosprinterService;

/**
 * 线索dec订单提交成功
 */
public class ClueOrderResultFragment extends BaseBarFragment implements DataListener {

    /**
     * REQUEST_ENABLE_BT comes back through onActivityResult and REQUEST_PRINT_SETTINGS through
     * onFragmentResult, and each leads to loadOrderForPrint on RESULT_OK.
     */
    private static final int REQUEST_ENABLE_BT = 3;
    private static final int REQUEST_PRINT_SETTINGS = 2;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public DecOrderDetailEntity orderDetail;
    /**
     * A value of 1 shows the back-home label and enables the feedback check. getPageName treats 0
     * as order entry and any other value as a quick order.
     */
    public int resultType;
    public RecyclerView recyclerView;
    public OrderResultAdapter resultAdapter;
    /**
     * Printer binder written through setSubscription and passed to PrinterUtils when the view is
     * destroyed.
     */
    public IMyBinder subscription;

    public final ServiceConnection printerConnection = new ClueOrderResultServiceConnection(this);

    public static ClueOrderResultFragment newInstance(int result, DecOrderDetailEntity detail) {
        ClueOrderResultFragment fragment = new ClueOrderResultFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, detail);
        args.putInt(ARG_PARAM2, result);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any RESULT_OK is consumed here, even for request codes other than print settings, so only
     * non-OK results reach the superclass.
     */
    @Override public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PRINT_SETTINGS:
                    loadOrderForPrint();
                    break;
            }
        } else {
            super.onFragmentResult(requestCode, resultCode, data);
        }
    }

    @Override public void initContent(Bundle savedInstanceState, View contentView) {
        // Binding starts before the views are read. onDestroyView always unbinds, so this call and
        // that teardown must stay paired.
        bindPrinterService();
        TextView backHomeView = contentView.findViewById(R.id.tv_back_home);
        TextView orderNoView = contentView.findViewById(R.id.tv_order_no);
        TextView nameView = contentView.findViewById(R.id.tv_customer_name);
        TextView addrView = contentView.findViewById(R.id.tv_customer_address);
        recyclerView = contentView.findViewById(R.id.recycler_view);

        // orderDetail must be non-null here, since it comes straight from the arguments. The name
        // line joins name and mobile with a carriage return. The address parts are concatenated
        // with no separator, for example province, city, county and street back to back.
        orderNoView.setText(orderDetail.getId());
        nameView.setText(String.format("%s\r%s",
                orderDetail.getContactName(), orderDetail.getContactMobile()));
        addrView.setText(String.format("%s%s%s%s",
                orderDetail.getProviceName(), orderDetail.getCityName(), orderDetail.getCountyName(),
                orderDetail.getAddress()));
        // The print button is hidden entirely (GONE) unless the saved menu enables order printing.
        contentView.findViewById(R.id.tv_print).setVisibility(
                SpHelper.getMenu().isOrder_print() ? View.VISIBLE : View.GONE);

        setBackClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            backToHome();
        });
        contentView.findViewById(R.id.tv_return_home).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            backToHome();
        });
        contentView.findViewById(R.id.tv_show_order_details).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            start(OrderDetailFragment.newInstance(orderDetail.getId(), true));
        });
        contentView.findViewById(R.id.tv_print).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            print();
        });
        contentView.findViewById(R.id.tv_send_outstream_order).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            start(OutStoreMsgFragment.newInstance("4", orderDetail.getId()));
        });
        contentView.findViewById(R.id.tv_init_order_service_card).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            start(OrderServiceCardFragment.newInstance(
                    orderDetail.getId()));
        });

        // INVISIBLE, not GONE, keeps the label's layout space when resultType is not 1. This label
        // pops the fragment, whereas the bar back button and tv_return_home restart the home
        // activity.
        backHomeView.setVisibility(1 == resultType ? View.VISIBLE : View.INVISIBLE);
        backHomeView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            pop();
        });
    }

    /**
     * Returning true consumes the back press, so the fragment is never popped by the system back
     * key.
     */
    @Override public boolean onBackPressedSupport() {
        backToHome();
        return true;
    }

    @Override public void afterViewCreated(View contentView) {
        TextViewUtils.setTextSizeByIds(contentView, 18, R.id.tv_order_info);
        TextViewUtils.setTextSizeByIds(contentView, 16,
                R.id.tv_order_no_txt, R.id.tv_order_no,
                R.id.tv_customer_txt, R.id.tv_customer_name,
                R.id.tv_customer_address_txt, R.id.tv_customer_address);
    }

    /**
     * The feedback check waits until onActivityCreated, so _mActivity is available for the
     * observer and the popups.
     */
    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (1 == resultType) {
            checkFeedback();
        }
    }

    @Override public void initArguments(@NonNull Bundle arguments) {
        orderDetail = arguments.getParcelable(ARG_PARAM1);
        resultType = arguments.getInt(ARG_PARAM2);
    }

    /**
     * Builds one result row per goods item, each tagged with resultType, so an empty goods list
     * yields an empty list. This relies on recyclerView having been found in initContent first.
     */
    @Override public void initData(Bundle savedInstanceState) {
        List<OrderResultEntity> list = new ArrayList<>();
        for (OrderGoodsEntity goodsEntity : orderDetail.getGoodsList()) {
            list.add(new OrderResultEntity(resultType, goodsEntity));
        }
        resultAdapter = new OrderResultAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(resultAdapter);
        recyclerView.addOnItemTouchListener(new ClueOrderResultChildClickListener(this));
    }

    /**
     * The popup can only be closed through its own controls, because back presses and outside
     * touches are ignored. Its 2032 value is the same funcId that checkFeedback sends.
     */
    public final void showFeedBottomPopup(String title) {
        final XPopup.Builder builder = new XPopup.Builder(_mActivity);
        builder.dismissOnBackPressed(false);
        builder.dismissOnTouchOutside(false);
        BasePopupView view = new FeedBottomPopupView(_mActivity, title, 2032,
                new ClueOrderResultFeedClickListener(this));
        builder.asCustom(view);
        view.show();
    }

    public final void showUselessFeedback(String tag) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        BasePopupView view = new FeedUselessPopupView(_mActivity, tag);
        builder.asCustom(view);
        view.show();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_OK) {
            loadOrderForPrint();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override public void onDestroyView() {
        // Unbinds first, then disconnects the printer through the stored binder if it is
        // connected, and only then lets the base class tear down.
        _mActivity.unbindService(printerConnection);
        PrinterUtils.disconnectIfConnected(subscription);
        super.onDestroyView();
    }

    @Override public String getPageName() {
        return resultType == 0 ? "订单录入-订单提交成功" : "快捷订单-订单提交成功";
    }

    @Override public boolean isImmersionEnabled() {
        return false;
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_order_result;
    }

    /**
     * Launches MainActivity with "backToHome" under the "param1" key and finishes the hosting
     * activity, closing the whole stack above it.
     */
    public final void backToHome() {
        _mActivity.startActivity(new Intent(_mActivity, MainActivity.class)
                .putExtra(ARG_PARAM1, "backToHome"));
        _mActivity.finish();
    }

    /**
     * Prints from a freshly fetched detail by id rather than from the detail received in the
     * arguments.
     */
    public final void loadOrderForPrint() {
        ApiObserver observer = new ApiObserver<>(_mActivity,
                new ClueOrderResultDetailCallback(this));
        CloudApi.instance().fetchDecOrderDetail(observer, orderDetail.getId());
        addDisposable(observer);
    }

    /**
     * Sends six fields, matching the map's initial capacity. bizIds embeds the order id; for
     * example, id "A1" gives "orderID:A1".
     */
    public final void checkFeedback() {
        Map<String, Object> map = new HashMap<>(6);
        map.put("channelCode", "s0011");
        map.put("funcId", 2032);
        map.put("reviewer", SpHelper.getUserInfo().getId());
        map.put("versionNumber", AppUtils.getAppVersionName());
        map.put("type", "B");
        map.put("bizIds", "orderID:" + orderDetail.getId());
        ApiObserver observer = new ApiObserver<>(_mActivity, new ClueOrderResultFeedCallback(this));
        CloudApi.instance().fetchFeedPop(observer, map);
        addDisposable(observer);
    }

    public final void bindPrinterService() {
        _mActivity.bindService(new Intent(_mActivity, PosprinterService.class),
                printerConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * With no saved printer MAC address, the user goes to print settings first. If the device has
     * no Bluetooth adapter, nothing happens. A disabled adapter triggers the system enable prompt,
     * and a successful result then continues in onActivityResult.
     */
    public final void print() {
        if (StringUtils.isEmpty(SpHelper.getPrintMacAddress())) {
            startForResult(new PrintSettingsFragment(), REQUEST_PRINT_SETTINGS);
        } else {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                if (adapter.isEnabled()) {
                    loadOrderForPrint();
                } else {
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                            REQUEST_ENABLE_BT);
                }
            }
        }
    }

    public final void showUsefulFeedback() {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        BasePopupView view = new FeedUsefulPopupView(_mActivity);
        builder.asCustom(view);
        view.show();
    }


    public static DecOrderDetailEntity getOrderDetail(ClueOrderResultFragment fragment) {
        return fragment.orderDetail;
    }

    public static void setOrderDetail(ClueOrderResultFragment fragment, DecOrderDetailEntity orderDetail) {
        fragment.orderDetail = orderDetail;
    }

    public static IMyBinder getSubscription(ClueOrderResultFragment fragment) {
        return fragment.subscription;
    }

    public static void setSubscription(ClueOrderResultFragment fragment, IMyBinder subscription) {
        fragment.subscription = subscription;
    }

    public static OrderResultAdapter getResultAdapter(ClueOrderResultFragment fragment) {
        return fragment.resultAdapter;
    }

    /**
     * Static forwarders let helpers that are given the fragment instance open the three feedback
     * popups.
     */
    public static void showFeedBottomPopup(ClueOrderResultFragment fragment, String title) {
        fragment.showFeedBottomPopup(title);
    }

    public static void showFeedUsefulPopup(ClueOrderResultFragment fragment) {
        fragment.showUsefulFeedback();
    }

    public static void showFeedUselessPopup(ClueOrderResultFragment fragment, String tag) {
        fragment.showUselessFeedback(tag);
    }
}
