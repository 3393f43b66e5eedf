/*
 * A list adapter for marketing orders. Each row shows the first product's picture and name with
 * the product count, or a fallback name when there are no products, followed by the order id,
 * creation time and status text. The amount is drawn with a larger integer part and a smaller
 * fraction.
 */
package com.albelio.cloudmp.ui.marketing.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.AllMarketingOrderBean;
import com.tencent.wwapi.R;

import app.image.ImageLoader;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class AllMarketingOrderAdapter extends BaseQuickAdapter<AllMarketingOrderBean.DataBeanX.DataBean, BaseViewHolder> {
    public AllMarketingOrderAdapter(@Nullable List<AllMarketingOrderBean.DataBeanX.DataBean> data) {
        super(2131493196, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AllMarketingOrderBean.DataBeanX.DataBean item) {

        List<AllMarketingOrderBean.DataBeanX.DataBean.OrderProductBean> orderProduct = item.getOrderProduct();
        // With products, the first one supplies the picture and name; for example, three products
        // give the text "共 3 件产品 合计:¥". Without products, the row shows item.getEbsName() and a
        // count of 0. The amount itself goes into tv_money below.
        if (orderProduct!=null && orderProduct.size()>0){
            ImageLoader.loadCoverImage(mContext, orderProduct.get(0).getPogPic(), (ImageView) helper.getView(R.id.icon));
            helper.setText(R.id.tv_name, orderProduct.get(0).getPogName())
                    .setText(R.id.tv_goods_num,"共\r"+orderProduct.size()+"\r件产品\r合计:¥\r");

        }else {
            helper.setText(R.id.tv_name, item.getEbsName())
                    .setText(R.id.tv_goods_num,"共0件产品"+" 合计:¥\r");
        }

        helper.setText(R.id.tv_order_id, "订单号\r\r\r\r"+item.getID())
                .setText(R.id.time, "创建时间\r\r"+item.getCreateDate())
                .setText(R.id.tv_states, item.getOrderStatesText()
                );

        // The regex "[.]" splits at a literal dot. For example, "128.50" is drawn as "128" at 16
        // and "50" at 12, with "." between them. Only the first two pieces are drawn, so "1.2.3"
        // shows as "1.2".
        if (!StringUtils.isEmpty(item.getOrderAmonut()) && item.getOrderAmonut().contains(".")) {
            String[] price = item.getOrderAmonut().split("[.]");
            SpanUtils spanUtils = SpanUtils.with(((TextView) helper.getView(R.id.tv_money)));
            spanUtils.append(price[0]).setFontSize(16,true).setBold().setForegroundColor(Color.BLACK).append(".").append(price[1]).setFontSize(12,true).setBold().setForegroundColor(Color.BLACK).create();

        } else {
            // An amount that is empty or has no dot is set as plain text.
            helper.setText(R.id.tv_money, item.getOrderAmonut());
        }
    }
}
