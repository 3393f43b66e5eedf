/*
 * Binds each StoreResp to an item_store row with the store's name and address; no child clicks are
 * registered, so picking a store goes through the row click.
 */
package com.albelio.cloudmp.ui.live.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.StoreResp;

import java.util.List;

/**
 * One row per store of the live picker.
 */
public class StoreAdapter extends BaseQuickAdapter<StoreResp, BaseViewHolder> {
    public StoreAdapter(@Nullable List<StoreResp> data) {
        super(R.layout.item_store, data);
    }

    @Override
    public void convert(BaseViewHolder helper, StoreResp item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_address, item.getAddress());
    }
}
