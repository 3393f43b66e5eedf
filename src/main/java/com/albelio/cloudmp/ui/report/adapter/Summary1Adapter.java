/*
 * Binds SummaryDetailBean rows into the item_summary layout, but each bind only sets the item_root
 * background to transparent. None of the bean's data is shown, so rows display the layout's own
 * content.
 */
package com.albelio.cloudmp.ui.report.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.SummaryDetailBean;

import java.util.List;

public class Summary1Adapter extends BaseQuickAdapter<SummaryDetailBean, BaseViewHolder> {

    public Summary1Adapter(@Nullable List<SummaryDetailBean> data) {
        super(R.layout.item_summary, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SummaryDetailBean item) {
        helper.setBackgroundColor(R.id.item_root, Color.TRANSPARENT);
    }
}
