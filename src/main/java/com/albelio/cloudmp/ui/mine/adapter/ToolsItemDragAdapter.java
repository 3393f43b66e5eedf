/*
 * Binds tool items in the draggable grid: title, icon and a select mark. The mark is visible only
 * in edit mode and uses the select or un_select drawable by isSelected. Edit mode also tints the
 * cell F4F4F8 instead of white, and the title is sized 14.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.ToolsItemBean;

import app.image.TextViewUtils;

import java.util.List;

public class ToolsItemDragAdapter extends BaseItemDraggableAdapter<ToolsItemBean, BaseViewHolder> {


    public ToolsItemDragAdapter(@Nullable List<ToolsItemBean> data) {
        // The layout is fixed to item_tools_grid; dragging is turned on by ToolsAdapter through
        // enableDragItem.
        super(R.layout.item_tools_grid, data);

    }

    @Override
    public void convert(BaseViewHolder holder, ToolsItemBean item) {
        holder.setText(R.id.title, item.getName())
                .setImageResource(R.id.icon, item.getResId())
                .setImageResource(R.id.iv_select, item.isSelected() ? R.drawable.select : R.drawable.un_select)
                .setVisible(R.id.iv_select, item.isEdit());
        // The background is set in both states, so a recycled cell never keeps the edit tint.
        holder.itemView.setBackgroundColor(item.isEdit() ? ContextCompat.getColor(mContext, R.color.color_F4F4F8) : Color.WHITE);

        TextViewUtils.setTextSizeByIds(holder.itemView, 14, new int[]{R.id.title});
    }
}
