/*
 * Renders decoration-company rows whose look depends on the entity's item type, which the class
 * comment maps to 1 pending review, 2 approved and 3 rejected. convert first fills the shared
 * fields and shows or hides each per-type control by comparing getItemType. The switch then sets
 * the status badge, colors and backgrounds, and registers the action buttons for that type. Fixed
 * text sizes are applied last. In types 1 and 3, button visibility also depends on menu
 * permissions from SpHelper. The hosting screen receives taps on accept, reject, top and delete
 * through the adapter's child-click callback.
 */
package com.albelio.cloudmp.ui.interior.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.InteriorCompanyEntity;

import app.model.SpHelper;
import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class InteriorCompanyAdapter extends BaseQuickAdapter<InteriorCompanyEntity, BaseViewHolder> {
    //审核
    //1:待审核  2：审核通过  3:审核拒绝

    public InteriorCompanyAdapter(@Nullable List<InteriorCompanyEntity> data) {

        super(2131493315, data);
    }

    @Override
    public void convert(BaseViewHolder helper, InteriorCompanyEntity item) {
        // Every visibility is set on every bind because rows are recycled; a row last bound as
        // approved would otherwise keep showing its counters and top button. The category and
        // follow-status tags hide when their text is null or empty.
        helper.setText(R.id.tv_categoryName, item.getCategoryName())
                .setVisible(R.id.tv_categoryName, !StringUtils.isEmpty(item.getCategoryName()))
                .setText(R.id.tv_decorate_name, item.getName())
                .setText(R.id.tv_follow_status, item.getFollowStatusName())
                .setVisible(R.id.tv_follow_status, !StringUtils.isEmpty(item.getFollowStatusName()))
                .setText(R.id.tv_address, item.getProvicenName() + item.getCityName() + item.getCountyName() + item.getAddress())
                .setText(R.id.tv_follow_name, item.getChargeUserName())
                .setVisible(R.id.tv_clue_hint, 2 == item.getItemType())
                .setVisible(R.id.tv_clue_number, 2 == item.getItemType())
                .setVisible(R.id.iv_detail, 2 == item.getItemType())
                .setVisible(R.id.tv_staff_number, 2 == item.getItemType())
                .setVisible(R.id.iv_contact, 2 == item.getItemType())
                .setVisible(R.id.tv_order_number, 2 == item.getItemType())
                .setVisible(R.id.iv_reject, 1 == item.getItemType())
                .setVisible(R.id.iv_accept, 1 == item.getItemType())
                .setVisible(R.id.iv_delete, 3 == item.getItemType())
                .setVisible(R.id.top, 2 == item.getItemType());
        // Only types 1, 2 and 3 have a branch; any other type leaves the status view and the
        // container background as they were.
        switch (item.getItemType()) {
            case 1:
                // The pending label appends the approver name in full-width parentheses, or empty
                // parentheses when it is null; for example, approver "X" gives "待审核（X）". The
                // accept and reject buttons are shown only when the menu grants company audit and
                // the item's isApprovalUser is "1". This overrides the plain type check made
                // above.
                helper.setText(R.id.status, "待审核" + (item.getApprovalUserName() != null ? "（" + item.getApprovalUserName() + "）" : "（）"))
                        .setTextColor(R.id.status, ContextCompat.getColor(mContext, 2131099893))
                        .setBackgroundRes(R.id.status, 2131231142)
                        .setVisible(R.id.iv_accept, SpHelper.getMenu().isDecorate_company_audit() && "1".equals(item.getIsApprovalUser()))
                        .setVisible(R.id.iv_reject, SpHelper.getMenu().isDecorate_company_audit() && "1".equals(item.getIsApprovalUser()))
                        .setBackgroundRes(R.id.item_container, 2131230938)
                        .addOnClickListener(R.id.iv_accept, R.id.iv_reject);
                break;
            case 2:
                // A row counts as pinned when topId is non-empty and not "0". For example, "12"
                // pins the row, while "0", "" or null do not.
                boolean isTop = !StringUtils.isEmpty(item.getTopId()) && !"0".equals(item.getTopId());
                // isTop swaps the same two color and background resources across the status, tags,
                // container and top button. The top button's text toggles between unpin ("取消置顶")
                // and pin ("置顶一下"). Empty designer or order counts show "0人" or "0单"; for example,
                // orderNum "5" gives "5单".
                helper.setText(R.id.status, "审核通过")
                        .setTextColor(R.id.status, isTop ? ContextCompat.getColor(mContext, 2131099734) : ContextCompat.getColor(mContext, 2131099722))
                        .setBackgroundRes(R.id.status, isTop ? 2131230938 : 2131231138)
                        .setBackgroundRes(R.id.tv_categoryName, isTop ? 2131230938 : 2131231140)
                        .setBackgroundRes(R.id.tv_follow_status, isTop ? 2131230938 : 2131231140)
                        .setBackgroundRes(R.id.item_container, isTop ? 2131231138 : 2131230938)
                        .setText(R.id.tv_clue_number, item.getCluesCount())
                        .setText(R.id.tv_staff_number, StringUtils.isEmpty(item.getDesignerNum()) ? "0人" : item.getDesignerNum() + "人")
                        .setText(R.id.tv_order_number, StringUtils.isEmpty(item.getOrderNum()) ? "0单" : item
                                .getOrderNum() + "单")
                        .setText(R.id.top, isTop ? "取消置顶" : "置顶一下")
                        .setBackgroundRes(R.id.top, isTop ? 2131230938 : 2131231138)
                        .setTextColor(R.id.top, isTop ? ContextCompat.getColor(mContext, 2131099734) : ContextCompat.getColor(mContext, 2131099722))
                        .addOnClickListener(R.id.top);
                break;
            case 3:
                // For rejected rows, the delete button appears only when the menu grants company
                // delete.
                helper.setText(R.id.status, "审核拒绝")
                        .setTextColor(R.id.status, ContextCompat.getColor(mContext, 2131099840))
                        .setBackgroundRes(R.id.status, 2131231141)
                        .setBackgroundRes(R.id.item_container, 2131230938)
                        .setVisible(R.id.iv_delete, SpHelper.getMenu().isDecorate_company_delete())
                        .addOnClickListener(R.id.iv_delete);
                break;
        }
        // Text sizes are reapplied on each bind over fixed id sets: 14 for tags, labels and
        // buttons, 16 for the address, and 18 for the company name.
        TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{R.id.status, R.id.tv_categoryName, R.id.tv_follow_status, R.id.tv_follow_name_hint, R.id.tv_follow_name, R.id.iv_detail, R.id.tv_staff_number,
                R.id.tv_clue_hint, R.id.top, R.id.tv_clue_number, R.id.iv_contact, R.id.tv_order_number, R.id.iv_reject, R.id.iv_accept, R.id.iv_delete});
        TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{R.id.tv_address});
        TextViewUtils.setTextSizeByIds(helper.itemView, 18, new int[]{R.id.tv_decorate_name});
    }
}
