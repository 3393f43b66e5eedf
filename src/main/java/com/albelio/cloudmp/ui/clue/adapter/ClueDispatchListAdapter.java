/*
 * Binds salesman rows with a selection icon and name, and picks the row background by position so
 * that a lone row, the first row, middle rows and the last row each get their own drawable.
 */
package com.albelio.cloudmp.ui.clue.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.SalesmanEntity;

import app.image.TextViewUtils;

import java.util.List;

public class ClueDispatchListAdapter extends BaseQuickAdapter<SalesmanEntity, BaseViewHolder> {
    public ClueDispatchListAdapter(@Nullable List<SalesmanEntity> data) {
        super(2131493229, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SalesmanEntity item) {

        helper.setImageResource(R.id.icon, item.isSelect() ? 2131230971 : 2131230970)
                .setText(R.id.title, item.getName());

        // A single item always takes the lone-row drawable. With three items, position 0 gets the
        // first-row drawable, position 2 the last-row drawable and position 1 the middle one.
        if (getData().size() == 1){
            helper.itemView.setBackgroundResource(2131230938);
        }else {
            if (helper.getLayoutPosition() == 0) {
                helper.itemView.setBackgroundResource(2131230943);
            } else if (helper.getLayoutPosition() == getData().size() - 1) {
                helper.itemView.setBackgroundResource(2131230940);
            } else {
                helper.itemView.setBackgroundResource(2131230937);
            }
        }

        TextViewUtils.setTextSizeByIds(helper.itemView, 18, new int[]{R.id.title});
    }
}
