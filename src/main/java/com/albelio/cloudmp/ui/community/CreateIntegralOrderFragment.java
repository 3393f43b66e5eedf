/*
 * Builds a form for placing a service order on behalf of a community member at a chosen shop,
 * either new or based on a point order whose id is passed in. newInstance stores the service, shop
 * and point order id in arguments, initArguments reads them back, initContent binds views and
 * click handlers, and initData either shows the given service or loads the point order through
 * CreateIntegralOrderDetailObserver. Pickers, popups and child fragments put their choices into
 * view text and view tags, and those tags hold shared state: the staff tag holds a
 * SelectServiceBean, the region tag a six-part comma string, the address tag an address id, and
 * the phone tag a phone number confirmed for a new clue. submitOrder validates the form, turns the
 * texts and tags into one request map and sends it with insertServiceOrder.
 */
package com.albelio.cloudmp.ui.community;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.SelectServiceBean;
import com.albelio.cloudmp.bean.SelectShopBean;
import com.albelio.cloudmp.bean.ServiceInfoBean;
import com.albelio.cloudmp.model.resp.AddressEntity;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.ContactPhoneInputPopupView;
import com.albelio.cloudmp.widget.popup.SelectServicePopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import app.config.OptionLists;
import app.model.SpHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.community.callback.CreateIntegralOrderResultObserver;
import app.community.callback.CreateIntegralOrderCustomerObserver;
import app.community.callback.CreateIntegralOrderDetailObserver;
import app.image.ImageLoader;
import app.image.TextViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CreateIntegralOrderFragment extends BaseBarFragment implements BottomSelectPopupView.onConfirmClickedListener, SelectServicePopupView.onConfirmClickedListener, ContactPhoneInputPopupView.onContactPhoneInputListener {
    private static final String ARG1 = "param1";
    private static final String ARG2 = "param2";
    private static final String ARG3 = "param3";
    public ServiceInfoBean serviceInfo;
    public SelectShopBean selectedShop;
    public String pointOrderId;
    public BottomSelectPopupView bottomSelectPopup;
    public SelectServicePopupView servicePopup;
    public ContactPhoneInputPopupView contactPhonePopup;
    public EditText memberNameInput;
    public TextView villageView;
    public TextView phoneView;
    public TextView dateView;
    public TextView appointmentTimeView;
    public TextView regionView;
    public TextView addressView;
    public EditText remarkInput;
    public TextView staffView;
    public TextView companyView;
    public TextView storeView;
    public CheckBox paymentCheckBox;
    public TextView amountLabelView;
    public EditText paymentAmountInput;
    public EditText paymentRemarkInput;
    public TextView serviceNameView;
    public TextView serviceSubtitleView;
    public ImageView servicePic;

    /**
     * Creates the fragment without a preselected service, so serviceInfo stays null until the
     * service popup or the point order detail supplies one.
     */
    public static CreateIntegralOrderFragment newInstance(SelectShopBean mSelectedShop, String pointOrderId) {
        return newInstance(null, mSelectedShop, pointOrderId);
    }

    public static CreateIntegralOrderFragment newInstance(ServiceInfoBean serviceInfo, SelectShopBean shopBean, String pointOrderId) {
        CreateIntegralOrderFragment fragment = new CreateIntegralOrderFragment();
        Bundle args = new Bundle();
        // The three argument keys are read back in initArguments, and ARG1 is also the key under
        // which child fragments return their results in onFragmentResult.
        args.putParcelable(ARG1, serviceInfo);
        args.putParcelable(ARG2, shopBean);
        args.putString(ARG3, pointOrderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        serviceInfo = arguments.getParcelable(ARG1);
        selectedShop = arguments.getParcelable(ARG2);
        pointOrderId = arguments.getString(ARG3);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "社区服务-代下服务订单";
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        setTitle("代下服务订单");

        serviceNameView = rootView.findViewById(R.id.serviceNameView);
        serviceSubtitleView = rootView.findViewById(R.id.serviceSubtitleView);
        servicePic = rootView.findViewById(R.id.servicePic);
        memberNameInput = rootView.findViewById(R.id.memberNameInput);
        phoneView = rootView.findViewById(R.id.phoneView);
        dateView = rootView.findViewById(R.id.dateView);
        appointmentTimeView = rootView.findViewById(R.id.appointmentTimeView);
        staffView = rootView.findViewById(R.id.staffView);
        villageView = rootView.findViewById(R.id.villageView);
        regionView = rootView.findViewById(R.id.regionView);
        addressView = rootView.findViewById(R.id.addressView);
        remarkInput = rootView.findViewById(R.id.remarkInput);
        companyView = rootView.findViewById(R.id.companyView);
        storeView = rootView.findViewById(R.id.storeView);
        paymentCheckBox = rootView.findViewById(R.id.paymentCheckBox);
        amountLabelView = rootView.findViewById(R.id.amountLabelView);
        paymentAmountInput = rootView.findViewById(R.id.paymentAmountInput);
        paymentRemarkInput = rootView.findViewById(R.id.paymentRemarkInput);

        staffView.setOnClickListener(v -> {
            if (selectedShop == null || serviceInfo == null) {
                return;
            }
            // Staff are picked per service, so this needs both the shop and the service: it passes
            // the shop's org id and the service id, and the answer comes back in onFragmentResult
            // under REQUEST_CODE_STAFF.
            startForResult(SelectServiceFragment.newInstance(String.valueOf(selectedShop.getOrgId()), true, serviceInfo.getId()), REQUEST_CODE_STAFF);
        });

        // All three address rows open the same address book, which fills village, region and
        // address together.
        villageView.setOnClickListener(v -> openAddressBook());
        regionView.setOnClickListener(v -> openAddressBook());
        addressView.setOnClickListener(v -> openAddressBook());

        dateView.setOnClickListener(v -> showDatePicker());
        appointmentTimeView.setOnClickListener(v -> showTimePicker());
        rootView.findViewById(R.id.switchServiceView).setOnClickListener(v -> toggleServicePopup());
        rootView.findViewById(R.id.submitOrderView).setOnClickListener(v -> submitOrder());
        phoneView.setOnClickListener(v -> togglePhonePopup());

        if (selectedShop != null) {
            companyView.setText(selectedShop.getCompanyName());
            storeView.setText(selectedShop.getName());
            // The appointment time row is shown only when the shop's appointment type is 2, and
            // validateForm and submitOrder use the same test to require the time and to build
            // visitingDate.
            rootView.findViewById(R.id.appointmentTimeLayout).setVisibility(2 == selectedShop.getAppointmentType() ? View.VISIBLE : View.GONE);
        }
        // With a point order id the service cannot be switched, and the member name and phone
        // cannot be edited, because those come from the loaded order.
        rootView.findViewById(R.id.switchServiceView).setVisibility(pointOrderId == null ? View.VISIBLE : View.GONE);
        memberNameInput.setEnabled(pointOrderId == null);
        phoneView.setEnabled(pointOrderId == null);

        paymentCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> amountLabelView.setText(isChecked ? "*金额" : "金额"));
        // The listener is attached before this call, so a change of checked state here updates the
        // amount label to its required form; validateForm demands an amount only while the box is
        // checked.
        paymentCheckBox.setChecked(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A new order only shows the service passed in, while an existing point order is fetched
        // and its observer fills the form through this fragment's public accessors.
        if (pointOrderId == null) {
            refreshServiceView();
        } else {
            loadPointOrder();
        }
    }

    @Override
    public void afterViewCreated(View rootView) {
        // Labels get size 18, input and value views 16 and the service subtitle and switch link
        // 14; the ids in each array must be views under rootView.
        TextViewUtils.setTextSizeByIds(rootView, 18, new int[]{R.id.serviceNameView, R.id.memberNameInputLabel, R.id.phoneViewLabel,
                R.id.villageViewLabel, R.id.time, R.id.remarkViewLabel, R.id.companyViewLabel, R.id.storeViewLabel, R.id.dateViewLabel,
                R.id.staffViewLabel, R.id.addressViewLabel, 2131297482, 2131297136, R.id.amountLabelView, 2131297135});
        TextViewUtils.setTextSizeByIds(rootView, 16, new int[]{R.id.memberNameInput, R.id.phoneView,
                R.id.dateView, R.id.appointmentTimeView, R.id.staffView, R.id.villageView, R.id.regionView, R.id.addressView,
                R.id.remarkInput, R.id.companyView, R.id.storeView, R.id.paymentAmountInput, R.id.paymentRemarkInput});
        TextViewUtils.setTextSizeByIds(rootView, 14, new int[]{R.id.serviceSubtitleView, R.id.switchServiceView});
    }

    public final void showDatePicker() {
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        // The earliest selectable date is tomorrow, since one day is added to today; the end date
        // uses month 11, which is the last month because Calendar counts months from zero.
        startCalendar.set(Calendar.DATE, startCalendar.get(Calendar.DATE) + 1);
        endCalendar.set(2050, 11, 31);
        // The chosen date is written as text in yyyy-MM-dd form, and submitOrder later appends a
        // time part to that text.
        TimePickerBuilder builder = new TimePickerBuilder(_mActivity, (date, v) -> dateView.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA))));
        // The six flags turn on the year, month and day wheels and hide hour, minute and second.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setCancelText("取消");
        builder.setSubmitText("确定");
        builder.setContentTextSize(16);
        builder.setTitleText("");
        builder.setSubmitColor(0xFF33CCCC);
        builder.setCancelColor(0xFF999999);
        builder.setTitleBgColor(0xFFFFFFFF);
        builder.setBgColor(0xFFFFFFFF);
        builder.setDate(startCalendar);
        builder.setRangDate(startCalendar, endCalendar);
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        builder.isCenterLabel(false);
        builder.isDialog(false);
        builder.build().show();
    }

    @Override
    public void onConfirmClicked(ServiceInfoBean serviceInfo, int position) {
        this.serviceInfo = serviceInfo;
        staffView.setText("");
        staffView.setTag(null);
        refreshServiceView();
    }

    public final void refreshServiceView() {
        if (serviceInfo != null) {
            ImageLoader.load(_mActivity, serviceInfo.getServicePicUrl(), servicePic);
            serviceNameView.setText(serviceInfo.getServiceName());
            serviceSubtitleView.setText(serviceInfo.getServiceSubtitle());
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Cancelled or failed results go to the base class untouched, and only OK results are
        // handled below.
        if (resultCode != Activity.RESULT_OK) {
            super.onFragmentResult(requestCode, resultCode, data);
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_STAFF:
                // A null result leaves the current staff choice as it was.
                SelectServiceBean selectService = data.getParcelable(ARG1);
                if (selectService == null) {
                    break;
                }
                staffView.setText(selectService.getStaffName());
                staffView.setTag(selectService);
                break;
            case REQUEST_CODE_ADDRESS:
                AddressEntity address = data.getParcelable(ARG1);
                if (address == null) {
                    break;
                }
                villageView.setText(address.getVillageName());
                // The region tag keeps ids and names as six comma-separated fields in province,
                // city, county order, which submitOrder splits back; if a name itself holds a
                // comma the split gives more than six parts and the region fields are left out of
                // the request.
                villageView.setTag(address.getVillageId());
                regionView.setText(address.getProvinceName() + address.getCityName() + address.getCountyName());
                regionView.setTag(address.getProvinceId() + "," + address.getProvinceName() + ","
                        + address.getCityId() + "," + address.getCityName() + ","
                        + address.getCountyId() + "," + address.getCountyName());
                addressView.setText(address.getAddress());
                // The id is stored as a String so openAddressBook can cast the tag back and
                // preselect this address.
                addressView.setTag("" + address.getId());
                break;
        }
    }

    @Override
    public void onConfirmClicked(String key, String value, int requestCode) {
        appointmentTimeView.setText(value);
        // The leading space lets submitOrder append the tag straight to the yyyy-MM-dd date; key
        // "1" gives 08:00:00 and any other key gives 13:00:00, and the request code argument is
        // not used.
        appointmentTimeView.setTag("1".equals(key) ? " 08:00:00" : " 13:00:00");
    }

    public final void togglePhonePopup() {
        // The phone popup is built once and reused, and toggle opens it or closes it; entered
        // numbers come back through onContactPhoneInput.
        if (contactPhonePopup == null) {
            XPopup.Builder popupBuilder = new XPopup.Builder(_mActivity);
            contactPhonePopup = (ContactPhoneInputPopupView) popupBuilder.asCustom(new ContactPhoneInputPopupView(_mActivity));
            contactPhonePopup.setListener(this);
        }
        contactPhonePopup.toggle();
    }

    public final void showTimePicker() {
        // A date must be chosen before a time slot, because the slot only adds a time part to that
        // date.
        if (StringUtils.isEmpty(dateView.getText().toString())) {
            ToastUtils.showShort("请先选择预约日期");
            return;
        }
        XPopup.Builder popupBuilder = new XPopup.Builder(_mActivity);
        // This popup is rebuilt on each call with the period options and request code 1, and the
        // choice returns through onConfirmClicked(String, String, int).
        bottomSelectPopup = (BottomSelectPopupView) popupBuilder.asCustom(new BottomSelectPopupView(_mActivity, OptionLists.getPeriodOptions(), 1)).show();
        bottomSelectPopup.setListener(this);
    }

    public final void toggleServicePopup() {
        if (selectedShop == null) {
            return;
        }
        if (servicePopup == null) {
            XPopup.Builder popupBuilder = new XPopup.Builder(_mActivity);
            // The service popup is built once with the shop's company and org ids, and a choice
            // returns through onConfirmClicked(ServiceInfoBean, int).
            servicePopup = (SelectServicePopupView) popupBuilder.asCustom(new SelectServicePopupView(_mActivity, String.valueOf(selectedShop.getCompanyId()), String.valueOf(selectedShop.getOrgId()), 0));
            servicePopup.setListener(this);
        }
        servicePopup.toggle();
    }

    @Override
    public void onContactPhoneInput(String phone) {
        // The number is accepted when RegexUtils.isMobileExact accepts it, or else when it starts
        // with "0" and has 11 or 12 characters; for example "02112345678" (11 characters) passes
        // the second branch.
        if (!RegexUtils.isMobileExact(phone) && (!phone.startsWith("0") || (phone.length() != 11 && phone.length() != 12))) {
            ToastUtils.showShort("请输入正确的手机号或固定电话");
            return;
        }
        // Once a number passes the check it is shown and looked up right away, so each accepted
        // entry sends one lookup.
        phoneView.setText(phone);
        submitCustomerLookup();
    }

    // Looks up the customer by the entered phone number.
    public final void submitCustomerLookup() {
        // The lookup sends the shown phone with type 2, and its result goes to
        // CreateIntegralOrderCustomerObserver, which gets this fragment and can show the clue
        // prompts below.
        Map<String, Object> params = new HashMap<>(2);
        params.put("customerPhone", phoneView.getText().toString());
        params.put("type", 2);
        ApiObserver apiObserver = new ApiObserver<>(_mActivity, new CreateIntegralOrderCustomerObserver(this));
        CloudApi.instance().fetchCulesByMap(apiObserver, params);
        // The observer is handed to the base class through addDisposable along with the other
        // requests.
        addDisposable(apiObserver);
    }

    public final void openAddressBook() {
        // The address book is keyed by the contact phone, so a phone must be entered first.
        if (StringUtils.isEmpty(phoneView.getText().toString())) {
            ToastUtils.showShort("请输入联系电话");
            return;
        }
        // With no address chosen yet an empty id is passed instead of null.
        String addressId = "";
        if (addressView.getTag() != null) {
            addressId = (String) addressView.getTag();
        }
        startForResult(AddressBookFragment.newInstance(phoneView.getText().toString(), addressId), REQUEST_CODE_ADDRESS);
    }

    /**
     * Checks run in a fixed order and only the first missing field is reported, so a form missing
     * both name and phone shows only the name message; the time is required only for appointment
     * type 2 and the amount only while the payment box is checked.
     */
    public final boolean validateForm() {
        String msg = null;
        if (StringUtils.isEmpty(memberNameInput.getText().toString())) {
            msg = "请输入联系人";
        } else if (StringUtils.isEmpty(phoneView.getText().toString())) {
            msg = "请输入联系电话";
        } else if (StringUtils.isEmpty(dateView.getText().toString())) {
            msg = "请选择预约日期";
        } else if (selectedShop != null && 2 == selectedShop.getAppointmentType() && StringUtils.isEmpty(appointmentTimeView.getText().toString())) {
            msg = "请选择预约时间";
        } else if (StringUtils.isEmpty(villageView.getText().toString())) {
            msg = "请选择小区";
        } else if (StringUtils.isEmpty(regionView.getText().toString())) {
            msg = "请选择小区地址";
        } else if (paymentCheckBox.isChecked()
                && StringUtils.isEmpty(paymentAmountInput.getText().toString())) {
            msg = "请输入金额";
        }
        if (StringUtils.isEmpty(msg)) {
            return true;
        } else {
            ToastUtils.showShort(msg);
            return false;
        }
    }

    public final void loadPointOrder() {
        // The detail observer gets this fragment so it can fill the fields and service through the
        // public getters and setters below.
        ApiObserver apiObserver = new ApiObserver<>(_mActivity, new CreateIntegralOrderDetailObserver(this));
        CloudApi.instance().fetchIntegralOrderDetail(apiObserver, pointOrderId);
        addDisposable(apiObserver);
    }

    public final void submitOrder() {
        // Without a service nothing is sent and no message is shown, while a failed validation has
        // already shown its toast.
        if (serviceInfo == null || !validateForm()) {
            return;
        }
        Map<String, Object> requestBody = new HashMap<>(31);

        // pointOrderId is sent only when it is non-empty, so a new order leaves the key out.
        if (!StringUtils.isEmpty(pointOrderId)) {
            requestBody.put("pointOrderId", pointOrderId);
        }
        // The phone tag is set only when a clue prompt is confirmed, and the flag is sent only
        // while the shown phone still equals that tag, so a number changed after confirming does
        // not ask for a clue.
        Object customer = phoneView.getTag();
        if(customer!=null){
            if(phoneView.getText().toString().equals(customer)){
                requestBody.put("createCluesFlag",1);
            }
        }
        requestBody.put("showFlag", 1);
        requestBody.put("orderRemark", remarkInput.getText().toString());

        requestBody.put("companyId", selectedShop.getCompanyId());
        requestBody.put("companyName", selectedShop.getCompanyName());
        requestBody.put("communityStoreId", selectedShop.getOrgId());
        requestBody.put("communityStoreName", selectedShop.getName());

        requestBody.put("communityMemberName", memberNameInput.getText().toString());
        requestBody.put("communityMemberPhone", phoneView.getText().toString());


        // For appointment type 2 the date gets the slot tag, which gives a yyyy-MM-dd 08:00:00 or
        // yyyy-MM-dd 13:00:00 value; otherwise midnight is appended.
        requestBody.put("visitingDate", 2 == selectedShop.getAppointmentType() ? dateView.getText().toString() + appointmentTimeView.getTag() : dateView.getText().toString() + " 00:00:00");

        requestBody.put("channelCode", "s0011");
        requestBody.put("linkName", memberNameInput.getText().toString());
        requestBody.put("linkPhone", phoneView.getText().toString());
        // The six fields from onFragmentResult map in order to province, city and area code and
        // name.
        String address[] = ((String) regionView.getTag()).split(",");
        if (address.length == 6) {
            requestBody.put("provinceCode", address[0]);
            requestBody.put("provinceName", address[1]);
            requestBody.put("cityCode", address[2]);
            requestBody.put("cityName", address[3]);
            requestBody.put("areaCode", address[4]);
            requestBody.put("areaName", address[5]);
        }

        requestBody.put("address", addressView.getText().toString());

        requestBody.put("serviceId", serviceInfo.getId());
        requestBody.put("serviceName", serviceInfo.getServiceName());
        // Staff are optional: with no staff tag, as after a service change, the five staff and
        // provider keys are left out.
        if (staffView.getTag() != null) {
            requestBody.put("staffId", ((SelectServiceBean) staffView.getTag()).getId());
            requestBody.put("staffName", ((SelectServiceBean) staffView.getTag()).getStaffName());
            requestBody.put("staffPhone", ((SelectServiceBean) staffView.getTag()).getStaffPhone());
            requestBody.put("providerId", ((SelectServiceBean) staffView.getTag()).getProviderId());
            requestBody.put("providerName", ((SelectServiceBean) staffView.getTag()).getProviderName());
        }
        requestBody.put("villageName", villageView.getText().toString());
        // The address id tag, when set, is a String from onFragmentResult.
        if (addressView.getTag() != null) {
            requestBody.put("addressId", addressView.getTag());
        }
        // The four charge fields come from the stored user info and are left out when there is
        // none.
        if (SpHelper.getUserInfo() != null) {
            requestBody.put("chargeUserId", SpHelper.getUserInfo().getId());
            requestBody.put("chargeUserName", SpHelper.getUserInfo().getName());

            requestBody.put("chargeCode", SpHelper.getUserInfo().getCode());
            requestBody.put("chargePhone", SpHelper.getUserInfo().getPhone());
        }

        // A checked box (已收款) sends status 1 and an unchecked box sends 0. The amount text is sent in
        // both cases, even when it is empty.
        requestBody.put("paymentStatus", paymentCheckBox.isChecked() ? 1 : 0);
        requestBody.put("paymentAmount", paymentAmountInput.getText().toString());
        requestBody.put("paymentRemark", paymentRemarkInput.getText().toString());
        // The result goes to CreateIntegralOrderResultObserver, which gets this fragment.
        ApiObserver apiObserver = new ApiObserver<>(_mActivity, new CreateIntegralOrderResultObserver(this));
        CloudApi.instance().insertServiceOrder(apiObserver, requestBody);
        addDisposable(apiObserver);
    }

    /**
     * These codes tell the staff and address results apart in onFragmentResult.
     */
    private static final int REQUEST_CODE_STAFF = 1;
    private static final int REQUEST_CODE_ADDRESS = 2;

    @Override
    public int getLayoutId() {
        return R.layout.create_integral_order_fragment;
    }

    public final void showCreateCluePrompt() {
        XPopup.Builder popupBuilder = new XPopup.Builder(_mActivity);
        // Confirming stores the current phone text as the phone tag, which makes submitOrder send
        // createCluesFlag for that number.
        BasePopupView popupView = new CenterHintPopupView(_mActivity,
                "该号码不存在线索, 是否新建一条线索?",
                () -> phoneView.setTag(phoneView.getText().toString()));
        popupBuilder.asCustom(popupView);
        popupView.show();
    }


    public final void showExistingCluePrompt(String status, String date, String shop) {
        // The message puts clue status and creation time on one line and the shop on the next,
        // aligned to the start.
        String message = "线索状态：" + status + "；创建时间：" + date + "\n门店：" + shop;
        XPopup.Builder popupBuilder = new XPopup.Builder(_mActivity);
        BasePopupView popupView = new CenterHintPopupView(_mActivity,
                "该号码已存在线索，是否新建一条线索?", Gravity.START, message, Gravity.START,
                R.color.color_FF627F, "是",
                () -> phoneView.setTag(phoneView.getText().toString()), "否", null);
        popupBuilder.asCustom(popupView);
        popupView.show();
    }

    // 供回调类访问
    public void promptExistingClue(String status, String date, String shop) {
        showExistingCluePrompt(status, date, shop);
    }

    public void promptCreateClue() {
        showCreateCluePrompt();
    }

    /**
     * The service setter changes only the field, so a caller must then call refreshServiceInfo for
     * the name, subtitle and picture to show the new service.
     */
    public ServiceInfoBean getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(ServiceInfoBean serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public void refreshServiceInfo() {
        refreshServiceView();
    }

    /**
     * The remaining getters expose the form views to callback classes that fill or read the form.
     */
    public EditText getMemberNameInput() {
        return memberNameInput;
    }

    public TextView getPhoneView() {
        return phoneView;
    }

    public TextView getDateView() {
        return dateView;
    }

    public TextView getAppointmentTimeView() {
        return appointmentTimeView;
    }

    public TextView getVillageView() {
        return villageView;
    }

    public TextView getRegionView() {
        return regionView;
    }

    public TextView getAddressView() {
        return addressView;
    }

    public EditText getRemarkInput() {
        return remarkInput;
    }

    public CheckBox getPaymentCheckBox() {
        return paymentCheckBox;
    }

    public EditText getPaymentAmountInput() {
        return paymentAmountInput;
    }

    public EditText getPaymentRemarkInput() {
        return paymentRemarkInput;
    }
}
