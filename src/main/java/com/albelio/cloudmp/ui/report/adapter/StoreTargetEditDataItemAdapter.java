/*
 * Declares a list adapter for StoreTargetEditDataItemEntity with layout id 0 and a convert that
 * binds nothing; the protected constructor limits creation to subclasses and same-package classes.
 */
package com.albelio.cloudmp.ui.report.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.StoreTargetEditDataItemEntity;

/**
 * 门店目标编辑-数据条目 适配器
 */
public class StoreTargetEditDataItemAdapter extends BaseQuickAdapter<StoreTargetEditDataItemEntity, BaseViewHolder> {

    protected StoreTargetEditDataItemAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, StoreTargetEditDataItemEntity item) {

    }
}
