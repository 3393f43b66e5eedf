/*
 * Drives the order-entry screen for a dealer retail order. It builds an AddDecOrderReq from the
 * form fields and from the chosen clue, store, decorating company, community and goods list, then
 * sends it to the server as a draft, as a submitted order or as a deletion. Picker screens report
 * back through onFragmentResult under request codes 1 to 8, while photo picks, the Bluetooth
 * enable request and location fixes come back through onActivityResult and the location listener.
 * Server replies go to callback and subscriber objects, which reach back into the fragment through
 * the public static helpers at the end of the class. The shared state is orderRequest, orderType
 * and the goods adapter, which initData creates before the defaults are applied; most setters
 * write both a view and the matching request field, and many of them end by re-querying order
 * channels.
 */
package com.albelio.cloudmp.ui.order;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.CommonEvent;
import com.albelio.cloudmp.bean.OrderQuickCommunityBean;
import com.albelio.cloudmp.bean.OrderQuickDealerBean;
import com.albelio.cloudmp.bean.OrderQuickGoodsBean;
import com.albelio.cloudmp.bean.OrderQuickInteriorBean;
import com.albelio.cloudmp.bean.OrderQuickStoreBean;
import com.albelio.cloudmp.bean.SortBean;
import com.albelio.cloudmp.model.req.AddDecOrderReq;
import com.albelio.cloudmp.model.resp.AreaEntity;
import com.albelio.cloudmp.model.resp.CheckPhoneEntity;
import com.albelio.cloudmp.model.resp.CityEntity;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.model.resp.DecOrderDetailEntity;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.OrderChannelEntity;
import com.albelio.cloudmp.model.resp.OrderGoodsEntity;
import com.albelio.cloudmp.model.resp.OrderTypeEntity;
import com.albelio.cloudmp.model.resp.ProvinceEntity;
import com.albelio.cloudmp.model.resp.StoreEntity;
import com.albelio.cloudmp.ui.clue.adapter.ClueSelectAdapter;
import com.albelio.cloudmp.ui.mine.PrintSettingsFragment;
import com.albelio.cloudmp.ui.order.adapter.OrderDraftGoodsAdapter;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.MoreActionPopupView;
import com.albelio.cloudmp.widget.popup.NoCancelPopupView;
import com.albelio.cloudmp.widget.popup.PayInfoPopupView;
import com.albelio.cloudmp.widget.popup.SortPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import app.config.OptionLists;
import app.image.EmojiUtils;
import app.image.ImageLoader;
import app.image.MarqueeController;
import app.image.PickerHelper;
import app.image.TextViewUtils;
import app.image.UrlUtils;
import app.model.BottomSpaceDecoration;
import app.model.OrderTypes;
import app.model.Permissions;
import app.model.PopupHelper;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.order.callback.CheckPhoneSubscriber;
import app.order.callback.OrderDraftCreateCallback;
import app.order.callback.DraftCompanyCheckSubscriber;
import app.order.callback.OrderDraftSubmitCallback;
import app.order.callback.DraftDetailSubscriber;
import app.order.callback.DraftResultSubscriber;
import app.order.callback.DraftSaveSubscriber;
import app.order.callback.OrderDraftUploadCallback;
import app.order.callback.OrderDraftItemChildClickListener;
import app.order.callback.OrderDraftPicturesCallback;
import app.order.callback.StoreSubscriber;
import app.order.callback.DraftRefreshSubscriber;
import app.order.callback.OrderDraftSearchWatcher;
import app.order.callback.OrderChannelSelectCallback;
import app.order.callback.OrderDraftLayoutManager;
import app.order.callback.OrderDraftMarqueeSubscriber;
import app.order.callback.OrderDraftMoreActionListener;
import app.order.callback.OrderDraftServiceConnection;
import app.order.callback.OrderQuickStoreCallback;
import app.order.callback.OrderTypeCallback;
import app.order.callback.OrderDraftInputWatcher;
import app.order.callback.OrderProvinceCallback;
import app.order.callback.OrderDraftCompanyCallback;
import app.order.callback.OrderDraftImageCallback;
import net.posprinter.posprinterface.IMyBinder;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.posprinter.service.PosprinterService;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The fragment is also the photo grid delegate, the location listener and the sort popup listener,
 * so all of those callbacks act on the same form state.
 */
public class OrderDraftCreateFragment extends BaseBarFragment implements BGASortableNinePhotoLayout.Delegate, TencentLocationListener, SortPopupView.OnSortItemClickedListener {
    public TextView channelText;
    public TextView dateText;
    public TextView amountText;
    public TextView addressText;
    public TextView countText;
    public TextView staffNameText;
    public TextView orderNoText;
    public RelativeLayout uploadArea;
    public TextView proofHintText;
    public TextView categoryText;
    public TextView createdDateText;
    public AppBarLayout appBar;
    public TextView nameRequiredMark;
    public SortPopupView sortPopup;
    public TextView clueSourceRequiredMark;
    /**
     * Created lazily by startLocation when the first camera photo needs a fix and null before
     * that, which is why onDestroyView checks it before removing updates.
     */
    public TencentLocationManager locationManager;
    public TextView genderRequiredMark;
    /**
     * Printer service binder, written only through setServiceBinder and read through
     * getProgressDialog; it is null until that setter runs.
     */
    public IMyBinder printerBinder;
    public TextView houseTypeRequiredMark;
    public TextView decorateTypeRequiredMark;
    /**
     * The ten bizRow views are set to INVISIBLE, keeping their space in the layout, whenever
     * applyOrderType sees a 501 category order, and back to VISIBLE otherwise.
     */
    public TextView bizRow1;
    public TextView bizRow2;
    public TextView bizRow3;
    public TextView bizRow4;
    public TextView bizRow5;
    public TextView bizRow6;
    public TextView bizRow7;
    public TextView bizRow8;
    public TextView bizRow9;
    public TextView bizRow10;
    public EditText phoneEdit;
    public EditText nameEdit;
    public EditText contactPhoneEdit;
    public EditText contactBakPhoneEdit;
    public EditText contactNameEdit;
    public EditText addressEdit;
    public EditText installNoEdit;
    public EditText activityRemarkEdit;
    public EditText orderNoteEdit;
    public EditText earnestEdit;
    public ImageView screenshotView;
    public ImageView screenshotDeleteView;
    public TextView moreActionAnchor;
    public BGASortableNinePhotoLayout photoLayout;
    public TextView storeText;
    public RelativeLayout houseTypeRow;
    public TextView checkPriceOnButton;
    public RelativeLayout extraOptionRow;
    public TextView checkPriceOffButton;
    public RelativeLayout extraRow;
    public TextView clueButton;
    public RelativeLayout depositRow;
    public TextView designerText;
    public LinearLayout quickPanel;
    public TextView clueSourceText;
    public LinearLayout extraContainer;
    public TextView genderText;
    public RecyclerView goodsRecycler;
    public TextView houseTypeText;
    public OrderDraftGoodsAdapter goodsAdapter;
    public TextView decorateTypeText;
    /**
     * Marquee controller handed in through setMarqueeController; onDestroyView stops it only if
     * one was set.
     */
    public MarqueeController releasable;
    public TextView villageText;
    /**
     * Request body that every setter writes into and that saveDraft, saveOrder and the channel
     * query read. It is created in initData, and the methods here use it without a null check.
     */
    public AddDecOrderReq orderRequest;
    public TextView regionText;
    /**
     * The order type currently applied by applyOrderType. showCategoryPopup and onSortItemClicked
     * do nothing while it is null.
     */
    public OrderTypeEntity orderType;
    public TextView deliveryDateText;
    /**
     * Only written by setOrderDetail and read by getSavedOrderType; no other method in this class
     * uses it.
     */
    public DecOrderDetailEntity orderDetail;
    public TextView buyReasonText;
    public TextView payText;
    public TextView installNoText;
    public TextView inStoreText;
    /**
     * Order id taken from the param1 argument. When it is empty, onLazyInitView starts a new order
     * and the action menu gets "13"; otherwise the saved order is loaded and the menu gets "12".
     */
    public String orderId;
    public TextView dealerText;
    /**
     * Uuid of this draft. It is generated on a fresh start and again by resetGoods, and it
     * survives recreation under the uuid key of the saved state. fillRequest copies it into the
     * request only while the request has no uuid.
     */
    public String draftUuid;
    public TextView orderDateText;
    public TextView timeText;
    /**
     * Codes of the last region chosen in the area picker, used to preselect it when the picker
     * opens again. setRegion and applyCommunity leave these three untouched, so they only reflect
     * picker choices.
     */
    public String provinceCode = "";
    public String cityCode = "";
    public String countyCode = "";
    /**
     * Printer service connection; initContent binds it and onDestroyView unbinds this same
     * instance.
     */
    public ServiceConnection serviceConnection = new OrderDraftServiceConnection(this);

