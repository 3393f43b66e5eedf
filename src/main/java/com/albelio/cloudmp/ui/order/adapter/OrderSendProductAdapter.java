/*
 * Adapter for the product rows nested in each send row. It inflates item_order_send_product for
 * every SendProductEntity, and convert sets nothing, so each row shows only what its layout
 * defines.
 */
package com.albelio.cloudmp.ui.order.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.SendProductEntity;

import java.util.List;

public class OrderSendProductAdapter extends BaseQuickAdapter<SendProductEntity, BaseViewHolder> {
    public OrderSendProductAdapter(@Nullable List<SendProductEntity> data) {
        super(R.layout.item_order_send_product, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SendProductEntity item) {

    }
}
