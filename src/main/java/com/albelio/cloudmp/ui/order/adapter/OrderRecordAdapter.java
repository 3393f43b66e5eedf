/*
 * Binds order record rows: the first goods image, product name, order id, stage, goods count,
 * creation time and a styled total amount. Row and select-icon taps go to the owner's child-click
 * listener, and the public showSelect flag decides whether the multi-select icon appears. Span
 * sizes for the amount follow the stored font-size setting, while the other text views get fixed
 * sizes on every bind.
 */
package com.albelio.cloudmp.ui.order.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.DecOrderEntity;

import app.model.SpHelper;
import app.image.ImageLoader;
import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class OrderRecordAdapter extends BaseQuickAdapter<DecOrderEntity, BaseViewHolder> {

    /**
     * Read on every bind. When false, the select icon is GONE. When true, the icon is visible only
     * for rows whose stage is "1". A change takes effect after the rows are rebound.
     */
    public boolean showSelect;
    public OrderRecordAdapter(@Nullable List<DecOrderEntity> data) {
        super(R.layout.item_order_record, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DecOrderEntity item) {
        // A row without goods shows the default image and an empty product name.
        if(item == null)
        return ;
        // goodsImage holds ";"-separated entries, and only the first is shown. Missing goods or an
        // empty image string falls back to the default drawable.
        String[] images = new String[0];
        if(item.getGoods() != null && !StringUtils.isEmpty(item.getGoods().getGoodsImage()))
            images = item.getGoods().getGoodsImage().split(";");
        if(images.length>0)
            ImageLoader.loadImage(mContext, images[0], R.drawable.icon_default, R.drawable.icon_default_big, (ImageView) helper.getView(R.id.icon));
        else
            ImageLoader.loadResource(mContext, R.drawable.icon_default, (ImageView) helper.getView(R.id.icon));
        helper.setText(R.id.tv_product, item.getGoods() == null ? "" : item.getGoods().getGoodsName())
                .setText(R.id.tv_order_num, "订单号：" + item.getId())
                .setText(R.id.tv_stage, item.getStageName())
                .setText(R.id.order_follow_rcd_tv_pro_num, "共" + item.getGoodsNum() + "件产品")
                .setText(R.id.time, "创建时间\r\r" + item.getOrderCreatetime())
                .addOnClickListener(R.id.order_follow_rcd_iv_select, R.id.order_follow_rcd_ll_container);

        // Order type "501" shows the bind marker. Any other type, including null, hides it.
        helper.getView(R.id.order_follow_rcd_iv_bind).setVisibility("501".equals(item.getOrderType())?View.VISIBLE:View.GONE);

        //多选
        ImageView ivSelect = helper.getView(R.id.order_follow_rcd_iv_select);
        ivSelect.setImageResource(item.isSelect()?R.drawable.follow_select_ic:R.drawable.follow_unselect_ic);
        // In select mode, rows whose stage is empty or not "1" become INVISIBLE rather than GONE,
        // so they keep their space.
        if (showSelect)//可以多选
            ivSelect.setVisibility(StringUtils.isEmpty(item.getStage()) || !"1".equals(item.getStage())?View.INVISIBLE:View.VISIBLE);
        else
            ivSelect.setVisibility(View.GONE);

        // The amount is split on the dot so the integer and decimal parts can be styled
        // separately. For example, "128.5" gives "128" and "5" and shows as 128.5, "128" has no
        // dot and shows as 128.00, and an empty amount shows as .00 after the currency mark.
        String price = StringUtils.isEmpty(item.getGoodsAmount())?"":item.getGoodsAmount();
        String orderStage[]=price.trim().split("[.]");

        if(orderStage.length > 1)
            price = orderStage[0];
        String priceDec = "00";
        if(orderStage.length > 1)
            priceDec = orderStage[1];
        TextView tvPrice = helper.getView(R.id.tv_price);
        SpanUtils spanUtils ;
        // Font-size setting 2 uses larger span sizes (16, 18, 16) than any other setting (12, 16,
        // 12). In both cases the integer part is the largest and bold.
        if(2 == SpHelper.getFontSize()) {
            spanUtils = SpanUtils.with(tvPrice);
            spanUtils.append("合计:¥");
            spanUtils.setFontSize(16,true);
            spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.BN6));
            spanUtils.append(price);
            spanUtils.setFontSize(18,true);
            spanUtils.setBold();
            spanUtils.setForegroundColor(Color.BLACK);
            spanUtils.append("." + priceDec);
            spanUtils.setFontSize(16,true);
            spanUtils.setBold();
            spanUtils.setForegroundColor(Color.BLACK);
            spanUtils.create();
 }else{
            spanUtils = SpanUtils.with(tvPrice);
            spanUtils.append("合计:¥");
            spanUtils.setFontSize(12,true);
            spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.BN6));
            spanUtils.append(price);
            spanUtils.setFontSize(16,true);
            spanUtils.setBold();
            spanUtils.setForegroundColor(Color.BLACK);
            spanUtils.append("." + priceDec);
            spanUtils.setFontSize(12,true);
            spanUtils.setBold();
            spanUtils.setForegroundColor(Color.BLACK);
            spanUtils.create();

}
        // These fixed sizes are applied on every bind, independent of the font-size setting used
        // for the amount.
        TextViewUtils.setTextSizeByIds(helper.itemView, 18, new int[]{R.id.tv_product});
        TextViewUtils.setTextSizeByIds(helper.itemView,16,new int[]{R.id.tv_order_num,R.id.time,R.id.order_follow_rcd_tv_pro_num});
        TextViewUtils.setTextSizeByIds(helper.itemView,14,new int[]{R.id.tv_stage});
    }
}
