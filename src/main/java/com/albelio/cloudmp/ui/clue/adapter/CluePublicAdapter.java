/*
 * Binds public-pool clue rows with the same label helpers as ClueMineAdapter, adding a selection
 * icon and leaving out the owner and follow-up count. The icon shows one of two images depending
 * on isSelect, and it is visible only when the menu flag from SpHelper allows changing
 * distribution. Both the icon and the call view are child click targets. Each status label's
 * visibility follows whether its source value is empty, and text sizes are reapplied on each bind.
 */
package com.albelio.cloudmp.ui.clue.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.ClueEntity;

import app.image.TextViewUtils;
import app.model.SpHelper;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

//公海
public class CluePublicAdapter extends BaseQuickAdapter<ClueEntity, BaseViewHolder> {

    public CluePublicAdapter(@Nullable List<ClueEntity> data) {
        super(2131493242, data);
    }

    /**
     * Same mapping as in ClueMineAdapter: codes "1" to "3" give audit labels, and an empty or
     * unknown code gives "".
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
     * Codes "1" to "5" give follow-up labels; anything else, including an empty value, gives "".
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
     * used as a day count, so "7" becomes "7天未跟进".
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

        // A null village name is dropped and the score shows "0" when empty. The icon image is
        // picked from the selection state on every bind, so recycled rows always show their own
        // item's state.
        helper.setText(R.id.customerName, item.getCustomerName())
                .setText(R.id.address, (item.getVillageName() == null ? "" : item.getVillageName()) + item.getAddress())
                .setText(R.id.audit_status, auditStatusText(item.getAuditStartus()))
                .setText(R.id.follow_up_status, followUpStatusText(item.getFollowUpStatus()))
                .setText(R.id.decorate_progress, item.getDecorateProgres())
                .setText(R.id.untreated_time, untreatedTimeText(item.getFollowUpUntreatedTime()))
                .setText(R.id.score, "完整度：" + (StringUtils.isEmpty(item.getScore()) ? "0" : item.getScore()))
                .setText(R.id.followUpEndTime, "最新更新：" + item.getFollowUpEndTime() + " " + item.getContentText())
                .setImageResource(R.id.icon, item.isSelect() ? 2131230972 : 2131231362)
                .addOnClickListener(R.id.icon)
                .addOnClickListener(R.id.call);

        // The menu flag is read on every bind, so rows bound after it changes follow the new
        // value.
        helper.getView(R.id.icon).setVisibility(SpHelper.getMenu().isOpensea_change_distribute() ? View.VISIBLE : View.GONE);

        // Here the days label depends on whether a follow-up end time is present, not on the audit
        // code as in ClueMineAdapter.
        if (StringUtils.isEmpty(item.getFollowUpEndTime())) {
            helper.getView(R.id.untreated_time).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.untreated_time).setVisibility(View.VISIBLE);
        }

        // Each remaining label is hidden when its code is empty. Setting both branches on every
        // bind keeps recycled rows from carrying over the previous item's visibility.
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
