/*
 * Binds one completion entry: its name, "complete/target" text, percentage text and a progress
 * bar. The bar uses a fixed scale of 10000, so calcProgress turns the percentage string into
 * hundredths of a percent.
 */
package com.albelio.cloudmp.ui.report.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.PercentageCompleteBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Des: 销售目标完成情况动态子类
 */
public class SalesTargetCompleteRateItemAdapter extends BaseQuickAdapter<PercentageCompleteBean, BaseViewHolder> {
    public SalesTargetCompleteRateItemAdapter(@Nullable List<PercentageCompleteBean> data) {
        super(R.layout.item_sales_target_complete_rate_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PercentageCompleteBean item) {
        final int MAX_PROGRESS = 10000;
        // The count text joins the two strings as given; a complete number of "8" and a target of
        // "10" shows "8/10".
        helper.setText(R.id.item_name, item.getWordValue())
                .setText(R.id.rank_no, item.getCompleteNumber() + "/" + item.getTargetNumber())
                .setText(R.id.progress, item.getPercentage())
                .setMax(R.id.actual_value, MAX_PROGRESS)
                .setProgress(R.id.actual_value, calcProgress(item));
    }

    /**
     * A target of exactly "0" or "0.0" fills the bar without parsing the percentage. Otherwise the
     * "%" is removed and the value is multiplied by 100 and truncated: "87.5%" gives 8750 of 10000
     * and "33.333%" gives 3333. A value above 100%, such as "120%", gives 12000, which ProgressBar
     * limits to its max.
     */
    public final int calcProgress(PercentageCompleteBean item) {
        final int MAX_PROGRESS = 10000;
        if ("0".equals(item.getTargetNumber()) || "0.0".equals(item.getTargetNumber())) {
            return MAX_PROGRESS;
        }
        BigDecimal percentage = new BigDecimal(item.getPercentage().replace("%", ""));
        BigDecimal max = new BigDecimal(100);
        BigDecimal multiply = percentage.multiply(max);
        return multiply.intValue();
    }
}
