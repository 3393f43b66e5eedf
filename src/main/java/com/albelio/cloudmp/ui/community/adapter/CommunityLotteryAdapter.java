package com.albelio.cloudmp.ui.community.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.LotteryEntity;

import java.util.List;

/**
 * Lottery results of a store: prize, winner and whether the prize was handed out.
 */
public class CommunityLotteryAdapter extends BaseQuickAdapter<LotteryEntity, BaseViewHolder> {

    public CommunityLotteryAdapter(@Nullable List<LotteryEntity> data) {
        super(R.layout.item_community_lottery, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LotteryEntity item) {
        // Status 2 means the prize was handed out (已领取; 1 待领取, as the status filter sends them); only other records can still be claimed.
        boolean granted = item.getStatus() == 2;
        helper.setText(R.id.tv_prize_name, item.getPrizeName())
                .setText(R.id.tv_activity, item.getActivityName())
                .setText(R.id.tv_name, item.getLinkName())
                .setText(R.id.tvContactPhone, item.getLinkPhone())
                .setText(R.id.tv_time, item.getCreatedDate())
                .setText(R.id.tv_status, granted ? "已发放" : "未发放")
                .setGone(R.id.tvGetPrize, !granted)
                .addOnClickListener(R.id.tvGetPrize, R.id.tvContactPhone);
    }
}
