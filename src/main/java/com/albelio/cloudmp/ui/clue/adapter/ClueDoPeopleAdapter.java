/*
 * Binds salesman rows on the same layout resource as ClueDispatchListAdapter, showing a selection
 * icon and a name.
 */
package com.albelio.cloudmp.ui.clue.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.SalesmanEntity;

import java.util.List;

public class ClueDoPeopleAdapter extends BaseQuickAdapter<SalesmanEntity, BaseViewHolder> {
    public ClueDoPeopleAdapter(@Nullable List<SalesmanEntity> data) {
        super(2131493229, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SalesmanEntity item) {

        // When isHasTwo is true, the selection icon is hidden and the name takes the other color
        // resource. This sets these rows apart from the selectable ones.
        helper.setImageResource(R.id.icon, item.isSelect() ? 2131230971 : 2131230970)
                .setText(R.id.title, item.getName())
                .setVisible(R.id.icon, !item.isHasTwo())
                .setTextColor(R.id.title, ContextCompat.getColor(mContext, item.isHasTwo() ? 2131099735 : 2131099733));


    }
}
