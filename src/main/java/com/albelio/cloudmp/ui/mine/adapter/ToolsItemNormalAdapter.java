/*
 * Binds non-draggable tool items for grid or strip layouts, with the layout id chosen by the
 * caller. Each optional view is null-checked, so a layout without it is skipped. Besides icon and
 * title, the adapter draws an edit-mode select mark, an unapproved-count badge for three item ids,
 * and hides type-3 children after the fifth.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.ToolsItemBean;

import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class ToolsItemNormalAdapter extends BaseQuickAdapter<ToolsItemBean, BaseViewHolder> {

    public ToolsItemNormalAdapter(int layoutResId, @Nullable List<ToolsItemBean> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(BaseViewHolder holder, ToolsItemBean item) {
        holder.setImageResource(R.id.icon, item.getResId());

        TextView titleText = holder.getView(R.id.title);
        final ImageView photoImageView = holder.getView(R.id.iv_select);
        View wXView = holder.getView(R.id.rl_badge);
        TextView count = holder.getView(R.id.count);

        if (titleText != null) {
            titleText.setText(item.getName());
        }

        if (photoImageView != null) {
            photoImageView.setImageResource(item.isSelected() ? R.drawable.select : R.drawable.un_select);
            // INVISIBLE rather than GONE keeps the mark's space, so cells line up whether or not
            // edit mode is on.
            photoImageView.setVisibility(item.isEdit() ? View.VISIBLE : View.INVISIBLE);
        }

        //红点逻辑
        if (wXView != null) {
            // The badge shows only outside edit mode, when the unapproved count is neither empty
            // nor "0", and only for ids "6", "10" or "13". Otherwise it is INVISIBLE.
            wXView.setVisibility(!item.isEdit() && !StringUtils.isEmpty(item.getUnApprovalCount()) && !"0".equals(item.getUnApprovalCount())
                    && ("6".equals(item.getId()) || "10".equals(item.getId()) || "13".equals(item.getId())) ? View.VISIBLE : View.INVISIBLE);

            // Counts longer than two characters become "99+": "7" and "42" show as they are, "120"
            // shows "99+". count is used without a null check, so any layout with rl_badge must
            // also have count.
            count.setText(!StringUtils.isEmpty(item.getUnApprovalCount()) && item.getUnApprovalCount().length() > 2 ? "99+" : item.getUnApprovalCount());
        }

        //类型3只显示前5个子项
        if (item.getType() == 3 && holder.getLayoutPosition() > 4) {
            // GONE so that hidden children take no space in the strip; the else branch restores
            // visibility for recycled views.
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }

        holder.itemView.setBackgroundColor(item.isEdit() ? ContextCompat.getColor(mContext, R.color.color_F4F4F8) : Color.WHITE);

        TextViewUtils.setTextSizeByIds(holder.itemView, 14, new int[]{R.id.title});

    }

}
