/*
 * Shows one order's details as a six-section scrolling list tied to a tab bar, and runs the
 * order's actions from buttons, a title-bar popup and adapter callbacks. Arguments give the order
 * id and read-only flag. onActivityCreated starts the detail and log requests, and each CloudApi
 * call gets an observer class built with this fragment and registered through addDisposable.
 * Audit, reject, void and delete go through a confirmation popup first, while archive is sent at
 * once. initContent binds the printer service and registers with EventBus, and onDestroyView
 * undoes both, so the two must stay paired. The static accessors at the end let outside code read
 * and set fields and call the helper methods.
 */
package com.albelio.cloudmp.ui.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.ClueOrderCreateBean;
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.model.req.UpdateStageReq;
import com.albelio.cloudmp.model.resp.DecOrderDetailEntity;
import com.albelio.cloudmp.model.resp.OrderGoodsEntity;
import com.albelio.cloudmp.model.resp.OrderTypeEntity;
import com.albelio.cloudmp.ui.mine.OutStoreMsgFragment;
import com.albelio.cloudmp.ui.mine.PrintSettingsFragment;
import com.albelio.cloudmp.ui.order.adapter.OrderDetailAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.InStorePopupView;
import com.albelio.cloudmp.widget.popup.MoreActionPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;

import app.model.OrderTypes;
import app.model.SpHelper;
import app.popup.action.ClueActionDispatcher;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.order.callback.ClueViewObserver;
import app.main.core.ui.order.OrderArchiveObserver;
import app.order.callback.OrderAuditObserver;
import app.order.callback.OrderDetailAuditSubscriber;
import app.order.callback.OrderDetailObserver;
import app.order.callback.OrderDetailRefreshObserver;
import app.order.callback.OrderDetailRefreshSubscriber;
import app.order.callback.OrderLogObserver;
import app.order.callback.OrderScrollListener;
import app.order.callback.OrderServiceConnection;
import app.order.callback.OrderTabSelectedListener;
import app.order.callback.OrderTypeObserver;
import app.image.PrinterUtils;
import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.lxj.xpopup.XPopup;

import me.yokeyword.fragmentation.SupportActivity;

import net.posprinter.posprinterface.IMyBinder;

import java.util.ArrayList;
import java.util.List;

