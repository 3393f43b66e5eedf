/*
 * A list adapter for shop-code activities. Each row shows the title, a type label, start and end
 * times, a cover image and a two-line sign-up count. The mode field decides which of the status,
 * count and return-money views are visible.
 */
package com.albelio.cloudmp.ui.marketing.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.ShopCodeBean;
import com.tencent.wwapi.R;

import app.image.ImageLoader;
import app.image.TextViewUtils;

import java.util.List;

public class OneShopOneCodeAdapter extends BaseQuickAdapter<ShopCodeBean, BaseViewHolder> {

    /**
     * The mode is 0 until setMode is called. Mode 1 shows tv_states, mode 2 shows tv_return_money,
     * and any mode other than 1 allows the sign-up count for types 2 and 4.
     */
    public int mode;

    public OneShopOneCodeAdapter(@Nullable List<ShopCodeBean> data) {
        super(2131493438, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ShopCodeBean item) {

        // A null start or end time is shown as an empty value after its label rather than as
        // "null".
        helper.setText(R.id.tv_name,item.getTitle())
                .setText(R.id.tv_type,getTypeName(item.getType()) )
                .setText(R.id.tv_start_time,"开始："+(item.getStartTime()==null?"":item.getStartTime()) )
                .setText(R.id.time,"结束："+(item.getEndTime()==null?"":item.getEndTime()))
                .addOnClickListener(R.id.txt_number);

        String signUp;
        // Counts above 10000 are divided by 10000 and marked with 万, while exactly 10000 is shown
        // in full.
        if (item.getSignUp() > 10000 ) {
            signUp = item.getSignUp() / 10000 + "万";
        }else {
            signUp = String.valueOf(item.getSignUp());
        }
        SpanUtils spanUtils = SpanUtils.with(((TextView) helper.getView(R.id.txt_number)));
        // The first line holds the count followed by "人" at size 16, and the second line holds
        // "已报名" at size 10, each in its own colour.
        spanUtils.append(signUp+"人\n").setFontSize(16,true).setForegroundColor(ContextCompat.getColor(mContext,2131099840)).append("已报名").setFontSize(10,true)
                .setForegroundColor(ContextCompat.getColor(mContext,2131099735)).create();

        // With the default mode 0 and a type-2 item, tv_states and tv_return_money are hidden and
        // the count is shown.
        helper.setVisible(R.id.tv_states,mode==1)
                .setVisible(R.id.txt_number,mode!=1 && (item.getType()==2||item.getType()==4))
                .setVisible(R.id.tv_return_money,mode==2);

        ImageLoader.loadImage(mContext,item.getCoverUrl(),(ImageView)helper.getView(R.id.icon));

        TextViewUtils.setTextSizeByIds(helper.itemView,16,new int[]{R.id.tv_name});
        TextViewUtils.setTextSizeByIds(helper.itemView,14,new int[]{R.id.tv_type});
        TextViewUtils.setTextSizeByIds(helper.itemView,12,new int[]{R.id.tv_start_time,R.id.time});

    }

    public void setMode(int mode){
        this.mode = mode;
    }

    /**
     * Types 1 to 4 each have their own label, and any other value falls back to the same label as
     * type 2.
     */
    public final String getTypeName(int type){
        if (type == 1){
            return "展示活动";
        }else if (type == 2){
            return "报名活动";
        }else if (type == 3){
            return "菜谱活动";
        }else if (type == 4){
            return "留资活动";
        }else {
            return "报名活动";
        }
    }
}
