package com.albelio.cloudmp.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.ClueOrderCreateBean;
import com.albelio.cloudmp.model.req.AddDecOrderReq;
import com.albelio.cloudmp.model.resp.AreaEntity;
import com.albelio.cloudmp.model.resp.CityEntity;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.model.resp.DecOrderDetailEntity;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.MineResp;
import com.albelio.cloudmp.model.resp.OrderGoodsEntity;
import com.albelio.cloudmp.model.resp.OrderTypeEntity;
import com.albelio.cloudmp.model.resp.ProvinceEntity;
import com.albelio.cloudmp.model.resp.StoreEntity;
import com.albelio.cloudmp.ui.clue.ClueCummunityListFragment;
import com.albelio.cloudmp.ui.clue.adapter.ClueSelectAdapter;
import com.albelio.cloudmp.ui.interior.InteriorOrderSelectFragment;
import com.albelio.cloudmp.ui.order.adapter.ClueOrderCreateAdapter;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.PayInfoPopupView;
import com.albelio.cloudmp.widget.popup.StoreSelectPopupView;
import com.lxj.xpopup.XPopup;

import app.config.OptionLists;
import app.contract.DataListener;
import app.image.EmojiUtils;
import app.image.MarqueeController;
import app.image.TextViewUtils;
import app.model.BottomSpaceDecoration;
import app.model.Permissions;
import app.model.PopupHelper;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.order.callback.ClueEntityCallback;
import app.order.callback.ClueGoodsCheckCallback;
import app.order.callback.ClueMarqueeCallback;
import app.order.callback.ClueOrderChannelCallback;
import app.order.callback.ClueOrderCreateResultSubscriber;
import app.order.callback.ClueOrderCreateSubscriber;
import app.order.callback.ClueOrderSaveSubscriber;
import app.order.callback.ClueOrderItemClickListener;
import app.order.callback.ClueOrderPhotoCallback;
import app.order.callback.ClueOrderProvinceSubscriber;
import app.order.callback.ClueOrderResultSubscriber;
import app.order.callback.ClueOrderStepSubscriber;
import app.order.callback.ClueStoreSelectCallback;
import app.order.callback.ProvinceSaveSubscriber;
import app.order.callback.TicketChannelCallback;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Acts as listener for its own popups (select confirmations, store choice, payment), photo grids
 * and goods adapter, so each of those callbacks lands in one of the methods below and writes into
 * views or request.
 */
public class ClueOrderCreateFragment extends BaseBarFragment implements BottomSelectPopupView.onConfirmClickedListener, DataListener, BGASortableNinePhotoLayout.Delegate, PayInfoPopupView.onConfirmListener, ClueOrderCreateAdapter.FocusLostListener, StoreSelectPopupView.onStoreSelectedListener {
    public RecyclerView recyclerView;
    //提交按钮
    public Button submitButton;

    public LinearLayout contentLayout;
    public LinearLayout actionLayout;
    /**
     * Controller for the marquee text, stored and read only through the static accessors at the
     * end; onDestroyView stops it when one was set.
     */
    public MarqueeController loadingTask;
    /**
     * The request every picker and loader writes into; created in initData and completed by
     * validateAndFillRequest just before it is sent, so fields set early (store, area, designer,
     * adviser) survive until submit.
     */
    public AddDecOrderReq request;
    public PayInfoPopupView payInfoPopup;
    /**
     * Plain-string product total from the latest refreshAmountSummary, for example "12.5"; handed
     * to the payment popup so it knows the order amount.
     */
    public String goodsTotalAmount;
    public ClueOrderCreateAdapter goodsAdapter;
    public DecOrderDetailEntity orderDetail;
    //标识符
    public String uuid;
    public OrderTypeEntity orderType;
    /**
     * Codes of the last chosen province, city and county; showAreaPickerDialog uses them to
     * preselect its wheels, applySalesman seeds them from the user's store area, and later area
     * choices overwrite them.
     */
    public String provinceId;
    public String cityId;
    public String countyId;
    /**
     * True when this screen turns an existing deposit order into a new one; it changes the title,
     * hides the earnest block, resets payment and picks the transfer branch in saveOrder.
     */
    public boolean isDepositTransfer;
    //传过来的商品
    public ArrayList<ClueOrderCreateBean> goodsBeans = new ArrayList<>();
    //订单渠道的选择
    public BottomSelectPopupView fieldSelectPopup;
    //门店的选择
    public StoreSelectPopupView storeSelectPopup;
    public String cluesId;
    /**
     * Id of an existing order; together with isCopyOrder and isDepositTransfer it decides whether
     * saveOrder updates that order or submits a new one that points to it as parent.
     */
    public String orderId;
    public boolean isCopyOrder;
    public String centralPurchaseCode;

    /**
     * The main form view; although named a header it is added to the goods adapter as a footer, so
     * it scrolls below the goods rows.
     */
    public View headerView;
    /**
     * Inflated only for category codes 101 and 102 when the matching menu flag is on; in every
     * other case it stays null, and so does checkPriceText.
     */
    public View orderTypeHeaderView;
    public TextView checkPriceText;
    public TextView storeText;
    public TextView deliveryDateText;
    public TextView buyReasonText;
    public TextView salesmanNameText;
    public TextView chargeUserNameText;
    public TextView areaText;
    public TextView villageText;
    public TextView cluesSourceText;
    public TextView orderDateText;
    /**
     * Besides the chosen channel name, this view's tag may hold a List of channel names, which
     * showFieldNameSelect reads to build its options.
     */
    public TextView orderChannelText;
    /**
     * Its tag holds the code picked in the install-type popup; validateAndFillRequest requires it
     * for non-501 orders and sends it as isInStore.
     */
    public TextView installTypeText;
    public TextView businessTypeText;
    public TextView goodsCountText;
    public TextView userNameText;
    /**
     * The text shows the three payment amounts; the tag keeps them as "cash,transfer,card", which
     * both the payment popup and validateAndFillRequest read.
     */
    public TextView paymentText;
    public TextView amountSummaryText;
    /**
     * Its tag holds the JSON built by showDecorateCompany, or null when no decorate company
     * applies; requestDecorateCompany and validateAndFillRequest parse it back.
     */
    public TextView decorateCompanyText;
    public TextView dealReceiverText;
    public StoreSelectPopupView dealReceiverSelectPopup;
    public EditText orderNoteEdit;
    public EditText earnestAmountEdit;
    public EditText contactNameEdit;
    public EditText contactPhoneEdit;
    public EditText contactMobileBakEdit;
    public EditText addressEdit;
    public BGASortableNinePhotoLayout decOrderPicsLayout;
    public BGASortableNinePhotoLayout receiptPicsLayout;
    public EditText installIdEdit;
    public EditText activityRemarkEdit;
    /**
     * Built on first use and toggled afterwards, so each keeps its last selection between
     * openings.
     */
    public BottomSelectPopupView checkPriceSelectPopup;
    public BottomSelectPopupView installTypeSelectPopup;

    /**
     * Packs the arguments under keys param1 to param9 with param4 unused; initArguments must read
     * the same keys, so any new argument needs a key in both places.
     */
    public static ClueOrderCreateFragment newInstance(String cluesId, ArrayList<ClueOrderCreateBean> bean, DecOrderDetailEntity orderDetail, OrderTypeEntity orderType, boolean isDepositTransfer, String orderId, String centralPurchaseCode, boolean isCopyOrder) {
        ClueOrderCreateFragment fragment = new ClueOrderCreateFragment();
        Bundle arg = new Bundle();
        arg.putString("param1", cluesId);
        arg.putParcelableArrayList("param2", bean);
        arg.putParcelable("param3", orderDetail);
        arg.putParcelable("param5", orderType);
        arg.putBoolean("param6", isDepositTransfer);
        arg.putString("param7", orderId);
        arg.putString("param8", centralPurchaseCode);
        arg.putBoolean("param9", isCopyOrder);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        // Only cluesId gets a default of ""; the other strings stay null when absent, and
        // goodsBeans here replaces the field's initial empty list with the bundled one.
        cluesId = arguments.getString("param1", "");
        goodsBeans = arguments.getParcelableArrayList("param2");
        orderDetail = arguments.getParcelable("param3");
        orderType = arguments.getParcelable("param5");
        isDepositTransfer = arguments.getBoolean("param6");
        orderId = arguments.getString("param7");
        centralPurchaseCode = arguments.getString("param8");
        isCopyOrder = arguments.getBoolean("param9");
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_clue_order_create_test;
    }

    @Override
    public void initData(Bundle state) {
        // A new request per creation; every picker, loader and validation step after this point
        // writes into this single object.
        request = new AddDecOrderReq();
        // 初始化合计
        refreshAmountSummary();
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        // Registered here and unregistered in onDestroyView; the two calls must stay paired or the
        // bus keeps a reference to this fragment after its view is gone.
        EventBus.getDefault().register(this);
        // The title comes from the order-type code, and a deposit transfer then overrides it with
        // its own fixed title.
        setTitle(OptionLists.getOrderTypeName(orderType.getCategoryCode()));
        setBackClickListener(v -> showExitConfirm());
        if (isDepositTransfer) {
            setTitle("定金订单转单");
        }

        // These views come from the fragment root and must be assigned before bindViews runs,
        // since bindViews sets up recyclerView and attaches the adapter to it.
        recyclerView = rootView.findViewById(R.id.rv_content);
        submitButton = rootView.findViewById(R.id.btn_submit);
        contentLayout = rootView.findViewById(R.id.layout_content);
        submitButton.setOnClickListener(v -> onSubmitClick());

        //监听 键盘的隐藏与显示
        KeyboardUtils.registerSoftInputChangedListener(_mActivity, softKeyboardHeight -> {
            // The submit button hides while the soft keyboard is taller than a third of the
            // screen: on a 1920-pixel screen the threshold is 640, so an 800-pixel keyboard hides
            // it and a closed keyboard (height 0) shows it again.
            if (softKeyboardHeight < ScreenUtils.getScreenHeight() / 3) {
                submitButton.setVisibility(View.VISIBLE);
            } else {
                submitButton.setVisibility(View.GONE);
            }
        });

        // 创建订单唯一标识
        if (savedInstanceState == null && SpHelper.getUserInfo() != null) {
            // Concatenates the user id and the current milliseconds as text, e.g. id 42 at 1234 ms
            // gives "421234"; with no saved state and no stored user, uuid stays null until a
            // restore or fillOrderDetail for a plain edit sets it.
            uuid = "" + SpHelper.getUserInfo().getId() + System.currentTimeMillis();
        } else if (savedInstanceState != null && savedInstanceState.getString("uuid") != null) {
            uuid = savedInstanceState.getString("uuid");
        }
        // The order-type view exists only when the category code and its menu flag both match;
        // bindViews checks the same condition before adding it as the adapter header.
        if (("101".equals(orderType.getCategoryCode()) && SpHelper.getMenu().isApp_distributor_sale_order_st()) || ("102".equals(orderType.getCategoryCode()) && SpHelper.getMenu().isApp_distributor_sale_rt_order_st())) {
            orderTypeHeaderView = View.inflate(_mActivity, R.layout.view_clue_order_header_type, null);
            bindCheckPrice(orderTypeHeaderView);
        }
        // Inflated after the order-type view because bindViews, run next, may add that view to the
        // adapter.
        headerView = View.inflate(_mActivity, R.layout.view_clue_order_header, null);
        bindViews(headerView);
    }