import net.posprinter.service.PosprinterService;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/** Order detail screen containing tabs, header actions, product list, and audit/print actions. */
public class OrderDetailFragment extends BaseBarFragment
        implements InStorePopupView.onConfirmListener,
        OrderDetailAdapter.OrderDetailListener,
        MoreActionPopupView.onAttachAddListener {

    /**
     * Bundle keys for the order id and read-only flag. The newInstance variants write them and
     * initArguments reads them, so both sides must use these constants.
     */
    private static final String ARG_ORDER_ID = "param1";
    private static final String ARG_READ_ONLY = "param2";
    /**
     * EventBus tag: any post carrying it reaches onGoodsSupplyUpdate and reloads the order detail.
     */
    private static final String TAG_GOODS_SUPPLY_UPDATE = "tag_update_goods_supply";

    /**
     * Id of the shown order, restored from arguments. It is sent to most CloudApi calls, and
     * updateStage parses it as a long.
     */
    public String orderId;
    /**
     * Stays false for fragments made with newInstanceWithId, because getBoolean returns false for
     * a missing key.
     */
    public boolean readOnly;
    public RecyclerView recyclerView;
    public TabLayout tabLayout;
    /**
     * Set true on any finger-down in the list, and readable and resettable through isTouched and
     * setTouched.
     */
    public boolean touched;
    /**
     * Written only through setTabIndex and read through getTabIndex.
     */
    public int tabIndex;
    /**
     * pendingScroll and scrollTargetPosition are set together by scrollToPosition when the target
     * lies below the visible rows. They record a second scroll that is still owed to that
     * position.
     */
    public boolean pendingScroll;
    public int scrollTargetPosition;
    /**
     * The order of these six titles fixes the tab tags 0–5 and must match the six entities built
     * by createTabEntities.
     */
    public String[] tabTitles = new String[]{"订单信息", "产品信息", "订购信息", "配送信息", "附加信息", "订单日志"};
    public OrderDetailAdapter orderAdapter;
    /**
     * Printer binder. It starts null and is assigned only through setSubscription; onDestroyView
     * hands it to PrinterUtils to disconnect.
     */
    public IMyBinder subscription;
    /**
     * Built with this fragment, bound in bindPrinterService and unbound in onDestroyView.
     */
    public ServiceConnection printerServiceConnection = new OrderServiceConnection(this);
    /**
     * Null until a detail is stored through setOrderDetail. Some action methods check for null,
     * but onCopyOrder, reprintOrder, onGoodsClick and buildOrderCreateData use it directly.
     */
    public DecOrderDetailEntity orderDetail;
    public LinearLayout buttonContainer;
    public LinearLayoutManager layoutManager;
    /**
     * Built on the first tap of the title action and reused after that.
     */
    public MoreActionPopupView morePopupView;
    public ImageView moreIcon;
    /**
     * creatorId and declarationFlag are filled only by their static setters and passed unchanged
     * to ProductInfoShowFragment.
     */
    public String creatorId;
    public String declarationFlag;
    public RelativeLayout topBar;
    public RelativeLayout bottomBar;

    /**
     * Stores only the id, so readOnly defaults to false.
     */
    public static OrderDetailFragment newInstanceWithId(String id) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ORDER_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    public static OrderDetailFragment newInstance(String orderId, boolean readOnly) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ORDER_ID, orderId);
        args.putBoolean(ARG_READ_ONLY, readOnly);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds the printer service and registers with EventBus before the views are wired. Each
     * action button first passes its click to the GrowingIO VdsAgent, then opens a popup or runs
     * its action.
     */
    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View rootView) {
        bindPrinterService();
        EventBus.getDefault().register(this);
        setTitle("订单详情");
        recyclerView = rootView.findViewById(R.id.rv_common);
        tabLayout = rootView.findViewById(R.id.tab);
        buttonContainer = rootView.findViewById(R.id.ll_btn);
        topBar = rootView.findViewById(R.id.rl_top);
        bottomBar = rootView.findViewById(R.id.rl_bottom);
        moreIcon = rootView.findViewById(R.id.iv_more);

        rootView.findViewById(R.id.tv_delete).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            showDeleteDialog();
        });
        rootView.findViewById(R.id.tv_reject).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            showRejectDialog();
        });
        rootView.findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            showAuditDialog();
        });
        rootView.findViewById(R.id.tv_to_clue).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            openClueEntry();
        });
        rootView.findViewById(R.id.tv_to_cancel).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            showVoidDialog();
        });
        rootView.findViewById(R.id.tv_archive).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            archiveOrder();
        });

        // Delete, approve and reject share one visibility, taken from the order-audit menu
        // permission. Void, clue and archive keep whatever the layout gives them.
        int visibility = SpHelper.getMenu().isOrder_audit() ? View.VISIBLE : View.GONE;
        rootView.findViewById(R.id.tv_delete).setVisibility(visibility);
        rootView.findViewById(R.id.tv_confirm).setVisibility(visibility);
        rootView.findViewById(R.id.tv_reject).setVisibility(visibility);
    }

    /**
     * Sets a text size of 16 on each tab whose custom view is a TextView, skipping tabs without
     * one, and on the six action buttons.
     */
    @Override
    public void afterViewCreated(View rootView) {
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                View view = tabAt.getCustomView();
                if (view instanceof TextView) {
                    ((TextView) view).setTextSize(16.0f);
                }
            }
        }
        TextViewUtils.setTextSizeByIds(rootView, 16, new int[]{
                R.id.tv_delete,
                R.id.tv_reject,
                R.id.tv_confirm,
                R.id.tv_to_clue,
                R.id.tv_to_cancel,
                R.id.tv_archive});
    }

    /**
     * Starts both loads once the activity exists: the order detail and the order logs.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshDetail();
        loadGoodsList();
    }

    /**
     * Missing keys give a null id and a false read-only flag.
     */
    @Override
    public void initArguments(@NonNull Bundle arguments) {
        orderId = arguments.getString(ARG_ORDER_ID);
        readOnly = arguments.getBoolean(ARG_READ_ONLY);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initData(Bundle savedInstanceState) {
        // Each tab is tagged with its index 0–5, the same index its section entity has in the
        // adapter's list.
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setTag(i);
            tab.setText(tabTitles[i]);
            tabLayout.addTab(tab);
        }

        layoutManager = new LinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with six placeholder sections and reports clicks back through the
        // OrderDetailListener methods of this fragment.
        orderAdapter = new OrderDetailAdapter(createTabEntities());
        orderAdapter.setListener(this);
        recyclerView.setAdapter(orderAdapter);

        // Both listeners are built with this fragment instance.
        tabLayout.addOnTabSelectedListener(new OrderTabSelectedListener(this));
        // A finger-down event marks the scroll as started by the user.
        recyclerView.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                touched = true;
            }
            // Returning false leaves the event to RecyclerView, so normal scrolling still happens.
            return false;
        });
        recyclerView.addOnScrollListener(new OrderScrollListener(this));
    }

    /**
     * Returns six new entities with types 1–6 in tab order; only the type is set on each.
     */
    public final List<DecOrderDetailEntity> createTabEntities() {
        List<DecOrderDetailEntity> tabs = new ArrayList<>();
        DecOrderDetailEntity order = new DecOrderDetailEntity();
        order.setType(1);
        tabs.add(order);
        DecOrderDetailEntity product = new DecOrderDetailEntity();
        product.setType(2);
        tabs.add(product);
        DecOrderDetailEntity delivery = new DecOrderDetailEntity();
        delivery.setType(3);
        tabs.add(delivery);
        DecOrderDetailEntity distribution = new DecOrderDetailEntity();
        distribution.setType(4);
        tabs.add(distribution);
        DecOrderDetailEntity extra = new DecOrderDetailEntity();
        extra.setType(5);
        tabs.add(extra);
        DecOrderDetailEntity log = new DecOrderDetailEntity();
        log.setType(6);
        tabs.add(log);
        return tabs;
    }

    /**
     * Maps an order type code to its menu permission flag, and any code not listed gives false. A
     * null code throws NullPointerException, as any switch on a null String does.
     */
    public final boolean isOrderTypeEnabled(String orderType) {
        switch (orderType) {
            case "101":
                return SpHelper.getMenu().isDistributor_sale_order();
            case "201":
                return SpHelper.getMenu().isDistributor_sample_order();
            case "301":
                return SpHelper.getMenu().isDistributor_prototype_order();
            case "303":
                return SpHelper.getMenu().isGroup_buying_sale_order();
            case "401":
                return SpHelper.getMenu().isExchange_sale_order();
            case "501":
                return SpHelper.getMenu().isDeposit_order();
            case "601":
                return SpHelper.getMenu().isKA_sample_order();
            case "701":
                return SpHelper.getMenu().isKA_prototype_order();
            case "801":
                return SpHelper.getMenu().isB2B_sale_order();
            default:
                return false;
        }
    }

    @Override
    public void onCluesClick() {
        loadClueInfo();
    }

    /**
     * Does nothing until the detail has loaded and has a non-empty clue id. Otherwise it asks the
     * server about that clue, and ClueViewObserver handles the reply.
     */
    public final void loadClueInfo() {
        if (orderDetail != null) {
            String clueId = orderDetail.getCluesId();
            if (!StringUtils.isEmpty(clueId)) {
                ApiObserver clueObserver =
                        new ApiObserver<>(
                                _mActivity, new ClueViewObserver(this, clueId));
                CloudApi.instance().judgeCluesById(clueObserver, clueId);
                addDisposable(clueObserver);
            }
        }
    }

    /**
     * Sends the order id to the toDrp endpoint with no confirmation step; OrderArchiveObserver
     * handles the result.
     */
    public final void archiveOrder() {
        ApiObserver archiveObserver =
                new ApiObserver<>(
                        _mActivity, new OrderArchiveObserver(this));
        CloudApi.instance().toDrp(archiveObserver, orderId);
        addDisposable(archiveObserver);
    }

    /**
     * Uses the orange warning style, and only the popup's confirm callback runs deleteOrder.
     */
    public final void showDeleteDialog() {
        BasePopupView confirmDialog =
                new XPopup.Builder(_mActivity)
                        .asCustom(
                                new CenterHintPopupView(
                                        _mActivity,
                                        "确认删除",
                                        "删除后不可恢复",
                                        R.color.orange,
                                        this::deleteOrder));
        confirmDialog.show();
    }

    /**
     * Picks one of two popups, and both approve through updateStage(true, "审核通过"). The orange DRP
     * warning appears only for an order that is not deposit ("501") or group-buying ("303"), whose
     * isToDrp is "2", "3" or "4", and that is not auto-audit. For example, type "101", isToDrp "3"
     * and isAutoAudit "0" gives the warning. A null orderDetail makes isDrp false, so the plain
     * popup is shown.
     */
    public final void showAuditDialog() {
        boolean isDepositOrGroupBuying = orderDetail != null && ("501".equals(orderDetail.getOrderType()) || "303".equals(orderDetail.getOrderType()));
        boolean isDrp = orderDetail != null && ("2".equals(orderDetail.getIsToDrp()) || "3".equals(orderDetail.getIsToDrp()) || "4".equals(orderDetail.getIsToDrp()));
        boolean isAutoAudit = orderDetail != null && "1".equals(orderDetail.getIsAutoAudit());
        BasePopupView confirmDialog;
        if (isDepositOrGroupBuying || !isDrp || isAutoAudit) {
            confirmDialog =
                    new XPopup.Builder(_mActivity)
                            .asCustom(
                                    new CenterHintPopupView(
                                            _mActivity,
                                            "确认通过？",
                                            "确认",
                                            () ->
                                                    updateStage(
                                                            true,
                                                            "审核通过"),
                                            null,
                                            null));
        } else {
            confirmDialog =
                    new XPopup.Builder(_mActivity)
                            .asCustom(
                                    new CenterHintPopupView(
                                            _mActivity,
                                            "审核通过",
                                            "该订单将进入DRP系统",
                                            R.color.orange,
                                            () ->
                                                    updateStage(
                                                            true,
                                                            "审核通过")));
        }

        confirmDialog.show();
    }

    /**
     * The reason is typed into InStorePopupView, whose confirm calls onConfirmClicked here, and
     * that sends stage 3.
     */
    public final void showRejectDialog() {
        BasePopupView dialog =
                new XPopup.Builder(_mActivity)
                        .asCustom(
                                new InStorePopupView(
                                        _mActivity, "审核拒绝", "请输入审核拒绝的原因(必填)"));
        ((InStorePopupView) dialog).setListener(this);
        dialog.show();
    }

    /**
     * voidOrder runs only from the popup's confirm callback.
     */
    public final void showVoidDialog() {
        BasePopupView confirmDialog =
                new XPopup.Builder(_mActivity)
                        .asCustom(
                                new CenterHintPopupView(
                                        _mActivity,
                                        "确认作废？",
                                        "确认",
                                        this::voidOrder,
                                        null, null));
        confirmDialog.show();
    }

    /**
     * openClueEntry and openClueSchedule open the same screen with the same clue data. They differ
     * only in the last flag, true here and false there, and both do nothing before the detail has
     * loaded.
     */
    public final void openClueEntry() {
        if (orderDetail != null) {
            start(ClueOrderEntryFragment.newInstance(orderDetail.getCluesId(), orderDetail.getCluesName(), orderDetail.getCustomerPhone(), orderDetail, true));
        }
    }

    public final void openClueSchedule() {
        if (orderDetail != null) {
            start(ClueOrderEntryFragment.newInstance(orderDetail.getCluesId(), orderDetail.getCluesName(), orderDetail.getCustomerPhone(), orderDetail, false));
        }
    }

    /**
     * Sends the void as updateOrderStage with only the order id; OrderDetailAuditSubscriber
     * handles the reply.
     */
    public final void voidOrder() {
        ApiObserver auditObserver =
                new ApiObserver<>(
                        _mActivity, new OrderDetailAuditSubscriber(this));
        CloudApi.instance().updateOrderStage(auditObserver, orderId);
        addDisposable(auditObserver);
    }

    /**
     * Request 1 comes from the image screen opened in onAddPicture and reloads the detail. Request
     * 2 comes from PrintSettingsFragment in onPrintTicket and retries printing. An OK result with
     * any other code is dropped, and only non-OK results reach super.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                refreshDetail();
            } else if (requestCode == 2) {
                reprintOrder();
            }
        } else {
            super.onFragmentResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAddPicture(int maxCount, String imageList) {
        // Request code 1 matches the reload branch in onFragmentResult.
        startForResult(AddOrderImageFragment.newInstance(maxCount, imageList), 1);
    }

    /**
     * Request 3 is the Bluetooth enable prompt from onPrintTicket; printing goes on once the user
     * turns Bluetooth on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            reprintOrder();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClueDelete() {
        // Clue delete, draft delete, email and target edit are all passed to ClueActionDispatcher
        // with this fragment.
        ClueActionDispatcher.clueDelete(this);
    }

    /**
     * The count is ignored, and only the reason is sent as a rejection.
     */
    @Override
    public void onConfirmClicked(int count, String reason) {
        updateStage(false, reason);
    }

    /**
     * Needs orderDetail, because its order type is read with no null check; OrderTypeObserver
     * receives the fetched type.
     */
    @Override
    public void onCopyOrder() {
        ApiObserver orderTypeObserver =
                new ApiObserver<>(
                        _mActivity, new OrderTypeObserver(this));
        CloudApi.instance().fetchOrderType(orderTypeObserver, orderDetail.getOrderType());
        addDisposable(orderTypeObserver);
    }

    /**
     * Unbinding and EventBus unregistration mirror initContent. The printer binder in subscription
     * is handed to PrinterUtils before the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        _mActivity.unbindService(printerServiceConnection);
        PrinterUtils.disconnectIfConnected(subscription);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onMsgSend() {
        start(OutStoreMsgFragment.newInstance("5", orderId));
    }

    @Override
    public void onNewAttach() {
        showDeleteDialog();
    }

    @Override
    public void onNewSchedule() {
        openClueSchedule();
    }

    @Override
    public void onOrderDraftDelete() {
        ClueActionDispatcher.orderDraftDelete(this);
    }

    @Override
    public void onOrderServiceCard() {
        start(OrderServiceCardFragment.newInstanceWithId(orderId));
    }

    /**
     * With no saved printer address, it opens print settings for result 2. With no Bluetooth
     * adapter on the device, it does nothing. With Bluetooth off, it asks the system to turn it on
     * under request 3. Otherwise it reprints at once.
     */
    @Override
    public void onPrintTicket() {
        if (StringUtils.isEmpty(SpHelper.getPrintMacAddress())) {
            startForResult(new PrintSettingsFragment(), 2);
        } else {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                if (adapter.isEnabled()) {
                    reprintOrder();
                } else {
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, 3);
                }
            }
        }
    }

    /**
     * Fetches the detail again by orderDetail's own id rather than orderId, and
     * OrderDetailObserver handles that reply. It throws if orderDetail is still null.
     */
    public final void reprintOrder() {
        ApiObserver detailObserver =
                new ApiObserver<>(
                        _mActivity, new OrderDetailObserver(this));
        CloudApi.instance().fetchDecOrderDetail(detailObserver, orderDetail.getId());
        addDisposable(detailObserver);
    }

    @Override
    public void onSendEmail() {
        ClueActionDispatcher.sendEmail(this);
    }

    @Override
    public void onTargetEdit() {
        ClueActionDispatcher.targetEdit(this);
    }

    /**
     * Flag 1 is Context.BIND_AUTO_CREATE, so binding creates the service if it is not running;
     * connection callbacks go to printerServiceConnection.
     */
    public final void bindPrinterService() {
        Intent serviceIntent = new Intent(_mActivity, PosprinterService.class);
        _mActivity.bindService(serviceIntent, printerServiceConnection, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    /**
     * EventBus calls this by reflection, which is why it can be private. The event's payload is
     * ignored and the whole detail is fetched again.
     */
    @SuppressWarnings("unused")
    @Subscriber(tag = TAG_GOODS_SUPPLY_UPDATE)
    private void onGoodsSupplyUpdate(DecOrderDetailEntity event) {
        refreshDetail();
    }

    /**
     * Runs only after the delete popup is confirmed; OrderDetailRefreshSubscriber handles the
     * reply.
     */
    public final void deleteOrder() {
        ApiObserver deleteObserver =
                new ApiObserver<>(
                        _mActivity, new OrderDetailRefreshSubscriber(this));
        CloudApi.instance().delDecOrderById(deleteObserver, orderId);
        addDisposable(deleteObserver);
    }

    /**
     * Every detail reload goes through here, with OrderDetailRefreshObserver handling the
     * response.
     */
    public final void refreshDetail() {
        ApiObserver detailObserver =
                new ApiObserver<>(_mActivity, new OrderDetailRefreshObserver(this));
        CloudApi.instance().fetchDecOrderDetail(detailObserver, orderId);
        addDisposable(detailObserver);
    }

    /**
     * Requests the order's logs as page "1" with size "1000", so one call returns up to 1000
     * entries; OrderLogObserver handles them.
     */
    public final void loadGoodsList() {
        NormalReq logReq = new NormalReq();
        logReq.setOrderId(orderId);
        logReq.setPage("1");
        logReq.setSize("1000");
        ApiObserver goodsObserver =
                new ApiObserver<>(
                        _mActivity, new OrderLogObserver(this));
        CloudApi.instance().fetchOrderLogs(goodsObserver, logReq);
        addDisposable(goodsObserver);
    }

    /**
     * Needs orderDetail loaded. creatorId and declarationFlag may still be null if their setters
     * have not run.
     */
    @Override
    public void onGoodsClick(OrderGoodsEntity goods) {
        start(ProductInfoShowFragment.newInstance(goods, creatorId, declarationFlag, orderDetail.getOrderType(), orderDetail.getStoreId()));
    }

    /**
     * Splits goods into products and gifts by isGift == 1, and each group starts with a title
     * entry. Items keep their 1-based place in the full list, so for [A, gift B, C] the products
     * are A=1 and C=3 and the gift is B=2. The last item of each group is flagged, and a group
     * holding only its title is emptied. Products, then gifts, go to ClueOrderCreateFragment.
     */
    public final void buildOrderCreateData(OrderTypeEntity type) {
        ArrayList<ClueOrderCreateBean> products = new ArrayList<>();
        products.add(new ClueOrderCreateBean("产品列表"));
        ArrayList<ClueOrderCreateBean> gifts = new ArrayList<>();
        gifts.add(new ClueOrderCreateBean("赠品列表"));
        boolean canEnter = OrderTypes.isCanEnterByGoodsNum(type);
        List<OrderGoodsEntity> goodsList = orderDetail.getGoodsList();
        for (int i = 0; i < goodsList.size(); i++) {
            OrderGoodsEntity goods = goodsList.get(i);
            if (1 == goods.getIsGift()) {
                gifts.add(new ClueOrderCreateBean(goods, i + 1, canEnter));
            } else {
                products.add(new ClueOrderCreateBean(goods, i + 1, canEnter));
            }
        }
        // A size above 1 means the group has at least one item besides its title entry.
        if (products.size() > 1) {
            products.get(products.size() - 1).setLastItem(true);
        } else {
            products.clear();
        }
        if (gifts.size() > 1) {
            gifts.get(gifts.size() - 1).setLastItem(true);
        } else {
            gifts.clear();
        }
        products.addAll(gifts);
        start(ClueOrderCreateFragment.newInstance(orderDetail.getCluesId(), products, orderDetail, type, false, orderDetail.getId(), orderDetail.getCentralPurchase(), true));
    }

    /**
     * The popup is built on the first tap only, so the orderType, hasClue and hasOrder seen at
     * that tap stay in it. Later calls only replace the title action's lambda, and each tap
     * toggles the popup open or shut.
     */
    public final void showMoreActionPopup(String orderType, boolean hasClue, boolean hasOrder) {
        setTitleAction("操作", view -> {
                    VdsAgent.lambdaOnClick(view);
                    if (morePopupView == null) {
                        BasePopupView dialog =
                                new XPopup.Builder(_mActivity)
                                        .hasShadowBg(false)
                                        .atView(moreIcon)
                                        .offsetX(-ConvertUtils.dp2px(24.0f))
                                        .offsetY(-ConvertUtils.dp2px(2.0f))
                                        .asCustom(
                                                new MoreActionPopupView(
                                                        _mActivity,
                                                        orderType,
                                                        hasClue,
                                                        hasOrder));
                        morePopupView = (MoreActionPopupView) dialog;
                        morePopupView.setListener(this);
                    }
                    morePopupView.toggle();
                },
                new int[0]);
    }

    // Sends a cancel event to end the gesture currently in progress.
    public final void dispatchCancelTouch(RecyclerView recyclerView) {
        // Action 3 is MotionEvent.ACTION_CANCEL. The down and event times are both the current
        // time, and the zero coordinates make no difference to a cancel.
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                3,
                0.0f,
                0.0f,
                0));
    }

    /**
     * Compares the target with the visible range. With first=2 and last=5: position 1 is scrolled
     * until it shows at the top; position 4 is child 4-2=2 and is scrolled by its top offset so it
     * lands at the top; position 8 is only scrolled into view, so a follow-up scroll is recorded.
     */
    public final void scrollToPosition(LinearLayoutManager layoutManager,
                                       RecyclerView recyclerView,
                                       int position) {
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        if (position <= first) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= last) {
            View target = recyclerView.getChildAt(position - first);
            // getTop is the child's distance from the list's top edge, so scrolling by it lines
            // the item up with that edge.
            recyclerView.smoothScrollBy(0, target.getTop());
        } else {
            // The target is below the visible range; remember it for a follow-up scroll.
            recyclerView.smoothScrollToPosition(position);
            scrollTargetPosition = position;
            pendingScroll = true;
        }
    }

    /**
     * Sends a stage change for one id. Approval sends stage 2 with the reason as given. Rejection
     * sends stage 3 with the reason prefixed, so updateStage(false, "缺货") sends "审核拒绝，缺货". orderId
     * must parse as a long, or Long.valueOf throws NumberFormatException.
     */
    public final void updateStage(boolean approved, String reason) {
        UpdateStageReq request = new UpdateStageReq();
        List<Long> idList = new ArrayList<>();
        idList.add(Long.valueOf(orderId));
        request.setIdList(idList);
        request.setStage(approved ? 2 : 3);
        request.setMsg(!approved ? "审核拒绝，" + reason : reason);
        ApiObserver updateObserver =
                new ApiObserver<>(
                        _mActivity, new OrderAuditObserver(this));
        CloudApi.instance().updateStage(updateObserver, request);
        addDisposable(updateObserver);
    }

    /**
     * Static accessors from here on give outside code access to this fragment's fields and
     * helpers, and each setter returns the value it stored.
     */
    public static int setTabIndex(OrderDetailFragment fragment, int value) {
        fragment.tabIndex = value;
        return value;
    }

    public static DecOrderDetailEntity setOrderDetail(OrderDetailFragment fragment, DecOrderDetailEntity value) {
        fragment.orderDetail = value;
        return value;
    }

    public static IMyBinder getSubscription(OrderDetailFragment fragment) {
        return fragment.subscription;
    }

    public static IMyBinder setSubscription(OrderDetailFragment fragment, IMyBinder value) {
        fragment.subscription = value;
        return value;
    }

    public static String setDeclarationFlag(OrderDetailFragment fragment, String value) {
        fragment.declarationFlag = value;
        return value;
    }

    public static void callScrollToPosition(OrderDetailFragment fragment, LinearLayoutManager layoutManager,
                                            RecyclerView recyclerView, int position) {
        fragment.scrollToPosition(layoutManager, recyclerView, position);
    }

    public static void callDispatchCancelTouch(OrderDetailFragment fragment, RecyclerView recyclerView) {
        fragment.dispatchCancelTouch(recyclerView);
    }

    public static void callBuildOrderCreateData(OrderDetailFragment fragment, OrderTypeEntity type) {
        fragment.buildOrderCreateData(type);
    }

    public static void callShowMoreActionPopup(OrderDetailFragment fragment, String orderType, boolean hasClue,
                                               boolean hasOrder) {
        fragment.showMoreActionPopup(orderType, hasClue, hasOrder);
    }

    public static boolean setTouched(OrderDetailFragment fragment, boolean value) {
        fragment.touched = value;
        return value;
    }

    public static String setCreatorId(OrderDetailFragment fragment, String value) {
        fragment.creatorId = value;
        return value;
    }

    public static boolean isTouched(OrderDetailFragment fragment) {
        return fragment.touched;
    }

    public static boolean setPendingScroll(OrderDetailFragment fragment, boolean value) {
        fragment.pendingScroll = value;
        return value;
    }

    public static DecOrderDetailEntity getOrderDetail(OrderDetailFragment fragment) {
        return fragment.orderDetail;
    }

    public static boolean callIsOrderTypeEnabled(OrderDetailFragment fragment, String orderType) {
        return fragment.isOrderTypeEnabled(orderType);
    }

    public static boolean isReadOnly(OrderDetailFragment fragment) {
        return fragment.readOnly;
    }

    public static LinearLayout getButtonContainer(OrderDetailFragment fragment) {
        return fragment.buttonContainer;
    }

    public static RelativeLayout getTopBar(OrderDetailFragment fragment) {
        return fragment.topBar;
    }

    public static RelativeLayout getBottomBar(OrderDetailFragment fragment) {
        return fragment.bottomBar;
    }

    public static OrderDetailAdapter getOrderAdapter(OrderDetailFragment fragment) {
        return fragment.orderAdapter;
    }

    public static LinearLayoutManager getLayoutManager(OrderDetailFragment fragment) {
        return fragment.layoutManager;
    }

    /**
     * Pops this fragment off the fragment stack.
     */
    public static void callPop(OrderDetailFragment fragment) {
        fragment.pop();
    }

    /**
     * getHostActivity, getAttachedActivity and getHostFragmentContext all return the same
     * _mActivity.
     */
    public static SupportActivity getHostActivity(OrderDetailFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getAttachedActivity(OrderDetailFragment fragment) {
        return fragment._mActivity;
    }

    public static RecyclerView getRecyclerView(OrderDetailFragment fragment) {
        return fragment.recyclerView;
    }

    public static boolean isPendingScroll(OrderDetailFragment fragment) {
        return fragment.pendingScroll;
    }

    public static int getScrollTargetPosition(OrderDetailFragment fragment) {
        return fragment.scrollTargetPosition;
    }

    public static int getTabIndex(OrderDetailFragment fragment) {
        return fragment.tabIndex;
    }

    public static TabLayout getTabLayout(OrderDetailFragment fragment) {
        return fragment.tabLayout;
    }


    /**
     * Same as newInstanceWithId, so readOnly stays false.
     */
    public static OrderDetailFragment newInstance(String orderId) {
        return newInstanceWithId(orderId);
    }

    /**
     * Repeats callIsOrderTypeEnabled under another name.
     */
    public static boolean isOrderTypeEnabled(OrderDetailFragment fragment, String orderType) {
        return fragment.isOrderTypeEnabled(orderType);
    }

    /**
     * Repeats callShowMoreActionPopup.
     */
    public static void showMoreActions(OrderDetailFragment fragment, String orderType, boolean hasClue, boolean hasOrder) {
        fragment.showMoreActionPopup(orderType, hasClue, hasOrder);
    }

    /**
     * Despite its name, this stores no type: it runs buildOrderCreateData, which opens the
     * order-create screen.
     */
    public static void setOrderType(OrderDetailFragment fragment, OrderTypeEntity type) {
        fragment.buildOrderCreateData(type);
    }

    public static void refreshOrder(OrderDetailFragment fragment) {
        fragment.refreshDetail();
    }

    public static SupportActivity getHostFragmentContext(OrderDetailFragment fragment) {
        return fragment._mActivity;
    }

    /**
     * cancelTouchEvents and scrollToPositionWithOffset forward to the same methods as
     * callDispatchCancelTouch and callScrollToPosition, and no extra offset is applied.
     */
    public static void cancelTouchEvents(OrderDetailFragment fragment, RecyclerView recyclerView) {
        fragment.dispatchCancelTouch(recyclerView);
    }

    public static void scrollToPositionWithOffset(OrderDetailFragment fragment, LinearLayoutManager layoutManager,
                                                  RecyclerView recyclerView, int position) {
        fragment.scrollToPosition(layoutManager, recyclerView, position);
    }
}
