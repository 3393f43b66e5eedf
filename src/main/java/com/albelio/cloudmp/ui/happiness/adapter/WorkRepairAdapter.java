/*
 * Binds each repair record to the single item_work_order_3 row layout, filling the content, repair
 * date and goods category from the list given to the constructor.
 */
package com.albelio.cloudmp.ui.happiness.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.RepairRecordListEntity;
import com.tencent.wwapi.R;

import java.util.List;

public class WorkRepairAdapter extends BaseQuickAdapter<RepairRecordListEntity, BaseViewHolder> {
    public WorkRepairAdapter(@Nullable List<RepairRecordListEntity> data) {
        super(R.layout.item_work_order_3, data);
    }
    @Override
    public void convert(BaseViewHolder helper, RepairRecordListEntity item) {
        // The record's content goes into the view with id service_type, not into a separate
        // content view.
        helper.setText(R.id.service_type, item.getContent())
                .setText(R.id.time, item.getRepairDate())
                .setText(R.id.category, item.getGoodsCategory());
    }
}