    @Override
    public void afterViewCreated(View savedInstanceState) {
        // Labels get size 18 and input values 16, applied after both inflated views exist.
        TextViewUtils.setTextSizeByIds(headerView, 18, new int[]{R.id.tv_user_name_tips, R.id.tv_option_1, R.id.tv_charge_user_tips, R.id.tv_delivery_date_tips, R.id.tv_buy_reason_tips, R.id.tv_salesman_tips, R.id.tv_check_price_tips, R.id.tv_b2b_time_tips, R.id.tv_decorate_option, R.id.tv_category_str, R.id.tv_order_source_tips, R.id.tv_village_tips, R.id.tv_order_tips, R.id.tv_address_language, R.id.tv_goods_str, R.id.tv_option_3, R.id.tv_category_tips, R.id.tv_company_tips, R.id.tv_channel_tips, R.id.tv_install_tips, R.id.tv_goods_tips, R.id.et_customer_tips, R.id.tv_marquee, R.id.tv_b2b_tips, R.id.tv_order_type, R.id.tv_order_control_tips});
        TextViewUtils.setTextSizeByIds(orderTypeHeaderView, 18, new int[]{R.id.tv_deposit_tips});

        TextViewUtils.setTextSizeByIds(headerView, 16, new int[]{R.id.et_earnest, R.id.tv_store, R.id.tv_delivery_date, R.id.tv_buy_reason, R.id.et_install, R.id.tv_payment, R.id.tv_decorate_company, R.id.et_order_note, R.id.et_contact_name, R.id.et_contact_phone, R.id.et_mobile_bak, R.id.tv_village, R.id.tv_area, R.id.et_address, R.id.tv_user_name, R.id.tv_clues_source, R.id.tv_business_type, R.id.tv_salesman_name, R.id.tv_charge_user_name, R.id.tv_order_date, R.id.tv_order_channel, R.id.et_activity_remark, R.id.tv_install_type, R.id.tv_deal_receiver});

        TextViewUtils.setTextSizeByIds(orderTypeHeaderView, 16, new int[]{R.id.tv_check_price});
    }

    /**
     * Used only for category 501: replaces each asterisk in these labels with two carriage-return
     * characters, so "*Name" becomes "\r\rName" and the marker no longer shows.
     */
    public final void replaceMarkedText(View rootView) {
        List<TextView> items = new ArrayList<>();
        items.add(rootView.findViewById(R.id.tv_charge_user_tips));
        items.add(rootView.findViewById(R.id.tv_delivery_date_tips));
        items.add(rootView.findViewById(R.id.tv_buy_reason_tips));
        items.add(rootView.findViewById(R.id.tv_category_str));
        items.add(rootView.findViewById(R.id.tv_order_source_tips));
        items.add(rootView.findViewById(R.id.tv_address_language));
        items.add(rootView.findViewById(R.id.tv_goods_str));
        for (TextView item : items) {
            item.setText(item.getText().toString().replace("*", "\r\r"));
        }
    }

    /**
     * The check-price view reacts to taps only for a new order, a copy or a deposit transfer; when
     * editing an existing order the loaded value is shown but cannot be changed here.
     */
    public final void bindCheckPrice(View view) {
        checkPriceText = view.findViewById(R.id.tv_check_price);
        if (orderDetail == null || isCopyOrder || isDepositTransfer) {
            checkPriceText.setOnClickListener(v -> showCheckPriceSelect());
        }
    }

    public final void bindViews(View view) {
        earnestAmountEdit = view.findViewById(R.id.et_earnest);
        //501才展现
        view.findViewById(R.id.layout_earnest1).setVisibility("501".equals(orderType.getCategoryCode()) ? View.VISIBLE : View.GONE);
        // A deposit transfer hides the earnest block even for category 501, overriding the
        // visibility set just above.
        if (isDepositTransfer) {
            view.findViewById(R.id.layout_earnest1).setVisibility(View.GONE);
        }
        userNameText = view.findViewById(R.id.tv_user_name);
        storeText = view.findViewById(R.id.tv_store);
        deliveryDateText = view.findViewById(R.id.tv_delivery_date);
        buyReasonText = view.findViewById(R.id.tv_buy_reason);
        salesmanNameText = view.findViewById(R.id.tv_salesman_name);
        chargeUserNameText = view.findViewById(R.id.tv_charge_user_name);
        businessTypeText = view.findViewById(R.id.tv_business_type);
        installIdEdit = view.findViewById(R.id.et_install);
        paymentText = view.findViewById(R.id.tv_payment);
        contactNameEdit = view.findViewById(R.id.et_contact_name);
        contactPhoneEdit = view.findViewById(R.id.et_contact_phone);
        contactMobileBakEdit = view.findViewById(R.id.et_mobile_bak);
        villageText = view.findViewById(R.id.tv_village);
        areaText = view.findViewById(R.id.tv_area);
        addressEdit = view.findViewById(R.id.et_address);
        orderNoteEdit = view.findViewById(R.id.et_order_note);
        decOrderPicsLayout = view.findViewById(R.id.decorate_order_feedback_ngl);
        receiptPicsLayout = view.findViewById(R.id.receipt_ngl);
        decorateCompanyText = view.findViewById(R.id.tv_decorate_company);
        cluesSourceText = view.findViewById(R.id.tv_clues_source);
        orderDateText = view.findViewById(R.id.tv_order_date);
        orderChannelText = view.findViewById(R.id.tv_order_channel);
        amountSummaryText = view.findViewById(R.id.tv_amount_summary);
        activityRemarkEdit = view.findViewById(R.id.et_activity_remark);
        installTypeText = view.findViewById(R.id.tv_install_type);
        goodsCountText = view.findViewById(R.id.tv_goodscount_str);
        actionLayout = view.findViewById(R.id.layout_order);
        dealReceiverText = view.findViewById(R.id.tv_deal_receiver);

        decOrderPicsLayout.setDelegate(this);
        receiptPicsLayout.setDelegate(this);
        // Starts the delivery date one day before now (span -1 in units of one day) as yyyy-MM-dd;
        // unless the user changes it, confirmDeliveryDate finds it earlier than now and asks for
        // confirmation.
        deliveryDateText.setText(TimeUtils.getStringByNow(-1L, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), 1000 * 60 * 60 * 24));
        paymentText.setText("现金0/转账0/刷卡0");
        // Payment starts at zero for all three amounts; the tag is the form the rest of the code
        // reads, the text is only for display.
        paymentText.setTag("0,0,0");
        //选择门店
        storeText.setOnClickListener(v -> showStoreSelect());
        //支付方式
        paymentText.setOnClickListener(v -> showPayInfo());
        //时间选择器
        deliveryDateText.setOnClickListener(v -> showDatePicker(deliveryDateText));
        //选择购买原因
        buyReasonText.setOnClickListener(v -> showBuyReasonSelect());
        //选择小区
        villageText.setOnClickListener(v -> startForResult(ClueCummunityListFragment.newInstance("", ""), 1));
        //选择省市区
        areaText.setOnClickListener(v -> showAreaSelect());

        // Request code 3 comes back in onFragmentResult with the chosen designer JSON; the village
        // picker above uses code 1.
        decorateCompanyText.setOnClickListener(v -> startForResult(new InteriorOrderSelectFragment(), 3));
        orderDateText.setOnClickListener(v -> showDatePicker(orderDateText));

        orderChannelText.setOnClickListener(v -> showFieldNameSelect());
        installTypeText.setOnClickListener(v -> showInstallTypeSelect());

        dealReceiverText.setOnClickListener(v -> showDealReceiverSelect());

        // Each arrow toggles its own section; the tag on the arrow records whether that section is
        // open.
        view.findViewById(R.id.tv_option_1).setOnClickListener(v -> toggleB2bFields(v, view));

        view.findViewById(R.id.tv_decorate_option).setOnClickListener(v -> toggleDecorateFields(v, view));

        view.findViewById(R.id.tv_option_3).setOnClickListener(v -> toggleSalesFields(v, view));

        // For category 501 the B2B and decorate sections are opened once at start and the label
        // asterisks removed; other types do not toggle these two sections here.
        if ("501".equals(orderType.getCategoryCode())) {
            toggleB2bFields(view.findViewById(R.id.tv_option_1), view);
            toggleDecorateFields(view.findViewById(R.id.tv_decorate_option), view);
            replaceMarkedText(view);
        }

        // Called for every order type, so the sales section is opened once at start, because a
        // null arrow tag counts as closed.
        toggleSalesFields(view.findViewById(R.id.tv_option_3), view);

