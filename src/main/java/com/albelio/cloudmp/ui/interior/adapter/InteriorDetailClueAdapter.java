/*
 * Lists clue entries in a fixed layout showing the customer name, the masked phone and the
 * address. Taps on each row's address icon are forwarded through the adapter's child-click
 * callback.
 */
package com.albelio.cloudmp.ui.interior.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.clue.adapter.ClueSelectAdapter;

import app.image.TextViewUtils;

import java.util.List;

public class InteriorDetailClueAdapter extends BaseQuickAdapter<ClueEntity, BaseViewHolder> {
    public InteriorDetailClueAdapter(@Nullable List<ClueEntity> data) {
        super(2131493317, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ClueEntity item) {
        // The phone goes through ClueSelectAdapter.maskPhone, the same helper the designer search
        // uses, so this list shows only its output. The host handles address taps and looks up the
        // row's item by position.
        helper.setText(R.id.tv_name, item.getCustomerName())
                .setText(R.id.tv_phone, ClueSelectAdapter.maskPhone(item.getCustomerPhone()))
                .setText(R.id.tv_customer_address, item.getAddress())
                .addOnClickListener(R.id.iv_address);

        // The sizes step down from 18 for the name to 16 for the phone and 14 for the address.
        TextViewUtils.setTextSizeByIds(helper.itemView, 18, new int[]{R.id.tv_name});
        TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{R.id.tv_phone});
        TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{R.id.tv_customer_address});

    }
}
