/*
 * Edits an existing service work order that is handed in as a Parcelable CommunityWorksDetailBean.
 * initData copies the bean into the views, and the visiting type decides the time display: hidden,
 * a morning or afternoon label, or an HH:mm:ss time. Pickers, a period popup and the address book
 * screen then change the views' text and tags. submitEdit writes the views back into the same bean
 * object, rebuilds the visiting date string from them according to the same visiting type, and
 * submits it through an observer registered with addDisposable.
 */
package com.albelio.cloudmp.ui.community;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.CommunityWorksDetailBean;
import com.albelio.cloudmp.model.resp.AddressEntity;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.image.ImageLoader;
import app.image.TextViewUtils;
import app.community.callback.EditWorkSaveObserver;
import app.config.OptionLists;
import app.network.ApiObserver;
import app.network.CloudApi;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.lxj.xpopup.XPopup;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EditWorkFragment extends BaseBarFragment implements BottomSelectPopupView.onConfirmClickedListener {
    public ImageView serviceImageView;
    public TextView serviceNameView;
    public TextView servicePriceView;
    public EditText linkPhoneInput;
    public EditText linkNameInput;
    public TextView visitDateView, visitTimeView;
    public TextView villageView;
    public TextView areaView;
    public TextView addressView;
    public TextView companyView;
    public TextView storeView;
    public EditText remarkInput;

    /**
     * Read from the arguments. When it is null, initData fills nothing, the time tap does nothing
     * and submitEdit returns at once.
     */
    public CommunityWorksDetailBean workDetail;

    /**
     * Stored under param1, the key initArguments reads back.
     */
    public static EditWorkFragment newInstance(CommunityWorksDetailBean detail) {
        EditWorkFragment fragment = new EditWorkFragment();
        Bundle args = new Bundle();
        args.putParcelable("param1", detail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_work;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        workDetail = arguments.getParcelable("param1");
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Needs initContent to have bound the views first, because every line below writes to
        // them.
        if (workDetail != null) {
            ImageLoader.loadImage(_mActivity, workDetail.getServicePicUrl(),
                    serviceImageView);
            // Name and subtitle are joined with no separator.
            serviceNameView.setText(workDetail.getServiceName() + workDetail.getServiceSubTitle());
            servicePriceView.setText(workDetail.getServiceSalePrice());

            linkPhoneInput.setText(workDetail.getLinkPhone());
            linkNameInput.setText(workDetail.getLinkName());

            // An empty or unparsable date leaves the date and time empty, to be picked again.
            Date date = TimeUtils.string2Date(workDetail.getVisitingDate());
            visitDateView.setText(date == null ? "" : TimeUtils.date2String(date, "yyyy-MM-dd"));
            // Type 1 has no time of day, so the time row is hidden. The row is looked up on the
            // activity, and if it is not found the layout stays as it is.
            if (workDetail.getVisitingType() == 1) {
                View container = _mActivity.findViewById(R.id.visit_time_container);
                if (container != null)
                    container.setVisibility(View.GONE);
            } else if (date != null && workDetail.getVisitingType() == 2) {
                //上下午
                Calendar now = Calendar.getInstance();
                now.setTime(date);
                // Only the half of the day is kept. A stored 09:30 shows 上午 and 14:00 shows 下午,
                // and submitEdit turns these back into 08:00:00 and 13:00:00, so the exact minutes
                // do not survive a save.
                boolean isAm = now.get(Calendar.AM_PM) == Calendar.AM;
                visitTimeView.setText(isAm ? "上午" : "下午");
            } else if (date != null) {
                visitTimeView.setText(TimeUtils.date2String(date, "HH:mm:ss"));
            }
            villageView.setText(workDetail.getVillageName());
            // Names are joined without separators. No area tag is set here, so unless the address
            // book sets one, submitEdit leaves the bean's region fields as they were loaded.
            areaView.setText(workDetail.getProvinceName() + workDetail.getCityName() + workDetail.getAreaName());
            addressView.setText(workDetail.getAddress());
            // The address id is kept as the tag; submitEdit sends it back unless an address book
            // pick replaces it.
            addressView.setTag(workDetail.getAddressId());
            companyView.setText(workDetail.getCompanyName());
            storeView.setText(workDetail.getCommunityStoreName());

            remarkInput.setText(workDetail.getOrderRemark());
        }
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View contentView) {
        setTitle("修改工单");
        serviceImageView = contentView.findViewById(R.id.service_pic);
        serviceNameView = contentView.findViewById(R.id.service_title);
        servicePriceView = contentView.findViewById(R.id.service_price);
        linkPhoneInput = contentView.findViewById(R.id.phone_input);
        linkNameInput = contentView.findViewById(R.id.name_input);

        visitDateView = contentView.findViewById(R.id.visit_date);
        visitTimeView = contentView.findViewById(R.id.visit_time);
        villageView = contentView.findViewById(R.id.village_name);
        areaView = contentView.findViewById(R.id.area);
        addressView = contentView.findViewById(R.id.address);
        companyView = contentView.findViewById(R.id.company);
        storeView = contentView.findViewById(R.id.store);
        remarkInput = contentView.findViewById(R.id.remark_input);

        visitDateView.setOnClickListener(v -> showDatePicker());
        // Nothing opens without a bean. Type 2 picks a half-day from the period popup, and every
        // other type opens the hour and minute picker.
        visitTimeView.setOnClickListener(v -> {
            if (workDetail != null) {
                if (workDetail.getVisitingType() == 2) {
                    showVisitTypePopup();
                } else {
                    showTimePicker();
                }
            }
        });
        // All three address views open the same address book flow through chooseAddress.
        villageView.setOnClickListener(v -> chooseAddress());
        areaView.setOnClickListener(v -> chooseAddress());
        addressView.setOnClickListener(v -> chooseAddress());
        contentView.findViewById(R.id.save).setOnClickListener(v -> {
            submitEdit();
        });
    }

    @Override
    public void afterViewCreated(View contentView) {
        TextViewUtils.setTextSizeByIds(contentView, 18,
                new int[]{R.id.basic_info, R.id.address_info, R.id.work_order_info, R.id.time,
                        R.id.provider_info, R.id.store_delivery, R.id.delivery_delivery, R.id.complete_info, R.id.visit_info, R.id.remark_info});
        TextViewUtils.setTextSizeByIds(contentView, 16,
                new int[]{R.id.service_title, R.id.phone_input, R.id.name_input,
                        R.id.visit_date, R.id.visit_time, R.id.village_name, R.id.area, R.id.address, R.id.company
                , R.id.store, R.id.remark_input});
        TextViewUtils.setTextSizeByIds(contentView, 14,
                new int[]{R.id.service_price});
    }

    /**
     * Starts at the current time. Calendar months count from 0, so the 0 and 11 below set January
     * of the range's first year and December of its last.
     */
    public final void showTimePicker() {
        Calendar calendar = Calendar.getInstance();

        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        start.set(1970, 0, 1);
        end.set(2050, 11, 31);

        // Only the hour and minute columns are shown, and the text is formatted as HH:mm:00, as
        // initData shows a stored time, so that submitEdit sends a whole time.
        TimePickerView pvTime = new TimePickerBuilder(_mActivity, (date, v) -> visitTimeView.setText(TimeUtils.date2String(date, new SimpleDateFormat("HH:mm:00", Locale.CHINA)))).setType(new boolean[]{false, false, false, true, true, false}).setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleText("")
                .setSubmitColor(0xFF33CCCC)
                .setCancelColor(0xFF999999)
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .setDate(calendar)
                .setRangDate(start, end)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /**
     * Shows only the year, month and day columns and writes yyyy-MM-dd. This is the form initData
     * shows and the one submitEdit puts in front of the time.
     */
    public final void showDatePicker() {
        Calendar calendar = Calendar.getInstance();

        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        start.set(1970, 0, 1);
        end.set(2050, 11, 31);

        TimePickerView pvTime = new TimePickerBuilder(_mActivity, (date, v) -> visitDateView.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)))).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleText("")
                .setSubmitColor(0xFF33CCCC)
                .setCancelColor(0xFF999999)
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .setDate(calendar)
                .setRangDate(start, end)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /**
     * Receives the period popup's choice; its text goes into the time view, where submitEdit
     * compares it with 上午.
     */
    @Override
    public void onConfirmClicked(String id, String content, int position) {
        visitTimeView.setText(content);
    }

    /**
     * The listener is set on the popup returned by show, so a choice made in the popup reaches
     * onConfirmClicked here.
     */
    public final void showVisitTypePopup() {
        XPopup.Builder dialog = new XPopup.Builder(_mActivity);

        BasePopupView bottomSelectPopup = new BottomSelectPopupView(_mActivity, OptionLists.getPeriodOptions(), 1);
        dialog.asCustom(bottomSelectPopup);
        ((BottomSelectPopupView) bottomSelectPopup.show()).setListener(this);
    }

    /**
     * Changes the passed-in bean in place, so its fields are already changed before the request
     * result is known.
     */
    public final void submitEdit() {
        if (workDetail == null) return;

        // The order id is copied into id before sending.
        workDetail.setId(workDetail.getOrderId());
        workDetail.setLinkPhone(linkPhoneInput.getText().toString());
        workDetail.setLinkName(linkNameInput.getText().toString());

        // Builds the visiting date from the view texts. Type 1 uses midnight. Type 2 maps 上午 to
        // 08:00:00 and anything else to 13:00:00. Other types join the date and the HH:mm:ss text
        // with a space separator.
        if (workDetail.getVisitingType() == 1) {
            workDetail.setVisitingDate(visitDateView.getText().toString() + " 00:00:00");
        } else if (workDetail.getVisitingType() == 2) {
            if ("上午".equals(visitTimeView.getText().toString())) {
                workDetail.setVisitingDate(visitDateView.getText().toString() + " 08:00:00");
            } else {
                workDetail.setVisitingDate(visitDateView.getText().toString() + " 13:00:00");
            }
        } else {
            // For example, a date text D and a time 14:30:00 give "D 14:30:00"; a view that was
            // never picked leaves that part of the string empty.
            workDetail.setVisitingDate(visitDateView.getText().toString() + " " + visitTimeView.getText().toString());
        }

        workDetail.setVillageName(villageView.getText().toString());
        workDetail.setOrderRemark(remarkInput.getText().toString());

        try {
            if (areaView.getTag() != null) {
                // This tag is set only by onFragmentResult, with exactly six comma-joined parts.
                // Without an address book pick the tag is null and the region fields stay as
                // loaded. An exception from a short tag is caught after the earlier setters have
                // run, and the save continues.
                String[] tags = ((String) areaView.getTag()).split(",");//provinceCode,provinceName,cityCode,cityName,areaCode,areaName
                workDetail.setProvinceCode(tags[0]);
                workDetail.setProvinceName(tags[1]);

                workDetail.setCityCode(tags[2]);
                workDetail.setCityName(tags[3]);

                workDetail.setAreaCode(tags[4]);
                workDetail.setAreaName(tags[5]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        workDetail.setAddress(addressView.getText().toString());

        // onFragmentResult stores this tag as a String through id + "", and the cast here relies
        // on that.
        if (addressView.getTag() != null) {
            workDetail.setAddressId((String) addressView.getTag());
        }
        ApiObserver observer = new ApiObserver<>(_mActivity, new EditWorkSaveObserver(this));
        CloudApi.instance().submitCommunityWorks(observer, workDetail);
        addDisposable(observer);
    }

    @Override
    public String getPageName() {
        return "社区服务-服务订单-修改工单";
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {

        // Code 2 matches the request from chooseAddress; any other code, or a cancel, goes to
        // super.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            AddressEntity addressEntity = data.getParcelable("param1");

            // A null entity returns without calling super and leaves the views unchanged.
            if (addressEntity == null) {
                return;
            }

            villageView.setText(addressEntity.getVillageName());
            villageView.setTag(addressEntity.getVillageId());
            areaView.setText(addressEntity.getProvinceName() + addressEntity.getCityName() + addressEntity.getCountyName());
            // Six comma-joined parts in the province, city and county id and name order that
            // submitEdit splits back; there is no trailing comma here.
            areaView.setTag(addressEntity.getProvinceId() + "," + addressEntity.getProvinceName() + "," + addressEntity.getCityId() + "," + addressEntity.getCityName()
                    + "," + addressEntity.getCountyId() + "," + addressEntity.getCountyName());
            addressView.setText(addressEntity.getAddress());
            addressView.setTag(addressEntity.getId() + "");
        } else {
            super.onFragmentResult(requestCode, resultCode, data);
        }
    }

    /**
     * A contact phone is required first, because the address book is opened for that phone. The
     * current address id is passed as the second argument, or an empty string when there is none.
     */
    public final void chooseAddress() {
        if (StringUtils.isEmpty(linkPhoneInput.getText().toString())) {
            ToastUtils.showShort("请输入联系电话");
        } else {
            String id = addressView.getTag() == null ? "" : (String) addressView.getTag();
            startForResult(AddressBookFragment.newInstance(linkPhoneInput.getText().toString(), id), 2);
        }
    }
}