    /**
     * Stores the order id under param1, where initArguments reads it back; an empty or null id
     * starts a new order.
     */
    public static OrderDraftCreateFragment newInstance(String param) {
        OrderDraftCreateFragment fragment = new OrderDraftCreateFragment();
        Bundle args = new Bundle();
        args.putString("param1", param);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Refreshes the piece count and the total label from the adapter. The event argument is never
     * read, so the many direct calls that pass null behave the same as an event posted with the
     * tag_price_change tag.
     */
    @Subscriber(tag = "tag_price_change")
    private void updateGoodsAmount(CommonEvent event) {
        // Lines of 1, 2 and 4 pieces give 共计7件; the amount after the ￥ sign is the plain string
        // from calcGoodsTotal.
        this.countText.setText(String.format(Locale.CHINA, "共计%d件  |  合计", this.calcGoodsCount()));
        this.amountText.setText(String.format("￥%s", this.calcGoodsTotal()));
    }

    /**
     * Save button entry point. It stops at the first validation message; otherwise it either
     * checks the install number with the server before saving or goes straight to confirmSave when
     * there is nothing to check.
     */
    public final void verifyInstallNo() {
        String s = this.validateInput();
        if (!StringUtils.isEmpty(s)) {
            ToastUtils.showShort(s);

        } else {
            // The install number comes from whichever of the two install views is visible.
            // fillRequest and fillFromDetail use the same rule, so all three must stay in step.
            String installNo;
            if (this.installNoEdit.getVisibility() == View.VISIBLE) {
                installNo = this.installNoEdit.getText().toString();
            } else {
                installNo = this.installNoText.getText().toString();
            }

            // 501 category orders and empty install numbers skip the server check.
            // DraftRefreshSubscriber receives the install info reply.
            if (!OrderTypes.isCategory501Order(this.orderType) && !StringUtils.isEmpty(installNo)) {
                Map<String, Object> body = new HashMap<>(2);
                body.put("orgId", this.orderRequest.getStoreId());
                body.put("install", installNo);
                body.put("orderType", this.orderType.getCategoryCode());
                ApiObserver observer = new ApiObserver<>(this._mActivity, new DraftRefreshSubscriber(this));
                CloudApi.instance().getInstallInfo(observer, body);
                // Every network call in this class hands its observer to addDisposable in the same
                // way.
                this.addDisposable(observer);

            } else {
                this.confirmSave();
            }
        }
    }

    /**
     * Deletes the order named by orderId. Only the confirm button of showDeleteDialog calls this,
     * and OrderDraftSubmitCallback handles the reply.
     */
    public final void deleteOrder() {
        ApiObserver observer = new ApiObserver<>(this._mActivity, new OrderDraftSubmitCallback(this));
        CloudApi.instance().delDecOrderById(observer, this.orderId);
        this.addDisposable(observer);
    }

    /**
     * Submits the final order. fillRequest runs first so the request holds the current text
     * fields, goods sort numbers and totals.
     */
    public final void saveOrder() {
        this.fillRequest();
        ApiObserver observer = new ApiObserver<>(this._mActivity, new DraftResultSubscriber(this));
        CloudApi.instance().submitDecOrder(observer, this.orderRequest);
        this.addDisposable(observer);
    }

    /**
     * Fetches the saved order for orderId; DraftDetailSubscriber handles the reply.
     */
    public final void loadDraftDetail() {
        ApiObserver observer = new ApiObserver<>(this._mActivity, new DraftDetailSubscriber(this));
        CloudApi.instance().fetchDecOrderDetail(observer, this.orderId);
        this.addDisposable(observer);
    }

    /**
     * Fetches the province tree each time the region text is tapped; OrderProvinceCallback
     * receives it.
     */
    public final void loadProvinces() {
        ApiObserver observer = new ApiObserver<>(this._mActivity, new OrderProvinceCallback(this));
        CloudApi.instance().fetchProvinces(observer);
        this.addDisposable(observer);
    }

    /**
     * Adds the line totals as BigDecimal so cents do not drift, and lines with an empty total
     * count as zero. For example, totals of "12.50" and "3" give "15.50", and toPlainString keeps
     * exponent notation out of the label and the request. A total that is not a number throws
     * NumberFormatException.
     */
    public final String calcGoodsTotal() {
        BigDecimal total = new BigDecimal("0");
        for (OrderGoodsEntity entity : this.goodsAdapter.getData()) {
            if (!StringUtils.isEmpty(entity.getGoodsTotalPrice())) {
                total = total.add(new BigDecimal(entity.getGoodsTotalPrice()));
            }
        }

        return total.toPlainString();
    }

    /**
     * Wires every tappable view. It reads fields that bindViews sets, so bindViews must run first,
     * as initContent does. The picker screens started here report back under request codes that
     * onFragmentResult matches: 1 store, 2 clue, 3 decorating company, 4 community, 5 deal
     * receiver and 6 goods.
     */
    public final void bindClicks(View view) {
        // hide the bottom buttons while the soft keyboard is open
        KeyboardUtils.registerSoftInputChangedListener(this._mActivity, (height) -> {
            // On a 1920 px screen the panel shows while the reported soft input height is under
            // 640 px and hides once it reaches 640 px or more.
            this.quickPanel.setVisibility(height < ScreenUtils.getScreenHeight() / 3 ? View.VISIBLE : View.GONE);
        });
        // The store picker result first goes through queryStoreByCompany, so the store is not
        // applied as soon as it is chosen.
        this.storeText.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            this.startForResult(new OrderQuickStoreFragment(), 1);
        });
        this.checkPriceOnButton.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            this.setCheckPriceMode(true);
        });
        this.checkPriceOffButton.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            this.setCheckPriceMode(false);
        });
        this.clueButton.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            this.startForResult(new OrderQuickClueFragment(), 2);
        });
        // Each watcher is kept in its view's tag so that setPhone and setUserName can detach it
        // while filling the field from code.
        OrderDraftInputWatcher phoneWatcher = new OrderDraftInputWatcher(this);

        this.phoneEdit.addTextChangedListener(phoneWatcher);
        this.phoneEdit.setTag(phoneWatcher);

        OrderDraftSearchWatcher nameWatcher = new OrderDraftSearchWatcher(this);

        this.nameEdit.addTextChangedListener(nameWatcher);
        this.nameEdit.setTag(nameWatcher);

        // The designer picker is scoped to the current company and store ids.
        this.designerText.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            this.startForResult(OrderQuickInteriorFragment.newInstance(this.orderRequest.getCompanyId(), this.orderRequest.getStoreId()), 3);
        });
        this.clueSourceText.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            this.showClueSourcePicker();
        });
        this.genderText.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            this.showGenderPicker();
        });
        this.screenshotView.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            // true selects the single screenshot slot: the picker allows one image, and its result
            // comes back under the screenshot request code in onActivityResult.
            this.choosePhotos(true, null);
        });
        this.screenshotDeleteView.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            // Clearing the screenshot hides this delete button, puts back the placeholder image
            // and clears the image tag.
            this.screenshotDeleteView.setVisibility(View.INVISIBLE);
            this.screenshotView.setImageResource(2131230850);
            this.screenshotView.setTag(null);
        });
        this.houseTypeText.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            this.showHouseTypePicker();
        });
        this.decorateTypeText.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            this.showDecorateTypePicker();
        });
        // The community result under code 4 also fills the region and the address through
        // applyCommunity.
        this.villageText.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            this.startForResult(new OrderQuickCommunityFragment(), 4);
        });
        // Every tap reloads the provinces from the server before the area picker opens.
        this.regionText.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            this.loadProvinces();
        });
        this.deliveryDateText.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            // PickerHelper writes the picked date straight into this text view, and fillRequest
            // reads it from there.
            PickerHelper.showDeliveryDatePicker(this._mActivity, this.deliveryDateText);
        });
        this.buyReasonText.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            this.showBuyReasonPicker();
        });
        this.payText.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            this.showPayInfo();
        });
        this.inStoreText.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            this.showInStorePicker();
        });
        this.dealerText.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            this.startForResult(new OrderQuickDealerFragment(), 5);
        });
        this.orderDateText.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            // As with the delivery date, the picked order date lives only in the view until
            // fillRequest copies it.
            PickerHelper.showOrderDatePicker(this._mActivity, this.orderDateText);
        });
        this.channelText.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            // The channel list is cached in the view tag once it has loaded. Until then a tap
            // queries the channels with showLoading set instead of opening the picker.
            if (this.channelText.getTag() instanceof OrderChannelEntity) {
                this.showChannelPicker();
            } else {
                this.queryOrderChannels(true);
            }

        });
        this.photoLayout.setDelegate(this);
        // Both goods buttons open the same goods picker for the current company, store and
        // distributor code, and the chosen goods come back under request code 6.
        view.findViewById(2131297563).setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            this.startForResult(OrderQuickGoodsFragment.newInstance(this.orderRequest.getCompanyId(), this.orderRequest.getStoreId(), this.orderRequest.getDistributorCode()), 6);
        });
        view.findViewById(2131296397).setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            this.startForResult(OrderQuickGoodsFragment.newInstance(this.orderRequest.getCompanyId(), this.orderRequest.getStoreId(), this.orderRequest.getDistributorCode()), 6);
        });
        // One bottom button saves a draft without closing the page; the other starts the full save
        // through verifyInstallNo.
        view.findViewById(2131296432).setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            this.saveDraft(false);
        });
        view.findViewById(2131296409).setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            this.verifyInstallNo();
        });
        this.installNoText.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            // Asks the server for the store's next install number, and does nothing until a store
            // is chosen.
            this.loadStoreInstallNo();
        });
        this.categoryText.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            // Opens the order type popup; a different pick reloads the type through
            // onSortItemClicked.
            this.showCategoryPopup();
        });
    }

    /**
     * Requests the install number only when a store id is set; StoreSubscriber receives the reply.
     */
    public final void loadStoreInstallNo() {
        if (!StringUtils.isEmpty(this.orderRequest.getStoreId())) {
            ApiObserver observer = new ApiObserver<>(this._mActivity, new StoreSubscriber(this));
            CloudApi.instance().getInstallNoByStoreId(observer, this.orderRequest.getStoreId());
            this.addDisposable(observer);
        }
    }

    /**
     * Requests page 1 with 30 rows from fetchQuickStoreOrders, and OrderQuickStoreCallback handles
     * the rows. In this class only queryDefaultStore calls it.
     */
    public final void loadGoodsList() {
        Map<String, Object> param = new HashMap<>(3);
        param.put("page", 1);
        param.put("size", 30);
        ApiObserver observer = new ApiObserver<>(this._mActivity, new OrderQuickStoreCallback(this));
        CloudApi.instance().fetchQuickStoreOrders(observer, param);
        this.addDisposable(observer);
    }

    /**
     * Sums the piece counts of every line, gifts included; an empty list gives 0.
     */
    public final int calcGoodsCount() {
        int sum = 0;
        for (OrderGoodsEntity entity : this.goodsAdapter.getData()) {
            sum += entity.getGoodsNum();
        }

        return sum;
    }

    /**
     * BIND_AUTO_CREATE creates the printer service if it is not running. The binding lasts until
     * onDestroyView unbinds the same connection.
     */
    public final void bindPrinterService() {
        Intent service = new Intent(this._mActivity, PosprinterService.class);
        this._mActivity.bindService(service, this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Copies the form's text fields into orderRequest right before each send. Values that pickers
     * write into the request directly, such as store, region ids or clue source, are not touched
     * here.
     */
    public final void fillRequest() {
        this.orderRequest.setUserPhone(this.phoneEdit.getText().toString());
        this.orderRequest.setUserName(this.nameEdit.getText().toString());
        this.orderRequest.setContactMobile(this.contactPhoneEdit.getText().toString());
        this.orderRequest.setContactMobileBak(this.contactBakPhoneEdit.getText().toString());
        this.orderRequest.setContactName(this.contactNameEdit.getText().toString());
        this.orderRequest.setAddress(this.addressEdit.getText().toString());
        // The typed address is used both as the customer address and as the delivery address.
        this.orderRequest.setDeliveryAddress(this.addressEdit.getText().toString());
        this.orderRequest.setDeliveryDate(this.deliveryDateText.getText().toString());
        String installNo;
        if (this.installNoEdit.getVisibility() == View.VISIBLE) {
            installNo = this.installNoEdit.getText().toString();
        } else {
            installNo = this.installNoText.getText().toString();
        }

        this.orderRequest.setInstallId(installNo);
        this.orderRequest.setOrderDate(this.orderDateText.getText().toString());
        // The channel is sent as its displayed text, not as a code.
        this.orderRequest.setOrderChannel(this.channelText.getText().toString());
        this.orderRequest.setActivityRemark(this.activityRemarkEdit.getText().toString());
        this.orderRequest.setOrderNote(this.orderNoteEdit.getText().toString());
        List<OrderGoodsEntity> goodsList = this.goodsAdapter.getData();

        // Sort numbers follow the on-screen order starting at 1, so lines A, B and C go out as 1,
        // 2 and 3. They are rewritten on every save, so removals and insertions before a gift
        // always produce a gapless sequence.
        for (int i = 0; i < goodsList.size(); ++i) {
            this.goodsAdapter.getItem(i).setSort(String.valueOf(i + 1));
        }

        this.orderRequest.setGoodsList(goodsList);
        // Count and amount are recomputed from the adapter rather than read from the labels.
        this.orderRequest.setGoodsNum(String.valueOf(this.calcGoodsCount()));
        this.orderRequest.setGoodsAmount(this.calcGoodsTotal());
        // Adviser and input user are both the logged-in user stored by SpHelper.
        this.orderRequest.setAdviserId(String.valueOf(SpHelper.getUserInfo().getId()));
        this.orderRequest.setAdviserName(SpHelper.getUserInfo().getName());
        this.orderRequest.setInputId(String.valueOf(SpHelper.getUserInfo().getId()));
        this.orderRequest.setInputName(SpHelper.getUserInfo().getName());
        // An existing uuid is kept, such as one loaded by fillOrderBasics or set by resetGoods.
        if (StringUtils.isEmpty(this.orderRequest.getUuid())) {
            this.orderRequest.setUuid(this.draftUuid);
        }

        // Only 501 category orders send an earnest amount.
        if (OrderTypes.isCategory501Order(this.orderType)) {
            this.orderRequest.setEarnestAmount(this.earnestEdit.getText().toString());
        }

        // When the order type holds a pending goodsNumCanEnterPre that differs from the applied
        // value, the pending one is sent. For example, a pending "1" with an applied "0" sends
        // "1"; an empty pending value sends nothing here.
        if (this.orderType != null && !StringUtils.isEmpty(this.orderType.getGoodsNumCanEnterPre()) && !StringUtils.equals(this.orderType.getGoodsNumCanEnterPre(), this.orderType.getGoodsNumCanEnter())) {
            this.orderRequest.setGoodsNumCanEnter(this.orderType.getGoodsNumCanEnterPre());
        }

    }

    /**
     * Applies the new-order defaults: check price off, the walk-in clue source, gender 2, house
     * type 1, decorate type 30, buy reason 1, a zero payment split and in-store yes. Every setter
     * also writes the request, so orderRequest has to exist before this runs, as initData ensures.
     */
    public final void applyDefaults() {
        this.setCheckPriceMode(false);
        this.setClueSource("自然进店", "1");
        this.setGender("女", "2");
        this.setHouseType("小区", "1");
        this.setDecorateType("换装", "30");
        // getStringByNow adds -1 × 86400000 ms to now, so the default delivery date is yesterday's
        // date in yyyy-MM-dd format.
        this.deliveryDateText.setText(TimeUtils.getStringByNow(-1L, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), 86400000));
        this.setBuyReason("毛坯新装", "1");
        this.setPaymentAmounts("0", "0", "0");
        this.setInStore("是", "1");
        // The deal receiver defaults to the logged-in user only when one is stored.
        if (SpHelper.getUserInfo() != null) {
            this.setDealReceiver(SpHelper.getUserInfo().getName(), String.valueOf(SpHelper.getUserInfo().getId()));
        }

        // The order date defaults to today's date.
        this.orderDateText.setText(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
    }

    /**
     * Checks the form before printing a ticket. It lists every missing field in one dialog, then
     * makes sure a printer address is saved and Bluetooth is on, and finally saves the draft with
     * closePage set.
     */
    public final void validateRequiredFields() {
        StringBuilder builder = new StringBuilder();
        if (StringUtils.isEmpty(this.phoneEdit.getText().toString())) {
            builder.append("顾客手机号");
            builder.append("、");
        }

        if (StringUtils.isEmpty(this.nameEdit.getText().toString())) {
            builder.append("顾客姓名");
            builder.append("、");
        }

        if (StringUtils.isEmpty(this.contactPhoneEdit.getText().toString())) {
            builder.append("收货人手机号");
            builder.append("、");
        }

        if (StringUtils.isEmpty(this.contactNameEdit.getText().toString())) {
            builder.append("收货人姓名");
            builder.append("、");
        }

        if (StringUtils.isEmpty(this.regionText.getText().toString())) {
            builder.append("省市区");
            builder.append("、");
        }

        if (StringUtils.isEmpty(this.addressEdit.getText().toString())) {
            builder.append("详细地址");
            builder.append("、");
        }

        // An empty goods list adds the products label.
        if (this.goodsAdapter.getData().size() == 0) {
            builder.append("产品");
            builder.append("、");
        }

        // One missing price on any non-gift line is enough, so the loop breaks and the label
        // appears only once.
        for (OrderGoodsEntity entity : this.goodsAdapter.getData()) {
            if (entity.getIsGift() == 0 && StringUtils.isEmpty(entity.getGoodsPrice())) {
                builder.append("产品价格");
                builder.append("、");
                break;
            }
        }

        // Each label is followed by the one-character separator, so dropping the last character
        // removes the trailing one. With phone and name missing, the dialog reads 顾客手机号、顾客姓名未填写.
        int records = builder.length();
        if (records > 0) {
            this.showIncompleteDialog(builder.subSequence(0, records - 1) + "未填写");
        } else if (StringUtils.isEmpty(SpHelper.getPrintMacAddress())) {
            this.startForResult(new PrintSettingsFragment(), 8);
        } else {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // On a device with no Bluetooth adapter this branch does nothing.
            if (adapter != null) {
                if (adapter.isEnabled()) {
                    this.saveDraft(true);
                } else {
                    // the result is handled in onActivityResult
                    this.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 9);
                }
            }

        }
    }

    /**
     * Loads the marquee text with key "1". The false third argument sits in the same observer
     * position where queryOrderChannels passes its showLoading value.
     */
    public final void loadOrderSettings() {
        ApiObserver observer = new ApiObserver<>(this._mActivity, new OrderDraftMarqueeSubscriber(this), false);
        CloudApi.instance().fetchMarquee(observer, "1");
        this.addDisposable(observer);
    }

    /**
     * Each picker below builds its options from OptionLists, passing the current text so the
     * matching option can be marked, and hands the chosen id and name back to the matching setter,
     * which updates both label and request.
     */
    public final void showBuyReasonPicker() {
        XPopup.Builder builder = new XPopup.Builder(this._mActivity);
        BasePopupView popupView = new BottomSelectPopupView(this._mActivity, OptionLists.getDecorateStyleOptions(this.buyReasonText.getText().toString()), (id, name, index) -> {
            this.setBuyReason(name, id);
        });
        builder.asCustom(popupView);
        popupView.show();
    }

    /**
     * The clue source options depend on the community shop flag that setStore derived from the
     * store's channel category.
     */
    public final void showClueSourcePicker() {
        XPopup.Builder builder = new XPopup.Builder(this._mActivity);
        BasePopupView popup = new BottomSelectPopupView(this._mActivity, OptionLists.getCustomerSourceOptions(this.orderRequest.isCommunityShop(), this.clueSourceText.getText().toString()), (id, name, index) -> {
            this.setClueSource(name, id);
        });
        builder.asCustom(popup);
        popup.show();
    }

    public final void showDecorateTypePicker() {
        XPopup.Builder builder = new XPopup.Builder(this._mActivity);
        BasePopupView popup = new BottomSelectPopupView(this._mActivity, OptionLists.getPackageTypeOptions(this.decorateTypeText.getText().toString()), (id, name, index) -> {
            this.setDecorateType(name, id);
        });
        builder.asCustom(popup);
        popup.show();
    }

    /**
     * Asks for confirmation; only the confirm action calls deleteOrder.
     */
    public final void showDeleteDialog() {
        XPopup.Builder builder = new XPopup.Builder(this._mActivity);
        BasePopupView confirmPop = new CenterHintPopupView(this._mActivity, "确认删除", "删除后不可恢复", 2131099735, this::deleteOrder);
        builder.asCustom(confirmPop);
        confirmPop.show();
    }

    /**
     * Warns before saving when the delivery date is already past; otherwise it saves at once.
     * Cancelling the warning leaves everything unsaved.
     */
    public final void confirmSave() {
        StringBuilder builder = new StringBuilder();
        String deliveryDate = this.deliveryDateText.getText().toString();
        // Today's date is excluded first because its midnight is always earlier than now and would
        // trigger the warning. Yesterday's date parses to a midnight before now and adds the
        // warning line; tomorrow's date does not.
        if (!deliveryDate.equals(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)))) {
            long time = TimeUtils.getNowMills();
            if (TimeUtils.getMillis(deliveryDate, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), 0L, 1000) < time) {
                builder.append("·送货时间早于当前时间，将变更为电联");
            }
        }

        if (builder.length() > 0) {
            XPopup.Builder popupBuilder = new XPopup.Builder(this._mActivity);
            // Gravity.START left-aligns the warning text, and confirming calls saveOrder.
            BasePopupView v = new CenterHintPopupView(this._mActivity, "请您确认是否保存?", builder.toString(), Gravity.START, 2131099733, this::saveOrder);
            popupBuilder.asCustom(v);
            v.show();
        } else {
            this.saveOrder();
        }

    }

    public final void showHouseTypePicker() {
        XPopup.Builder builder = new XPopup.Builder(this._mActivity);
        BasePopupView popup = new BottomSelectPopupView(this._mActivity, OptionLists.getHouseTypeOptions(this.houseTypeText.getText().toString()), (id, name, index) -> {
            this.setHouseType(name, id);
        });
        builder.asCustom(popup);
        popup.show();
    }

    public final void showInStorePicker() {
        XPopup.Builder builder = new XPopup.Builder(this._mActivity);
        BasePopupView popup = new BottomSelectPopupView(this._mActivity, OptionLists.getYesNoOptions(this.inStoreText.getText().toString()), (id, name, index) -> {
            this.setInStore(name, id);
        });
        builder.asCustom(popup);
        popup.show();
    }

    /**
     * Requires the channel list to be cached as an OrderChannelEntity in the channel text tag. The
     * entry equal to the current text is marked selected, and a pick only replaces the text, which
     * fillRequest sends later.
     */
    public final void showChannelPicker() {
        String channel = this.channelText.getText().toString();
        List<FieldNameEntity> list = new ArrayList<>();
        OrderChannelEntity orderChannelList = (OrderChannelEntity) this.channelText.getTag();
        for (String item : orderChannelList.getList()) {
            list.add(new FieldNameEntity(item, item, item.equals(channel)));
        }

        XPopup.Builder builder = new XPopup.Builder(this._mActivity);
        BasePopupView popup = new BottomSelectPopupView(this._mActivity, list, (id, name, index) -> {
            this.channelText.setText(name);
        });
        builder.asCustom(popup);
        popup.show();
    }

    /**
     * Does nothing until an order type is applied. 85 is the mark type that onSortItemClicked
     * checks to recognise this popup.
     */
    public final void showCategoryPopup() {
        if (this.orderType != null) {
            PopupHelper.toggleSortPopup(this._mActivity, this.sortPopup, this.categoryText, this.appBar, 85, this.orderType.getCategoryCode(), this);
        }

    }

    /**
     * The pay text tag holds either the "cash,transfer,card" string written by setPaymentAmounts
     * or, after the first tap, the popup itself. A cached popup is toggled. Otherwise a new popup
     * is built from the stored split and the current goods total, then cached. Because
     * setPaymentAmounts writes the string back into the tag, the next tap after a change builds a
     * fresh popup with the new values.
     */
    public final void showPayInfo() {
        if (this.payText.getTag() instanceof BasePopupView) {
            ((BasePopupView) this.payText.getTag()).toggle();
        } else {
            XPopup.Builder builder = new XPopup.Builder(this._mActivity);
            BasePopupView popup = new PayInfoPopupView(this._mActivity, (String) this.payText.getTag(), this.calcGoodsTotal(), this::setPaymentAmounts);
            builder.asCustom(popup);
            popup.show();
            this.payText.setTag(popup);
        }
    }

    public final void showGenderPicker() {
        XPopup.Builder builder = new XPopup.Builder(this._mActivity);
        BasePopupView popup = new BottomSelectPopupView(this._mActivity, OptionLists.getGenderOptionsWithSelection(this.genderText.getText().toString()), (id, name, index) -> {
            this.setGender(name, id);
        });
        builder.asCustom(popup);
        popup.show();
    }

    /**
     * Dispatches picker results by request code. Only RESULT_OK is handled here; anything else
     * goes to the base class. Most payloads arrive under param1 as JSON.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // A store pick first fetches that store's company before anything on the form
                // changes.
                this.queryStoreByCompany(data.getString("param1"));
            } else if (requestCode == 2) {
                ClueEntity entity = GsonUtils.fromJson(data.getString("param1"), ClueEntity.class);
                this.fillFromClue(entity);
            } else if (requestCode == 3) {
                String json = data.getString("param1");
                OrderQuickInteriorBean result = GsonUtils.fromJson(json, OrderQuickInteriorBean.class);
                this.applyDecorateCompany(result);
            } else if (requestCode == 4) {
                String json = data.getString("param1");
                this.applyCommunity(json);
            } else if (requestCode == 5) {
                String json = data.getString("param1");
                OrderQuickDealerBean result = GsonUtils.fromJson(json, OrderQuickDealerBean.class);
                // The deal receiver is written directly rather than through setDealReceiver, so an
                // empty id is stored as well.
                this.dealerText.setText(result.getName());
                this.orderRequest.setDealReceiverId(result.getId());
                this.orderRequest.setDealReceiverName(result.getName());
            } else if (requestCode == 6) {
                String json = data.getString("param1");
                this.addGoodsFromBean(json);
            } else if (requestCode == 7) {
                // Code 7 carries an edited goods line, read field by field in
                // updateGoodsFromResult.
                this.updateGoodsFromResult(data);
            } else if (requestCode == 8) {
                // Code 8 returns from print settings and continues the print flow with a closing
                // draft save.
                this.saveDraft(true);
            }

        } else {
            super.onFragmentResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sets up the page once the root view exists. EventBus registration and the printer binding
     * are undone in onDestroyView; the action menu, view lookup and click wiring follow. A fresh
     * start with a logged-in user gets a new draft uuid, and a recreated page takes the saved one.
     */
    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View root) {
        EventBus.getDefault().register(this);
        this.bindPrinterService();
        this.setTitleAction("操作", (v) -> {
            VdsAgent.lambdaOnClick(v);
            XPopup.Builder builder = new XPopup.Builder(this._mActivity);
            builder.hasShadowBg(false);
            builder.atView(this.moreActionAnchor);
            // The menu is shifted 24 dp left and 2 dp up from the anchor view.
            builder.offsetX(-ConvertUtils.dp2px(24.0F));
            builder.offsetY(-ConvertUtils.dp2px(2.0F));
            BasePopupView popupView = new MoreActionPopupView(this._mActivity, StringUtils.isEmpty(this.orderId) ? "13" : "12", new OrderDraftMoreActionListener(this));
            builder.asCustom(popupView);
            popupView.show();
        }, new int[0]);
        // bindViews must come before bindClicks, which uses the fields it looks up.
        this.bindViews(root);
        this.bindClicks(root);
        // With no saved state and no stored user, draftUuid stays null until resetGoods runs.
        if (savedInstanceState == null && SpHelper.getUserInfo() != null) {
            this.draftUuid = OrderTypes.generateOrderNo();
        } else if (savedInstanceState != null && savedInstanceState.getString("uuid") != null) {
            this.draftUuid = savedInstanceState.getString("uuid");
        }
    }

    /**
     * Reordering grid photos changes nothing else in the form.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {}

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the tapped photo in a gallery that starts at its position among all grid photos.
        PopupHelper.showImageGallery(this._mActivity, (ImageView) view.findViewById(2131296921), position, models);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The add tile opens the multi-photo picker with the current list so the remaining free
        // slots can be counted.
        this.choosePhotos(false, models);
    }

    /**
     * Writes a picked decorating company or designer into the request and the label. Type "3"
     * fills the company from the belong fields and also the designer, and the label shows the
     * company with designer/masked phone on a second line. Other types store the company itself
     * and clear the designer fields. Channels are re-queried at the end because the company code
     * is part of that query.
     */
    public final void applyDecorateCompany(OrderQuickInteriorBean result) {
        this.orderRequest.setDecorateCategory(result.getCategory());
        this.orderRequest.setDecorateCategoryName(result.getCategoryName());
        this.orderRequest.setDecorateCompanyType(result.getType());
        this.orderRequest.setDecorateCompanyPhone(null);
        String text;
        if ("3".equals(result.getType())) {
            this.orderRequest.setDecorateCompanyCode(result.getBelongCode());
            this.orderRequest.setDecorateCompanyName(result.getBelongName());
            this.orderRequest.setDesignerCode(result.getCode());
            this.orderRequest.setDesignerName(result.getShowName());
            this.orderRequest.setDesignerPhone(result.getPhone());
            String phone = ClueSelectAdapter.maskPhone(result.getPhone());
            text = String.format("%s\n%s/%s", result.getBelongName(), result.getShowName(), phone);
            this.designerText.setText(text);
            // setClueSourceByType only acts while the clue source is still editable, and it locks
            // the source afterwards.
            this.setClueSourceByType("3");
        } else {
            this.orderRequest.setDecorateCompanyCode(result.getCode());
            this.orderRequest.setDecorateCompanyName(result.getShowName());
            this.orderRequest.setDecorateCompanyPhone(result.getPhone());
            this.orderRequest.setDesignerCode(null);
            this.orderRequest.setDesignerName(null);
            this.orderRequest.setDesignerPhone(null);
            if (StringUtils.isEmpty(result.getPhone())) {
                text = String.format("%s", result.getShowName());
            } else {
                String phone = ClueSelectAdapter.maskPhone(result.getPhone());
                text = String.format("%s\n%s", result.getShowName(), phone);
            }

            this.designerText.setText(text);
            // Type "1" always maps to clue source type "1"; other non-"3" picks use their category
            // as the type.
            if ("1".equals(result.getType())) {
                this.setClueSourceByType("1");
            } else {
                this.setClueSourceByType(result.getCategory());
            }
        }

        this.queryOrderChannels(false);
    }

    /**
     * Switches the store after the goods check. When goods are listed the user must confirm;
     * confirming clears them and starts a new uuid through resetGoods, while cancelling changes
     * nothing. The new goodsNumCanEnter value also makes goods rows editable when it is "1".
     */
    public final void applyStoreSelection(OrderQuickStoreBean bean, String goodsNumCanEnter) {
        if (this.goodsAdapter.getItemCount() > 0) {
            XPopup.Builder builder = new XPopup.Builder(this._mActivity);
            BasePopupView confirmPop = new CenterHintPopupView(this._mActivity, "确认切换", "切换会清空产品信息", "确认", () -> {
                this.orderType.setGoodsNumCanEnter(goodsNumCanEnter);
                this.orderRequest.setGoodsNumCanEnter(goodsNumCanEnter);
                this.goodsAdapter.setEditable("1".equals(goodsNumCanEnter));
                this.resetGoods();
                this.applyStoreSwitchList(bean, null);
            }, "取消", null);
            builder.asCustom(confirmPop);
            confirmPop.show();
        } else {
            this.orderType.setGoodsNumCanEnter(goodsNumCanEnter);
            this.orderRequest.setGoodsNumCanEnter(goodsNumCanEnter);
            this.goodsAdapter.setEditable("1".equals(goodsNumCanEnter));
            this.applyStoreSwitchList(bean, null);
        }

    }

    /**
     * Applies a clue from the clue picker. A clue with an id links the order to it, copies
     * customer, decorating company, source, house and region data, and locks the customer fields.
     * A clue without an id unlinks any clue, keeps its phone only when it is an exact mobile
     * number, and unlocks the fields.
     */
    public final void fillFromClue(ClueEntity clue) {
        if (!StringUtils.isEmpty(clue.getId())) {
            this.orderRequest.setCluesId(clue.getId());
            this.orderRequest.setManagerId(clue.getChargeUserId());
            this.orderRequest.setManagerName(clue.getChargeUserName());
            this.setPhone(clue.getCustomerPhone());
            this.setUserName(clue.getCustomerName());
            // The decorating company arrives as JSON inside the clue. If it parses to null or has
            // no company type, fillDecorateCompany clears the company fields.
            DecOrderDetailEntity company = GsonUtils.fromJson(clue.getDecorateDesignerJson(), DecOrderDetailEntity.class);
            this.fillDecorateCompany(company);
            this.setClueSource(clue.getCluesSourceValue(), clue.getCluesSource());
            // Passing null as the name makes the setters derive their labels from the codes.
            this.setGender(null, clue.getGender());
            this.setScreenshot(clue.getScreenshots());
            this.contactPhoneEdit.setText(clue.getCustomerPhone());
            this.contactNameEdit.setText(clue.getCustomerName());
            this.setHouseType(null, clue.getHouseType());
            this.setDecorateType(null, clue.getDecorateType());
            this.setVillage(clue.getVillageName(), clue.getVillageId());
            this.setRegion(clue.getProvinceId(), clue.getProvinceName(), clue.getCityId(), clue.getCityName(), clue.getCountyId(), clue.getCountyName());
            this.addressEdit.setText(clue.getAddress());
            String region = clue.getProvinceName() + clue.getCityName() + clue.getCountyName();
            // the region stays editable only when the clue lacks village or region
            boolean canEdit = StringUtils.isEmpty(clue.getVillageName()) || StringUtils.isEmpty(region);
            this.regionText.setEnabled(canEdit);
            this.setEditable(false);
        } else {
            this.orderRequest.setCluesId(null);
            this.orderRequest.setManagerId(null);
            this.orderRequest.setManagerName(null);
            if (RegexUtils.isMobileExact(clue.getCustomerPhone())) {
                this.setPhone(clue.getCustomerPhone());
                this.contactPhoneEdit.setText(clue.getCustomerPhone());
            }

            this.setEditable(true);
        }

    }

    /**
     * Copies a company held in order-detail form into the request and the label, using the same
     * label rules as applyDecorateCompany. A null company or an empty type clears every company
     * and designer field and the label. Either way, channels are re-queried.
     */
    public final void fillDecorateCompany(DecOrderDetailEntity company) {
        String text;
        if (company != null && !StringUtils.isEmpty(company.getDecorateCompanyType())) {
            this.orderRequest.setDecorateCategory(company.getDecorateCategory());
            this.orderRequest.setDecorateCategoryName(company.getDecorateCategoryName());
            this.orderRequest.setDecorateCompanyType(company.getDecorateCompanyType());
            this.orderRequest.setDecorateCompanyCode(company.getDecorateCompanyCode());
            this.orderRequest.setDecorateCompanyName(company.getDecorateCompanyName());
            this.orderRequest.setDecorateCompanyPhone(company.getDecorateCompanyPhone());
            this.orderRequest.setDesignerCode(company.getDesignerCode());
            this.orderRequest.setDesignerName(company.getDesignerName());
            this.orderRequest.setDesignerPhone(company.getDesignerPhone());
            if ("3".equals(company.getDecorateCompanyType())) {
                String phone = ClueSelectAdapter.maskPhone(company.getDesignerPhone());
                text = String.format("%s\n%s/%s", company.getDecorateCompanyName(), company.getDesignerName(), phone);
            } else if (StringUtils.isEmpty(company.getDecorateCompanyPhone())) {
                text = String.format("%s", company.getDecorateCompanyName());
            } else {
                String phone = ClueSelectAdapter.maskPhone(company.getDecorateCompanyPhone());
                text = String.format("%s\n%s", company.getDecorateCompanyName(), phone);
            }

            this.designerText.setText(text);
        } else {
            this.orderRequest.setDecorateCategory(null);
            this.orderRequest.setDecorateCategoryName(null);
            this.orderRequest.setDecorateCompanyType(null);
            this.orderRequest.setDecorateCompanyCode(null);
            this.orderRequest.setDecorateCompanyName(null);
            this.orderRequest.setDecorateCompanyPhone(null);
            this.orderRequest.setDesignerCode(null);
            this.orderRequest.setDesignerName(null);
            this.orderRequest.setDesignerPhone(null);
            this.designerText.setText("");
        }

        this.queryOrderChannels(false);
    }

    /**
     * Makes a type current. The request's business type, goods entry mode, order type code and
     * storage follow it, the category label shows its name, and rows are shown or hidden by kind.
     * Check price is reset to off each time.
     */
    public final void applyOrderType(OrderTypeEntity entity) {
        this.orderType = entity;
        this.orderRequest.setBusinessType(this.orderType.getBusinessType());
        this.orderRequest.setGoodsNumCanEnter(this.orderType.getGoodsNumCanEnter());
        // Goods rows are editable only when goodsNumCanEnter is "1".
        this.goodsAdapter.setEditable("1".equals(this.orderType.getGoodsNumCanEnter()));
        this.orderRequest.setOrderType(this.orderType.getCategoryCode());
        this.orderRequest.setStorage(this.orderType.getLocationType());
        TextViewUtils.setTextAndRightIcon(this.categoryText, OptionLists.getOrderTypeName(this.orderType.getCategoryCode()), 2131230868);
        boolean hasExtraOption = OrderTypes.isSaleCategoryOrder(this.orderType);
        // The extra option row appears only for sale category orders.
        this.extraOptionRow.setVisibility(hasExtraOption ? View.VISIBLE : View.GONE);
        boolean deposit = OrderTypes.isCategory501Order(this.orderType);
        this.depositRow.setVisibility(deposit ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the height of these rows for 501 orders.
        this.bizRow1.setVisibility(deposit ? View.INVISIBLE : View.VISIBLE);
        this.bizRow2.setVisibility(deposit ? View.INVISIBLE : View.VISIBLE);
        this.bizRow3.setVisibility(deposit ? View.INVISIBLE : View.VISIBLE);
        this.bizRow4.setVisibility(deposit ? View.INVISIBLE : View.VISIBLE);
        this.bizRow5.setVisibility(deposit ? View.INVISIBLE : View.VISIBLE);
        this.bizRow6.setVisibility(deposit ? View.INVISIBLE : View.VISIBLE);
        this.bizRow7.setVisibility(deposit ? View.INVISIBLE : View.VISIBLE);
        this.bizRow8.setVisibility(deposit ? View.INVISIBLE : View.VISIBLE);
        this.bizRow9.setVisibility(deposit ? View.INVISIBLE : View.VISIBLE);
        this.bizRow10.setVisibility(deposit ? View.INVISIBLE : View.VISIBLE);
        this.setCheckPriceMode(false);
    }

    /**
     * markType is passed through to OrderTypeCallback. This class passes 1 for the first load of a
     * new order and 3 after a pick in the category popup.
     */
    public final void loadOrderType(String categoryCode, int markType) {
        ApiObserver observer = new ApiObserver<>(this._mActivity, new OrderTypeCallback(this, markType));
        CloudApi.instance().fetchOrderType(observer, categoryCode);
        this.addDisposable(observer);
    }

    /**
     * Skips the request when there is no company id. setStore always passes cacheGoods 0 and no
     * order type.
     */
    public final void loadCompany(String companyId, int cacheGoods, OrderTypeEntity bean) {
        if (!StringUtils.isEmpty(companyId)) {
            ApiObserver observer = new ApiObserver<>(this._mActivity, new DraftCompanyCheckSubscriber(this, cacheGoods, bean));
            CloudApi.instance().fetchCompany(observer, companyId);
            this.addDisposable(observer);
        }

    }

    /**
     * Label, tag and request change only when the cash amount is non-empty, so "", "5", "5"
     * changes nothing. The defaults "0", "0", "0" show 现金0/转账0/刷卡0 and put "0,0,0" in the tag for
     * showPayInfo.
     */
    public final void setPaymentAmounts(String cashAmount, String transferAmount, String cardAmount) {
        if (!StringUtils.isEmpty(cashAmount)) {
            this.payText.setText(String.format("现金%s/转账%s/刷卡%s", cashAmount, transferAmount, cardAmount));
            this.payText.setTag(String.format("%s,%s,%s", cashAmount, transferAmount, cardAmount));
            this.orderRequest.setCashAmount(cashAmount);
            this.orderRequest.setTransferAmount(transferAmount);
            this.orderRequest.setCardAmount(cardAmount);
        }

    }

    /**
     * Writes a region known by id and name, as from a clue or a loaded order. The label runs the
     * three names together without separators.
     */
    public final void setRegion(String provinceId, String proName, String cityId, String cityName, String countyId, String areaName) {
        this.regionText.setText(String.format("%s%s%s", proName, cityName, areaName));
        this.orderRequest.setProviceId(provinceId);
        this.orderRequest.setProviceName(proName);
        this.orderRequest.setCityId(cityId);
        this.orderRequest.setCityName(cityName);
        this.orderRequest.setCountyId(countyId);
        this.orderRequest.setCountyName(areaName);
    }

    /**
     * Writes the store into the label and the request, then loads its company. Only channel
     * category L028 marks it as a community shop, which changes the clue source options.
     */
    public final void setStore(String storeCode, String storeName, String storeId, String name, String distributorCode, String channelCategoryCode, String companyId, String companyName) {
        this.storeText.setText(String.format("%s/%s", storeCode, storeName));
        this.orderRequest.setStoreId(storeId);
        this.orderRequest.setStoreName(name);
        this.orderRequest.setDistributorCode(distributorCode);
        this.orderRequest.setCommunityShop("L028".equals(channelCategoryCode));
        this.orderRequest.setCompanyId(companyId);
        this.orderRequest.setCompanyName(companyName);
        this.loadCompany(companyId, 0, null);
    }

    /**
     * Converts the province tree into the three parallel lists the area picker needs: pro[i] is a
     * province, cities[i][j] its cities, and areas[i][j][k] the counties of city j. The picker
     * opens on the last picked codes, and a pick writes ids and names into the request and
     * remembers the codes.
     */
    public final void loadRegionPicker(List<ProvinceEntity> list) {
        List<AreaEntity> pro = new ArrayList<>();
        List<List<AreaEntity>> cities = new ArrayList<>();
        List<List<List<AreaEntity>>> areas = new ArrayList<>();

        for (ProvinceEntity province : list) {
            pro.add(new AreaEntity(province));
            List<AreaEntity> subcities = new ArrayList<>();
            List<List<AreaEntity>> subareaList = new ArrayList<>();
            for (CityEntity city : province.getSubcollection()) {
                subcities.add(new AreaEntity(city));
                subareaList.add(new ArrayList<>(city.getSubcollection()));
            }

            areas.add(subareaList);
            cities.add(subcities);
        }

        PickerHelper.showAreaPicker(this._mActivity, pro, cities, areas, this.provinceCode, this.cityCode, this.countyCode, (op1, op2, op3, v) -> {
            // Picking indices 0, 2 and 5 reads pro[0], cities[0][2] and areas[0][2][5]; the label
            // joins their three names.
            this.regionText.setText(String.format("%s%s%s", pro.get(op1).getAreaName(), cities.get(op1).get(op2).getAreaName(), areas.get(op1).get(op2).get(op3).getAreaName()));
            this.orderRequest.setProviceId(pro.get(op1).getAreaCode());
            this.orderRequest.setProviceName(pro.get(op1).getAreaName());
            this.orderRequest.setCityId(cities.get(op1).get(op2).getAreaCode());
            this.orderRequest.setCityName(cities.get(op1).get(op2).getAreaName());
            this.orderRequest.setCountyId(areas.get(op1).get(op2).get(op3).getAreaCode());
            this.orderRequest.setCountyName(areas.get(op1).get(op2).get(op3).getAreaName());
            this.provinceCode = pro.get(op1).getAreaCode();
            this.cityCode = cities.get(op1).get(op2).getAreaCode();
            this.countyCode = areas.get(op1).get(op2).get(op3).getAreaCode();
        });
    }

    /**
     * Uploads local image paths. isScreenshot goes to OrderDraftPicturesCallback: true for the
     * single screenshot pick and false for the grid pick in onActivityResult.
     */
    public final void uploadImages(List<String> pieces, boolean isScreenshot) {
        ApiObserver observer = new ApiObserver<>(this._mActivity, new OrderDraftPicturesCallback(this, isScreenshot));
        CloudApi.instance().submitStringList(observer, pieces);
        this.addDisposable(observer);
    }

    /**
     * Opens the picker at once when camera and storage are granted; otherwise the same call is
     * passed as the callback to Permissions.requestCameraAndStorage.
     */
    public final void choosePhotos(boolean isScreenshot, ArrayList<String> list) {
        if (PermissionUtils.isGranted("CAMERA", "STORAGE")) {
            this.openPhotoPicker(isScreenshot, list);
        } else {
            Permissions.requestCameraAndStorage(() -> {
                this.openPhotoPicker(isScreenshot, list);
            });
        }

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo at that position from the grid layout.
        sortableNinePhotoLayout.removeItem(position);
    }

    /**
     * Lists how many goods the new store cannot sell, for example 2个商品不在可售范围内. Confirming drops
     * those lines and applies the store; cancelling keeps both store and goods.
     */
    public final void confirmStoreChange(OrderQuickStoreBean bean, List<String> list) {
        XPopup.Builder builder = new XPopup.Builder(this._mActivity);
        BasePopupView confirmPop = new CenterHintPopupView(this._mActivity, list.size() + "个商品不在可售范围内,将被清除\n是否继续切换？", "确认", () -> {
            this.applyStoreSwitchList(bean, list);
        }, "取消", null);
        builder.asCustom(confirmPop);
        confirmPop.show();
    }

    /**
     * Shows the clue already stored for the typed phone. Back presses and outside taps cannot
     * dismiss it, so the user must either take over that clue, which loads it by id, or clear the
     * phone and type again.
     */
    public final void showClueExistsDialog(CheckPhoneEntity entity) {
        KeyboardUtils.hideSoftInput(this._mActivity);
        XPopup.Builder builder = new XPopup.Builder(this._mActivity);
        Boolean dismissible = false;
        builder.dismissOnBackPressed(dismissible);
        builder.dismissOnTouchOutside(dismissible);
        BasePopupView confirmPop = new CenterHintPopupView(this._mActivity, "线索已存在", "已存在线索：\n名称：" + entity.getCustomerName() + "\n手机/微信号：" + entity.getCluesCheckPhone(), Gravity.START, "使用该线索", () -> {
            this.loadClueById(entity.getId());
        }, "重新输入", () -> {
            // setPhone detaches the phone watcher while clearing, so the empty text does not reach
            // the watcher.
            this.setPhone("");
        });
        builder.asCustom(confirmPop);
        confirmPop.show();
    }

    /**
     * Fills the order number, creation date, id, clue id and uuid from a loaded order. An orderId
     * from the arguments takes precedence over the id in the data.
     */
    public final void fillOrderBasics(DecOrderDetailEntity order) {
        this.orderNoText.setText(String.format("订单号：%s", order.getId()));
        this.createdDateText.setText(order.getCreatedDate());
        if (StringUtils.isEmpty(this.orderId)) {
            this.orderRequest.setId(order.getId());
        } else {
            this.orderRequest.setId(this.orderId);
        }

        this.orderRequest.setCluesId(order.getCluesId());
        this.orderRequest.setUuid(order.getUuid());
    }

    /**
     * With no name, the id is looked up in the buy reason list; an unknown id leaves the label as
     * it was while the request still takes the id. In that case the id must not be null, because
     * id.equals is called on it.
     */
    public final void setBuyReason(String name, String id) {
        if (StringUtils.isEmpty(name)) {
            for (FieldNameEntity entity : OptionLists.getDecorateStyleList()) {
                if (id.equals(entity.getAttributeId())) {
                    this.buyReasonText.setText(entity.getAttributeValue());
                    break;
                }
            }
        } else {
            this.buyReasonText.setText(name);
        }

        this.orderRequest.setBuyReason(id);
    }

    /**
     * The screenshot slot allows one image, and the grid allows up to 50 in total, so with 12
     * photos present the picker allows 38 more. list must not be null in the grid case. Request
     * code 16678 marks the screenshot pick and 38183 the grid pick in onActivityResult, and camera
     * shots are stored in a CloudMp folder on external storage.
     */
    public final void openPhotoPicker(boolean isScreenshot, ArrayList<String> list) {
        int maxChooseCount = isScreenshot ? 1 : 50 - list.size();
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "CloudMp");
        BGAPhotoPickerActivity.IntentBuilder photoPickerIntentBuilder = new BGAPhotoPickerActivity.IntentBuilder(this._mActivity);
        photoPickerIntentBuilder.cameraFileDir(takePhotoDir);
        photoPickerIntentBuilder.maxChooseCount(maxChooseCount);
        photoPickerIntentBuilder.pauseOnScroll(false);
        this.startActivityForResult(photoPickerIntentBuilder.build(), isScreenshot ? 16678 : 38183);
    }

    /**
     * Runs when the page is first shown. It loads the marquee, then either starts a new order with
     * the first order type the user may enter, or loads the existing order. A user allowed no type
     * at all sees a toast and the page closes.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        this.loadOrderSettings();
        if (StringUtils.isEmpty(this.orderId)) {
            // The type list is filtered by permission "101", and its first entry becomes the
            // starting type.
            List<SortBean> list = OptionLists.getOrderTypeOptionsByPermission("101");
            if (list.size() == 0) {
                ToastUtils.showShort("您没有订单录入权限，请联系管理员");
                this.pop();
            } else {
                this.loadOrderType(list.get(0).getId(), 1);
            }
        } else {
            this.loadDraftDetail();
        }

    }

    /**
     * Applies a store after the goods check. ids lists the goods ids to drop, and null keeps every
     * line. Line order is kept, so lines A, B, C with ids [B] become A, C. The store is then
     * written and channels are re-queried.
     */
    public final void applyStoreSwitchList(OrderQuickStoreBean bean, List<String> ids) {
        if (ids != null) {
            List<OrderGoodsEntity> data = this.goodsAdapter.getData();
            List<OrderGoodsEntity> goods = new ArrayList<>();
            // keep only the goods that are not in the removed id list
            for (OrderGoodsEntity good : data) {
                boolean find = false;
                for (String id : ids) {
                    if (id.equals(good.getGoodsId())) {
                        find = true;
                        break;
                    }
                }

                if (!find) {
                    goods.add(good);
                }
            }

            this.goodsAdapter.setNewData(goods);
            this.updateGoodsAmount(null);
        }

        // setStore also loads the company, and the channel query that follows already sees the new
        // store id.
        this.setStore(bean.getCode(), bean.getAbbreviation(), bean.getOrgId(), bean.getName(), bean.getDistributorCode(), bean.getChannelCategoryCode(), bean.getCompanyId(), bean.getCompanyName());
        this.queryOrderChannels(false);
    }

    /**
     * Restores the whole form from a saved order. The store is set before the decorating company
     * and clue source, so their channel queries already have a store id. The check price choice is
     * shown but locked because both buttons are disabled. Goods replace the list only when
     * present, and the customer fields stay editable only when cluesEditStatus is "1".
     */
    public final void fillFromDetail(DecOrderDetailEntity data) {
        this.fillOrderBasics(data);
        this.setStore(data.getStoreCode(), data.getAbbreviation(), data.getStoreId(), data.getStoreName(), data.getDistributorCode(), data.getChannelCategoryCode(), data.getCompanyId(), data.getCompanyName());
        // Check price is stored inverted, with "0" meaning on, matching setCheckPriceMode.
        this.setCheckPriceMode("0".equals(data.getIsCheckPrice()));
        this.checkPriceOnButton.setEnabled(false);
        this.checkPriceOffButton.setEnabled(false);
        this.setPhone(data.getCustomerPhone());
        this.setUserName(data.getCluesName());
        this.fillDecorateCompany(data);
        this.setClueSource(data.getCluesSource(), data.getCluesSourceCode());
        this.setGender(null, data.getGender());
        this.setScreenshot(data.getScreenshots());
        this.contactPhoneEdit.setText(data.getContactMobile());
        this.contactBakPhoneEdit.setText(data.getContactMobileBak());
        this.contactNameEdit.setText(data.getContactName());
        this.setHouseType(null, data.getHouseType());
        this.setDecorateType(null, data.getDecorateType());
        this.setVillage(data.getVillageName(), data.getVillageId());
        this.setRegion(data.getProviceId(), data.getProviceName(), data.getCityId(), data.getCityName(), data.getCountyId(), data.getCountyName());
        this.addressEdit.setText(data.getAddress());
        this.setDeliveryDate(data.getDeliveryDate());
        this.setBuyReason(null, data.getBuyReason());
        // The install number goes into whichever install view is visible, the same rule that
        // fillRequest reads by.
        if (this.installNoEdit.getVisibility() == View.VISIBLE) {
            this.installNoEdit.setText(data.getInstallId());
        } else {
            this.installNoText.setText(data.getInstallId());
        }
        this.setPaymentAmounts(data.getCashAmount(), data.getTransferAmount(), data.getCardAmount());
        this.setInStore(null, data.getIsInStore());
        this.setDealReceiver(data.getDealReceiverName(), data.getDealReceiverId());
        this.orderDateText.setText(data.getOrderDate());
        this.channelText.setText(data.getOrderChannel());
        this.activityRemarkEdit.setText(data.getActivityRemark());
        this.orderNoteEdit.setText(data.getOrderNote());
        if (!StringUtils.isEmpty(data.getDecOrderPics())) {
            // Pictures arrive as one string separated by semicolons, so "a;b" becomes two grid
            // entries.
            String[] pictures = data.getDecOrderPics().split(";");
            ArrayList<String> images = new ArrayList<>(Arrays.asList(pictures));
            this.photoLayout.setData(images);
        }

        if (data.getGoodsList() != null) {
            this.goodsAdapter.setNewData(data.getGoodsList());
            this.updateGoodsAmount(null);
        }

        this.setEditable("1".equals(data.getCluesEditStatus()));
        this.queryOrderChannels(false);
    }

    /**
     * Switching type while goods are listed needs confirmation; confirming clears the goods and
     * makes a new uuid before the type is applied. With no goods, the type is applied directly.
     */
    public final void confirmOrderType(OrderTypeEntity entity) {
        if (this.goodsAdapter.getItemCount() > 0) {
            XPopup.Builder builder = new XPopup.Builder(this._mActivity);
            BasePopupView confirmPop = new CenterHintPopupView(this._mActivity, "确认切换", "切换会清空产品信息", "确认", () -> {
                this.resetGoods();
                this.applyOrderType(entity);
            }, "取消", null);
            builder.asCustom(confirmPop);
            confirmPop.show();
        } else {
            this.applyOrderType(entity);
        }

    }

    /**
     * Offers the store's next install number based on the remaining count. "0" only says that none
     * are left, a count up to 20 also warns how many remain, and a higher count just offers the
     * number. Confirming puts the number in the install text, and a count that is not numeric
     * fails in the parse.
     */
    public final void showInstallNo(StoreEntity entity) {
        XPopup.Builder builder;
        BasePopupView v;
        if ("0".equals(entity.getCount())) {
            builder = new XPopup.Builder(this._mActivity);
            v = new CenterHintPopupView(this._mActivity, "您所在的门店\n已无可使用的安装单号", "提示：请尽快把小票交回给财务，领取新的安装单号", "确认", null, "取消", null);
            builder.asCustom(v);
            v.show();
        } else {
            if (Integer.parseInt(entity.getCount()) <= 20) {
                builder = new XPopup.Builder(this._mActivity);
                v = new CenterHintPopupView(this._mActivity, "您可使用安装单号：" + entity.getInstallNo(), "提示：安装单号剩余" + entity.getCount() + "张可用，请尽快把小票交回给财务，领取新的安装单号", "确认", () -> {
                    this.installNoText.setText(entity.getInstallNo());
                }, "取消", null);
            } else {
                builder = new XPopup.Builder(this._mActivity);
                v = new CenterHintPopupView(this._mActivity, "您可使用安装单号：" + entity.getInstallNo(), "确认", () -> {
                    this.installNoText.setText(entity.getInstallNo());
                }, "取消", null);
            }

            builder.asCustom(v);
            v.show();
        }

    }

    /**
     * Every clue source change re-queries order channels, because the source code is part of that
     * query.
     */
    public final void setClueSource(String name, String code) {
        this.clueSourceText.setText(name);
        this.orderRequest.setCluesSourceName(name);
        this.orderRequest.setCluesSourceCode(code);
        this.queryOrderChannels(false);
    }

    /**
     * Loads the channel choices for the current store, clue source and decorating company. Nothing
     * is sent without a store or with store id "0". Each key is added only when it has a value,
     * and the company code is left out for company type "2". showLoading goes both to the callback
     * and to the observer.
     */
    public final void queryOrderChannels(boolean showLoading) {
        if (!StringUtils.isEmpty(this.orderRequest.getStoreId()) && !"0".equals(this.orderRequest.getStoreId())) {
            Map<String, Object> queryMap = new HashMap<>(3);
            if (!StringUtils.isEmpty(this.orderRequest.getCluesSourceCode())) {
                queryMap.put("clusCode", this.orderRequest.getCluesSourceCode());
            }

            if (!StringUtils.isEmpty(this.orderRequest.getStoreId())) {
                queryMap.put("storeId", this.orderRequest.getStoreId());
            }

            if (!StringUtils.isEmpty(this.orderRequest.getDecorateCompanyCode()) && !"2".equals(this.orderRequest.getDecorateCompanyType())) {
                queryMap.put("code", this.orderRequest.getDecorateCompanyCode());
            }

            ApiObserver observer = new ApiObserver<>(this._mActivity, new OrderChannelSelectCallback(this, showLoading), showLoading);
            CloudApi.instance().fetchOrderChannels(observer, queryMap);
            this.addDisposable(observer);
        }

    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        // param1 holds the order id that newInstance put there.
        this.orderId = arguments.getString("param1");
    }

    /**
     * Looks up every view by resource id. All later code depends on these fields, so initContent
     * runs this before bindClicks, and each id must match the type it is cast to.
     */
    public final void bindViews(View view) {
        this.orderNoText = (TextView) view.findViewById(2131297817);
        this.createdDateText = (TextView) view.findViewById(2131297660);
        this.extraContainer = (LinearLayout) view.findViewById(2131297023);
        this.quickPanel = (LinearLayout) view.findViewById(2131297010);
        this.goodsRecycler = (RecyclerView) view.findViewById(2131297357);
        this.moreActionAnchor = (TextView) view.findViewById(2131297789);
        this.storeText = (TextView) view.findViewById(2131297927);
        this.checkPriceOnButton = (TextView) view.findViewById(2131297984);
        this.checkPriceOffButton = (TextView) view.findViewById(2131297802);
        this.phoneEdit = (EditText) view.findViewById(2131296658);
        this.clueButton = (TextView) view.findViewById(2131297883);
        this.nameEdit = (EditText) view.findViewById(2131296657);
        this.designerText = (TextView) view.findViewById(2131297745);
        this.clueSourceText = (TextView) view.findViewById(2131297623);
        this.genderText = (TextView) view.findViewById(2131297900);
        this.screenshotView = (ImageView) view.findViewById(2131296950);
        this.screenshotDeleteView = (ImageView) view.findViewById(2131296913);
        this.contactPhoneEdit = (EditText) view.findViewById(2131296654);
        this.contactBakPhoneEdit = (EditText) view.findViewById(2131296652);
        this.contactNameEdit = (EditText) view.findViewById(2131296653);
        this.houseTypeText = (TextView) view.findViewById(2131297731);
        this.decorateTypeText = (TextView) view.findViewById(2131297669);
        this.houseTypeRow = (RelativeLayout) view.findViewById(2131297273);
        this.villageText = (TextView) view.findViewById(2131297628);
        this.regionText = (TextView) view.findViewById(2131297831);
        this.addressEdit = (EditText) view.findViewById(2131296633);
        this.amountText = (TextView) view.findViewById(2131297570);
        this.countText = (TextView) view.findViewById(2131297810);
        this.deliveryDateText = (TextView) view.findViewById(2131297885);
        this.buyReasonText = (TextView) view.findViewById(2131297594);
        this.installNoEdit = (EditText) view.findViewById(2131296672);
        this.payText = (TextView) view.findViewById(2131297828);
        this.inStoreText = (TextView) view.findViewById(2131297734);
        this.dealerText = (TextView) view.findViewById(2131297668);
        this.orderDateText = (TextView) view.findViewById(2131297821);
        this.channelText = (TextView) view.findViewById(2131297814);
        this.activityRemarkEdit = (EditText) view.findViewById(2131296631);
        this.orderNoteEdit = (EditText) view.findViewById(2131296684);
        this.photoLayout = (BGASortableNinePhotoLayout) view.findViewById(2131296375);
        this.uploadArea = (RelativeLayout) view.findViewById(2131298033);
        this.timeText = (TextView) view.findViewById(2131297949);
        this.dateText = (TextView) view.findViewById(2131297666);
        this.addressText = (TextView) view.findViewById(2131297566);
        this.staffNameText = (TextView) view.findViewById(2131297798);
        this.nameRequiredMark = (TextView) view.findViewById(2131297794);
        this.clueSourceRequiredMark = (TextView) view.findViewById(2131297793);
        this.genderRequiredMark = (TextView) view.findViewById(2131297797);
        this.houseTypeRequiredMark = (TextView) view.findViewById(2131297796);
        this.decorateTypeRequiredMark = (TextView) view.findViewById(2131297795);
        this.proofHintText = (TextView) view.findViewById(2131297998);
        this.installNoText = (TextView) view.findViewById(2131297739);
        this.extraOptionRow = (RelativeLayout) view.findViewById(2131297302);
        this.categoryText = (TextView) view.findViewById(2131297951);
        this.appBar = (AppBarLayout) view.findViewById(2131296325);
        this.extraRow = (RelativeLayout) view.findViewById(2131297266);
        this.depositRow = (RelativeLayout) view.findViewById(2131297277);
        this.earnestEdit = (EditText) view.findViewById(2131296660);
        this.bizRow1 = (TextView) view.findViewById(2131297932);
        this.bizRow2 = (TextView) view.findViewById(2131297886);
        this.bizRow3 = (TextView) view.findViewById(2131297595);
        this.bizRow4 = (TextView) view.findViewById(2131297646);
        this.bizRow5 = (TextView) view.findViewById(2131297644);
        this.bizRow6 = (TextView) view.findViewById(2131297832);
        this.bizRow7 = (TextView) view.findViewById(2131297568);
        this.bizRow8 = (TextView) view.findViewById(2131297735);
        this.bizRow9 = (TextView) view.findViewById(2131297822);
        this.bizRow10 = (TextView) view.findViewById(2131297815);
    }

    /**
     * Writes the community name to the label and request together with its id.
     */
    public final void setVillage(String name, String id) {
        this.villageText.setText(name);
        this.orderRequest.setVillageId(id);
        this.orderRequest.setVillageName(name);
    }

    /**
     * Saves the form through the draft endpoint. closePage goes to DraftSaveSubscriber: it is true
     * in the print flow and false for the plain save button and the background save in
     * onDestroyView.
     */
    public final void saveDraft(boolean closePage) {
        this.fillRequest();
        ApiObserver observer = new ApiObserver<>(this._mActivity, new DraftSaveSubscriber(this, closePage));
        CloudApi.instance().saveOrderDraft(observer, this.orderRequest);
        this.addDisposable(observer);
    }

    /**
     * Removes a goods line after confirmation. The position is captured when the dialog opens, and
     * the count and total are refreshed after the removal.
     */
    public final void confirmRemoveGoods(int position) {
        XPopup.Builder builder = new XPopup.Builder(this._mActivity);
        BasePopupView confirmPop = new CenterHintPopupView(this._mActivity, "确认删除", "删除后不可恢复", 2131099735, () -> {
            this.goodsAdapter.getData().remove(position);
            this.goodsAdapter.notifyItemRemoved(position);
            this.updateGoodsAmount(null);
        });
        builder.asCustom(confirmPop);
        confirmPop.show();
    }

    /**
     * Creates the goods list with its layout manager, spacing and child click handling, then an
     * empty request marked with isFromApp "2", and finally the defaults, which need that request.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        this.goodsRecycler.setLayoutManager(new OrderDraftLayoutManager(this, this._mActivity));
        this.goodsRecycler.addItemDecoration(new BottomSpaceDecoration(1));
        this.goodsAdapter = new OrderDraftGoodsAdapter(new ArrayList<>());
        this.goodsRecycler.setAdapter(this.goodsAdapter);
        this.goodsRecycler.addOnItemTouchListener(new OrderDraftItemChildClickListener(this));
        this.orderRequest = new AddDecOrderReq();
        this.orderRequest.setIsFromApp("2");
        this.applyDefaults();
    }

    /**
     * An empty id leaves both label and request unchanged, so a loaded order without a receiver
     * keeps the default set by applyDefaults.
     */
    public final void setDealReceiver(String name, String id) {
        if (!StringUtils.isEmpty(id)) {
            this.dealerText.setText(name);
            this.orderRequest.setDealReceiverName(name);
            this.orderRequest.setDealReceiverId(id);
        }
    }

    /**
     * Locks or unlocks the clue-owned customer fields together: name, clue source, gender,
     * screenshot, house type and decorate type, with their required marks and arrow styling. The
     * screenshot delete button shows only when editing is allowed and a screenshot is stored, and
     * the proof hint starts with * only when editable.
     */
    public final void setEditable(boolean enabled) {
        this.nameEdit.setEnabled(enabled);
        this.nameRequiredMark.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        this.clueSourceText.setEnabled(enabled);
        TextViewUtils.setTextColorAndRightIcon(this.clueSourceText, enabled ? 2131230870 : -1, enabled ? 2131099733 : 2131099735);
        this.clueSourceRequiredMark.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        this.genderText.setEnabled(enabled);
        TextViewUtils.setTextColorAndRightIcon(this.genderText, enabled ? 2131230870 : -1, enabled ? 2131099733 : 2131099735);
        this.genderRequiredMark.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        this.screenshotView.setEnabled(enabled);
        this.screenshotDeleteView.setVisibility(enabled && !StringUtils.isEmpty(this.orderRequest.getScreenshots()) ? View.VISIBLE : View.INVISIBLE);
        this.houseTypeText.setEnabled(enabled);
        TextViewUtils.setTextColorAndRightIcon(this.houseTypeText, enabled ? 2131230870 : -1, enabled ? 2131099733 : 2131099735);
        this.houseTypeRequiredMark.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        this.decorateTypeText.setEnabled(enabled);
        TextViewUtils.setTextColorAndRightIcon(this.decorateTypeText, enabled ? 2131230870 : -1, enabled ? 2131099733 : 2131099735);
        this.decorateTypeRequiredMark.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        String hint = enabled ? "*" : "\r\r";
        this.proofHintText.setText(String.format("%s有效交互证明照片", hint));
    }

    /**
     * Applies an edited line returned under code 7. param1 is the line index, param2 an optional
     * new id, param3 the purpose text, param4 and param5 the card id and number, param6 an
     * optional price and param7 an optional card name. When the adapter returns no line for the
     * index, nothing changes.
     */
    public final void updateGoodsFromResult(Bundle data) {
        int index = data.getInt("param1");
        OrderGoodsEntity editBean = this.goodsAdapter.getItem(index);
        if (editBean != null) {
            // A line still flagged "0", as set when goods are added, becomes "1".
            if ("0".equals(editBean.getFlag())) {
                editBean.setFlag("1");
            }

            if (!StringUtils.isEmpty(data.getString("param2"))) {
                editBean.setId(data.getString("param2"));
            }

            String oldNote = editBean.getGoodsNote();
            String purpose = data.getString("param3");
            if (StringUtils.isEmpty(oldNote)) {
                editBean.setGoodsNote(purpose);
            } else {
                // replace the previous purpose prefix with the new one
                String goodsNote;
                // Only the three known purpose texts are stripped before the new purpose is
                // prepended. For example, note 门店样机销售红色 with purpose 上样/出样 becomes 上样/出样红色.
                if (oldNote.startsWith("库房样机销售")) {
                    goodsNote = oldNote.replace("库房样机销售", "");
                } else if (oldNote.startsWith("门店样机销售")) {
                    goodsNote = oldNote.replace("门店样机销售", "");
                } else if (oldNote.startsWith("上样/出样")) {
                    goodsNote = oldNote.replace("上样/出样", "");
                } else {
                    goodsNote = oldNote;
                }

                editBean.setGoodsNote(purpose + goodsNote);
            }

            editBean.setCardId(data.getString("param4"));
            editBean.setCardNo(data.getString("param5"));
            editBean.setNeedConsume("1");
            String price = data.getString("param6");
            if (!StringUtils.isEmpty(price)) {
                BigDecimal priceDecimal = new BigDecimal(price);
                editBean.setGoodsPrice(priceDecimal.toPlainString());
                // Price times count, rounded half up to two places: a price of 19.9 with 3 pieces
                // gives 59.70.
                editBean.setGoodsTotalPrice(priceDecimal.multiply(new BigDecimal(editBean.getGoodsNum())).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            }

            String cardName = data.getString("param7");
            if (!StringUtils.isEmpty(cardName)) {
                editBean.setCardName(cardName);
            }

            // The count and total labels are refreshed after the row redraw.
            this.goodsAdapter.notifyItemChanged(index);
            this.updateGoodsAmount(null);
        }

    }

    /**
     * A picked store is not applied yet. Its company is fetched first, and the callback gets both
     * the bean and the raw JSON; JSON that parses to null sends nothing.
     */
    public final void queryStoreByCompany(String json) {
        OrderQuickStoreBean bean = GsonUtils.fromJson(json, OrderQuickStoreBean.class);
        if (bean != null) {
            ApiObserver observer = new ApiObserver<>(this._mActivity, new OrderDraftCompanyCallback(this, bean, json));
            CloudApi.instance().fetchCompany(observer, bean.getCompanyId());
            this.addDisposable(observer);
        }

    }

    /**
     * With no name, codes 10, 20 and 30 map to their labels and any other code empties the label.
     * The request always takes the code.
     */
    public final void setDecorateType(String name, String type) {
        if (StringUtils.isEmpty(name)) {
            if ("10".equals(type)) {
                this.decorateTypeText.setText("精装");
            } else if ("20".equals(type)) {
                this.decorateTypeText.setText("毛坯");
            } else if ("30".equals(type)) {
                this.decorateTypeText.setText("换装");
            } else {
                this.decorateTypeText.setText("");
            }
        } else {
            this.decorateTypeText.setText(name);
        }

        this.orderRequest.setDecorateType(type);
    }

    /**
     * Swaps text colour and background between the two buttons so the active one stands out. The
     * request gets "0" for on and "1" for off.
     */
    public final void setCheckPriceMode(boolean checkPrice) {
        this.checkPriceOnButton.setTextColor(ContextCompat.getColor(this._mActivity, checkPrice ? 2131099722 : 2131099734));
        this.checkPriceOnButton.setBackgroundResource(checkPrice ? 2131230931 : 2131230916);
        this.checkPriceOffButton.setTextColor(ContextCompat.getColor(this._mActivity, checkPrice ? 2131099734 : 2131099722));
        this.checkPriceOffButton.setBackgroundResource(checkPrice ? 2131230916 : 2131230931);
        this.orderRequest.setIsCheckPrice(checkPrice ? "0" : "1");
    }

    /**
     * Fetches one clue by id; OrderDraftCreateCallback receives it.
     */
    public final void loadClueById(String clueId) {
        ApiObserver observer = new ApiObserver<>(this._mActivity, new OrderDraftCreateCallback(this));
        CloudApi.instance().fetchClue(observer, clueId);
        this.addDisposable(observer);
    }

    /**
     * An empty type falls back to "1". With no name, "1" and "2" get their labels and any other
     * code leaves the label as it was. Type "2" hides the house type row.
     */
    public final void setHouseType(String name, String type) {
        if (StringUtils.isEmpty(type)) {
            type = "1";
        }

        if (StringUtils.isEmpty(name)) {
            if ("1".equals(type)) {
                this.houseTypeText.setText("小区");
            } else if ("2".equals(type)) {
                this.houseTypeText.setText("自建房");
            }
        } else {
            this.houseTypeText.setText(name);
        }

        this.orderRequest.setHouseType(type);
        this.houseTypeRow.setVisibility("2".equals(type) ? View.GONE : View.VISIBLE);
    }

    /**
     * Sends every listed goods id, together with the new store's company, org id and distributor
     * code, to the goods check. OrderDraftUploadCallback receives the verdict along with the store
     * bean, and a null bean sends nothing.
     */
    public final void queryGoodsCheckByBean(String json) {
        OrderQuickStoreBean bean = GsonUtils.fromJson(json, OrderQuickStoreBean.class);
        if (bean != null) {
            List<String> goodsIds = new ArrayList<>();
            for (OrderGoodsEntity entity : this.goodsAdapter.getData()) {
                goodsIds.add(entity.getGoodsId());
            }

            Map<String, Object> param = new HashMap<>(4);
            param.put("companyId", bean.getCompanyId());
            param.put("storeOrgId", bean.getOrgId());
            param.put("distributorCode", bean.getDistributorCode());
            param.put("needCheckedGoodsIds", goodsIds);
            ApiObserver observer = new ApiObserver<>(this._mActivity, new OrderDraftUploadCallback(this, bean));
            CloudApi.instance().checkGoods(observer, param);
            this.addDisposable(observer);
        }

    }

    /**
     * With no name, "1" and "0" map to their labels and other values keep the current label. The
     * request takes the value as given.
     */
    public final void setInStore(String name, String inStore) {
        if (StringUtils.isEmpty(name)) {
            if ("1".equals(inStore)) {
                this.inStoreText.setText("是");
            } else if ("0".equals(inStore)) {
                this.inStoreText.setText("否");
            }
        } else {
            this.inStoreText.setText(name);
        }

        this.orderRequest.setIsInStore(inStore);
    }

    /**
     * With no name, "1" and "2" map to their labels, and any other value, null included, empties
     * the label.
     */
    public final void setGender(String name, String gender) {
        if (StringUtils.isEmpty(name)) {
            if ("1".equals(gender)) {
                this.genderText.setText("男");
            } else if ("2".equals(gender)) {
                this.genderText.setText("女");
            } else {
                this.genderText.setText("");
            }
        } else {
            this.genderText.setText(name);
        }

        this.orderRequest.setGender(gender);
    }

    /**
     * Starts locating at once when permission is granted; otherwise the same call is passed as the
     * callback to Permissions.requestLocation.
     */
    public final void checkLocationPermission(String path) {
        if (PermissionUtils.isGranted("LOCATION")) {
            this.startLocation(path);
        } else {
            Permissions.requestLocation(() -> {
                this.startLocation(path);
            });
        }

    }

    /**
     * Fills community, region and address from a picked community; the region stays editable only
     * when the title or the region text is empty. Region ids are built by padding the area code to
     * twelve digits: 110105 gives province 110000000000, city 110100000000 and county
     * 110105000000. The area code needs at least four digits for the substrings.
     */
    public final void applyCommunity(String json) {
        OrderQuickCommunityBean bean = GsonUtils.fromJson(json, OrderQuickCommunityBean.class);
        this.villageText.setText(bean.getTitle());
        this.orderRequest.setVillageId(bean.getId());
        this.orderRequest.setVillageName(bean.getTitle());
        String region = bean.getAdInfo().getProvince() + bean.getAdInfo().getCity() + bean.getAdInfo().getDistrict();
        this.regionText.setText(region);
        boolean enabled = StringUtils.isEmpty(bean.getTitle()) || StringUtils.isEmpty(region);
        this.regionText.setEnabled(enabled);
        this.orderRequest.setProviceName(bean.getAdInfo().getProvince());
        this.orderRequest.setCityName(bean.getAdInfo().getCity());
        this.orderRequest.setCountyName(bean.getAdInfo().getDistrict());
        String adCode = String.valueOf(bean.getAdInfo().getAdcode());
        this.orderRequest.setProviceId(adCode.substring(0, 2) + "0000000000");
        this.orderRequest.setCityId(adCode.substring(0, 4) + "00000000");
        this.orderRequest.setCountyId(adCode + "000000");
        this.addressEdit.setText(bean.getAddress());
    }

    /**
     * Sets the name without firing its watcher: the watcher kept in the tag is removed, the text
     * is set, then the watcher is added back.
     */
    public final void setUserName(String name) {
        if (this.nameEdit.getTag() instanceof TextWatcher) {
            this.nameEdit.removeTextChangedListener((TextWatcher) this.nameEdit.getTag());
            this.nameEdit.setText(name);
            this.nameEdit.addTextChangedListener((TextWatcher) this.nameEdit.getTag());
        } else {
            this.nameEdit.setText(name);
        }

    }

    /**
     * Same pattern as setUserName, so phone changes made from code skip the phone watcher.
     */
    public final void setPhone(String phone) {
        if (this.phoneEdit.getTag() instanceof TextWatcher) {
            this.phoneEdit.removeTextChangedListener((TextWatcher) this.phoneEdit.getTag());
            this.phoneEdit.setText(phone);
            this.phoneEdit.addTextChangedListener((TextWatcher) this.phoneEdit.getTag());
        } else {
            this.phoneEdit.setText(phone);
        }

    }

    /**
     * Adds a picked goods item as one piece. Gifts start at price 0, and other goods start with an
     * empty price, which validation later requires to be filled.
     */
    public final void addGoodsFromBean(String json) {
        OrderQuickGoodsBean goodsBean = GsonUtils.fromJson(json, OrderQuickGoodsBean.class);
        OrderGoodsEntity entity = new OrderGoodsEntity();
        entity.setGoodsNum(1);
        entity.setFlag("0");
        entity.setGoodsId(goodsBean.getId());
        entity.setGoodsCategoryId(goodsBean.getGoodsCategoryId());
        entity.setGoodsCategory(goodsBean.getGoodsCategoryName());
        entity.setGoodsCode(goodsBean.getModelNum());
        entity.setCode(goodsBean.getCode());
        entity.setGoodsModel(goodsBean.getCode());
        entity.setIsGift(goodsBean.getIsGife());
        String defPrice = 1 == goodsBean.getIsGife() ? "0" : "";
        entity.setGoodsPrice(defPrice);
        entity.setGoodsTotalPrice(defPrice);
        entity.setGoodsName(goodsBean.getName());
        boolean find = false;
        int giftIndex;
        int i;
        // the same goods only raises the count of the existing line
        if (OrderTypes.isCanEnterByGoodsNum(this.orderType)) {
            List<OrderGoodsEntity> goodsList = this.goodsAdapter.getData();

            for (giftIndex = 0; giftIndex < goodsList.size(); ++giftIndex) {
                OrderGoodsEntity item = goodsList.get(giftIndex);
                if (item.getGoodsId().equals(entity.getGoodsId())) {
                    item.setGoodsNum(item.getGoodsNum() + 1);
                    this.goodsAdapter.notifyItemChanged(giftIndex);
                    find = true;
                    break;
                }
            }
        }

        if (!find) {
            // New non-gift lines go before the first gift so gifts stay at the end: lines A, B and
            // gift G plus C give A, B, C, G. Gifts are always appended.
            if (1 != entity.getIsGift()) {
                // products go before the first gift
                giftIndex = -1;

                for (i = 0; i < this.goodsAdapter.getData().size(); ++i) {
                    if (1 == this.goodsAdapter.getItem(i).getIsGift()) {
                        giftIndex = i;
                        break;
                    }
                }

                if (giftIndex >= 0) {
                    this.goodsAdapter.addData(giftIndex, entity);
                } else {
                    this.goodsAdapter.addData(entity);
                }
            } else {
                this.goodsAdapter.addData(entity);
            }
        }

        this.updateGoodsAmount(null);
    }

    /**
     * Handles the Bluetooth enable request and the two photo picks; any result other than
     * RESULT_OK is ignored. The screenshot pick takes the first selected path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 9) {
                this.saveDraft(true);
            } else if (requestCode == 16678) {
                String path = BGAPhotoPickerActivity.getSelectedPhotos(intent).get(0);
                this.handlePickedImage(path);
            } else if (requestCode == 38183) {
                this.uploadImages(BGAPhotoPickerActivity.getSelectedPhotos(intent), false);
            }

        }
    }

    /**
     * Undoes what initContent and later calls set up. When the app is not in the foreground, the
     * form is first saved as a draft without closing the page.
     */
    @Override
    public void onDestroyView() {
        // keep a draft when the view goes away while the app is in the background
        if (!AppUtils.isAppForeground()) {
            this.saveDraft(false);
        }

        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        this._mActivity.unbindService(this.serviceConnection);
        KeyboardUtils.unregisterSoftInputChangedListener(this._mActivity.getWindow());
        if (this.releasable != null) {
            this.releasable.stop();
        }

        if (this.locationManager != null) {
            this.locationManager.removeUpdates(this);
        }

    }

    /**
     * The first good fix with a city code fills the address label, stops updates, and uploads the
     * photo whose path startLocation left in the address tag. Errors or fixes without a city code
     * keep waiting for the next update.
     */
    @Override
    @Instrumented
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        VdsAgent.onLocationChanged(this, tencentLocation, error, reason);
        if (error == 0 && tencentLocation != null && !StringUtils.isEmpty(tencentLocation.getCityCode())) {
            this.addressText.setText(tencentLocation.getAddress());
            this.locationManager.removeUpdates(this);
            this.uploadPhoto((String) this.addressText.getTag());
        }

    }

    /**
     * Saves the draft uuid so that initContent and onViewStateRestored can restore it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("uuid", this.draftUuid);
        super.onSaveInstanceState(outState);
    }

    /**
     * Only answers the category popup, which uses mark type 85. Choosing the current type again
     * does nothing, and a different one reloads the type with mark type 3.
     */
    @Override
    public void onSortItemClicked(String code, int markType) {
        if (markType == 85 && this.orderType != null) {
            if (!code.equals(this.orderType.getCategoryCode())) {
                this.loadOrderType(code, 3);
            }

        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        // A status of 0 from the gps provider shows a location hint and stops updates.
        if (name.equals("gps") && status == 0) {
            PopupHelper.showLocationHint(this._mActivity);
            this.locationManager.removeUpdates(this);
        }

    }

    /**
     * Restores the draft uuid from the saved state, as initContent also does.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("uuid") != null) {
            this.draftUuid = savedInstanceState.getString("uuid");
        }

    }

    /**
     * One-button dialog listing the fields still missing before a ticket can be printed.
     */
    public final void showIncompleteDialog(String text) {
        XPopup.Builder builder = new XPopup.Builder(this._mActivity);
        BasePopupView view = new NoCancelPopupView(this._mActivity, "打印小票前需完整填写一下内容", text, "确定", null);
        builder.asCustom(view);
        view.show();
    }

    /**
     * Keeps the photo path in the address tag until a fix arrives. Updates come every 5000 ms with
     * GPS allowed, at admin-area level, on the main looper.
     */
    public final void startLocation(String path) {
        if (this.locationManager == null) {
            this.locationManager = TencentLocationManager.getInstance(this._mActivity);
        }

        this.addressText.setTag(path);
        TencentLocationRequest request = TencentLocationRequest.create().setInterval(5000L).setAllowGPS(true).setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
        this.locationManager.requestLocationUpdates(request, this, this._mActivity.getMainLooper());
    }

    @Override
    public String getPageName() {
        return "快捷订单-经销零售订单录入";
    }

    /**
     * Derives and locks the clue source from a decorating company type, but only while the source
     * is still editable. Types 4, 7 and 8 give code 3, 5 gives 5, 6 keeps the starting code 4, 9
     * gives 6, and anything else gives 9. The source view is then disabled so the user cannot
     * change it.
     */
    public final void setClueSourceByType(String type) {
        if (this.clueSourceText.isEnabled()) {
            String source;
            String sourceCode = "4";
            if ("4".equals(type) || "7".equals(type) || "8".equals(type)) {
                source = "异业引流";
                sourceCode = "3";
            } else if ("5".equals(type)) {
                source = "三工引流";
                sourceCode = "5";
            } else if ("6".equals(type)) {
                source = "设计师引流";
            } else if ("9".equals(type)) {
                source = "老介新";
                sourceCode = "6";
            } else {
                source = "家装定制渠道";
                sourceCode = "9";
            }

            this.setClueSource(source, sourceCode);
            this.clueSourceText.setEnabled(false);
        }

    }

    /**
     * Keeps the first ten characters, which is the yyyy-MM-dd part of a date-time value. An empty
     * value leaves the current date in place.
     */
    public final void setDeliveryDate(String deliveryDate) {
        if (!StringUtils.isEmpty(deliveryDate)) {
            if (deliveryDate.length() > 10) {
                this.deliveryDateText.setText(deliveryDate.substring(0, 10));
            } else {
                this.deliveryDateText.setText(deliveryDate);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return 2131493120;
    }

    /**
     * Uses the same placeholder for loading and for errors, and stores the URL in the request even
     * when it is empty.
     */
    public final void setScreenshot(String url) {
        ImageLoader.load(this._mActivity, url, 2131230850, 2131230850, this.screenshotView);
        this.orderRequest.setScreenshots(url);
    }

    /**
     * Camera photos first need a location fix and are then uploaded through uploadPhoto; gallery
     * images are uploaded at once as the screenshot.
     */
    public final void handlePickedImage(String path) {
        if (UrlUtils.isCameraPhoto(path)) {
            this.checkLocationPermission(path);
        } else {
            this.uploadImages(Collections.singletonList(path), true);
        }

    }

    /**
     * Writes the current time, date and staff name into the upload area, then sends the single
     * file together with that view to submitStringListWithView.
     */
    public final void uploadPhoto(String path) {
        String currentTime = TimeUtils.getNowString(new SimpleDateFormat("HH:mm", Locale.CHINA));
        String currentDate = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        String staffName = SpHelper.getUserInfo() != null ? SpHelper.getUserInfo().getName() : "";
        this.timeText.setText(currentTime);
        this.dateText.setText(currentDate);
        this.staffNameText.setText(staffName);
        List<String> files = new ArrayList<>();
        files.add(path);
        ApiObserver observer = new ApiObserver<>(this._mActivity, new OrderDraftImageCallback(this));
        CloudApi.instance().submitStringListWithView(observer, files, this.uploadArea);
        this.addDisposable(observer);
    }

    /**
     * Returns the first problem as a message, or null when the form may be saved. Customer fields
     * are checked only when no clue is linked or the clue source is still editable. Shipping
     * fields are skipped for 501 orders, which require an earnest amount instead.
     */
    public final String validateInput() {
        boolean checkUser = StringUtils.isEmpty(this.orderRequest.getCluesId()) ? true : this.clueSourceText.isEnabled();
        boolean noShipping = OrderTypes.isCategory501Order(this.orderType);
        String error = null;
        if (StringUtils.isEmpty(this.phoneEdit.getText().toString())) {
            error = "请输入顾客手机号";
        } else if (!RegexUtils.isMobileExact(this.phoneEdit.getText().toString())) {
            error = "请输入正确的顾客手机号";
        } else if (checkUser && StringUtils.isEmpty(this.nameEdit.getText().toString())) {
            error = "请输入顾客姓名";
        } else if (checkUser && StringUtils.isEmpty(this.clueSourceText.getText().toString())) {
            error = "请选择线索来源";
        } else if (checkUser && StringUtils.isEmpty(this.genderText.getText().toString())) {
            error = "请选择性别";
        } else if (checkUser && StringUtils.isEmpty(this.orderRequest.getScreenshots())) {
            error = "请上传有效交互证明图片";
        } else if (!noShipping && StringUtils.isEmpty(this.contactPhoneEdit.getText().toString())) {
            error = "请输入收货人手机号";
        } else if (!noShipping && !RegexUtils.isMobileExact(this.contactPhoneEdit.getText().toString())) {
            error = "请输入正确的收货人手机号";
        } else if (!noShipping && StringUtils.isEmpty(this.contactNameEdit.getText().toString())) {
            error = "请输入收货人姓名";
        } else if (checkUser && StringUtils.isEmpty(this.houseTypeText.getText().toString())) {
            error = "请选择房屋类型";
        } else if (checkUser && StringUtils.isEmpty(this.decorateTypeText.getText().toString())) {
            error = "请选择装修类型";
        } else if (!noShipping && StringUtils.isEmpty(this.regionText.getText().toString())) {
            error = "请选择省市区";
        } else if (!noShipping && (StringUtils.isEmpty(this.orderRequest.getProviceId()) || StringUtils.isEmpty(this.orderRequest.getCityId()) || StringUtils.isEmpty(this.orderRequest.getCountyId()))) {
            error = "当前省市区信息异常，请重新选择";
        } else if (!noShipping && StringUtils.isEmpty(this.addressEdit.getText().toString())) {
            error = "请输入详细地址";
        } else if (EmojiUtils.containsEmoji(this.addressEdit.getText().toString())) {
            error = "详细地址中含有表情符号，请去除表情符号后再下单！";
        } else if (this.goodsAdapter.getData().size() == 0) {
            error = "请选择产品";
        } else if (noShipping && StringUtils.isEmpty(this.earnestEdit.getText().toString())) {
            error = "请输入定金金额";
        } else if (StringUtils.isEmpty(this.buyReasonText.getText().toString()) && OrderTypes.isBbcExcluding501(this.orderType)) {
            error = "请选择购买原因";
        } else if (!noShipping && StringUtils.isEmpty(this.inStoreText.getText().toString())) {
            error = "请选择是否店内成交";
        } else if (!noShipping && StringUtils.isEmpty(this.channelText.getText().toString())) {
            error = "请选择订购渠道";
        } else if (!noShipping && !StringUtils.isEmpty(this.channelText.getText().toString()) && ("经销商签约家装".equals(this.channelText.getText().toString()) || "经销商签约定制橱柜".equals(this.channelText.getText().toString())) && StringUtils.isEmpty(this.designerText.getText().toString())) {
            error = "请关联引流渠道";
        }

        if (!StringUtils.isEmpty(error)) {
            return error;
        }

        // The per-line limit comes from the order type. Product lines need a count and a total,
        // gift lines only a count, and the first bad line returns its message at once.
        int productTypes = 0;
        int giftTypes = 0;
        StringBuilder stringBuilder;
        for (OrderGoodsEntity entity : this.goodsAdapter.getData()) {
            // Item type 0 counts as a product line, and any other type as a gift line.
            if (entity.getItemType() == 0) {
                if (entity.getGoodsNum() == 0) {
                    return "产品数量不能为0，请重新输入";
                }

                if (StringUtils.isEmpty(entity.getGoodsTotalPrice())) {
                    return "产品价格不能为空，请重新输入";
                }

                if (entity.getGoodsNum() > this.orderType.getGoodsNumMax()) {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("产品数量不能超过");
                    return stringBuilder.append(this.orderType.getGoodsNumMax()).toString();
                }

                ++productTypes;
            } else {
                if (entity.getGoodsNum() == 0) {
                    return "赠品数量不能为0，请重新输入";
                }

                if (entity.getGoodsNum() > this.orderType.getGoodsNumMax()) {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("赠品数量不能超过");
                    return stringBuilder.append(this.orderType.getGoodsNumMax()).toString();
                }

                ++giftTypes;
            }
        }

        // A product line limit of 100 applies to every type, so 101 product lines fail; only the
        // wording switches between kinds and quantity.
        if (productTypes > 100) {
            stringBuilder = new StringBuilder();
            stringBuilder.append("产品");
            stringBuilder.append(OrderTypes.isCanEnterByGoodsNum(this.orderType) ? "种类" : "数量");
            stringBuilder.append("不能超过");
            return stringBuilder.append(100).toString();
        }

        // Gift lines are capped at 20 for types entered by goods number and at 500 otherwise.
        if (OrderTypes.isCanEnterByGoodsNum(this.orderType)) {
            if (giftTypes > 20) {
                return "赠品数量不能超过20";
            }
        } else if (giftTypes > 500) {
            return "赠品数量不能超过500";
        }

        return null;
    }

    /**
     * Asks the server for clues on the typed phone, but only when it differs from the phone
     * already stored in the request. CheckPhoneSubscriber gets that phone along with the reply.
     */
    public final void checkPhone() {
        String phone = this.phoneEdit.getText().toString();
        if (!phone.equals(this.orderRequest.getUserPhone())) {
            Map<String, Object> body = new HashMap<>(2);
            body.put("phone", phone);
            body.put("chargeUserId", SpHelper.getUserInfo().getId());
            ApiObserver observer = new ApiObserver<>(this._mActivity, new CheckPhoneSubscriber(this, phone), false);
            CloudApi.instance().getUserCluesByPhone(observer, body);
            this.addDisposable(observer);
        }
    }

    /**
     * Empties the goods list, refreshes the totals, and starts a fresh uuid in both the field and
     * the request.
     */
    public final void resetGoods() {
        this.draftUuid = OrderTypes.generateOrderNo();
        this.orderRequest.setUuid(this.draftUuid);
        this.goodsAdapter.setNewData(new ArrayList<>());
        this.updateGoodsAmount(null);
    }
    /**
     * The static helpers below let the callback classes reach this fragment's members. Several
     * pairs call the same method or return the same field under different names.
     */
    public static void applyOrderType(OrderDraftCreateFragment fragment, OrderTypeEntity entity) {
        fragment.applyOrderType(entity);
    }

    public static void applyOrderTypeOf(OrderDraftCreateFragment fragment, OrderTypeEntity entity) {
        fragment.applyOrderType(entity);
    }

    public static void confirmOrderTypeOf(OrderDraftCreateFragment fragment, OrderTypeEntity entity) {
        fragment.confirmOrderType(entity);
    }

    public static void changeOrderType(OrderDraftCreateFragment fragment, OrderTypeEntity entity) {
        fragment.confirmOrderType(entity);
    }

    /**
     * This overload fills the whole form from an order detail rather than applying a type.
     */
    public static void changeOrderType(OrderDraftCreateFragment fragment, DecOrderDetailEntity data) {
        fragment.fillFromDetail(data);
    }

    public static void loadOrderType(OrderDraftCreateFragment fragment, String categoryCode, int markType) {
        fragment.loadOrderType(categoryCode, markType);
    }

    public static void loadOrderTypeDetail(OrderDraftCreateFragment fragment, String categoryCode, int markType) {
        fragment.loadOrderType(categoryCode, markType);
    }

    public static void loadCompany(OrderDraftCreateFragment fragment, String companyId, int cacheGoods, OrderTypeEntity bean) {
        fragment.loadCompany(companyId, cacheGoods, bean);
    }

    public static void setStore(OrderDraftCreateFragment fragment, String storeCode, String storeName, String storeId, String name, String distributorCode, String channelCategoryCode, String companyId, String companyName) {
        fragment.setStore(storeCode, storeName, storeId, name, distributorCode, channelCategoryCode, companyId, companyName);
    }

    /**
     * Re-queries order channels with the given loading flag.
     */
    public static void refreshStore(OrderDraftCreateFragment fragment, boolean showLoading) {
        fragment.queryOrderChannels(showLoading);
    }

    public static void queryDefaultStore(OrderDraftCreateFragment fragment) {
        fragment.loadGoodsList();
    }

    /**
     * Both of these close the page.
     */
    public static void handleNoStore(OrderDraftCreateFragment fragment) {
        fragment.pop();
    }

    public static void handleStoreError(OrderDraftCreateFragment fragment) {
        fragment.pop();
    }

    /**
     * Goes through the confirmation that clears goods when any are listed.
     */
    public static void switchStore(OrderDraftCreateFragment fragment, OrderQuickStoreBean bean, String goodsNumCanEnter) {
        fragment.applyStoreSelection(bean, goodsNumCanEnter);
    }

    public static void queryGoodsCheck(OrderDraftCreateFragment fragment, String json) {
        fragment.queryGoodsCheckByBean(json);
    }

    /**
     * Shows the dialog that lists how many goods will be dropped.
     */
    public static void onStoreListLoaded(OrderDraftCreateFragment fragment, OrderQuickStoreBean bean, List<String> ids) {
        fragment.confirmStoreChange(bean, ids);
    }

    /**
     * Applies the store directly and drops the given goods ids.
     */
    public static void onStoreSelected(OrderDraftCreateFragment fragment, OrderQuickStoreBean bean, List<String> ids) {
        fragment.applyStoreSwitchList(bean, ids);
    }

    public static void setOrderDetail(OrderDraftCreateFragment fragment, DecOrderDetailEntity orderDetail) {
        fragment.orderDetail = orderDetail;
    }

    public static DecOrderDetailEntity getSavedOrderType(OrderDraftCreateFragment fragment) {
        return fragment.orderDetail;
    }

    public static AddDecOrderReq getDraft(OrderDraftCreateFragment fragment) {
        return fragment.orderRequest;
    }

    public static AddDecOrderReq getDraftEntity(OrderDraftCreateFragment fragment) {
        return fragment.orderRequest;
    }

    public static AddDecOrderReq getOrderRequest(OrderDraftCreateFragment fragment) {
        return fragment.orderRequest;
    }

    public static AddDecOrderReq getStoreEntity(OrderDraftCreateFragment fragment) {
        return fragment.orderRequest;
    }

    public static OrderTypeEntity getOrderType(OrderDraftCreateFragment fragment) {
        return fragment.orderType;
    }

    public static String getOrderId(OrderDraftCreateFragment fragment) {
        return fragment.orderId;
    }

    /**
     * Prefers the uuid in the request and falls back to draftUuid while the request has none.
     */
    public static String getOrderUuid(OrderDraftCreateFragment fragment) {
        return StringUtils.isEmpty(fragment.orderRequest.getUuid()) ? fragment.draftUuid : fragment.orderRequest.getUuid();
    }

    public static OrderDraftGoodsAdapter getGoodsAdapter(OrderDraftCreateFragment fragment) {
        return fragment.goodsAdapter;
    }

    /**
     * Opens the confirmation for removing the goods line at that position.
     */
    public static void handleGoodsClick(OrderDraftCreateFragment fragment, int position) {
        fragment.confirmRemoveGoods(position);
    }

    public static TextView getInstallNoView(OrderDraftCreateFragment fragment) {
        return fragment.installNoText;
    }

    public static EditText getInstallNoEdit(OrderDraftCreateFragment fragment) {
        return fragment.installNoEdit;
    }

    public static void showInstallNoOf(OrderDraftCreateFragment fragment, StoreEntity entity) {
        fragment.showInstallNo(entity);
    }

    /**
     * Continues the save through confirmSave and its delivery date warning.
     */
    public static void refreshPhoneView(OrderDraftCreateFragment fragment) {
        fragment.confirmSave();
    }

    /**
     * Starts the clue lookup for the typed phone.
     */
    public static void onPhoneEntered(OrderDraftCreateFragment fragment) {
        fragment.checkPhone();
    }

    public static void showClueExists(OrderDraftCreateFragment fragment, CheckPhoneEntity entity) {
        fragment.showClueExistsDialog(entity);
    }

    public static void fillClueOf(OrderDraftCreateFragment fragment, ClueEntity clue) {
        fragment.fillFromClue(clue);
    }

    public static void fillFromDetailOf(OrderDraftCreateFragment fragment, DecOrderDetailEntity data) {
        fragment.fillFromDetail(data);
    }

    public static EditText getContactPhoneEdit(OrderDraftCreateFragment fragment) {
        return fragment.contactPhoneEdit;
    }

    public static EditText getInputView(OrderDraftCreateFragment fragment) {
        return fragment.nameEdit;
    }

    public static EditText getDisplayView(OrderDraftCreateFragment fragment) {
        return fragment.contactNameEdit;
    }

    public static TextView getChannelView(OrderDraftCreateFragment fragment) {
        return fragment.channelText;
    }

    public static void onChannelChanged(OrderDraftCreateFragment fragment) {
        fragment.showChannelPicker();
    }

    public static void setProvinceList(OrderDraftCreateFragment fragment, List<ProvinceEntity> list) {
        fragment.loadRegionPicker(list);
    }

    public static ImageView getScreenshotEntry(OrderDraftCreateFragment fragment) {
        return fragment.screenshotView;
    }

    public static ImageView getScreenshotImage(OrderDraftCreateFragment fragment) {
        return fragment.screenshotView;
    }

    public static ImageView getUploadedScreenshotImage(OrderDraftCreateFragment fragment) {
        return fragment.screenshotView;
    }

    public static ImageView getScreenshotContainer(OrderDraftCreateFragment fragment) {
        return fragment.screenshotDeleteView;
    }

    public static Context getImageOptions(OrderDraftCreateFragment fragment) {
        return fragment._mActivity;
    }

    public static BGASortableNinePhotoLayout getPicturesView(OrderDraftCreateFragment fragment) {
        return fragment.photoLayout;
    }

    public static MarqueeController getMarqueeController(OrderDraftCreateFragment fragment) {
        return fragment.releasable;
    }

    public static void setMarqueeController(OrderDraftCreateFragment fragment, MarqueeController controller) {
        fragment.releasable = controller;
    }

    /**
     * Looks the marquee text up in rootView on every call; getMarqueeLayout returns its parent
     * view.
     */
    public static TextView getMarqueeView(OrderDraftCreateFragment fragment) {
        return fragment.rootView.findViewById(R.id.tv_marquee);
    }

    public static View getMarqueeLayout(OrderDraftCreateFragment fragment) {
        return (View) getMarqueeView(fragment).getParent();
    }

    /**
     * Returns the printer binder field.
     */
    public static IMyBinder getProgressDialog(OrderDraftCreateFragment fragment) {
        return fragment.printerBinder;
    }

    public static void setServiceBinder(OrderDraftCreateFragment fragment, IMyBinder binder) {
        fragment.printerBinder = binder;
    }

    /**
     * Closes the page.
     */
    public static void refreshNameView(OrderDraftCreateFragment fragment) {
        fragment.pop();
    }

    public static void finishPage(OrderDraftCreateFragment fragment) {
        fragment.pop();
    }

    public static void deleteOrderDraft(OrderDraftCreateFragment fragment) {
        fragment.showDeleteDialog();
    }

    /**
     * Starts the print flow with the required-field check.
     */
    public static void printTicket(OrderDraftCreateFragment fragment) {
        fragment.validateRequiredFields();
    }
}
