/*
 * Binds selectable interior orders to a row of category, name, masked phone, store or company and
 * creation date. `type` decides the store label wording.
 */
package com.albelio.cloudmp.ui.interior.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.InteriorOrderSelectEntity;
import com.albelio.cloudmp.ui.clue.adapter.ClueSelectAdapter;
import com.tencent.wwapi.R;

import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class InteriorOrderChildAdapter extends BaseQuickAdapter<InteriorOrderSelectEntity, BaseViewHolder> {

    public int type;

    public InteriorOrderChildAdapter(@Nullable List<InteriorOrderSelectEntity> data) {
        super(R.layout.list_interior_child, data);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, InteriorOrderSelectEntity item) {
        // The category tag is hidden when its name is empty. The phone is masked by
        // ClueSelectAdapter before display.
        helper.setText(R.id.type, item.getCategoryName())
                .setVisible(R.id.type, !StringUtils.isEmpty(item.getCategoryName()))
                .setText(R.id.name, item.getName())
                .setText(R.id.phone, ClueSelectAdapter.maskPhone(item.getPhone()))
                .setText(R.id.dealer, formatStoreLabel(item.getStoreName()))
                .setText(R.id.time, item.getCreatedDate());
        TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{R.id.type, R.id.name, R.id.phone, R.id.dealer, R.id.time});
    }

    /**
     * A type of 3 prefixes the company label and any other type the store label. A null storeName
     * is concatenated as the text "null".
     */
    public final String formatStoreLabel(String storeName) {
        return type == 3 ? "家装公司：" + storeName : "所属门店：" + storeName;
    }
}
