/*
 * Binds per-building rows in the same way as the village list: counts, rates and progress bars,
 * with the building number as the name. It adds a time line that reads "today updated" or the
 * number of days without an update.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.VillageInfoDetailBean;

import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class VillageInfoDetailAdapter extends BaseQuickAdapter<VillageInfoDetailBean, BaseViewHolder> {

    public VillageInfoDetailAdapter(@Nullable List<VillageInfoDetailBean> data) {
        super(R.layout.item_village_info_detail, data);
    }

    @Override
    public void convert(BaseViewHolder holder, VillageInfoDetailBean item) {
        String beau = item.getBuyRate();
        String beauString = item.getStartRate();
        // Same "0" fallback as the village list, so BigDecimal always receives a non-empty string.
        if (StringUtils.isEmpty(beau)) {
            beau = "0";
        }
        if (StringUtils.isEmpty(beauString)) {
            beauString = "0";
        }
        // Fractions are cut off: "33.9" gives a bar value of 33.
        int beauValue = new BigDecimal(beau).intValue();
        int beauStringValue = new BigDecimal(beauString).intValue();
        // The building number gets the 栋 suffix, so 3 shows as "3栋".
        holder.setText(R.id.tv_name, item.getBuildNo() + "栋")
                .setText(R.id.tv_buy_count, item.getBuyCount() + "/" + item.getTotalCount())
                .setText(R.id.tv_buy_rate, beau.replace(".00", "") + "%")
                .setText(R.id.tv_start_count, item.getStartCount() + "/" + item.getTotalCount())
                .setText(R.id.tv_start_rate, beauString.replace(".00", "") + "%")
                .setProgress(R.id.pb_buy_rate, beauValue)
                .setProgress(R.id.pb_start_rate, beauStringValue);

        //未更新( 天)
        if ("0".equals(item.getNotModifyDay())) {
            // Only the exact string "0" counts as updated today; any other value, including "00",
            // takes the day-count branch.
            SpanUtils spanUtils = SpanUtils.with((TextView) holder.getView(R.id.time));
            // create() ends the chain and sets "今日已更新" on the time view, with two shades of the
            // accent color.
            spanUtils.append("今日").setFontSize(14, true).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_00C1CC))
                    .append("已更新").setFontSize(14, true).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_33CCCC))
                    .create();

        } else {
            SpanUtils spanUtils = SpanUtils.with((TextView) holder.getView(R.id.time));
            // For example, "3" gives "3天未更新", with the day part in 00C1CC and the rest in 33CCCC.
            spanUtils.append(item.getNotModifyDay() + "天").setFontSize(14, true).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_00C1CC))
                    .append("未更新").setFontSize(14, true).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_33CCCC))
                    .create();
        }
    }

}
