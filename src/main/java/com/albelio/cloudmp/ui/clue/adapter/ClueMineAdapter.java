/*
 * Binds the user's own clue rows: customer name, village plus address, audit and follow-up labels,
 * decoration progress, days since follow-up, owner, follow-up count, completeness score and latest
 * update. The three text helpers turn the entity's status codes into labels, and each label view
 * is hidden when its source code is empty. The call view is registered as a child click target, so
 * taps on it go to the adapter's child-click listener instead of the row click. Text sizes are
 * reapplied on each bind.
 */
package com.albelio.cloudmp.ui.clue.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.ClueEntity;

import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

//我的线索
public class ClueMineAdapter extends BaseQuickAdapter<ClueEntity, BaseViewHolder> {

    public ClueMineAdapter(@Nullable List<ClueEntity> data) {
        super(2131493234, data);
    }

    /**
     * Maps audit codes "1", "2" and "3" to pending, approved and rejected labels. An empty or
     * unknown code gives "", so a non-empty unknown code leaves the label visible but blank.
     */
    public String auditStatusText(String auditStartus) {
        if (StringUtils.isEmpty(auditStartus)) {
            return "";
        }
        if ("1".equals(auditStartus)) {
            return "待审核";
        }
        if ("2".equals(auditStartus)) {
            return "审核通过";
        }
        if ("3".equals(auditStartus)) {
            return "审核未通过";
        }
        return "";
    }

    /**
     * Maps follow-up codes "1" through "5" to their labels; an empty or unrecognized code gives
     * "".
     */
    public String followUpStatusText(String followUpStatus) {
        if (StringUtils.isEmpty(followUpStatus)) {
            return "";
        }
        if ("1".equals(followUpStatus)) {
            return "未跟进";
        }
        if ("2".equals(followUpStatus)) {
            return "已跟进";
        }
        if ("3".equals(followUpStatus)) {
            return "已进店";
        }
        if ("4".equals(followUpStatus)) {
            return "已成交";
        }
        if ("5".equals(followUpStatus)) {
            return "已丢单";
        }
        return "";
    }

    /**
     * An empty value or "-1" gives no text and "0" gives the same-day label. Any other value is
     * treated as a day count, so "3" becomes "3天未跟进".
     */
    public String untreatedTimeText(String followUpUntreatedTime) {
        if (StringUtils.isEmpty(followUpUntreatedTime)) {
            return "";
        }
        if ("-1".equals(followUpUntreatedTime)) {
            return "";
        }
        if ("0".equals(followUpUntreatedTime)) {
            return "当天已跟进";
        }
        return followUpUntreatedTime + "天未跟进";
    }

    @Override
    public void convert(BaseViewHolder helper, ClueEntity item) {

        // A null village name is dropped and the address follows directly with no separator. The
        // follow count and score fall back to "0" when empty.
        helper.setText(R.id.customerName, item.getCustomerName())
                .setText(R.id.address, (item.getVillageName()==null?"":item.getVillageName())+item.getAddress())
                .setText(R.id.audit_status, auditStatusText(item.getAuditStartus()))
                .setText(R.id.follow_up_status, followUpStatusText(item.getFollowUpStatus()))
                .setText(R.id.decorate_progress, item.getDecorateProgres())
                .setText(R.id.untreated_time, untreatedTimeText(item.getFollowUpUntreatedTime()))
                .setText(R.id.chargeUserName, "负责人：" + item.getChargeUserName())
                .setText(R.id.follow_count, "跟进次数：" + (StringUtils.isEmpty(item.getFollowCount()) ? "0" : item.getFollowCount()))
                .setText(R.id.score, "完整度：" + (!StringUtils.isEmpty(item.getScore()) ? item.getScore() : "0"))
                .setText(R.id.followUpEndTime, "最新更新：" + item.getFollowUpEndTime() + " " + item.getContentText())
                .addOnClickListener(R.id.call);

        // The days-since-follow-up label shows only for audit code "2"; any other code, or an
        // empty one, hides it.
        if (StringUtils.isEmpty(item.getAuditStartus()) || !"2".equals(item.getAuditStartus())) {
            helper.getView(R.id.untreated_time).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.untreated_time).setVisibility(View.VISIBLE);
        }

        // Both branches run on every bind because recycled rows would otherwise keep the
        // visibility set for their previous item.
        if (StringUtils.isEmpty(item.getAuditStartus())) {
            helper.getView(R.id.audit_status).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.audit_status).setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(item.getFollowUpStatus())) {
            helper.getView(R.id.follow_up_status).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.follow_up_status).setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(item.getDecorateProgres())) {
            helper.getView(R.id.decorate_progress).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.decorate_progress).setVisibility(View.VISIBLE);
        }

        TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{R.id.audit_status, R.id.follow_up_status, R.id.decorate_progress,R.id.score, R.id.address, R.id.chargeUserName, R.id.followUpEndTime });
        TextViewUtils.setTextSizeByIds(helper.itemView, 12, new int[]{R.id.untreated_time});
        TextViewUtils.setTextSizeByIds(helper.itemView, 18, new int[]{R.id.customerName, R.id.call});

    }




}
