/*
 * Binds order goods entries into a list with two row kinds chosen by item type. Type 0 fills a
 * product row with name, code, quantity, price, optional note and the first of its images, and
 * registers a click on the view-large-image control. Type 1 fills a gift row with a quantity and a
 * styled prefix before the gift name. Any other type leaves the row untouched.
 */
package com.albelio.cloudmp.ui.order.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.OrderGoodsEntity;

import app.image.ImageLoader;
import com.blankj.utilcode.util.StringUtils;

public class ProductDetailAdapter extends BaseMultiItemQuickAdapter<OrderGoodsEntity, BaseViewHolder> {
    /**
     * Starts with no data; entries are supplied to the adapter later.
     */
    protected ProductDetailAdapter()
    {
        super(null);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderGoodsEntity item)
    {
        switch (item.getItemType())
        {
            case 0:
                //产品信息布局
                helper.setText(2131296847, item.getGoodsName());
                helper.setText(R.id.tv_product_code, item.getGoodsCode());
                // The price is set into its own view, so this text ends at the currency sign, for
                // example goodsNum 3 gives "数量:3件\r\r金额:¥".
                helper.setText(2131296857, "数量:" + item.getGoodsNum() + "件\r\r金额:¥");
                helper.setText(R.id.tv_product_subTotal, item.getGoodsPrice());
                helper.setText(R.id.tv_remarks, item.getGoodsNote());
                //查看大图
                helper.addOnClickListener(R.id.tv_look_bigImg);

                //备注
                helper.getView(R.id.tv_remarks).setVisibility(StringUtils.isEmpty(item.getGoodsNote()) ? View.GONE: View.VISIBLE);

                String[] images = null;

                // goodsImage holds URLs separated by semicolons, for example "a.jpg;b.jpg" splits
                // into two entries and "a.jpg" is shown.
                if(!StringUtils.isEmpty(item.getGoodsImage()))
                {
                    images = item.getGoodsImage().split(";");
                }else{
                    images = new String[0];
                }

                // Splitting a non-empty string always yields at least one element, so the fallback
                // only passes the empty or null value on to the loader.
                String imageUrl = images.length>0?images[0]: item.getGoodsImage();
                ImageLoader.loadImageWithPlaceholder(mContext, imageUrl, 2131231038, 2131231037, (ImageView) helper.getView(R.id.icon));
                break;
            case 1:
                //赠品说明布局
                helper.setText(2131296857, "x"+item.getGoodsNum());
                //格式化内容：“【赠品】”前缀 + 赠品名称，均为12sp
                SpanUtils spanUtils = SpanUtils.with((TextView) helper.getView(2131296847));
                // Each setter applies to the segment appended just before it, so the prefix is
                // bold black and the name takes the resource colour.
                spanUtils.append("【赠品】");
                spanUtils.setFontSize(12, true);
                spanUtils.setBold();
                spanUtils.setForegroundColor(Color.BLACK);
                spanUtils.append(item.getGoodsName() == null ? "": item.getGoodsName());
                spanUtils.setFontSize(12, true);
                spanUtils.setForegroundColor(ContextCompat.getColor(mContext, 2131099737));
                // create() writes the built styled text into the TextView given to with().
                spanUtils.create();
                break;
            // Other types leave the recycled row as it was.
            default:
                break;
        }
    }
}
