/*
 * Shows a contact card for one salesperson passed in as a Parcelable, with portrait, name,
 * position, phone, department, station and store. initData binds the passed object at once, and
 * onLazyInitView asks the server for that person's detail by id through
 * AddressBookDetailSalesmanObserver. From the card the user can call the phone number after a
 * confirm popup, or open AddScheduleFragment with this person preset as the responsible user.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.resp.MailListEntity;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;

import com.blankj.utilcode.util.StringUtils;
import app.model.PopupHelper;
import app.model.SpHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.mine.callback.AddressBookDetailSalesmanObserver;
import app.image.ImageLoader;
import app.image.TextViewUtils;
import com.lxj.xpopup.XPopup;

/**
 * 功能描述：通讯录名片页面
 */
public class AddressBookDetailFragment extends BaseBarFragment {
    public ImageView portraitView;
    public TextView nameView;
    public TextView positionView;
    public TextView phoneView;
    public TextView departmentView;
    public TextView stationNameView;
    public TextView storeNameView;
    public TextView callLabelView;
    public Button scheduleButton;
    public ImageView callButton;
    public MailListEntity.SalesmanList salesman;

    public static AddressBookDetailFragment newInstance(MailListEntity.SalesmanList salesman) {
        AddressBookDetailFragment fragment = new AddressBookDetailFragment();
        Bundle b = new Bundle();
        b.putParcelable("param1", salesman);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Reads the id of the salesman passed in the arguments, so that argument must be present
     * before this runs.
     */
    public final void loadSalesman() {
        ApiObserver listener =
                new ApiObserver<>(_mActivity, new AddressBookDetailSalesmanObserver(this));
        CloudApi.instance().fetchSalesmanDetail(listener, salesman.getId());
        addDisposable(listener);
    }

    @Override
    public int getLayoutId() {
        return 2131492970;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        // Uses the same key as newInstance. A missing entry leaves salesman null, and bindData
        // then returns without binding.
        salesman = arguments.getParcelable("param1");
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View contentView) {
        setTitle("通讯录");
        portraitView = contentView.findViewById(R.id.portraitView);
        nameView = contentView.findViewById(R.id.nameView);
        positionView = contentView.findViewById(R.id.positionView);
        phoneView = contentView.findViewById(R.id.phoneView);
        departmentView = contentView.findViewById(R.id.departmentView);
        stationNameView = contentView.findViewById(R.id.stationNameView);
        storeNameView = contentView.findViewById(R.id.storeNameView);
        callLabelView = contentView.findViewById(R.id.callLabelView);
        scheduleButton = contentView.findViewById(R.id.scheduleButton);
        callButton = contentView.findViewById(R.id.callButton);
    }

    @Override
    public void afterViewCreated(View rootView) {
        TextViewUtils.setTextSizeByIds(rootView, 22, new int[]{R.id.nameView});
        TextViewUtils.setTextSizeByIds(rootView, 14, new int[]{R.id.positionView, R.id.departmentLabel, R.id.phoneLabel, R.id.stationLabel, R.id.storeLabel, 2131298018});
        TextViewUtils.setTextSizeByIds(rootView, 16, new int[]{R.id.phoneView, R.id.departmentView, R.id.stationNameView, R.id.storeNameView, R.id.callLabelView});
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //网络请求拉取数据
        loadSalesman();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bindData();
    }

    /**
     * Returns early on a null salesman and leaves the views as laid out. Each run sets every text
     * again and replaces both click listeners, so it can be repeated after the salesman field
     * changes.
     */
    public final void bindData() {
        if (salesman == null) {
            return;
        }
        ImageLoader.loadImage(_mActivity, salesman.getPortrait(), 2131231171, 2131231171, portraitView, false);
        nameView.setText(salesman.getName());
        // The position line shows the station name as well, the same value as stationNameView.
        positionView.setText(salesman.getStationName());
        phoneView.setText(salesman.getPhone());
        departmentView.setText(salesman.getDepartmentName());
        stationNameView.setText(salesman.getStationName());
        storeNameView.setText(salesman.getStoreName());
        //绑定拨打电话
        callButton.setOnClickListener(v -> {
            // The popup shows the number with a "拨打" action, and that action hands the activity
            // and number to PopupHelper.callPhoneWithPermission.
            XPopup.Builder popupBuilder = new XPopup.Builder(_mActivity);
            BasePopupView popupView = new CenterHintPopupView(_mActivity, salesman.getPhone(), "拨打", () ->
                    PopupHelper.callPhoneWithPermission(_mActivity, salesman.getPhone()), null, null);
            popupBuilder.asCustom(popupView);
            popupView.show();
        });
        //绑定发起日程
        scheduleButton.setOnClickListener(v -> {
            // Empty clue id and name leave the schedule's customer unset. This salesperson's id
            // and name become the responsible user, and "1" becomes the schedule type.
            start(AddScheduleFragment.newInstance("", "", salesman.getId(), salesman.getName(), "1"));
        });

        // The schedule button shows only when the user's menu allows scheduling and the
        // salesperson's isSameStore value is exactly "1"; otherwise GONE removes it from the
        // layout.
        scheduleButton.setVisibility(SpHelper.getMenu().isScheduling() && !StringUtils.isEmpty(salesman.getIsSameStore()) && "1".equals(salesman.getIsSameStore()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Lets callback code outside this class reach the call label view.
     */
    public static TextView getCallLabelView(AddressBookDetailFragment fragment) {
        return fragment.callLabelView;
    }
}
