/*
 * Binds each ProductResp to an item_product_select row that shows only its product name; no
 * child-view click listeners are registered.
 */
package com.albelio.cloudmp.ui.live.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.ProductResp;

import java.util.List;

/**
 * One row per product of the live picker.
 */
public class ProductAdapter extends BaseQuickAdapter<ProductResp, BaseViewHolder> {
    public ProductAdapter(@Nullable List<ProductResp> data) {
        super(R.layout.item_product_select, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ProductResp item) {
        helper.setText(R.id.title, item.getProductName());
    }
}
