/*
 * Binds decoration orders to a product-style row showing the first goods image, name, stage, item
 * count, creation time and a styled total price. The total is split at the decimal point so the
 * integer part is large and bold, sized from the app's font-size setting. `type` decides whether
 * the designer line is visible and must be set before binding.
 */
package com.albelio.cloudmp.ui.interior.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.DecOrderEntity;
import com.tencent.wwapi.R;

import app.image.ImageLoader;
import app.image.TextViewUtils;
import app.model.SpHelper;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class InteriorDetailOrderAdapter extends BaseQuickAdapter<DecOrderEntity, BaseViewHolder> {

    /**
     * Only the value 1 shows the designer line, and it is read on every bind.
     */
    public int type;

    public InteriorDetailOrderAdapter(@Nullable List<DecOrderEntity> data) {
        super(R.layout.list_clue_detail_order, data);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, DecOrderEntity item) {
        // Hidden on every bind, before the null check, so a row reused from an earlier item never
        // shows it.
        helper.getView(R.id.diff_industries).setVisibility(View.GONE);
        // When the item or its goods is null, nothing else is bound and the row keeps whatever
        // text and image the recycled view held.
        if (item != null && item.getGoods() != null) {
            String images[] = new String[0];
            if (item.getGoods() != null && !StringUtils.isEmpty(item.getGoods().getGoodsImage())) {
                // goodsImage holds semicolon-separated URLs and only the first is loaded. For
                // example "a.jpg;b.jpg" loads "a.jpg", and an empty value falls back to the
                // placeholder drawable.
                images = item.getGoods().getGoodsImage().split(";");
            }
            if (images.length > 0) {
                ImageLoader.loadImage(mContext, images[0], R.drawable.places_icon, 2131231088, (ImageView) helper.getView(R.id.icon));
            } else {
                ImageLoader.loadResource(mContext, R.drawable.places_icon, (ImageView) helper.getView(R.id.icon));
            }

            // The designer text is always set, but it is visible only when type is 1. A null
            // designer name shows as "null" after the label.
            helper.setText(R.id.name, item.getGoods().getGoodsName())
                    .setText(R.id.type, "设计师：" + (item.getDesignerName()))
                    .setVisible(R.id.type, type == 1)
                    .setText(R.id.tv_status, item.getStageName())
                    .setText(R.id.product, "共" + item.getGoodsNum() + "件产品")
                    .setText(R.id.time, "创建时间\r\r" + item.getOrderCreatetime())
                    .addOnClickListener(R.id.diff_industries);

            helper.getView(R.id.cancel).setVisibility(View.GONE);

            // Splits the amount on the first dot: "1234.5" gives amount "1234" and decimal "5",
            // shown as "¥1234.5". "1234" keeps decimal "00", shown as "¥1234.00". An empty or null
            // amount shows "¥.00". With "1.2.3" only "1" and "2" are used.
            String amoutStr = item.getGoodsAmount();
            amoutStr = StringUtils.isEmpty(amoutStr) ? "" : amoutStr;
            String amount = amoutStr;
            String[] amonted = amount.trim().split("[.]");
            String decimal = "00";
            if (amonted.length > 1) {
                amount = amonted[0];
                decimal = amonted[1];
            }
            TextView tv = helper.getView(R.id.money);
            int smallSize = 12;
            // A font setting of 2 gives small 14 and large 18; otherwise 12 and 16.
            if (2 == SpHelper.getFontSize()) {
                smallSize = 14;
            }
            int largeSize = smallSize + 4;
            SpanUtils spanUtils = SpanUtils.with(tv);
            spanUtils.append("合计:¥");
            spanUtils.setFontSize(smallSize, true);
            spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.test_two));
            spanUtils.append(amount);
            spanUtils.setFontSize(largeSize, true);
            spanUtils.setBold();
            spanUtils.setForegroundColor(Color.BLACK);
            spanUtils.append("." + decimal);
            spanUtils.setFontSize(smallSize, true);
            spanUtils.setBold();
            spanUtils.setForegroundColor(Color.BLACK);
            spanUtils.create();


            TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{R.id.name});
            TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{R.id.tv_status, R.id.time, R.id.type, R.id.product});
        }
    }
}
