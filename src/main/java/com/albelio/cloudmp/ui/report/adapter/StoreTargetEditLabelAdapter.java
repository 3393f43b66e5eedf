/*
 * Binds each StoreTargetEditLabelEntity's name into a title view, whose id comes from the R class
 * imported from the Glide package. The protected constructor passes layout id 0.
 */
package com.albelio.cloudmp.ui.report.adapter;

import com.bumptech.glide.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.StoreTargetEditLabelEntity;

/**
 * 门店目标编辑-标签 适配器
 */
public class StoreTargetEditLabelAdapter extends BaseQuickAdapter<StoreTargetEditLabelEntity, BaseViewHolder> {

    protected StoreTargetEditLabelAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, StoreTargetEditLabelEntity item) {
        helper.setText(R.id.title, item.getName());
    }
}
