/*
 * Each send row hosts a nested list of its product entities. On every bind, the row's RecyclerView
 * gets a new OrderSendLayoutManager built with this adapter and the context, plus a new
 * OrderSendProductAdapter over item.getProductEntities(). The constructor passes layout id 0 to
 * the base adapter.
 */
package com.albelio.cloudmp.ui.order.adapter;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.SendEntity;

import app.order.watcher.OrderSendLayoutManager;

public class OrderSendAdapter extends BaseQuickAdapter<SendEntity, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, SendEntity item) {
        RecyclerView rvProduct = helper.getView(R.id.item_order_send_rv_product);
        rvProduct.setLayoutManager(new OrderSendLayoutManager(this, mContext));
        rvProduct.setAdapter(new OrderSendProductAdapter(item.getProductEntities()));

    }

    protected OrderSendAdapter() {
        super(0);
    }
}
