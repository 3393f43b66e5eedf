/*
 * Binds village rows with purchase and start counts, their rates as text and progress bars, the
 * last change date, and a highlighted count of households updated today. Both rate strings are
 * read once and used for both the label and the bar.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.VillageInfoBean;

import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class VillageInfoAdapter extends BaseQuickAdapter<VillageInfoBean, BaseViewHolder> {

    public VillageInfoAdapter(@Nullable List<VillageInfoBean> data) {
        super(R.layout.item_village_info, data);
    }

    @Override
    public void convert(BaseViewHolder holder, VillageInfoBean item) {
        String beau = item.getBuyRate();
        String beauString = item.getStartRate();
        // Empty rates fall back to "0" so BigDecimal gets a number; a non-numeric string would
        // still make the constructor throw.
        if (StringUtils.isEmpty(beau)) {
            beau = "0";
        }
        if (StringUtils.isEmpty(beauString)) {
            beauString = "0";
        }
        // intValue drops the fraction, so "45.67" fills the bar to 45.
        int beauValue = new BigDecimal(beau).intValue();
        int beauStringValue = new BigDecimal(beauString).intValue();
        // Only ".00" is stripped from the rate labels: "50.00" shows "50%", but "50.50" stays
        // "50.50%". Both count lines use getTotalCount as the denominator.
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.time, item.getLastModifyDate())
                .setText(R.id.tv_buy_count, item.getBuyCount() + "/" + item.getTotalCount())
                .setText(R.id.tv_buy_rate, beau.replace(".00", "") + "%")
                .setText(R.id.tv_start_count, item.getStartCount() + "/" + item.getTotalCount())
                .setText(R.id.tv_start_rate, beauString.replace(".00", "") + "%")
                .setProgress(R.id.pb_buy_rate, beauValue)
                .setProgress(R.id.pb_start_rate, beauStringValue);
        //今天更新N户
        SpanUtils spanUtils = SpanUtils.with((TextView) holder.getView(R.id.tv_day_update));
        // Builds "今天更新N户" with the count in the accent color. The text is applied only when
        // spanUtils.create() runs.
        spanUtils.append("今天更新").setFontSize(14, true).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_333333))
                .append(item.getTodayModifyCount()).setFontSize(14, true).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_00C1CC))
                .append("户").setFontSize(14, true).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_333333));
        spanUtils.create();
    }

}
