/*
 * Binds point-audit requests: type, signed point value, customer note name and phone, applicant,
 * dates and audit status. The two audit buttons and a third view appear only for pending items
 * when the user's menu grants point auditing. Audit details appear only once the item is no longer
 * pending.
 */
package com.albelio.cloudmp.ui.community.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.IntegralAuditEntity;

import app.model.SpHelper;
import app.image.TextViewUtils;

import java.util.List;

public class CommunityIntegralAuditAdapter extends BaseQuickAdapter<IntegralAuditEntity, BaseViewHolder> {

    public CommunityIntegralAuditAdapter(@Nullable List<IntegralAuditEntity> data) {
        super(2131493309, data);
    }

    @Override
    public void convert(BaseViewHolder helper, IntegralAuditEntity item) {
        // Any direction of 0 or below gives "-". For example, direction 1 with point value 50
        // shows "+50", and direction 0 shows "-50".
        String plusOrMinus = item.getDirection() > 0 ? "+" : "-";
        // Both buttons are child click targets for the host; whether they show is decided further
        // down.
        helper.addOnClickListener(2131297827, 2131297861)
                .setText(2131297986, item.getTypeName()) // 具体用途/使用渠道/申请类别
                .setText(2131297965, plusOrMinus + item.getPointValue()) // 积分
                .setText(2131297974, item.getCustomerNoteName() + "\r\r" + item.getCustomerPhone())//客户备注名／电话
                .setText(2131297572, item.getApplyName())
                .setText(2131297949, item.getCreatedDate()) // 发起时间
                .setText(2131297926, item.getAuditStatusText()) // 审核状态
                .setText(2131297576, item.getAuditName()) // 审核人
                .setText(2131297575, item.getAuditDate()); // 审核时间
        // 审核按钮显隐控制
        helper.getView(2131297827).setVisibility(item.getAuditStatus() == 0 && SpHelper.getMenu().isPoint_audit() ?
                View.VISIBLE : View.GONE);
        // Uses the same test as the view above: status 0 and the `point_audit` menu flag from
        // `SpHelper`. All three views therefore appear or hide together.
        helper.getView(2131297861).setVisibility(item.getAuditStatus() == 0 && SpHelper.getMenu().isPoint_audit() ?
                View.VISIBLE : View.GONE);
        helper.getView(2131298010).setVisibility(item.getAuditStatus() == 0 && SpHelper.getMenu().isPoint_audit() ?
                View.VISIBLE : View.GONE);
        // 未审核条目不显示已审核信息
        helper.getView(2131296329).setVisibility(item.getAuditStatus() != 0 ? View.VISIBLE : View.GONE);
        // These four views show for any status other than 0, exactly the opposite of the audit
        // buttons.
        helper.getView(2131297576).setVisibility(item.getAuditStatus() != 0 ? View.VISIBLE : View.GONE);
        helper.getView(2131296327).setVisibility(item.getAuditStatus() != 0 ? View.VISIBLE : View.GONE);
        helper.getView(2131297575).setVisibility(item.getAuditStatus() != 0 ? View.VISIBLE : View.GONE);
        // Sizes are applied by id after text is set: 18 for the point value and 14 for the status
        // and both buttons.
        TextViewUtils.setTextSizeByIds(helper.itemView, 18, new int[]{2131297965});
        TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{2131297926, 2131297827, 2131297861});
    }
}
