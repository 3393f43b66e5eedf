/*
 * Binds one ranked row, using its position to choose between a medal icon and a rank number and
 * its self flag to choose text colours. The first three positions show a gold, silver or copper
 * icon and hide the number. From the fourth position on, the number is shown as position plus one.
 */
package com.albelio.cloudmp.ui.report.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.RankItemBean;

import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class RankItemAdapter extends BaseQuickAdapter<RankItemBean, BaseViewHolder> {
    public RankItemAdapter(@Nullable List<RankItemBean> data) {
        super(R.layout.item_rank_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RankItemBean item) {
        // Example: position 0 hides the number and shows the gold icon; position 4 shows "5" and
        // hides the icon. Only an isSelf value of exactly "1" colours the number, name and value
        // with primaryColor; an empty or any other value uses primaryTextColor for the number and
        // secondaryTextColor for the rest. The value column shows the item's goods count.
        helper.setText(R.id.rank_no, helper.getLayoutPosition()+1+"")
                .setVisible(R.id.rank_no, helper.getLayoutPosition()>2)
                .setVisible(R.id.icon, helper.getLayoutPosition()<=2)
                .setText(R.id.item_name, item.getStoreName())
                .setText(R.id.value, item.getGoodsNum())
                .setTextColor(R.id.rank_no,StringUtils.isEmpty(item.getIsSelf()) || !"1".equals(item.getIsSelf())?ContextCompat.getColor(mContext,R.color.primaryTextColor):ContextCompat.getColor(mContext,R.color.primaryColor))
                .setTextColor(R.id.item_name,StringUtils.isEmpty(item.getIsSelf()) || !"1".equals(item.getIsSelf())?ContextCompat.getColor(mContext,R.color.secondaryTextColor):ContextCompat.getColor(mContext,R.color.primaryColor))
                .setTextColor(R.id.value,StringUtils.isEmpty(item.getIsSelf()) || !"1".equals(item.getIsSelf())?ContextCompat.getColor(mContext,R.color.secondaryTextColor):ContextCompat.getColor(mContext,R.color.primaryColor))
        ;

        // Positions from 3 on set no image, since their icon is hidden anyway.
        if(helper.getLayoutPosition()==0){
            helper.setImageResource(R.id.icon,R.drawable.ic_gold);
        }else if(1==helper.getLayoutPosition()){
            helper.setImageResource(R.id.icon,R.drawable.ic_silver);
        }else if(2==helper.getLayoutPosition()){
            helper.setImageResource(R.id.icon,R.drawable.ic_copper);
        }
        // Number, name and value get sizes 14, 16 and 18 through TextViewUtils.
        TextViewUtils.setTextSizeByIds(helper.itemView,14,new int[]{R.id.rank_no});
        TextViewUtils.setTextSizeByIds(helper.itemView,16,new int[]{R.id.item_name});
        TextViewUtils.setTextSizeByIds(helper.itemView,18,new int[]{R.id.value});
    }
}
