/*
 * Fills the order-creation form from a fetched integral order detail. It first rebuilds the
 * fragment's service info, then sets the member, appointment, address and payment views in turn.
 * Only the first entry of the detail list is used, for the service picture; every other value
 * comes from the top-level entity. Nothing happens when the detail list is null or empty.
 */
package app.community.callback;

import com.albelio.cloudmp.bean.ServiceInfoBean;
import com.albelio.cloudmp.model.resp.IntegralOrderDetailEntity;
import com.albelio.cloudmp.ui.community.CreateIntegralOrderFragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import app.network.DefaultResultCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 积分订单详情
 */
public class CreateIntegralOrderDetailObserver extends DefaultResultCallback<IntegralOrderDetailEntity> {

    private final CreateIntegralOrderFragment fragment;

    public CreateIntegralOrderDetailObserver(CreateIntegralOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(IntegralOrderDetailEntity data) {
        if(data.getOrderDetail()!=null && data.getOrderDetail().size()>0) {
            IntegralOrderDetailEntity.OrderDetailBean orderDetailBean = data.getOrderDetail().get(0);

            //服务信息
            fragment.setServiceInfo(new ServiceInfoBean());
            // Fills, field by field, the new ServiceInfoBean that was set on the fragment just
            // above.
            fragment.getServiceInfo().setServicePicUrl(orderDetailBean.getPicturePath());
            fragment.getServiceInfo().setServiceName(data.getServiceName());
            fragment.getServiceInfo().setServiceSubtitle(data.getServiceTitle());
            fragment.getServiceInfo().setId(data.getServiceId());

            // Runs only after every service field is set, so the refresh works from the complete
            // bean.
            fragment.refreshServiceInfo();

            //会员
            fragment.getMemberNameInput().setText(data.getCustomerName());
            fragment.getPhoneView().setText(data.getPhone());

            //上门时间
            Date appointmentDate = TimeUtils.string2Date(data.getServiceTime());
            // Parses the service time with TimeUtils' default pattern and shows only its date
            // part, formatted as yyyy-MM-dd.
            fragment.getDateView().setText(TimeUtils.date2String(appointmentDate, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(appointmentDate);
            // The hour only picks a half-day. Any AM time gets the morning label and the tag "
            // 08:00:00", and any PM time gets the afternoon label and " 13:00:00". For example,
            // 14:30 falls in the afternoon slot. Both tags keep their leading space.
            int apm = calendar.get(Calendar.AM_PM);
            boolean am = apm == Calendar.AM;
            fragment.getAppointmentTimeView().setText(am ? "上午" : "下午");
            fragment.getAppointmentTimeView().setTag(am ? " 08:00:00" : " 13:00:00");
            //上门地址
            fragment.getVillageView().setText(data.getServiceHouseName());
            // Region text and tag are set only when a province name is present. Otherwise the
            // region view keeps whatever it already held.
            if (!StringUtils.isEmpty(data.getProvinceName())) {
                fragment.getRegionView().setText(String.format("%s%s%s",data.getProvinceName(),data.getCityName(),data.getDistrictName()));
                String provinceId = data.getProvinceId();
                String provinceName = data.getProvinceName();
                String cityId = data.getCityId();
                String cityName = data.getCityName();
                String districtId = data.getDistrictId();
                String districtName = data.getDistrictName();
                // Packs the three id/name pairs as comma-separated fields with a trailing comma,
                // for example "p1,ProvA,c1,CityB,d1,DistC,".
                String tag = provinceId + "," + provinceName + "," + cityId + "," + cityName + "," + districtId + "," + districtName + ",";
                fragment.getRegionView().setTag(tag);
            }
            fragment.getAddressView().setText(data.getAddress());
            fragment.getRemarkInput().setText(data.getCustomerRemark());

            //支付信息
            boolean paid = "0".equals(data.getPaymentStatus());
            // A payment status of "0" checks the box. Any other value, including null, leaves it
            // unchecked.
            fragment.getPaymentCheckBox().setChecked(paid);
            fragment.getPaymentAmountInput().setText(data.getPaymentAmount());
            fragment.getPaymentRemarkInput().setText(data.getPaymentRemark());
        }
    }
}
