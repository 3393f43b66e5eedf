/*
 * Binds two kinds of rows in one list: departments (ITEM1) and people (ITEM2), each with its own
 * layout. Department rows show a name, a selection icon and a clickable child view, plus a marker
 * view shown only on the row just before headerPosition. Person rows show the name, with the phone
 * appended when present, and highlight the current keyword through
 * ClueSearchAdapter.highlightKeyword.
 */
package com.albelio.cloudmp.ui.home.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.bumptech.glide.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.DepartmentsBean;
import com.albelio.cloudmp.ui.clue.adapter.ClueSearchAdapter;

import app.image.TextViewUtils;

import java.util.List;

public class DepartmentsAdapter extends BaseMultiItemQuickAdapter<DepartmentsBean, BaseViewHolder> {
    /**
     * These type values are also used by the fragment to choose between a row's org id and its id.
     */
    public final static int ITEM1 = 0;
    public final static int ITEM2 = 1;
    /**
     * With the default of 0 the marker row would be position -1, so no department row shows it.
     */
    public int headerPosition = 0;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * May be null until setKeyword is called; it is passed unchanged to the highlighter.
     */
    public String keyword;

    public DepartmentsAdapter(List<DepartmentsBean> data) {
        super(data);
        addItemType(ITEM1, 2131493455);
        addItemType(ITEM2, 2131493456);
    }

    public final String getDisplayName(DepartmentsBean item) {
        // With name "Sales" and phone "100" the result is "Sales/100"; an empty or null phone
        // gives the name alone.
        if (com.blankj.utilcode.util.StringUtils.isEmpty(item.getPhone()))
            return item.getName();
        return item.getName() + "/" + item.getPhone();
    }

    public void setHeaderPosition(int headerPosition) {
        this.headerPosition = headerPosition;
    }

    @Override
    public void convert(BaseViewHolder holder, DepartmentsBean item) {
        int position = holder.getLayoutPosition();
        switch (item.getItemType()) {
            case DepartmentsAdapter.ITEM1:
                // With headerPosition 3, only the department row at layout position 2 shows the
                // marker. Both branches set visibility because recycled holders keep their
                // previous state.
                if (position == headerPosition - 1) {
                    holder.getView(2131298009).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(2131298009).setVisibility(View.GONE);
                }
                holder.setImageResource(com.tencent.wwapi.R.id.icon, item.isSelected() ? 2131230971 : 2131230970);
                // Clicks on that child view reach the adapter's item-child click listener.
                holder.setText(R.id.title, item.getName())
                        .addOnClickListener(2131297935);
                TextViewUtils.setTextSizeByIds(holder.itemView, 18, new int[]{R.id.title});
                TextViewUtils.setTextSizeByIds(holder.itemView, 14, new int[]{2131297935});
                break;
            case DepartmentsAdapter.ITEM2:
                // The title is an empty string only when the display name is empty, which needs
                // both an empty phone and an empty name.
                holder.setImageResource(com.tencent.wwapi.R.id.icon, item.isSelected() ? 2131230971 : 2131230970
                ).setText(R.id.title, com.blankj.utilcode.util.StringUtils.isEmpty(getDisplayName(item)) ? "" :
                        ClueSearchAdapter.highlightKeyword(ContextCompat.getColor(mContext, 2131099840), getDisplayName(item), keyword));
                TextViewUtils.setTextSizeByIds(holder.itemView, 18, new int[]{R.id.title});
                break;
        }
    }
}
