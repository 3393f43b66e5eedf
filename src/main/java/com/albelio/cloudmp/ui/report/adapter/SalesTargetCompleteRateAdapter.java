/*
 * Binds one row per person in the sales target completion view, with the person's name and a
 * nested list of completion entries. The name is drawn bold only when the charge user id is "-1".
 * The inner list gets a new LinearLayoutManager and a new SalesTargetCompleteRateItemAdapter over
 * the item's percentage entries on every bind.
 */
package com.albelio.cloudmp.ui.report.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.SalesTargetCompleteRateEntity;

/**
 * Des: 销售目标完成情况
 */
public class SalesTargetCompleteRateAdapter extends BaseQuickAdapter<SalesTargetCompleteRateEntity, BaseViewHolder> {
    protected SalesTargetCompleteRateAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, SalesTargetCompleteRateEntity item) {
        TextView chargeUserNameView = helper.getView(R.id.item_name);
        // Colour and bold are set on every bind, so a reused view never keeps the bold text of an
        // earlier "-1" row.
        chargeUserNameView.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryTextColor));
        chargeUserNameView.getPaint().setFakeBoldText("-1".equals(item.getChargeUserId()));
        chargeUserNameView.setText(item.getChargeUserName());
        SalesTargetCompleteRateItemAdapter salesTargetCompleteRateItemAdapter =
                new SalesTargetCompleteRateItemAdapter(item.getPercentageComplete());

        RecyclerView recyclerView = helper.getView(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(salesTargetCompleteRateItemAdapter);
    }
}
