/*
 * Binds one community service work order to a list row. convert derives booleans from the service
 * type, numeric status, staff, examination and flag fields, and uses each one to show or hide a
 * group of row views. It then fills in text, the service image and click targets. The two static
 * helpers, statusText and serviceLabel, map status codes and service types to display text and are
 * public so other code can reuse the same wording. Each visibility is set both ways on every bind,
 * because RecyclerView reuses holders and a view hidden for one order would otherwise stay hidden
 * for the next.
 */
package com.albelio.cloudmp.ui.community.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.CommunityWorksBean;
import com.albelio.cloudmp.ui.clue.adapter.ClueSelectAdapter;
import com.tencent.wwapi.R;

import app.image.ImageLoader;
import app.image.TextViewUtils;
import app.model.SpHelper;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CommunityWorksAdapter extends BaseQuickAdapter<CommunityWorksBean,BaseViewHolder> {

    /**
     * Every row is inflated from the single layout passed to the base adapter.
     */
    public CommunityWorksAdapter(@Nullable List<CommunityWorksBean> data) {
        super(2131493256, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CommunityWorksBean item) {
        // The visit-record entry shows only for service type 1 orders whose visit status is 1;
        // both are string comparisons, so a null field just yields false.
        boolean showVisitRecord = "1".equals(item.getServiceType()) && "1".equals(item.getVisitStatus());
        helper.getView(2131297870).setVisibility(showVisitRecord ?  View.VISIBLE : View.GONE);
        if(showVisitRecord){
            // With an NPS score, the score is appended in parentheses in a second colour, e.g.
            // score 9 renders as 回访信息(9分); without one the plain label is set.
            if(!StringUtils.isEmpty(item.getNpsScores())){
                int textSize = 12;

                // Font size setting 2 enlarges the span text from 12 to 14; the true flag tells
                // SpanUtils the size is in dp.
                if(2 == SpHelper.getFontSize()) textSize = 14;

                SpanUtils spanUtils = SpanUtils.with((TextView) helper.getView(2131297870));
                spanUtils.append("回访信息").setFontSize(textSize,true).setForegroundColor(ContextCompat.getColor(mContext,2131099722)).append(
                        "("+item.getNpsScores()+"分)").setFontSize(textSize,true).setForegroundColor(ContextCompat.getColor(mContext,2131099840));
                // create() builds the spannable and applies it to the TextView given to with();
                // without it the styled text never appears.
                spanUtils.create();
            }else{
                helper.setText(2131297870,"回访信息");
            }
        }

        // Hidden once status reaches 30 or higher, e.g. completed (30), cancelled (40) or closed
        // (50); visible for earlier states.
        helper.getView(2131297609).setVisibility(item.getStatus()>=30 ? View.GONE : View.VISIBLE);



        // An assigned staff id shows both staff rows. The install button also needs status above
        // 15 and a service type other than 2, so status 15 hides it while 18 shows it.
        boolean checkRows = !StringUtils.isEmpty(item.getStaffId());
        helper.getView(2131297417).setVisibility(checkRows ? View.VISIBLE : View.GONE);
        helper.getView(2131297888).setVisibility(checkRows ? View.VISIBLE : View.GONE);
        boolean showInstallBtn = checkRows && item.getStatus() > 15 && !"2".equals(item.getServiceType());
        helper.getView(2131297647).setVisibility(showInstallBtn ? View.VISIBLE : View.GONE);
        // For type 2 orders at status 32 or below, exactly one of the fill-exam and examined
        // entries shows, chosen by whether an examination id exists.
        boolean showFillExam = "2".equals(item.getServiceType()) && item.getStatus() <= 32 && StringUtils.isEmpty(item.getExaminationId());
        helper.getView(2131297757).setVisibility(showFillExam ? View.VISIBLE : View.GONE);
        boolean showExamined = "2".equals(item.getServiceType()) && item.getStatus() <= 32 && !StringUtils.isEmpty(item.getExaminationId());
        helper.getView(2131297975).setVisibility(showExamined ? View.VISIBLE: View.GONE);
        // Type 3 orders expose the change entry from status 15 up to, but not including, 30.
        boolean showChange = "3".equals(item.getServiceType()) && item.getStatus() >= 15 && item.getStatus() < 30;
        helper.getView(2131297687).setVisibility(showChange ? View.VISIBLE : View.GONE);
        // && binds tighter than ||, so types 1 and 3 need 20 <= status < 40 while type 2 shows the
        // time views at any status; e.g. type 1 at 15 hides them, type 2 at 10 shows them.
        boolean showTime = item.getStatus() >= 20 && item.getStatus() < 40 && ("1".equals(item.getServiceType()) || "3".equals(item.getServiceType()))
                || "2".equals(item.getServiceType());
        helper.getView(R.id.time).setVisibility(showTime ? View.VISIBLE: View.GONE);
        helper.getView(2131297949).setVisibility(showTime ? View.VISIBLE: View.GONE);
        // Only type 1 orders at dispatched (20) or arrived (25) get the change row and its
        // companion views; the change-time view further needs changeTimeFlag 1.
        boolean showChangeRow  = (item.getStatus() == 20 || item.getStatus() == 25) && "1".equals(item.getServiceType());
        helper.getView(2131297334).setVisibility(showChangeRow ? View.VISIBLE: View.GONE);
        boolean showChangeTime = showChangeRow && "1".equals(item.getChangeTimeFlag());
        helper.getView(2131297922).setVisibility(showChangeTime ? View.VISIBLE : View.GONE);
        helper.getView(2131296331).setVisibility(showChangeRow ? View.VISIBLE: View.GONE);
        helper.getView(2131297580).setVisibility(showChangeRow ? View.VISIBLE: View.GONE);
        // The overtime marker needs status exactly 20, so it disappears once the order moves to
        // arrived (25).
        helper.getView(2131297581).setVisibility(item.getStatus() == 20 && "1".equals(item.getOverTimeFlag()) ? View.VISIBLE: View.GONE);
        helper.getView(2131297854).setVisibility("2".equals(item.getServiceType()) ?View.VISIBLE : View.GONE);
        // Status 40 picks the alternate colour for the status text. The phone is masked before
        // display. Address and staff text are plain concatenation, so a null part prints as the
        // word null. addOnClickListener routes taps on the listed views to the adapter's item
        // child click listener.
        helper.setText(2131297798, item.getCreatedDate()).//提交时间
                setText(2131297926, statusText(item.getStatus()))//服务状态
                .setTextColor(2131297926, 40==item.getStatus() ?
                        ContextCompat.getColor(mContext, 2131099735) : ContextCompat.getColor(mContext, 2131099722))
                .setText(2131297951, "【"+item.getServiceName()+"】"+item.getServiceSubtitle())//服务名
                .setText(2131297638, item.getLinkName())//联系人
                .setText(2131297835, ClueSelectAdapter.maskPhone(item.getLinkPhone()))//手机号
                .setText(2131297566, item.getProvinceName()+item.getCityName()+item.getAreaName()+item.getAddress())//地址
                .setText(2131297605, serviceLabel(item.getServiceType(),item.getToCemStatus()))//服务类型或同步状态
                .setText(2131297888, item.getStaffName() + "-" + item.getStaffPhone() + "-" + item.getProviderStaffName())
                .setText(2131297843, item.getServiceSalePrice())//价格
                .setVisible(2131297843,"1".equals(item.getServiceType()))//服务类型为1时才显示价格
                .setText(2131297921, item.getAppointmentTime())
                .setText(2131297580, StringUtils.isEmpty(item.getArrivalTime()) ? "未到达"  : item.getArrivalTime())
                .addOnClickListener(2131297640,2131297647,
                        2131297609,2131297870,2131297854,2131297757,2131297975,
                        2131297687);

        // An empty or unparsable date falls back to the raw string below.
        TextView tvVisitDate = (TextView) helper.getView(2131297949);
        Date visitDate  = TimeUtils.string2Date(item.getVisitingDate());
        String visitStr;
        // Visiting type 1 shows the day only, type 2 appends a morning/afternoon marker from AM_PM
        // (0 means morning), any other type or a missing date shows the raw string.
        if (visitDate != null && item.getVisitingType() == 1){
            visitStr = TimeUtils.date2String(visitDate,"yyyy-MM-dd");
        }else if (visitDate != null && item.getVisitingType() == 2){
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(visitDate);
            boolean isAM  = calendar.get(Calendar.AM_PM) ==0;
            String day = TimeUtils.date2String(visitDate,"yyyy-MM-dd");
            // Day and half-day marker are separated by a carriage return, e.g. a type 2 visit at
            // 14:30 shows the date followed by 下午.
            visitStr =day +"\r"+(isAM ? "上午" : "下午");
        }else{
            visitStr = item.getVisitingDate();
        }
        tvVisitDate.setText(visitStr);
        ImageLoader.loadImage(mContext,item.getServicePicUrl(),((ImageView)helper.getView(2131296917)));//服务图片
        // The manager name comes from the order first, then from the nested charge-user object; an
        // empty result or service type 2 hides the manager view.
        String chargeUserName = "";
        if (!StringUtils.isEmpty(item.getChargeUserName())){
            chargeUserName = item.getChargeUserName();
        }else if (item.getCommunityChargeUserOutDto() != null && item.getCommunityChargeUserOutDto().getChargeUserName() != null){
            chargeUserName = item.getCommunityChargeUserOutDto().getChargeUserName();
        }
        boolean isShowManager = !StringUtils.isEmpty(chargeUserName)
                && !"2".equals(item.getServiceType());

        if (isShowManager) {
            helper.setText(2131297859,"客户经理\r"+chargeUserName)
                    .setVisible(2131297859,true);
        } else {
            helper.setVisible(2131297859,false);
        }
        // Base sizes 12, 14 and 16 are passed to TextViewUtils for the three id groups on every
        // bind.
        TextViewUtils.setTextSizeByIds(helper.itemView,12,new int[]{2131296557,2131297638,2131297142,2131297835,R.id.time,
                2131297949,2131296310,2131297566,2131297605,2131297417,2131297888,2131297472,
                2131297921,2131297922,2131296331,2131297580,
                2131297581});
        TextViewUtils.setTextSizeByIds(helper.itemView,14,new int[]{2131297798, 2131297926,2131297859,2131297843,
                2131297647,2131297640,2131297609,2131297870});
        TextViewUtils.setTextSizeByIds(helper.itemView,16,new int[]{2131297951});
    }

    /**
     * 获取服务状态
     */
    public static String statusText(int status){
        // Unlisted codes, e.g. 0 or 11, return an empty string rather than null, so the result can
        // go straight into a TextView.
        String text = "";
        if(status == 10){
            text = "待确认";
        }else if(status == 15){
            text = "已确认";
        }else if(status == 18){
            text = "开启(CEM)";
        }else if(status == 19){
            text = "待配件(CEM)";
        }else if(status == 20){
            text = "已派工(CEM)";
        }else if(status == 25){
            text = "已到达(CEM)";
        }else if(status == 27){
            text = "已测量";
        }else if(status == 30){
            text = "已完工(CEM)";
        }else if(status == 32){
            text = "检测完成";
        }else if(status == 35){
            text = "已回访(CEM)";
        }else if(status == 40){
            text = "取消";
        }else if(status == 45){
            text = "异常(CEM)";
        }else if(status == 46){
            text="已作废(CEM)";
        }else if(status==50){
            text="关闭";
        }
        return text;
    }

    /**
     * 获取服务类型或CEM同步状态
     */
    public static String serviceLabel(String serviceType,String toCemStatus){
        // Service types 2 and 3 take priority over sync status: type 2 with toCemStatus 30 yields
        // 检测服务, type 1 with 20 yields 同步成功, and no match returns an empty string.
        String text = "";
        if("2".equals(serviceType)){
            text = "检测服务";
        }else if("3".equals(serviceType)){
            text = "局改服务";
        }else if("10".equals(toCemStatus)){
            text = "未同步";
        }else if("20".equals(toCemStatus)){
            text = "同步成功";
        }else if("30".equals(toCemStatus)){
            text = "同步失败";
        }
        return text;
    }
}
