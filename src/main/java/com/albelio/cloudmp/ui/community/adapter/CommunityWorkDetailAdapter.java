/*
 * Renders a service order's detail page as a multi-type list: each CommunityWorksDetailEntity
 * selects one of six registered layouts by its item type, and convert switches on the view type to
 * fill that layout. Status and service labels come from static helpers on CommunityWorksAdapter,
 * and the log section nests an OrderLogAdapter list. Each section registers its own child-view
 * clicks for the hosting screen to handle.
 */
package com.albelio.cloudmp.ui.community.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.CommunityWorksDetailBean;
import com.albelio.cloudmp.model.resp.CommunityWorksDetailEntity;
import com.albelio.cloudmp.ui.order.adapter.OrderLogAdapter;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

/**
 * Sections of a service order's detail page, one layout per section type.
 */
public class CommunityWorkDetailAdapter extends BaseMultiItemQuickAdapter<CommunityWorksDetailEntity, BaseViewHolder> {

    /**
     * Each type that convert handles has a layout registered here, so a new section type needs
     * both a layout line here and a case in convert.
     */
    public CommunityWorkDetailAdapter(@Nullable List<CommunityWorksDetailEntity> data) {
        super(data);
        addItemType(CommunityWorksDetailEntity.TYPE_STATUS, R.layout.item_community_works_detail_type_status);
        addItemType(CommunityWorksDetailEntity.TYPE_ORDER, R.layout.item_community_works_detail_type_order);
        addItemType(CommunityWorksDetailEntity.TYPE_PAY, R.layout.item_community_works_detail_type_pay);
        addItemType(CommunityWorksDetailEntity.TYPE_APPRAISAL, R.layout.item_community_works_detail_type_appraisal);
        addItemType(CommunityWorksDetailEntity.TYPE_LOG, R.layout.item_community_works_detail_type_log);
        addItemType(CommunityWorksDetailEntity.TYPE_REFORM, R.layout.item_community_works_detail_type_reform);
    }

    @Override
    public void convert(BaseViewHolder helper, CommunityWorksDetailEntity item) {
        // Every case except the log section reads from this detail bean; the log case reads the
        // entity's own log list instead.
        CommunityWorksDetailBean detail = item.getDetail();
        switch (helper.getItemViewType()) {
            case CommunityWorksDetailEntity.TYPE_STATUS:
                // setGone shows a view when its flag is true, so the reject reason appears only
                // when it is non-empty, and the change-status button only while status is below
                // 30: status 20 shows it, status 30 hides it.
                helper.setText(R.id.tv_status, CommunityWorksAdapter.statusText(detail.getStatus()))
                        .setText(R.id.tv_service_type, CommunityWorksAdapter.serviceLabel(detail.getServiceType(), detail.getToCemStatus()))
                        .setText(R.id.tv_reason, detail.getRejectReason())
                        .setGone(R.id.tv_reason, !StringUtils.isEmpty(detail.getRejectReason()))
                        .setGone(R.id.tv_change_work_status, detail.getStatus() < 30)
                        .addOnClickListener(R.id.tv_change_work_status, R.id.ll_time);
                break;
            case CommunityWorksDetailEntity.TYPE_ORDER:
                // The action label decides what tv_content does: a check service offers the kitchen
                // check until a report exists; other services call the technician once one is assigned.
                String action = "";
                // Example: service type "2" with no examination id gets the kitchen-check label,
                // and with an id gets the view-report label; service type "1" with a staff phone
                // gets the contact-technician label, and without one the label stays empty and
                // tv_content is hidden.
                if ("2".equals(detail.getServiceType())) {
                    action = StringUtils.isEmpty(detail.getExaminationId()) ? "厨房体检" : "查看报告";
                } else if (!StringUtils.isEmpty(detail.getStaffPhone())) {
                    action = "联系技师";
                }
                // The service name is wrapped in 【】 before the subtitle, the address is joined
                // from province, city, area and street with no separator, and the staff line reads
                // name-phone, e.g. "T" and "100" give "T-100", or stays empty when there is no
                // staff name.
                helper.setText(R.id.tv_service_name, "【" + detail.getServiceName() + "】" + detail.getServiceSubtitle())
                        .setText(R.id.tv_order_time, detail.getOrderTime())
                        .setText(R.id.tv_name, detail.getLinkName())
                        .setText(R.id.tv_hint_phone, detail.getLinkPhone())
                        .setText(R.id.tv_address, detail.getProvinceName() + detail.getCityName() + detail.getAreaName() + detail.getAddress())
                        .setText(R.id.tv_time, detail.getVisitingDate())
                        .setText(R.id.tv_staff, StringUtils.isEmpty(detail.getStaffName()) ? "" : detail.getStaffName() + "-" + detail.getStaffPhone())
                        .setText(R.id.tv_remark, detail.getOrderRemark())
                        .setText(R.id.tv_content, action)
                        .setGone(R.id.tv_content, !StringUtils.isEmpty(action))
                        .setGone(R.id.tv_expand, !StringUtils.isEmpty(detail.getPictureUrl()))
                        .setGone(R.id.tv_chooseServicer, detail.getStatus() < 30)
                        .setGone(R.id.tv_edit_work, detail.getStatus() < 30)
                        .addOnClickListener(R.id.tv_hint_phone, R.id.tv_content, R.id.tv_expand, R.id.tv_chooseServicer, R.id.tv_edit_work);
                break;
            case CommunityWorksDetailEntity.TYPE_PAY:
                // Only a paymentStatus of 1 shows the received label; any other value shows the
                // not-received label.
                helper.setText(R.id.tv_pay_status, detail.getPaymentStatus() == 1 ? "已收款" : "未收款")
                        .setText(R.id.tv_price, detail.getServiceSalePrice())
                        .setText(R.id.tv_money, detail.getPaymentAmount())
                        .setText(R.id.tv_pay_remark, detail.getPaymentRemark())
                        .addOnClickListener(R.id.tv_changePay);
                break;
            case CommunityWorksDetailEntity.TYPE_APPRAISAL:
                // The evaluation and reform sections set their texts only when the order carries
                // that nested object; when it is null, the setters are skipped.
                CommunityWorksDetailBean.TserviceOrderInfoCommentViewOutDtoBean comment = detail.getTserviceOrderInfoCommentViewOutDto();
                if (comment != null) {
                    helper.setText(R.id.tv_score, String.valueOf(comment.getTotalPoints()))
                            .setText(R.id.tv_appraise_content, comment.getAppraiseContent())
                            .setText(R.id.tv_appraise_time, comment.getAppraiseTime());
                }
                break;
            case CommunityWorksDetailEntity.TYPE_REFORM:
                CommunityWorksDetailBean.ServiceOrderReformInfoDTOBean reform = detail.getServiceOrderReformInfoDTO();
                if (reform != null) {
                    helper.setText(R.id.tv_reform_content, reform.getReformContent())
                            .setText(R.id.tv_install_time, reform.getInstallTime());
                }
                break;
            case CommunityWorksDetailEntity.TYPE_LOG:
                // The log section holds its own vertical list, and each bind gives it a new
                // LinearLayoutManager and an OrderLogAdapter over this entity's log list.
                RecyclerView logList = helper.getView(R.id.recycler_view);
                logList.setLayoutManager(new LinearLayoutManager(mContext));
                logList.setAdapter(new OrderLogAdapter(item.getLogEntityList()));
                break;
            default:
                break;
        }
    }
}
