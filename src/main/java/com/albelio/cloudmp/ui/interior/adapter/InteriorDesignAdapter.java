/*
 * Renders designer rows by item type (1 pending, 2 approved, 3 rejected, as the labels show),
 * following the same pattern as the company list. convert supports two layouts and tells them
 * apart by whether tv_decorate_name_hint exists. If it exists, that view shows the designer
 * category and tv_categoryName shows the owning company. Otherwise tv_categoryName combines the
 * category and the employed age. The switch then sets the status badge, colors and action buttons.
 * Accept and reject depend on the item's audit flag, and delete depends on a menu permission.
 */
package com.albelio.cloudmp.ui.interior.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.InteriorDesignEntity;

import app.model.SpHelper;
import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class InteriorDesignAdapter extends BaseQuickAdapter<InteriorDesignEntity, BaseViewHolder> {
    public InteriorDesignAdapter(int layoutResId, @Nullable List<InteriorDesignEntity> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(BaseViewHolder helper, InteriorDesignEntity item) {
        // Visibilities are reset on every bind because rows are recycled. The address icon's click
        // is registered for all types.
        helper.setText(R.id.tv_decorate_name, item.getName())
                .setText(R.id.tv_follow_status, item.getFollowStatusName())
                .setVisible(R.id.tv_follow_status, !StringUtils.isEmpty(item.getFollowStatusName()))
                .setText(R.id.tv_designer_phone, item.getPhone())
                .setText(R.id.tv_follow_name, item.getChargeUserName())
                .setVisible(R.id.tv_clue_hint, 2 == item.getItemType())
                .setVisible(R.id.tv_clue_number, 2 == item.getItemType())
                .setVisible(R.id.iv_contact, 2 == item.getItemType())
                .setVisible(R.id.tv_order_number, 2 == item.getItemType())
                .setVisible(R.id.iv_accept, 1 == item.getItemType())
                .setVisible(R.id.iv_reject, 1 == item.getItemType())
                .setVisible(R.id.iv_delete, 3 == item.getItemType())
                .setVisible(R.id.top, 2 == item.getItemType())
                .addOnClickListener(R.id.iv_address);

        // tv_categoryName must exist in every layout used, because setText is called on it below
        // without a null check.
        TextView tvType = helper.getView(R.id.tv_categoryName);
        TextView tvDesignCompany =helper.getView(R.id.tv_decorate_name_hint);
        // tip stays "" when neither branch adds text, which clears any text left over from a
        // recycled row.
        String tip="";
        if (tvDesignCompany!=null) {
            tvDesignCompany.setText(item.getDesignerCategoryName());
            tvDesignCompany.setVisibility(StringUtils.isEmpty(item.getDesignerCategoryName())?View.GONE:View.VISIBLE);
            // In the company-hint layout, the category moves to its own tag, which hides when
            // empty, and this line shows "所属公司：" followed by the decorate name.
            tip = "所属公司：" + item.getDecorateName();
        }else {
            if (!StringUtils.isEmpty(item.getDesignerCategoryName())){
                // The category is followed by four carriage returns as spacing, then "从业" and the
                // age. For example, category "A" and age "5" give "A\r\r\r\r从业5". If both are
                // empty, the result is "".
                tip = item.getDesignerCategoryName() + "\r";
                tip += "\r";
                tip += "\r";
                tip += "\r";
            }
            String age = item.getEmployedAge();
            if (!StringUtils.isEmpty(age)){
                tip =tip+ "从业" + age;
            }
        }
        tvType.setText(tip);

        switch (item.getItemType()) {
            case 1:
                // Unlike the company list, the pending label appends the charge user's name, and
                // nothing at all when it is empty. Accept and reject show only when auditFlag is
                // "1", with no menu check.
                helper.setText(R.id.status,"待审核"+((StringUtils.isEmpty(item.getChargeUserName()))?"": "（"+item.getChargeUserName()+"）"))
                        .setTextColor(R.id.status, ContextCompat.getColor(mContext, 2131099893))
                        .setBackgroundRes(R.id.status, 2131231142)
                        .setVisible(R.id.iv_accept, "1".equals(item.getAuditFlag()))
                        .setVisible(R.id.iv_reject, "1".equals(item.getAuditFlag()))
                        .setBackgroundRes(R.id.item_container, 2131230938)
                        .addOnClickListener(R.id.iv_accept, R.id.iv_reject);
                break;
            case 2:
                // The pinned rule is the same as for companies: topId must be non-empty and not
                // "0".
                boolean isTop = !StringUtils.isEmpty(item.getTopId()) && !"0".equals(item.getTopId());
                helper.setText(R.id.status, "审核通过")
                        .setTextColor(R.id.status, isTop ? ContextCompat.getColor(mContext, 2131099734) : ContextCompat.getColor(mContext, 2131099722))
                        .setBackgroundRes(R.id.status, isTop ? 2131230938 : 2131231138)
                        .setBackgroundRes(R.id.tv_follow_status, isTop ? 2131230938 : 2131231140)
                        .setBackgroundRes(R.id.item_container, isTop ? 2131231138 : 2131230938)
                        .setText(R.id.tv_clue_number, item.getCluesCount())
                        .setText(R.id.tv_order_number, item
                                .getOrderNum() + "单")
                        .setText(R.id.top, isTop ? "取消置顶" : "置顶一下")
                        .setBackgroundRes(R.id.top, isTop ? 2131230938 : 2131231138)
                        .setTextColor(R.id.top, isTop ? ContextCompat.getColor(mContext, 2131099734) : ContextCompat.getColor(mContext, 2131099722))
                        .addOnClickListener(R.id.top);

                // The category hint exists only in one layout, so it gets the pinned background
                // only when it was found.
                if (tvDesignCompany!=null){
                    helper.setBackgroundRes(R.id.tv_decorate_name_hint, isTop ? 2131230938 : 2131231140);
                }
                break;
            case 3:
                // For rejected rows, delete appears only when the menu grants designer detail
                // delete.
                helper.setText(R.id.status, "审核拒绝")
                        .setTextColor(R.id.status, ContextCompat.getColor(mContext, 2131099840))
                        .setBackgroundRes(R.id.status, 2131231141)
                        .setVisible(R.id.iv_delete, SpHelper.getMenu().isDesigner_detail_delete())
                        .setBackgroundRes(R.id.item_container, 2131230938)
                        .addOnClickListener(R.id.iv_delete);
                break;
        }
        // The sizes are 14 for tags, labels and buttons, 16 for the phone and 18 for the designer
        // name.
        TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{R.id.tv_decorate_name_hint, R.id.status, R.id.tv_categoryName, R.id.tv_follow_status, R.id.tv_follow_name_hint, R.id.tv_follow_name, R.id.tv_clue_hint,
                R.id.top, R.id.tv_clue_number, R.id.iv_contact, R.id.tv_order_number, R.id.iv_reject, R.id.iv_accept, R.id.iv_delete});
        TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{R.id.tv_designer_phone});
        TextViewUtils.setTextSizeByIds(helper.itemView, 18, new int[]{R.id.tv_decorate_name});
    }

}
