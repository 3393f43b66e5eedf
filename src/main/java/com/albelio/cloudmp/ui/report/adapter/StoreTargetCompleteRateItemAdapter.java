/*
 * Renders each completion line as a name, a completed/target count, the percentage text and a
 * progress bar scaled 0 to 10000, so a percentage keeps two decimal places as whole steps.
 */
package com.albelio.cloudmp.ui.report.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.PercentageCompleteBean;

import java.math.BigDecimal;
import java.util.List;

public class StoreTargetCompleteRateItemAdapter extends BaseQuickAdapter<PercentageCompleteBean, BaseViewHolder> {

    public StoreTargetCompleteRateItemAdapter(@Nullable List<PercentageCompleteBean> data) {
        super(R.layout.item_store_target_complete_rate_item, data);
    }

    /**
     * Returns a full bar when the target is "0" or "0.0". Otherwise it strips "%" and multiplies
     * by 100, truncating: "45.67%" gives 4567, and "123%" gives 12300, which is capped at 10000.
     * The percentage must parse as a decimal, or BigDecimal throws NumberFormatException.
     */
    public final int calculateProgress(PercentageCompleteBean item) {
        if ("0".equals(item.getTargetNumber()) || "0.0".equals(item.getTargetNumber())) {
            return 10000;
        }

        BigDecimal b1 = new BigDecimal(item.getPercentage().replace("%", ""));

        BigDecimal b2 = new BigDecimal(100);
        BigDecimal finalProgress = b1.multiply(b2);
        int seekMax = 10000;
        int progress = finalProgress.intValue();
        return progress > seekMax ? seekMax : progress;
    }

    @Override
    public void convert(BaseViewHolder helper, PercentageCompleteBean item) {
        helper.setText(R.id.tv_name, item.getWordValue())
                .setText(R.id.tv_number, item.getCompleteNumber() + "/" + item.getTargetNumber())
                .setText(R.id.tv_percentage, item.getPercentage())
                .setMax(R.id.progress_bar, 10000)
                .setProgress(R.id.progress_bar, calculateProgress(item));
    }

}
