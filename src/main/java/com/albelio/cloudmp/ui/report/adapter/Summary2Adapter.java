/*
 * Adapter for SummaryDetailBean rows inflated from item_payment_detail_child_content. Its convert
 * binds nothing, so every row shows that layout exactly as inflated, whatever the bean holds.
 */
package com.albelio.cloudmp.ui.report.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.SummaryDetailBean;

import java.util.List;

public class Summary2Adapter extends BaseQuickAdapter<SummaryDetailBean, BaseViewHolder> {
    public Summary2Adapter(@Nullable List<SummaryDetailBean> data) {
        super(R.layout.item_payment_detail_child_content, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SummaryDetailBean item) {
    }
}