        //物品列表

        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(1));
        // The adapter wraps the passed-in goods list and the type's goods-number setting; this
        // fragment receives its focus-lost events to refresh the total.
        goodsAdapter = new ClueOrderCreateAdapter(goodsBeans, orderType.getGoodsNumCanEnter());
        goodsAdapter.setListener(this);
        // Adding this header shifts adapter positions by the header count, which is why
        // onFragmentResult adds getHeaderLayoutCount before notifying a changed row.
        if (("101".equals(orderType.getCategoryCode()) && SpHelper.getMenu().isApp_distributor_sale_order_st()) || ("102".equals(orderType.getCategoryCode()) && SpHelper.getMenu().isApp_distributor_sale_rt_order_st())) {
            goodsAdapter.removeAllHeaderView();
            goodsAdapter.addHeaderView(orderTypeHeaderView);
        }
        // Clears any earlier footer so the form is never attached twice below the list.
        goodsAdapter.removeAllFooterView();
        goodsAdapter.addFooterView(view);
        recyclerView.setAdapter(goodsAdapter);
        // Taps on list items go to ClueOrderItemClickListener, which is given this fragment.
        recyclerView.addOnItemTouchListener(new ClueOrderItemClickListener(this));

        //业务类型
        if (orderDetail == null) {
            // A new order takes its business type from the order type, an existing one from its
            // stored detail; the text is later sent as the request's business type.
            businessTypeText.setText(orderType.getBusinessType());
        } else {
            businessTypeText.setText(orderDetail.getBusinessType());
        }

        //B2B 隐藏b2b的时间控制
        if ("B2B".equals(businessTypeText.getText().toString())) {
            // B2B orders never show the B2B deadline row; toggleB2bFields also leaves that row out
            // when the order type's business type is B2B, so opening the section does not show it.
            view.findViewById(R.id.layout_b2b_deadline).setVisibility(View.GONE);
        }
    }

    /**
     * Shared toggle: an arrow tag of "up" means open, anything else (null included) means closed.
     * One call flips the tag and arrow icon, then shows all listed views when the section was
     * closed or hides them when it was open.
     */
    public final void toggleViewsVisibility(View arrow, View rootView, int... views) {
        boolean isOpened = "up".equals(arrow.getTag());
        arrow.setTag(isOpened ? "down" : "up");
        if (arrow instanceof TextView) {
            TextViewUtils.setRightDrawable((TextView) arrow, isOpened ? R.drawable.ic_arrow_down : R.drawable.ic_arrow_up);
        }
        if (views != null && views.length > 0) {
            for (int id : views) {
                // 订单区域带有 false 标记时保持原状
                if (id == R.id.layout_order && rootView.findViewById(id).getTag(id) instanceof Boolean) {
                    // layout_order may carry a Boolean stored under its own id as tag key; when
                    // that value is false the view is skipped, so toggling neither shows nor hides
                    // it.
                    if (!(Boolean) rootView.findViewById(id).getTag(id)) {
                        continue;
                    }
                }
                // Every listed id must exist under rootView, since the lookup result is used
                // without a null check.
                rootView.findViewById(id).setVisibility(isOpened ? View.GONE : View.VISIBLE);
            }
        }
    }

    public final void toggleSalesFields(View arrow, View rootView) {
        toggleViewsVisibility(arrow, rootView, R.id.rv_channel_type, R.id.layout_salesman, R.id.layout_charge_user, R.id.layout_buy_reason, R.id.layout_order_date, R.id.layout_decorate_category, R.id.layout_order_channel, R.id.layout_activity_remark, R.id.layout_install_type, R.id.layout_deal_receiver);
    }

    public final void toggleB2bFields(View arrow, View rootView) {

        // The B2B list leaves out the B2B deadline row and the other list includes it; all
        // remaining ids are the same in both.
        if ("B2B".equals(orderType.getBusinessType())) {
            toggleViewsVisibility(arrow, rootView, R.id.rv_business_type, R.id.layout_delivery_date, R.id.layout_install_id, R.id.layout_category_str, R.id.rv_address, R.id.et_order_note, R.id.layout_contact, R.id.layout_order);
        } else {
            toggleViewsVisibility(arrow, rootView, R.id.rv_business_type, R.id.layout_delivery_date, R.id.layout_b2b_deadline, R.id.layout_install_id, R.id.layout_category_str, R.id.rv_address, R.id.et_order_note, R.id.layout_contact, R.id.layout_order);
        }
    }

    public final void toggleDecorateFields(View arrow, View rootView) {
        toggleViewsVisibility(arrow, rootView, R.id.layout_designer, R.id.rebatePic, R.id.layout_org, R.id.payInfo, R.id.layout_designer_phone, R.id.layout_project_manager_line);
    }

    /**
     * Sends the local paths for upload; the callback is given the target grid so the results land
     * in the grid that asked for them.
     */
    public final void uploadPhotos(BGASortableNinePhotoLayout ngl, List<String> data) {
        ApiObserver resultRespApiObserver = new ApiObserver<>(_mActivity, new ClueOrderPhotoCallback(this, ngl));
        CloudApi.instance().submitStringList(resultRespApiObserver, data);
        addDisposable(resultRespApiObserver);
    }


    /**
     * Photo picker results: request code 1 belongs to the order-photo grid and 2 to the receipt
     * grid, matching openPhotoPicker; cancelled results and other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            List<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            if (requestCode == 1) {
                uploadPhotos(decOrderPicsLayout, photos);
            } else if (requestCode == 2) {
                uploadPhotos(receiptPicsLayout, photos);
            }
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout ngl, View view, int position, ArrayList<String> models) {
        choosePhotoWithPermission(ngl, models);
    }

    public final void choosePhotoWithPermission(BGASortableNinePhotoLayout ngl, ArrayList<String> models) {
        // Opens the picker right away when both permissions are already granted, otherwise only
        // from the callback run after the permission request.
        if (PermissionUtils.isGranted("CAMERA", "STORAGE")) {
            openPhotoPicker(ngl, models);
        } else {
            Permissions.requestCameraAndStorage(() -> {
                openPhotoPicker(ngl, models);
            });
        }
    }

    public final void openPhotoPicker(BGASortableNinePhotoLayout ngl, ArrayList<String> models) {
        // Photos taken with the camera are written to a "CloudMp" folder in external storage.
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "CloudMp");
        // Limits the picker to the grid's free slots, e.g. a grid holding at most 9 with 3 already
        // filled allows 6 more.
        Intent intent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity).cameraFileDir(takePhotoDir).maxChooseCount(ngl.getMaxItemCount() - ngl.getData().size()).pauseOnScroll(false).build();
        int requestCode;
        // Grids are matched by view id to request codes; a grid that is neither of the two returns
        // without opening the picker.
        if (ngl.getId() == decOrderPicsLayout.getId()) {
            requestCode = 1;
        } else if (ngl.getId() == receiptPicsLayout.getId()) {
            requestCode = 2;
        } else {
            return;
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout ngl, View view, int position, String path, ArrayList<String> models) {
        // Removes the photo from the grid only; nothing is sent to the server.
        ngl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout ngl, View view, int position, String path, ArrayList<String> models) {
        PopupHelper.showImageGallery(_mActivity, (ImageView) view.findViewById(R.id.iv_item_nine_photo_photo), position, models);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout ngl, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    /**
     * Payment popup confirmation: the text shows the labelled amounts and the tag keeps them
     * comma-joined, e.g. 100, 0 and 50 give "100,0,50".
     */
    @Override
    public void onConfirmClicked(String cash, String transfer, String card) {
        paymentText.setText("现金" + cash + "/转账" + transfer + "/刷卡" + card);
        paymentText.setTag(cash + "," + transfer + "," + card);
    }

    //商品金额变动后刷新合计
    @Override
    public void onFocusLost() {
        refreshAmountSummary();
    }

    //选择省市区
    public final void showAreaSelect() {
        // Uses the area JSON cached in SpHelper when present and fetches the list otherwise; the
        // type used for parsing comes from ClueOrderProvinceSubscriber.
        if (StringUtils.isEmpty(SpHelper.getAddressJson())) {
            requestAreaList();
        } else {
            List<ProvinceEntity> areaList = GsonUtils.fromJson(SpHelper.getAddressJson(), new ClueOrderProvinceSubscriber(this).getType());
            showAreaPickerDialog(areaList);
        }
    }

    //门店
    public final void showStoreSelect() {
        if (storeSelectPopup == null) {
            // Built once with the request's store id at that moment and target code 2, which
            // onStoreSelected uses to tell this popup apart from the deal-receiver one.
            storeSelectPopup = (StoreSelectPopupView) new XPopup.Builder(_mActivity).asCustom(new StoreSelectPopupView(_mActivity, 2, request.getStoreId(), 1));
            storeSelectPopup.setListener(this);
        }
        storeSelectPopup.toggle();
    }

    //选择订单渠道
    public final void showFieldNameSelect() {
        if (fieldSelectPopup == null) {
            // Nothing opens until the channel list has been stored as a List in the view's tag;
            // the entry equal to the current text starts selected.
            if (orderChannelText.getTag() instanceof List) {
                List<String> d = (List<String>) orderChannelText.getTag();
                List<FieldNameEntity> list = new ArrayList<>();
                for (String text : d) {
                    FieldNameEntity bean = new FieldNameEntity("", text);
                    if (text.equals(orderChannelText.getText().toString())) {
                        bean.setSelected(true);
                    }
                    list.add(bean);
                }
                // Type 3 routes the choice to the channel branch of onConfirmClicked; store
                // changes and designer results set this popup back to null so the next tap
                // rebuilds it from the current tag.
                fieldSelectPopup = (BottomSelectPopupView) new XPopup.Builder(_mActivity).asCustom(new BottomSelectPopupView(_mActivity, list, 3));
                fieldSelectPopup.setListener(this);
                fieldSelectPopup.show();
            }
        } else {
            fieldSelectPopup.toggle();
        }
    }

    //选择购买原因
    public final void showBuyReasonSelect() {
        // Unlike the other selects this popup is built anew on each tap, with type 1 for the
        // buy-reason branch of onConfirmClicked.
        BottomSelectPopupView popupView = (BottomSelectPopupView) new XPopup.Builder(_mActivity).asCustom(new BottomSelectPopupView(_mActivity, OptionLists.getDecorateStyleList(), 1));
        ((BottomSelectPopupView) popupView.show()).setListener(this);
    }

    //选择时间
    public final void showDatePicker(TextView textView) {
        // The wheels start on today; the picked date is written back into the given view as
        // yyyy-MM-dd.
        Calendar now = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 and 11 are the first and last month of the two
        // fixed bounds.
        startDate.set(1970, 0, 1);
        endDate.set(2050, 11, 31);
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(_mActivity, (date, v) -> textView.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA))));
        //年月日时分秒 的显示与否
        timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        timePickerBuilder.setCancelText("取消");
        timePickerBuilder.setSubmitText("确定");
        timePickerBuilder.setContentTextSize(16);
        timePickerBuilder.setTitleText("");
        timePickerBuilder.setSubmitColor(0xff33cccc);
        timePickerBuilder.setCancelColor(0xff999999);
        timePickerBuilder.setTitleBgColor(0xffffffff);
        timePickerBuilder.setBgColor(0xffffffff);
        timePickerBuilder.setDate(now);
        // The order date cannot be later than today, while the delivery date may go up to the
        // fixed end bound.
        timePickerBuilder.setRangDate(startDate, (textView == orderDateText) ? now : endDate);
        timePickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        timePickerBuilder.isCenterLabel(false);
        timePickerBuilder.isDialog(false);
        timePickerBuilder.build().show();
    }

    //校验手机号
    public final boolean isValidPhone(String phone) {
        // A number must first pass the exact mobile pattern; the checks after it can only reject
        // more numbers.
        if (!RegexUtils.isMobileExact(phone)) {
            return false;
        }
        //同一字符连续出现9次视为无效
        String pattern = "^.*(.)\\1{8}.*$";
        // The back-reference matches any character followed by eight more copies of itself, so a
        // number with nine equal digits in a row, such as 13999999999, is rejected.
        if (RegexUtils.isMatch(pattern, phone)) {
            return false;
        }
        // Runs of nine ascending or descending digits are rejected anywhere in the number.
        if (phone.contains("123456789") || phone.contains("012345678") || phone.contains("987654321") || phone.contains("876543210")) {
            return false;
        }
        return true;
    }

    //求和
    public final void refreshAmountSummary() {
        // Recomputes the footer total from the adapter: type-0 rows add their total price and
        // count, type-1 rows add only their count, and any other row type adds nothing.
        BigDecimal sum = BigDecimal.ZERO;
        int count = 0;
        for (int i = 0; i < goodsAdapter.getData().size(); i++) {
            if (goodsAdapter.getItem(i).getItemType() == 0) {
                String amount = goodsAdapter.getItem(i).getAddGoodsEntity().getGoodsTotalPrice();
                if (!StringUtils.isEmpty(amount)) {
                    // Empty prices are skipped, so a row with no price still adds its count; e.g.
                    // a type-0 row of 2 at "12.5" and a type-1 row of 1 give sum 12.5 and count 3.
                    sum = sum.add(BigDecimal.valueOf(Double.valueOf(amount)));
                }
                count += goodsAdapter.getItem(i).getAddGoodsEntity().getGoodsNum();
            } else if (goodsAdapter.getItem(i).getItemType() == 1) {
                count += goodsAdapter.getItem(i).getAddGoodsEntity().getGoodsNum();
            }
        }
        // Stored before formatting so the payment popup receives the raw plain string.
        goodsTotalAmount = sum.toPlainString();
        String amountStr;
        // A zero sum prints as "0" whatever its scale, and then shows with the default fraction
        // ".00".
        if (0 == sum.signum()) {
            amountStr = "0";
        } else {
            amountStr = sum.toPlainString();
        }
        if (StringUtils.isEmpty(amountStr))
            amountStr = "";
        amountStr = amountStr.trim();
        // Splits at the decimal point so the whole and fraction parts get different sizes: "12.5"
        // shows "12" large and ".5" small, and a price "10" parsed through a double is held as
        // 10.0 and shows "10" and ".0".
        String[] amountArray = amountStr.split("[.]");
        String smallAmount = "00";
        if (amountArray.length > 1) {
            amountStr = amountArray[0];
            smallAmount = amountArray[1];
        }

        SpanUtils span = SpanUtils.with(amountSummaryText);
        // Count and currency label use size 14 and the accent colour, the whole amount bold 18
        // black, the fraction bold 12 black; each style applies to the text appended just before
        // it.
        span.append("共\r" + count + "\r件产品" + "\r\r\r" +
                "合计:" + "¥");
        span.setFontSize(14, true);
        span.setForegroundColor(ContextCompat.getColor(_mActivity, R.color.color_E2553E));
        span.append(amountStr);
        span.setFontSize(18, true);
        span.setBold();
        span.setForegroundColor(0xff000000);
        span.append("." + smallAmount);
        span.setFontSize(12, true);
        span.setBold();
        span.setForegroundColor(0xff000000);
        span.create();

        // Keeps an already built payment popup in step with the new total.
        if (payInfoPopup != null) {
            payInfoPopup.setOrderAmount(goodsTotalAmount);
        }
    }

    /**
     * targetStore matches the code passed to each StoreSelectPopupView: 2 is the store popup and 3
     * the deal-receiver popup; any other value is ignored.
     */
    @Override
    public void onStoreSelected(StoreEntity storeBean, int targetStore) {
        if (targetStore == 2) {
            storeText.setText(storeBean.getCode() + "/" + storeBean.getAbbreviation());
            // The store is kept in request as org id and full name, while the view shows
            // code/abbreviation.
            request.setStoreId(storeBean.getOrgId());
            request.setStoreName(storeBean.getName());
            //显示关联引流渠道
            requestDecorateCompany();
            //选择渠道时，由于列表数据可能发生改变，所以，每次点击需要动态去加载
            fieldSelectPopup = null;
            // Loads details for the newly chosen store; this and the channel reload run on every
            // store change.
            requestStoreInfo(storeBean.getOrgId());
        } else if (targetStore == 3) {
            // The deal receiver is kept by the selected entry's id, not its org id as the store
            // is.
            dealReceiverText.setText(storeBean.getName());
            request.setDealReceiverId(storeBean.getId());
            request.setDealReceiverName(storeBean.getName());
        }
    }

    public final void showCheckPriceSelect() {
        if (checkPriceSelectPopup == null) {
            // Preselects the tag's code, or "1" when nothing has been picked yet; type 5 sends the
            // choice to the check-price branch.
            checkPriceSelectPopup = (BottomSelectPopupView) new XPopup.Builder(_mActivity).asCustom(new BottomSelectPopupView(_mActivity, OptionLists.getYesNoOptionsReversed(), checkPriceText.getTag() == null ? "1" : (String) checkPriceText.getTag(), 5)).show();
            checkPriceSelectPopup.setListener(this);
        } else {
            checkPriceSelectPopup.toggle();
        }
    }

    //是否店内成交
    public final void showInstallTypeSelect() {
        if (installTypeSelectPopup == null) {
            // Starts with "1" selected; type 4 sends the choice to the install-type branch, which
            // stores the code in the view tag.
            installTypeSelectPopup = (BottomSelectPopupView) new XPopup.Builder(_mActivity).asCustom(new BottomSelectPopupView(_mActivity, OptionLists.getYesNoOptionsPlain(), "1", 4)).show();
            installTypeSelectPopup.setListener(this);
        } else {
            installTypeSelectPopup.toggle();
        }
    }

    //支付方式
    public final void showPayInfo() {
        if (payInfoPopup == null) {
            // Takes the payment tag and the current total only at creation; later totals reach it
            // through refreshAmountSummary.
            payInfoPopup = (PayInfoPopupView) new XPopup.Builder(_mActivity).asCustom(new PayInfoPopupView(_mActivity, (String) paymentText.getTag(), goodsTotalAmount));
            payInfoPopup.setListener(this);
        }
        payInfoPopup.toggle();
    }

    public final void showDealReceiverSelect() {
        if (dealReceiverSelectPopup == null) {
            // Uses target 3 and the current deal-receiver id, so choices come back to the
            // deal-receiver branch of onStoreSelected.
            dealReceiverSelectPopup = (StoreSelectPopupView) new XPopup.Builder(_mActivity).asCustom(new StoreSelectPopupView(_mActivity, 3, request.getDealReceiverId(), 6));
            dealReceiverSelectPopup.setListener(this);
        }
        dealReceiverSelectPopup.toggle();
    }

    /**
     * type is the code given to each BottomSelectPopupView: 1 buy reason, 3 order channel, 4
     * install type, 5 check price; value is the shown label and name the code. Buy reason goes
     * straight into request, while install type and check price wait in view tags until
     * validateAndFillRequest.
     */
    @Override
    public void onConfirmClicked(String name, String value, int type) {
        if (type == 1) {
            buyReasonText.setText(value);
            request.setBuyReason(name);
        } else if (type == 3) {
            // Only the channel label is kept; validateAndFillRequest later sends this text as the
            // order channel.
            orderChannelText.setText(value);
        } else if (type == 4) {
            installTypeText.setText(value);
            installTypeText.setTag(name);
        } else if (type == 5) {
            checkPriceText.setText(value);
            checkPriceText.setTag(name);
        }
    }

    //获取购买原因
    public final String getBuyReasonName(String reason) {
        // Turns a stored buy-reason code from "1" to "5" into its display label; null and any
        // other code give an empty string.
        if (reason == null) {
            return "";
        }
        switch (reason) {
            case "1":
                return "毛坯新装";
            case "2":
                return "厨电更新";
            case "3":
                return "全屋重装";
            case "4":
                return "厨房重装";
            case "5":
                return "增加购买";
            default:
                return "";
        }
    }

    //校验并填充请求
    public final String validateAndFillRequest() {
        // Returns the first failing rule's message, or null after copying the form into request.
        // Rows are checked first, then form fields in a fixed order, so the user sees one message
        // at a time, and request is filled only when every check passes.
        BigDecimal sum = BigDecimal.ZERO;
        int count = 0;
        List<OrderGoodsEntity> goodsList = new ArrayList<>();
        for (int i = 0; i < goodsAdapter.getData().size(); i++) {
            if (goodsAdapter.getItem(i).getItemType() == 0) {
                // Type-0 rows need a non-zero count, a price, and a count no higher than the
                // type's maximum; type-1 rows get the same count checks but need no price.
                if (goodsAdapter.getItem(i).getAddGoodsEntity().getGoodsNum() == 0) {
                    return "产品数量不能为0，请重新输入";
                }
                String mount = goodsAdapter.getItem(i).getAddGoodsEntity().getGoodsTotalPrice();
                if (StringUtils.isEmpty(mount)) {
                    return "产品价格不能为空，请重新输入";
                }
                if (goodsAdapter.getItem(i).getAddGoodsEntity().getGoodsNum() > orderType.getGoodsNumMax()) {
                    return "产品数量不能超过" + orderType.getGoodsNumMax();
                }
                sum = sum.add(BigDecimal.valueOf(Double.valueOf(mount)));
                // Each row first gets its 1-based adapter index as sort; the success branch
                // renumbers them by list order, so rows at indexes 0 and 2 end as "1" and "2".
                goodsAdapter.getItem(i).getAddGoodsEntity().setSort((i + 1) + "");
                goodsList.add(goodsAdapter.getItem(i).getAddGoodsEntity());
                count += goodsAdapter.getItem(i).getAddGoodsEntity().getGoodsNum();
            } else if (goodsAdapter.getItem(i).getItemType() == 1) {
                if (goodsAdapter.getItem(i).getAddGoodsEntity().getGoodsNum() == 0) {
                    return "赠品数量不能为0，请重新输入";
                }
                if (goodsAdapter.getItem(i).getAddGoodsEntity().getGoodsNum() > orderType.getGoodsNumMax()) {
                    return "赠品数量不能超过" + orderType.getGoodsNumMax();
                }
                goodsAdapter.getItem(i).getAddGoodsEntity().setSort((i + 1) + "");
                goodsList.add(goodsAdapter.getItem(i).getAddGoodsEntity());
                count += goodsAdapter.getItem(i).getAddGoodsEntity().getGoodsNum();
            }
        }
        // goodsList holds only type-0 and type-1 rows, so a list made only of other row types
        // counts as empty.
        if (goodsList.size() == 0) {
            return "商品不能为空，请重新选择";
        } else if ("501".equals(orderType.getCategoryCode()) && StringUtils.isEmpty(earnestAmountEdit.getText().toString())) {
            // Category 501 needs an earnest amount but skips the delivery, buy-reason, contact,
            // area, channel and install-type checks that follow.
            return "定金金额不能为空，请重新输入";
        } else if (StringUtils.isEmpty(request.getStoreId())) {
            return "门店不能为空，请重新输入";
        } else if (!"501".equals(orderType.getCategoryCode()) && StringUtils.isEmpty(deliveryDateText.getText().toString())) {
            return "要货日期不能为空，请重新输入";
        } else if (StringUtils.isEmpty(request.getBuyReason()) && "BBC".equals(orderType.getBusinessType()) && !"501".equals(orderType.getCategoryCode())) {
            // The buy reason is required only for BBC business types outside category 501.
            return "购买原因不能为空，请重新输入";
        } else if (!"501".equals(orderType.getCategoryCode()) && StringUtils.isEmpty(contactNameEdit.getText().toString())) {
            return "收货人不能为空，请重新输入";
        } else if (!"501".equals(orderType.getCategoryCode()) && StringUtils.isEmpty(contactPhoneEdit.getText().toString())) {
            return "手机号不能为空，请重新输入";
        } else if (!"501".equals(orderType.getCategoryCode()) && !isValidPhone(contactPhoneEdit.getText().toString())) {
            return "手机号输入错误，请重新输入";
        } else if (!"501".equals(orderType.getCategoryCode()) && StringUtils.isEmpty(areaText.getText().toString())) {
            return "省市区不能为空，请重新输入";
        } else if (!"501".equals(orderType.getCategoryCode()) && (StringUtils.isEmpty(request.getProviceId()) || StringUtils.isEmpty(request.getCityId()) || StringUtils.isEmpty(request.getCountyId()))) {
            // All three area codes are required, not just the area text, because the text can be
            // set by a community result whose codes failed to parse.
            return "当前省市区信息异常，请重新选择";
        } else if (!"501".equals(orderType.getCategoryCode()) && StringUtils.isEmpty(addressEdit.getText().toString().trim())) {
            return "详细地址不能为空，请重新输入";
        } else if (EmojiUtils.containsEmoji(addressEdit.getText().toString())) {
            // The emoji check on the address applies to every category, 501 included.
            return "详细地址中含有表情符号，请去除表情符号后再下单！";
        } else if (!"501".equals(orderType.getCategoryCode()) && StringUtils.isEmpty(orderChannelText.getText().toString())) {
            return "订单渠道不能为空";
        } else if (!"501".equals(orderType.getCategoryCode()) && StringUtils.isEmpty((String) installTypeText.getTag())) {
            return "是否店内成交不能为空";
        } else if (!"501".equals(orderType.getCategoryCode()) && !StringUtils.isEmpty(orderChannelText.getText().toString()) && ("经销商签约家装".equals(orderChannelText.getText().toString()) || "经销商签约定制橱柜".equals(orderChannelText.getText().toString())) && (decorateCompanyText.getTag() == null || StringUtils.isEmpty(decorateCompanyText.getTag().toString()))) {
            // When the channel is one of the two named dealer-signed channels, a decorate company
            // must be present in the company view's tag.
            return "请关联引流渠道";
        } else {
            // Rows carrying a card id are marked to be consumed, and every row's sort is
            // renumbered by its list position.
            for (int i = 0; i < goodsList.size(); i++) {
                if (!StringUtils.isEmpty(goodsList.get(i).getCardId())) {
                    goodsList.get(i).setNeedConsume("1");
                }
                goodsList.get(i).setSort((i + 1) + "");
            }
            if (paymentText.getTag() != null) {
                String payment = (String) paymentText.getTag();
                String[] paymentArray = payment.split(",");
                // Amounts are copied only when the tag splits into exactly three parts; any other
                // shape leaves the request amounts as they were.
                if (paymentArray.length == 3) {
                    request.setCashAmount(paymentArray[0]);
                    request.setTransferAmount(paymentArray[1]);
                    request.setCardAmount(paymentArray[2]);
                }
            }
            // goodsAmount is the type-0 price sum, while the goods count sent below includes
            // type-1 rows as well.
            request.setGoodsAmount(sum.toPlainString());
            request.setUserName(userNameText.getText().toString());
            request.setContactName(contactNameEdit.getText().toString());
            request.setContactMobile(contactPhoneEdit.getText().toString());
            request.setDeliveryAddress(addressEdit.getText().toString());
            request.setOrderNote(orderNoteEdit.getText().toString());
            request.setDeliveryDate(deliveryDateText.getText().toString());
            request.setCluesId(cluesId);
            StringBuilder picsBuilder = new StringBuilder();
            // Photo paths are joined with commas and the trailing comma dropped, e.g. "a" and "b"
            // give "a,b"; with no photos the field keeps its earlier value.
            for (String pic : decOrderPicsLayout.getData()) {
                picsBuilder.append(pic).append(",");
            }
            if (picsBuilder.length() > 0) {
                request.setDecOrderPics(picsBuilder.substring(0, picsBuilder.length() - 1));
            }
            ArrayList<String> receiptPics = receiptPicsLayout.getData();
            // Only the first receipt picture is sent.
            if (receiptPics != null && receiptPics.size() > 0) {
                request.setReceiptUrl(receiptPics.get(0));
            }
            request.setBusinessType(businessTypeText.getText().toString());
            request.setGoodsNum(String.valueOf(count));
            request.setInstallId(installIdEdit.getText().toString());
            request.setContactMobileBak(contactMobileBakEdit.getText().toString());
            request.setAddress(addressEdit.getText().toString());
            request.setGoodsList(goodsList);
            // Copies the decorate-company JSON fields into request when the tag is set.
            if (decorateCompanyText.getTag() != null) {
                applyDecorateCompanyToRequest(decorateCompanyText.getTag().toString());
            }

            request.setOrderType(orderType.getCategoryCode());
            if ("501".equals(orderType.getCategoryCode())) {
                request.setEarnestAmount(earnestAmountEdit.getText().toString());
            }
            request.setVillageName(villageText.getText().toString());
            request.setOrderDate(orderDateText.getText().toString());
            request.setOrderChannel(orderChannelText.getText().toString());
            request.setUuid(uuid);
            request.setIsInStore((String) installTypeText.getTag());
            // Spaces are removed from the adviser, input and manager names before sending.
            if (!StringUtils.isEmpty(request.getAdviserName())) {
                request.setAdviserName(request.getAdviserName().replaceAll(" ", ""));
            }
            if (!StringUtils.isEmpty(request.getInputName())) {
                request.setInputName(request.getInputName().replaceAll(" ", ""));
            }
            if (!StringUtils.isEmpty(request.getManagerName())) {
                request.setManagerName(request.getManagerName().replaceAll(" ", ""));
            }
            request.setActivityRemark(activityRemarkEdit.getText().toString());
            // checkPriceText is null when the order-type view was not inflated; the request then
            // keeps the "1" set in applySalesman.
            if (checkPriceText != null && checkPriceText.getTag() != null)
                request.setIsCheckPrice((String) checkPriceText.getTag());
            if (!StringUtils.isEmpty(centralPurchaseCode)) {
                request.setCentralPurchase(centralPurchaseCode);
            }
            // The order id is set as id only for a plain edit; copies and transfers carry it as
            // parent in saveOrder instead.
            if (!StringUtils.isEmpty(orderId) && !isCopyOrder && !isDepositTransfer) {
                request.setId(orderId);
            }
            return null;
        }
    }

    public final void enableSubmitButton() {
        // Does nothing when the button was never bound.
        if (submitButton != null) {
            submitButton.setEnabled(true);
        }
    }

    //省市区选择有三级联动
    public final void showAreaPickerDialog(List<ProvinceEntity> data) {
        // Builds three parallel lists for the linked wheels: index i of the first list is a
        // province, options2Items.get(i) its cities, and options3Items.get(i).get(j) the counties
        // of city j.
        List<AreaEntity> options1Items = new ArrayList<>();
        List<List<AreaEntity>> options2Items = new ArrayList<>();
        List<List<List<AreaEntity>>> options3Items = new ArrayList<>();
        for (ProvinceEntity province : data) {
            options1Items.add(new AreaEntity(province));
            List<AreaEntity> cities = new ArrayList<>();
            List<List<AreaEntity>> counties = new ArrayList<>();
            for (CityEntity city : province.getSubcollection()) {
                cities.add(new AreaEntity(city));
                List<AreaEntity> county = new ArrayList<>(city.getSubcollection());
                counties.add(county);
            }
            options2Items.add(cities);
            options3Items.add(counties);
        }
        int option1 = 0;
        int option2 = 0;
        int option3 = 0;
        // Preselection happens only when all three codes are known; otherwise each wheel starts at
        // index 0.
        boolean isSelected = !StringUtils.isEmpty(provinceId) && !StringUtils.isEmpty(cityId) && !StringUtils.isEmpty(countyId);
        if (isSelected) {
            for (int i = 0; i < options1Items.size(); i++) {
                if (provinceId.equals(options1Items.get(i).getAreaCode())) {
                    option1 = i;
                    break;
                }
            }
            // Each level is searched inside the parent found above, and a code not found leaves
            // that level at 0; e.g. province found at 4 but city missing gives 4 and 0, and
            // counties are then searched under city 0.
            for (int i = 0; i < options2Items.get(option1).size(); i++) {
                if (cityId.equals(options2Items.get(option1).get(i).getAreaCode())) {
                    option2 = i;
                    break;
                }
            }

            for (int i = 0; i < options3Items.get(option1).get(option2).size(); i++) {
                if (countyId.equals(options3Items.get(option1).get(option2).get(i).getAreaCode())) {
                    option3 = i;
                    break;
                }
            }
        }
        // On confirm the area text becomes the three names joined, and both request and the three
        // code fields take the chosen codes, so the next opening preselects them.
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(_mActivity, (options1, options2, options3, v) -> {
            areaText.setText(String.format("%s%s%s", options1Items.get(options1).getAreaName(), options2Items.get(options1).get(options2).getAreaName(), options3Items.get(options1).get(options2).get(options3).getAreaName())); //返回的分别是三个级别的选中位置
            request.setProviceId(options1Items.get(options1).getAreaCode());
            request.setProviceName(options1Items.get(options1).getAreaName());
            request.setCityId(options2Items.get(options1).get(options2).getAreaCode());
            request.setCityName(options2Items.get(options1).get(options2).getAreaName());
            request.setCountyId(options3Items.get(options1).get(options2).get(options3).getAreaCode());
            request.setCountyName(options3Items.get(options1).get(options2).get(options3).getAreaName());
            provinceId = options1Items.get(options1).getAreaCode();
            cityId = options2Items.get(options1).get(options2).getAreaCode();
            countyId = options3Items.get(options1).get(options2).get(options3).getAreaCode();
        });
        OptionsPickerView pvCustomOptions = optionsPickerBuilder.setCancelText("取消").setSubmitText("确定").setContentTextSize(16).setTitleText("").setSubmitColor(0xff33cccc).setCancelColor(0xff999999).setTitleBgColor(0xffffffff).setBgColor(0xffffffff).setSelectOptions(option1, option2, option3).build();
        // The lists are set after build; the preselected indexes were given to the builder.
        pvCustomOptions.setPicker(options1Items, options2Items, options3Items);
        pvCustomOptions.show();
    }

    /**
     * Back press always asks first and is consumed, so leaving happens only through the popup's
     * confirm action.
     */
    @Override
    public boolean onBackPressedSupport() {
        showExitConfirm();
        return true;
    }

    //退出确认
    public final void showExitConfirm() {
        // The confirming label pops this fragment; the cancelling label has no action.
        CenterHintPopupView centerHintPopupView = (CenterHintPopupView) new XPopup.Builder(_mActivity).asCustom(new CenterHintPopupView(_mActivity, "当前操作未保存，是否退出", "是", this::pop, "否", null));
        centerHintPopupView.show();
    }

    //请求省市区数据
    public final void requestAreaList() {
        // Fetches the province list with a ProvinceSaveSubscriber given this fragment;
        // applyProvinceListOf is the static path for showing a list in the picker.
        ApiObserver resultRespApiObserver = new ApiObserver<>(_mActivity, new ProvinceSaveSubscriber(this));
        CloudApi.instance().fetchProvinces(resultRespApiObserver);
        addDisposable(resultRespApiObserver);
    }

    //请求线索
    public final void requestClueDetail() {
        // Fetches the clue for cluesId; applySalesman calls this as its last step.
        ApiObserver resultRespApiObserver = new ApiObserver<>(_mActivity, new ClueEntityCallback(this));
        CloudApi.instance().fetchClue(resultRespApiObserver, cluesId);
        addDisposable(resultRespApiObserver);
    }

    /**
     * Results from child screens, matched by the codes used with startForResult; anything other
     * than RESULT_OK is ignored.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) { //小区/地址
                villageText.setText(data.getString("param2"));
                areaText.setText(data.getString("param5"));
                // The area can be changed by hand only when the community result carried no area
                // text.
                areaText.setEnabled(StringUtils.isEmpty(data.getString("param5")));
                // param6 is read as six comma-separated parts, id then name for province, city and
                // county; a missing param6 or fewer parts throws inside the try, is printed, and
                // whatever was set before the failure stays set.
                try {
                    String[] temp = data.getString("param6").split(",");
                    //获取返回的省市区
                    request.setProviceId(temp[0]);
                    request.setProviceName(temp[1]);
                    request.setCityId(temp[2]);
                    request.setCityName(temp[3]);
                    request.setCountyId(temp[4]);
                    request.setCountyName(temp[5]);
                    provinceId = temp[0];
                    cityId = temp[2];
                    countyId = temp[4];
                    String villageAddress = data.getString("param3");
                    if (!StringUtils.isEmpty(villageAddress)) {
                        // Strips the province, city and county names out of the returned address
                        // so only the remaining part fills the address field.
                        villageAddress = villageAddress.replace(temp[1], "").replace(temp[3], "").replace(temp[5], "");
                        addressEdit.setText(villageAddress);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 2) {
                // Request code 2 returns changes for one goods row, identified by its data
                // position.
                int position = data.getInt("param1");
                ClueOrderCreateBean bean = goodsAdapter.getItem(position);
                if (bean != null) {
                    // Flag "0" is raised to "1"; any other flag is kept.
                    if ("0".equals(bean.getAddGoodsEntity().getFlag())) {
                        bean.getAddGoodsEntity().setFlag("1");

                    }
                    if (!StringUtils.isEmpty(data.getString("param2"))) {
                        bean.getAddGoodsEntity().setId(data.getString("param2"));
                    }
                    String oldNote = bean.getAddGoodsEntity().getGoodsNote();
                    String newNote = data.getString("param3");

                    // With an old note, the first of three fixed labels it starts with is removed
                    // (replace drops every occurrence of that label) and the new note goes in
                    // front of what remains, e.g. old "<label> extra" with new "X" gives "X
                    // extra".
                    if (StringUtils.isEmpty(oldNote)) {
                        bean.getAddGoodsEntity().setGoodsNote(newNote);
                    }  else {
                        final String note1 = "库房样机销售";
                        if (oldNote.startsWith(note1)) {
                            oldNote = oldNote.replace(note1, "");
                        } else {
                            final String note2 = "门店样机销售";
                            if (oldNote.startsWith(note2)) {
                                oldNote = oldNote.replace(note2, "");
                            } else {
                                final String note3 = "上样/出样";
                                if (oldNote.startsWith(note3)) {
                                    oldNote = oldNote.replace(note3, "");
                                }
                            }
                        }
                        bean.getAddGoodsEntity().setGoodsNote(newNote + oldNote);
                    }
                    // Card fields are always overwritten, and needConsume is set to "1" even when
                    // no card id came back.
                    bean.getAddGoodsEntity().setCardId(data.getString("param4"));
                    bean.getAddGoodsEntity().setCardNo(data.getString("param5"));
                    bean.getAddGoodsEntity().setNeedConsume("1");
                    String goodsPrice = data.getString("param6");

                    if (!StringUtils.isEmpty(goodsPrice)) {
                        BigDecimal totalPrice = new BigDecimal(goodsPrice);
                        bean.getAddGoodsEntity().setGoodsPrice(totalPrice.toPlainString());
                        // param6 is the unit price: the row total is count times price rounded
                        // half up to two places, e.g. 3 × 19.999 = 59.997 gives "60.00".
                        totalPrice = new BigDecimal(bean.getAddGoodsEntity().getGoodsNum()).multiply(totalPrice);
                        bean.getAddGoodsEntity().setGoodsTotalPrice(totalPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                    }

                    String goodsName = data.getString("param7");
                    if (!StringUtils.isEmpty(goodsName)) {
                        bean.getAddGoodsEntity().setCardName(goodsName);
                    }
                    // Adds the header count because adapter positions include the header while
                    // data positions do not.
                    goodsAdapter.notifyItemChanged(position + goodsAdapter.getHeaderLayoutCount());
                    refreshAmountSummary();
                }
            } else if (requestCode == 3) {
                // The designer tag is set first because requestDecorateCompany reads its company
                // code as a query parameter.
                applyDecorateDesigner(data.getString("param1"));
                //设计师带过来后 统一调用一次渠道
                requestDecorateCompany();
                //选择渠道时，由于列表数据可能发生改变，所以，每次点击需要动态去加载
                fieldSelectPopup = null;
            }
        }
    }

    //填充线索数据
    public final void applyClueData(ClueEntity bean) {
        // Copies a loaded clue into the form and request; the clue's charge user becomes both clue
        // salesman and manager. For a copied order the store comes from the existing order,
        // otherwise from the clue, and channels are requested last so store and clue source are
        // already in request.
        request.setCluesCreatedDate(bean.getCreatedDate());
        userNameText.setText(bean.getCustomerName());
        cluesSourceText.setText(bean.getCluesSourceValue());
        request.setCluesSourceCode(bean.getCluesSource());
        request.setCluesSourceName(bean.getCluesSourceValue());
        chargeUserNameText.setText(bean.getChargeUserName());
        request.setCluesSalesmanId(bean.getChargeUserId());
        request.setManagerId(bean.getChargeUserId());
        request.setManagerName(bean.getChargeUserName());
        request.setChargeUserPhone(bean.getChargeUserPhone());
        contactNameEdit.setText(bean.getCustomerName());
        contactPhoneEdit.setText(bean.getCustomerPhone());
        villageText.setText(bean.getVillageName());
        // Area codes are taken only when the clue has a province name; otherwise provinceId and
        // the others keep the defaults from applySalesman, while request gets no area codes here.
        if (!StringUtils.isEmpty(bean.getProvinceName())) {
            areaText.setText(bean.getProvinceName() + bean.getCityName() + bean.getCountyName());
            // The area stays editable when the clue has no village or the area text is empty.
            areaText.setEnabled(StringUtils.isEmpty(bean.getVillageName()) || StringUtils.isEmpty(areaText.getText().toString()));
            request.setProviceId(bean.getProvinceId());
            request.setProviceName(bean.getProvinceName());
            request.setCityId(bean.getCityId());
            request.setCityName(bean.getCityName());
            request.setCountyId(bean.getCountyId());
            request.setCountyName(bean.getCountyName());
            provinceId = bean.getProvinceId();
            cityId = bean.getCityId();
            countyId = bean.getCountyId();
        }
        request.setCompanyId(bean.getCompanyId());
        request.setCompanyName(bean.getCompanyName());
        if (bean.getDecorateDesignerJson() != null) {
            applyDecorateDesigner(bean.getDecorateDesignerJson());
        }
        String address = bean.getAddress();
        // Strips province, city and county names from the address only when the address and all
        // three names are present.
        if (!StringUtils.isEmpty(address) && !StringUtils.isEmpty(bean.getProvinceName()) && !StringUtils.isEmpty(bean.getCityName()) && !StringUtils.isEmpty(bean.getCountyName())) {
            address = address.replace(bean.getProvinceName(), "").replace(bean.getCityName(), "").replace(bean.getCountyName(), "");
        }
        addressEdit.setText(address);
        // The order date starts as today; fillOrderDetail may replace it for a plain edit.
        orderDateText.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)));
        // Runs after the clue fields so values from the existing order overwrite clue values
        // wherever both set the same field.
        if (orderDetail != null) {
            fillOrderDetail(orderDetail);
        }
        if (isCopyOrder && orderDetail != null) {
            request.setStoreId(orderDetail.getStoreId());
            request.setStoreName(orderDetail.getStoreName());
            storeText.setText(orderDetail.getStoreCode() + "/" + orderDetail.getStoreName());

            requestStoreInfo(orderDetail.getStoreId());
        } else {
            request.setStoreId(bean.getStroeId());
            request.setStoreName(bean.getStroeName());
            storeText.setText(bean.getStroeName());
            requestStoreInfo(bean.getStroeId());
        }
        requestDecorateCompany();
    }

    /**
     * Sends request to the order-check endpoint; ClueOrderCreateSubscriber receives the answer.
     */
    public final void createOrder() {
        ApiObserver resultRespApiObserver = new ApiObserver<>(_mActivity, new ClueOrderCreateSubscriber(this));
        CloudApi.instance().orderCheck(resultRespApiObserver, request);
        addDisposable(resultRespApiObserver);
    }

    //请求门店信息
    public final void requestStoreInfo(String id) {
        // An empty id sends nothing.
        if (!StringUtils.isEmpty(id)) {
            ApiObserver resultRespApiObserver = new ApiObserver<>(_mActivity, new ClueStoreSelectCallback(this), false);
            CloudApi.instance().fetchStore(resultRespApiObserver, id);
            addDisposable(resultRespApiObserver);
        }
    }

    /**
     * Seeds request with the order type's settings and the current user as adviser, input user and
     * deal receiver, and takes the user's store area as picker defaults; check price defaults to
     * "1" and is only changed through the check-price view.
     */
    public final void applySalesman(MineResp userInfo) {
        request.setGoodsNumCanEnter(orderType.getGoodsNumCanEnter());
        request.setStorage(orderType.getLocationType());
        request.setIsCheckPrice("1");
        salesmanNameText.setText(userInfo.getName());
        request.setAdviserId(String.valueOf(userInfo.getId()));
        request.setInputId(String.valueOf(userInfo.getId()));
        request.setAdviserName(String.valueOf(userInfo.getName()));
        request.setInputName(String.valueOf(userInfo.getName()));
        provinceId = userInfo.getStoreProvicenId();
        cityId = userInfo.getStoreCityId();
        countyId = userInfo.getStoreCountyId();
        dealReceiverText.setText(userInfo.getName());
        request.setDealReceiverId(String.valueOf(userInfo.getId()));
        request.setDealReceiverName(userInfo.getName());
        // The clue fetch comes last so all these defaults are in place before the clue is
        // requested.
        requestClueDetail();
    }

    /**
     * Builds up to three query parameters: clue source code as clusCode, store id, and the
     * decorate company code unless its type is "2"; missing values are left out, so an early call
     * may carry none of them.
     */
    public final void requestDecorateCompany() {
        if (request == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>(3);

        if (!StringUtils.isEmpty(request.getCluesSourceCode())) {
            params.put("clusCode", request.getCluesSourceCode());
        }

        if (!StringUtils.isEmpty(request.getStoreId())) {
            params.put("storeId", request.getStoreId());
        }
        if (decorateCompanyText.getTag() != null && !StringUtils.isEmpty(decorateCompanyText.getTag().toString())) {
            // The JSON is parsed into a local named like the orderDetail field, which stays
            // untouched.
            DecOrderDetailEntity orderDetail = GsonUtils.fromJson(decorateCompanyText.getTag().toString(), DecOrderDetailEntity.class);
            if (!StringUtils.isEmpty(orderDetail.getDecorateCompanyCode()) && !"2".equals(orderDetail.getDecorateCompanyType())) {
                params.put("code", orderDetail.getDecorateCompanyCode());
            }
        }

        // Results go to ClueOrderChannelCallback without the default flag, like the other
        // background loads.
        ApiObserver resultRespApiObserver = new ApiObserver<>(_mActivity, new ClueOrderChannelCallback(this), false);
        CloudApi.instance().fetchOrderChannels(resultRespApiObserver, params);
        addDisposable(resultRespApiObserver);
    }

    /**
     * Copies an existing order into the form. A plain edit also takes the order's uuid, order date
     * and adviser; every case except a copy takes its deal receiver; a deposit transfer resets
     * payment to zero. Area codes go into request but not into provinceId, cityId or countyId.
     */
    public final void fillOrderDetail(DecOrderDetailEntity clueSourceEntity) {
        // An edited order brings its own uuid, replacing the one generated for this screen.
        if (!isDepositTransfer && !isCopyOrder) {
            uuid = clueSourceEntity.getUuid();
        }
        // The earnest amount is filled only for category 501.
        if ("501".equals(orderType.getCategoryCode())) {
            earnestAmountEdit.setText(clueSourceEntity.getEarnestAmount());
        }
        if (!isDepositTransfer && !isCopyOrder) {
            orderDateText.setText(clueSourceEntity.getOrderDate());
            salesmanNameText.setText(clueSourceEntity.getAdviserName());
            request.setInputId(clueSourceEntity.getAdviserId());
            request.setInputName(clueSourceEntity.getAdviserName());
            request.setAdviserId(clueSourceEntity.getAdviserId());
            request.setAdviserName(clueSourceEntity.getAdviserName());
        }
        if (!isCopyOrder) {
            dealReceiverText.setText(clueSourceEntity.getDealReceiverName());
            request.setDealReceiverId(clueSourceEntity.getDealReceiverId());
            request.setDealReceiverName(clueSourceEntity.getDealReceiverName());
        }
        orderChannelText.setText(clueSourceEntity.getOrderChannel());
        villageText.setText(clueSourceEntity.getVillageName());
        deliveryDateText.setText(clueSourceEntity.getDeliveryDate());
        buyReasonText.setText(getBuyReasonName(clueSourceEntity.getBuyReason()));
        request.setBuyReason(clueSourceEntity.getBuyReason());
        // The decorate company is shown only when the order has a designer code.
        if (!StringUtils.isEmpty(clueSourceEntity.getDesignerCode())) {
            showDecorateCompany(clueSourceEntity);
        }
        installIdEdit.setText(clueSourceEntity.getInstallId());
        contactNameEdit.setText(clueSourceEntity.getContactName());
        contactPhoneEdit.setText(clueSourceEntity.getContactMobile());
        contactMobileBakEdit.setText(clueSourceEntity.getContactMobileBak());
        areaText.setText(clueSourceEntity.getPccName());
        // The area stays editable unless both the village and the area text are present.
        areaText.setEnabled(StringUtils.isEmpty(clueSourceEntity.getVillageName()) || StringUtils.isEmpty(clueSourceEntity.getPccName()));
        if (isDepositTransfer) {
            paymentText.setText("现金0/转账0/刷卡0");
            paymentText.setTag("0,0,0");
        } else {
            paymentText.setText(String.format("现金%s/转账%s/刷卡%s", clueSourceEntity.getCashAmount(), clueSourceEntity.getTransferAmount(), clueSourceEntity.getCardAmount()));
            paymentText.setTag(clueSourceEntity.getCashAmount() + "," + clueSourceEntity.getTransferAmount() + "," + clueSourceEntity.getCardAmount());
        }
        request.setProviceId(clueSourceEntity.getProviceId());
        request.setProviceName(clueSourceEntity.getProviceName());
        request.setCityId(clueSourceEntity.getCityId());
        request.setCityName(clueSourceEntity.getCityName());
        request.setCountyId(clueSourceEntity.getCountyId());
        request.setCountyName(clueSourceEntity.getCountyName());
        addressEdit.setText(clueSourceEntity.getAddress());
        orderNoteEdit.setText(clueSourceEntity.getOrderNote());
        if (!StringUtils.isEmpty(clueSourceEntity.getDecOrderPics())) {
            // Stored pictures are split on semicolons into the grid's list.
            String[] pics = clueSourceEntity.getDecOrderPics().split(";");
            ArrayList<String> picList = new ArrayList<>(Arrays.asList(pics));
            decOrderPicsLayout.setData(picList);
        }
        if (!StringUtils.isEmpty(clueSourceEntity.getReceiptUrl())) {
            ArrayList<String> receiptList = new ArrayList<>();
            receiptList.add(clueSourceEntity.getReceiptUrl());
            receiptPicsLayout.setData(receiptList);
        }
        activityRemarkEdit.setText(clueSourceEntity.getActivityRemark());
        request.setStorage(clueSourceEntity.getStorage());
        if (checkPriceText != null) {
            // The tag keeps the raw code; the text shows one label for "0" and the other for any
            // other value, null included.
            checkPriceText.setText("0".equals(clueSourceEntity.getIsCheckPrice()) ? "是" : "否");
            checkPriceText.setTag(clueSourceEntity.getIsCheckPrice());
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the two registrations made in initContent and stops the marquee before the base
        // class tears the view down.
        EventBus.getDefault().unregister(this);
        KeyboardUtils.unregisterSoftInputChangedListener(_mActivity.getWindow());
        if (loadingTask != null) {
            loadingTask.stop();
        }
        super.onDestroyView();
    }

    public final void onSubmitClick() {
        // Disabled first so repeated taps cannot start a second submit; every path that stops the
        // chain calls enableSubmitButton.
        submitButton.setEnabled(false);

        String validateMsg = validateAndFillRequest();
        if (validateMsg != null) {
            ToastUtils.showShort(validateMsg);
            enableSubmitButton();
        } else {
            // A valid form goes on to the goods check, and the button stays disabled until a later
            // step re-enables it.
            checkGoodsStock();
        }
    }

    public final void requestBusinessTypes() {
        // Fetches marquee content with argument "1"; the observer carries the false flag like the
        // other background loads.
        ApiObserver resultRespApiObserver = new ApiObserver<>(_mActivity, new ClueMarqueeCallback(this), false);
        CloudApi.instance().fetchMarquee(resultRespApiObserver, "1");
        addDisposable(resultRespApiObserver);
    }

    //校验产品数量
    public final void checkGoodsStock() {
        // Sends the store id as a one-element list of Long and every goods id from request, so
        // validateAndFillRequest must have filled the goods list first.
        Map<String, Object> params = new HashMap<>(2);
        List<Long> storeIds = new ArrayList<>();
        storeIds.add(Long.valueOf(request.getStoreId()));
        params.put("storeId", storeIds);
        List<OrderGoodsEntity> goodsEntities = request.getGoodsList();
        if (goodsEntities != null) {
            List<Object> goodsIds = new ArrayList<>();
            for (OrderGoodsEntity bean : goodsEntities) {
                goodsIds.add(bean.getGoodsId());
            }
            params.put("goodsIds", goodsIds);
        }
        ApiObserver resultRespApiObserver = new ApiObserver<>(_mActivity, new ClueGoodsCheckCallback(this));
        CloudApi.instance().fetchGoods(resultRespApiObserver, params);
        addDisposable(resultRespApiObserver);
    }

    /**
     * Sends the filled request. With an order id, a copy submits a new order with that id as
     * parent and the source's parent as old parent, a plain edit updates that order with stage
     * "1", and a deposit transfer submits a new order with the id as parent; without an id a new
     * order is submitted.
     */
    public final void saveOrder() {
        ApiObserver resultRespApiObserver = new ApiObserver<>(_mActivity, new ClueOrderSaveSubscriber(this));
        request.setIsFromApp("2");
        if (!StringUtils.isEmpty(orderId)) {
            if (isCopyOrder) {
                request.setIsCopyOrder("1");
                request.setParentId(orderId);
                // orderDetail must be non-null on the copy path, since its parent id is read here.
                request.setOldParentId(orderDetail.getParentId());
                CloudApi.instance().submitDecOrder(resultRespApiObserver, request);
            } else if (!isDepositTransfer) {
                request.setId(orderId);
                request.setStage("1");
                CloudApi.instance().updateDecOrder(resultRespApiObserver, request);
            } else {
                request.setParentId(orderId);
                CloudApi.instance().submitDecOrder(resultRespApiObserver, request);
            }
        } else {
            CloudApi.instance().submitDecOrder(resultRespApiObserver, request);
        }
        addDisposable(resultRespApiObserver);
    }


    /**
     * Fetches data for the given order id through fetchTicketChannel; TicketChannelCallback
     * receives the result.
     */
    public final void requestOrderDetail(String orderId) {
        ApiObserver resultRespApiObserver = new ApiObserver<>(_mActivity, new TicketChannelCallback(this), false);
        CloudApi.instance().fetchTicketChannel(resultRespApiObserver, orderId);
        addDisposable(resultRespApiObserver);
    }

    /**
     * An empty code sends nothing; otherwise the code goes out with the fixed type "004".
     */
    public final void requestByCode(String code) {
        if (StringUtils.isEmpty(code)) {
            return;
        }
        ApiObserver resultRespApiObserver = new ApiObserver<>(_mActivity, new ClueOrderResultSubscriber(this), false);
        // This observer is passed to addDisposable, like the other requests.
        CloudApi.instance().submitApplicationSource(resultRespApiObserver, "004", code);
        addDisposable(resultRespApiObserver);
    }

    /**
     * Asks the server to change the row's flag by its declaration id; the callback is given the
     * row position.
     */
    public final void updateGoodsFlag(int goodsPosition, String id, String flag) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsDeclarationId", id);
        params.put("flag", flag);
        ApiObserver resultRespApiObserver = new ApiObserver<>(_mActivity, new ClueOrderStepSubscriber(this, goodsPosition));
        CloudApi.instance().delTempGoodsSupple(resultRespApiObserver, params);
        addDisposable(resultRespApiObserver);
    }

    public final void applyDecorateDesigner(String companyDesignerJson) {
        if (StringUtils.isEmpty(companyDesignerJson)) {
            return;
        }
        // Parses the designer JSON and shows it; empty input changes nothing.
        DecOrderDetailEntity orderDetail = GsonUtils.fromJson(companyDesignerJson, DecOrderDetailEntity.class);
        showDecorateCompany(orderDetail);
    }

    public final void showDecorateCompany(DecOrderDetailEntity orderDetail) {
        // Status "0" clears both the shown text and the tag, which also drops the company from
        // later requests and channel queries.
        if ("0".equals(orderDetail.getDecorateCompanyStatus())) {
            decorateCompanyText.setText("");
            decorateCompanyText.setTag(null);
        } else {
            // The tag becomes a JSON map of the company and designer fields, which
            // requestDecorateCompany and applyDecorateCompanyToRequest parse back into
            // DecOrderDetailEntity.
            Map<String, Object> params = new HashMap<>(5);
            params.put("decorateCategory", orderDetail.getDecorateCategory());
            params.put("decorateCategoryName", orderDetail.getDecorateCategoryName());
            params.put("decorateCompanyType", orderDetail.getDecorateCompanyType());
            params.put("decorateCompanyCode", orderDetail.getDecorateCompanyCode());
            params.put("decorateCompanyName", orderDetail.getDecorateCompanyName());
            params.put("decorateCompanyPhone", orderDetail.getDecorateCompanyPhone());
            params.put("designerCode", orderDetail.getDesignerCode());
            params.put("designerName", orderDetail.getDesignerName());
            params.put("designerPhone", orderDetail.getDesignerPhone());
            String tips;
            // Type "3" shows the company, designer name and masked designer phone; other types
            // show the company name, plus the masked company phone when there is one.
            if ("3".equals(orderDetail.getDecorateCompanyType())) {//显示设计师姓名和电话
                String maskPhone = ClueSelectAdapter.maskPhone(orderDetail.getDesignerPhone());
                tips = String.format("%s\n%s/%s", orderDetail.getDecorateCompanyName(), orderDetail.getDesignerName(), maskPhone);
            } else if (StringUtils.isEmpty(orderDetail.getDecorateCompanyPhone())) {
                tips = String.format("%s", orderDetail.getDecorateCompanyName());
            } else {
                String maskPhone = ClueSelectAdapter.maskPhone(orderDetail.getDecorateCompanyPhone());
                tips = String.format("%s\n%s", orderDetail.getDecorateCompanyName(), maskPhone);
            }
            decorateCompanyText.setText(tips);
            decorateCompanyText.setTag(GsonUtils.toJson(params));
        }
    }

    public final void applyDecorateCompanyToRequest(String decorateCompanyJson) {
        if (StringUtils.isEmpty(decorateCompanyJson)) {
            return;
        }
        // Copies the nine decorate and designer fields from the tag's JSON into request.
        DecOrderDetailEntity orderDetail = GsonUtils.fromJson(decorateCompanyJson, DecOrderDetailEntity.class);
        request.setDecorateCompanyCode(orderDetail.getDecorateCompanyCode());
        request.setDecorateCompanyName(orderDetail.getDecorateCompanyName());
        request.setDecorateCompanyPhone(orderDetail.getDecorateCompanyPhone());
        request.setDesignerCode(orderDetail.getDesignerCode());
        request.setDesignerName(orderDetail.getDesignerName());
        request.setDesignerPhone(orderDetail.getDesignerPhone());
        request.setDecorateCompanyType(orderDetail.getDecorateCompanyType());
        request.setDecorateCategory(orderDetail.getDecorateCategory());
        request.setDecorateCategoryName(orderDetail.getDecorateCategoryName());
    }

    public final void deleteGoodsItem(int goodsPosition) {
        ClueOrderCreateBean bean = goodsAdapter.getItem(goodsPosition);
        if (bean != null) {
            // Rows with no server id, or with flag "2", are removed locally at once; the others go
            // through updateGoodsFlag first.
            if (StringUtils.isEmpty(bean.getAddGoodsEntity().getId()) || "2".equals(bean.getAddGoodsEntity().getFlag())) {
                removeGoodsItem(goodsPosition);
            } else {
                updateGoodsFlag(goodsPosition, bean.getAddGoodsEntity().getId(), bean.getAddGoodsEntity().getFlag());
            }
        }
    }

    public final void removeGoodsItem(int goodsPosition) {
        // goodsPosition is a data index, not an adapter position; the full refresh avoids any
        // header offset.
        goodsAdapter.getData().remove(goodsPosition);
        goodsAdapter.notifyDataSetChanged();
        refreshAmountSummary();
    }

    /**
     * Restores the uuid saved below so a recreated screen keeps the one it had.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("uuid") != null) {
            uuid = savedInstanceState.getString("uuid");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the uuid so it survives recreation; initContent and onViewStateRestored both read
        // it back.
        outState.putString("uuid", uuid);
        super.onSaveInstanceState(outState);
    }

    /**
     * Starts loading once the view is first shown: user defaults, then the clue fetch, then the
     * marquee fetch.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        applySalesman(SpHelper.getUserInfo());
        requestBusinessTypes();
    }

    /**
     * Category 501 saves directly. Other types with no install id go to the delivery-date check;
     * with an install id a store must be chosen, and the install info is then checked with org id,
     * install id and order type.
     */
    public final void verifyBeforeSubmit() {
        boolean isIsMp = "501".equals(orderType.getCategoryCode());
        if (!isIsMp) {
            if (StringUtils.isEmpty(installIdEdit.getText().toString())) {
                confirmDeliveryDate();
            } else {
                if (StringUtils.isEmpty(request.getStoreId())) {
                    ToastUtils.showShort("请先选择门店");
                    enableSubmitButton();
                    return;
                }
                Map<String, Object> params = new HashMap<>(2);
                params.put("orgId", request.getStoreId());
                params.put("install", installIdEdit.getText().toString());
                params.put("orderType", orderType.getCategoryCode());
                ApiObserver resultRespApiObserver = new ApiObserver<>(_mActivity, new ClueOrderCreateResultSubscriber(this));
                CloudApi.instance().getInstallInfo(resultRespApiObserver, params);
                addDisposable(resultRespApiObserver);
            }
        } else {
            saveOrder();
        }
    }

    /**
     * Warns only when the delivery date is not today and its start-of-day time has already passed;
     * a future date or today's date saves at once.
     */
    public final void confirmDeliveryDate() {

        StringBuilder message = new StringBuilder();
        String deliveryDate = deliveryDateText.getText().toString();
        if (!deliveryDate.equals(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)))) {
            long nowMillis = TimeUtils.getNowMills();
            // The date is parsed at the start of its day with no offset (0 units of 1000 ms).
            if (TimeUtils.getMillis(deliveryDate, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), 0L, 1000) < nowMillis) {
                message.append("·送货时间早于当前时间，将变更为电联").append("\n");
            }
        }
        if (message.length() > 0) {
            // Confirming the popup runs saveOrder; the button is re-enabled right away whether or
            // not the user confirms.
            CenterHintPopupView centerHintPopupView = (CenterHintPopupView) new XPopup.Builder(_mActivity).asCustom(new CenterHintPopupView(_mActivity, "请您确认是否保存?", message.toString(), Gravity.START, R.color.color_E2553E, this::saveOrder));
            centerHintPopupView.show();
            enableSubmitButton();
        } else {
            saveOrder();
        }
    }

    @Override
    public boolean isImmersionEnabled() {
        return true;
    }
    /**
     * Static forwarders follow: each passes the fragment to one instance method or returns one of
     * its fields, so callers need only a fragment reference.
     */
    public static void setClueEntity(ClueOrderCreateFragment fragment, ClueEntity clue) {
        fragment.applyClueData(clue);
    }

    public static void submitOrder(ClueOrderCreateFragment fragment) {
        fragment.createOrder();
    }

    public static void onOrderDetailLoaded(ClueOrderCreateFragment fragment) {
        fragment.verifyBeforeSubmit();
    }

    public static void onSubmitSuccess(ClueOrderCreateFragment fragment) {
        fragment.confirmDeliveryDate();
    }

    public static void onGoodsCheckFailed(ClueOrderCreateFragment fragment) {
        fragment.enableSubmitButton();
    }

    public static void onRequestFailed(ClueOrderCreateFragment fragment) {
        fragment.enableSubmitButton();
    }

    public static void enableSubmitOf(ClueOrderCreateFragment fragment) {
        fragment.enableSubmitButton();
    }

    public static void queryByCodeOf(ClueOrderCreateFragment fragment, String code) {
        fragment.requestByCode(code);
    }

    public static MarqueeController getMarqueeController(ClueOrderCreateFragment fragment) {
        return fragment.loadingTask;
    }

    public static void setMarqueeController(ClueOrderCreateFragment fragment, MarqueeController controller) {
        fragment.loadingTask = controller;
    }

    /**
     * Looks the marquee view up inside the form view, so headerView must already be inflated.
     */
    public static TextView getMarqueeView(ClueOrderCreateFragment fragment) {
        return fragment.headerView.findViewById(R.id.tv_marquee);
    }

    /**
     * The container is the marquee view's direct parent.
     */
    public static View getMarqueeContainer(ClueOrderCreateFragment fragment) {
        return (View) getMarqueeView(fragment).getParent();
    }

    public static DecOrderDetailEntity getOrder(ClueOrderCreateFragment fragment) {
        return fragment.orderDetail;
    }

    public static TextView getChannelView(ClueOrderCreateFragment fragment) {
        return fragment.orderChannelText;
    }

    public static ClueOrderCreateAdapter getAdapter(ClueOrderCreateFragment fragment) {
        return fragment.goodsAdapter;
    }

    /**
     * Returns the fragment's uuid.
     */
    public static String getClueId(ClueOrderCreateFragment fragment) {
        return fragment.uuid;
    }

    public static OrderTypeEntity getPageType(ClueOrderCreateFragment fragment) {
        return fragment.orderType;
    }

    /**
     * Returns the shared request object itself, so changes made through it reach the next submit.
     */
    public static AddDecOrderReq getStore(ClueOrderCreateFragment fragment) {
        return fragment.request;
    }

    public static void removeProduct(ClueOrderCreateFragment fragment, int goodsPosition) {
        fragment.deleteGoodsItem(goodsPosition);
    }

    public static void removeGoodsItemOf(ClueOrderCreateFragment fragment, int goodsPosition) {
        fragment.removeGoodsItem(goodsPosition);
    }

    public static TextView getStoreView(ClueOrderCreateFragment fragment) {
        return fragment.storeText;
    }

    /**
     * The given value is passed on as the order id for requestOrderDetail.
     */
    public static void setReceiptType(ClueOrderCreateFragment fragment, String receiptType) {
        fragment.requestOrderDetail(receiptType);
    }

    /**
     * Returns actionLayout, the layout_order block found in the form view.
     */
    public static LinearLayout getReceiptLayout(ClueOrderCreateFragment fragment) {
        return fragment.actionLayout;
    }

    /**
     * Looks up the receipt hint inside the form view.
     */
    public static TextView getUploadHintView(ClueOrderCreateFragment fragment) {
        return fragment.headerView.findViewById(R.id.tv_receipt_tips);
    }

    public static void applyProvinceListOf(ClueOrderCreateFragment fragment, List<ProvinceEntity> data) {
        fragment.showAreaPickerDialog(data);
    }
}
