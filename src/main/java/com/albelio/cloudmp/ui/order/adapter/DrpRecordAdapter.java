/*
 * Binds each DrpOrderEntity to one fixed row layout that shows goods name, full item name, status,
 * the getDimproduct text and order date. It hides the two name views when their text is empty and
 * sets text sizes in code.
 */
package com.albelio.cloudmp.ui.order.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.DrpOrderEntity;
import com.tencent.wwapi.R;

import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class DrpRecordAdapter extends BaseQuickAdapter<DrpOrderEntity, BaseViewHolder> {

    public DrpRecordAdapter(@Nullable List<DrpOrderEntity> data) {
        super(2131493287, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DrpOrderEntity item) {
        // The order date follows the label "购买时间" (purchase time) and two carriage-return
        // characters.
        helper.setText(2131297086, item.getGoodsName())
                .setText(2131297986, item.getItemnamefull())
                .setText(2131297414, item.getStatus())
                .setText(2131297481, item.getDimproduct())
                .setText(R.id.time, "购买时间\r\r" + item.getOrderdate());
        // Visibility is set both ways on every bind, so a recycled row that was hidden for an
        // empty name shows again for the next item that has one.
        helper.getView(2131297086).setVisibility(StringUtils.isEmpty(item.getGoodsName()) ? View.GONE : View.VISIBLE);
        helper.getView(2131297986).setVisibility(StringUtils.isEmpty(item.getItemnamefull()) ? View.GONE : View.VISIBLE);
        TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{2131297414, 2131297481});
        TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{2131297986, R.id.time});
        TextViewUtils.setTextSizeByIds(helper.itemView, 18, new int[]{2131297086});
    }
}
