/*
 * Shows each channel as a titled row holding a nested RecyclerView. That inner list lays out the
 * channel's children in a three-column grid through StoreChannelItemAdapter.
 */
package com.albelio.cloudmp.widget.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.ChannelEntity;

import java.util.List;

public class StoreChannelAdapter extends BaseQuickAdapter<ChannelEntity, BaseViewHolder> {
    public StoreChannelAdapter(List<ChannelEntity> data) {
        super(2131493569, data);
    }
    @Override
    public void convert(BaseViewHolder helper, ChannelEntity item) {
        helper.setText(R.id.title, item.getName());
        RecyclerView rv = helper.getView(2131297357);
        // A new layout manager and child adapter are created on every bind, so the children's
        // selected state must live in the ChannelEntity objects; a recycled row rebuilds from that
        // data.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setAdapter(new StoreChannelItemAdapter(2131493543, item.getChildren()));
    }
}
