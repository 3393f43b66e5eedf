/*
 * Binds cross-industry company records to a status card whose buttons and colours depend on the
 * item type: 1 pending approval, 2 approved, 3 rejected. The call button is shown only when a
 * usable phone exists for the company's category. The phone text is stored in the row but kept
 * hidden. Approve, original and delete buttons also depend on menu permissions from SpHelper, and
 * the click listeners are registered for the host screen to handle.
 */
package com.albelio.cloudmp.ui.interior.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.tencent.wwapi.R;

import app.image.TextViewUtils;
import app.model.SpHelper;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class InteriorDiffAdapter extends BaseQuickAdapter<InteriorCompanyEntity, BaseViewHolder> {

    public InteriorDiffAdapter(@Nullable List<InteriorCompanyEntity> data) {
        super(R.layout.list_interior_diff, data);
    }

    @Override
    public void convert(BaseViewHolder helper, InteriorCompanyEntity item) {

        // Sets visibility for every button on each bind, so a recycled row never keeps another
        // type's buttons. The call button is made visible first so that the phone check below can
        // hide it.
        helper.setText(R.id.type, item.getCategoryName())
                .setVisible(R.id.type, !StringUtils.isEmpty(item.getCategoryName()))
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.status, item.getFollowStatusName())
                .setVisible(R.id.status, !StringUtils.isEmpty(item.getFollowStatusName()))
                .setText(R.id.is_vr, item.getChargeUserName())
                .setVisible(R.id.clue_icon, 2 == item.getItemType())
                .setVisible(R.id.brand, 2 == item.getItemType())
                .setVisible(R.id.is_vr_icon, 2 == item.getItemType())
                .setVisible(R.id.invalid, 2 == item.getItemType())
                .setVisible(R.id.original, 1 == item.getItemType())
                .setVisible(R.id.approve, 1 == item.getItemType())
                .setVisible(R.id.delete, 3 == item.getItemType())
                .setVisible(R.id.top_status, 2 == item.getItemType())
                .setVisible(R.id.call, true)
                .addOnClickListener(R.id.call);

        // Categories "5" to "9" use the company phone; category "4" uses the contact phone
        // instead.
        boolean category = "5".equals(item.getCategory()) || "6".equals(item.getCategory())
                || "7".equals(item.getCategory()) || "8".equals(item.getCategory())
                || "9".equals(item.getCategory());
        // Category "4" with a contact phone keeps the call button; with an empty contact phone it
        // falls to the next branch, where it is hidden. The number is put in tv_phone, but that
        // view stays invisible.
        if ("4".equals(item.getCategory()) && !StringUtils.isEmpty(item.getContactPhone())) {
            String phone = item.getContactPhone();
            helper.setText(R.id.tv_phone, phone)
                    .setVisible(R.id.tv_phone, false);
        } else if (!category || StringUtils.isEmpty(item.getPhone())) {
            helper.setVisible(R.id.call, false);
        } else {
            String phone = item.getPhone();
            helper.setText(R.id.tv_phone, phone)
                    .setVisible(R.id.tv_phone, false);
        }

        switch (item.getItemType()) {
            case 1:
                // Pending rows: a null approver shows empty brackets. Approve and original are
                // shown only when the audit permission is granted and isApprovalUser is "1", which
                // overrides the visibility set above.
                helper.setText(R.id.tv_status, "待审核" + (item.getApprovalUserName() != null ? "（" + item.getApprovalUserName() + "）" : "（）"))
                        .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.black_1))
                        .setBackgroundRes(R.id.tv_status, R.drawable.status_approve)
                        .setVisible(R.id.approve, SpHelper.getMenu().isDiff_industries_audit() && "1".equals(item.getIsApprovalUser()))
                        .setVisible(R.id.original, SpHelper.getMenu().isDiff_industries_audit() && "1".equals(item.getIsApprovalUser()))
                        .setBackgroundRes(R.id.call_layout, R.drawable.status_order)
                        .addOnClickListener(R.id.approve, R.id.original);
                break;
            case 2:
                // 存在置顶 true 取消置顶，否则一下
                boolean isTop = !StringUtils.isEmpty(item.getTopId()) && !"0".equals(item.getTopId());
                // Approved rows: a topId of "12" counts as pinned, while "0" or empty does not.
                // Pinned rows swap to white text and the order background, and the button offers
                // to unpin. An empty orderNum shows "0单", otherwise the count is followed by "单".
                helper.setText(R.id.tv_status, "审核通过")
                        .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, isTop ? R.color.white : R.color.black_2))
                        .setBackgroundRes(R.id.tv_status, isTop ? R.drawable.status_order : R.drawable.status_valid)
                        .setBackgroundRes(R.id.type, isTop ? R.drawable.status_order : R.drawable.status_valid_order)
                        .setBackgroundRes(R.id.status, isTop ? R.drawable.status_order : R.drawable.status_valid_order)
                        .setBackgroundRes(R.id.call_layout, isTop ? R.drawable.status_valid : R.drawable.status_order)
                        .setText(R.id.brand, item.getCluesCount())
                        .setText(R.id.invalid, StringUtils.isEmpty(item.getOrderNum()) ? "0单" : item.getOrderNum() + "单")
                        .setText(R.id.top_status, isTop ? "取消置顶" : "置顶一下")
                        .setBackgroundRes(R.id.top_status, isTop ? R.drawable.status_order : R.drawable.status_valid)
                        .setTextColor(R.id.top_status, ContextCompat.getColor(mContext, isTop ? R.color.white : R.color.black_2))
                        .addOnClickListener(R.id.top_status);
                break;
            case 3:
                // Rejected rows: delete is visible only with the delete permission, which
                // overrides the type-based visibility set above.
                helper.setText(R.id.tv_status, "审核拒绝")
                        .setTextColor(R.id.tv_status, ContextCompat.getColor(this.mContext, R.color.colorRed))
                        .setBackgroundRes(R.id.tv_status, R.drawable.status_refuse)
                        .setVisible(R.id.delete, SpHelper.getMenu().isDiff_industries_delete())
                        .setBackgroundRes(R.id.call_layout, R.drawable.status_order)
                        .addOnClickListener(R.id.delete);
                break;
        }

        // Item types outside 1 to 3 skip the switch, so tv_status and its styling keep whatever a
        // recycled row last held, but text sizes are still applied.
        TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{R.id.tv_status, R.id.type, R.id.status,
                R.id.user_label, R.id.is_vr, R.id.is_vr_icon, R.id.invalid, R.id.original, R.id.approve, R.id.delete, R.id.top_status});

        TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{R.id.tv_phone});
        TextViewUtils.setTextSizeByIds(helper.itemView, 18, new int[]{R.id.tv_name});
    }
}
