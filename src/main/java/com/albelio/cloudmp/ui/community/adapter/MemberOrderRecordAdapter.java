/*
 * Shows one card per member order, and each bind builds a nested goods list and a styled total
 * line. The nested list gets a fresh MemberOrderLayoutManager, given this outer adapter, and a
 * fresh MemberOrderDetailAdapter over the order's goods. The order's creation time is passed in
 * before that adapter is attached. The amount string is split at the decimal point so the whole
 * part can be drawn larger than the cents.
 */
package com.albelio.cloudmp.ui.community.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.MemberOrderRecordBean;

import app.model.SpHelper;
import app.community.adapter.MemberOrderLayoutManager;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

/**
 * 会员订单记录
 */

public class MemberOrderRecordAdapter extends BaseQuickAdapter<MemberOrderRecordBean, BaseViewHolder>{
    public MemberOrderRecordAdapter(@Nullable List<MemberOrderRecordBean> data) {
        super(R.layout.item_member_order_record, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MemberOrderRecordBean item) {
        RecyclerView recyclerView=helper.getView(R.id.recyclerView);
        // Creating a new layout manager and adapter on every bind means a recycled card never
        // shows a previous order's goods.
        recyclerView.setLayoutManager(new MemberOrderLayoutManager(this, mContext));
        MemberOrderDetailAdapter adapter=new MemberOrderDetailAdapter(item.getGoods());
        adapter.setCreateTime(item.getOrderCreatetime());
        recyclerView.setAdapter(adapter);
        String amount=item.getGoodsAmount();
        // Null or empty amounts become "" so trim and split cannot fail; the total then renders as
        // ¥.00.
        if(StringUtils.isEmpty(amount)){
            amount="";
        }
        // Splits on a literal dot: "128.50" gives price 128 and cent 50, "128" keeps cent 00, and
        // "1.2.3" shows 1.2 because later parts are dropped.
        String[] split=amount.trim().split("[.]");
        String price=amount;
        String cent="00";
        if(split.length>1){
            price=split[0];
            cent=split[1];
        }
        int prefixSize=12;
        int priceSize=16;
        // A font setting of 2 raises the label from 12 to 14 sp and the whole-yuan part from 16 to
        // 18 sp.
        if (2 == SpHelper.getFontSize()) {
            prefixSize=14;
            priceSize=18;
        }
        SpanUtils builder=SpanUtils.with((TextView) helper.getView(R.id.amount));
        builder.append("共\r"+item.getGoodsNum()+"\r件产品\r合计:¥");
        builder.setFontSize(prefixSize,true);
        builder.setForegroundColor(ContextCompat.getColor(mContext, R.color.colorRed));
        builder.append(price);
        builder.setFontSize(priceSize,true);
        builder.setBold();
        builder.setForegroundColor(Color.BLACK);
        builder.append("."+cent);
        builder.setFontSize(prefixSize,true);
        builder.setBold();
        builder.setForegroundColor(Color.BLACK);
        builder.create();
    }
}
