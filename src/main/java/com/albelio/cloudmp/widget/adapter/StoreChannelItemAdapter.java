/*
 * Shows child channels as toggle chips. A tap flips the item's own selected flag and redraws that
 * one cell, so any number of cells can be selected at once.
 */
package com.albelio.cloudmp.widget.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.bumptech.glide.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.ChannelEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class StoreChannelItemAdapter extends BaseQuickAdapter<ChannelEntity, BaseViewHolder> {


    public StoreChannelItemAdapter(int layoutResId, @Nullable List<ChannelEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final ChannelEntity item) {
        helper.setText(R.id.title, item.getName())
                .setTextColor(R.id.title, ContextCompat.getColor(mContext,item.isSelected() ? 2131099722 : 2131099734))
                .setBackgroundRes(R.id.title, item.isSelected() ? 2131231365 : 2131231351);

        // The listener is set again on every bind so that it captures the item now bound. The
        // position is read at tap time.
        helper.itemView.setOnClickListener(v->{
            VdsAgent.lambdaOnClick(v);
            item.setSelected(!item.isSelected());
            notifyItemChanged(helper.getLayoutPosition());
        });
    }


}
