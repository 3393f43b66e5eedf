/*
 * Binds one row per store target: a name header shown either as a plain bold label or as a blue
 * underlined link, above a nested vertical list that StoreTargetCompleteRateItemAdapter fills from
 * the item's getPercentageComplete list. Taps on the name are registered as a child click, which
 * the host handles through the base adapter's child-click listener.
 */
package com.albelio.cloudmp.ui.report.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.StoreTargetCompleteRateEntity;

import java.util.List;

public class StoreTargetCompleteRateAdapter extends BaseQuickAdapter<StoreTargetCompleteRateEntity, BaseViewHolder> {
    public StoreTargetCompleteRateAdapter(@Nullable List<StoreTargetCompleteRateEntity> data) {
        super(R.layout.item_store_target_complete_rate, data);
    }

    /**
     * Read on every bind. setReportType does not refresh anything, so rows already bound keep
     * their old style until they are bound again.
     */
    public String reportType;

    @Override
    public void convert(BaseViewHolder helper, StoreTargetCompleteRateEntity item) {
        helper.addOnClickListener(R.id.tv_name);
        TextView tv_name = helper.getView(R.id.tv_name);
        // Row views are recycled, so each branch sets color, bold and underline, and no style from
        // the other branch carries over.
        if ("-1".equals(item.getTargetCode()) || "5".equals(reportType)) {
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack1));
            tv_name.getPaint().setFakeBoldText(true);
            tv_name.getPaint().setUnderlineText(false);
        } else {
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlue));
            tv_name.getPaint().setFakeBoldText(false);
            tv_name.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }

        tv_name.setText(item.getTargetName());

        // A new child adapter and layout manager are attached on every bind, replacing whatever
        // the recycled view held.
        StoreTargetCompleteRateItemAdapter adapter = new StoreTargetCompleteRateItemAdapter(item.getPercentageComplete());
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }
}
