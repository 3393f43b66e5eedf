/*
 * Shows goods search results with two row kinds keyed by item type. Type 0 rows show the first
 * goods image and the goods name, and type 1 rows show category and code as one two-colour line.
 * Both kinds send taps on the item view to the owner's child-click listener. Both read their goods
 * data from getEntity, which is dereferenced without a null check.
 */
package com.albelio.cloudmp.ui.order.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.OrderResultEntity;

import app.image.ImageLoader;
import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class OrderResultAdapter extends BaseMultiItemQuickAdapter<OrderResultEntity, BaseViewHolder> {

    public OrderResultAdapter(@Nullable List<OrderResultEntity> data) {
        super(data);
        // These numbers map item types to layouts, and the switch in convert uses the same
        // numbers. A type missing from either place gets no layout or binds nothing.
        addItemType(0, R.layout.item_order_result_info);
        addItemType(1, R.layout.item_order_result_goods);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderResultEntity item) {
        switch (item.getItemType()) {
            case 0:
                // Only the first ";"-separated image is used. An empty image string becomes a
                // one-element array holding "", so images[0] always exists and the loader receives
                // an empty path.
                String[] images = !StringUtils.isEmpty(item.getEntity().getGoodsImage()) ? item.getEntity().getGoodsImage().split(";") : new String[]{""};
                ImageLoader.loadImage(mContext, images[0],R.drawable.icon_default, R.drawable.icon_default_big, (ImageView) helper.getView(R.id.icon));
                helper .setText(R.id.title, item.getEntity().getGoodsName())
                        .addOnClickListener(R.id.item);
                TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{R.id.title,R.id.item});

                break;
            case 1:
                helper.addOnClickListener(R.id.item);
                // Category in BN2 and code in BN6, joined by two carriage returns, both at size
                // 16, in a single text view.
                SpanUtils spanUtils = SpanUtils.with((TextView) helper.getView(R.id.title));
                spanUtils.append(item.getEntity().getGoodsCategory());
                spanUtils.setFontSize(16,true);
                spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.BN2));
                spanUtils.append("\r\r"+item.getEntity().getGoodsCode());
                spanUtils.setFontSize(16,true);
                spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.BN6));
                spanUtils.create();
                break;
        }
    }
}
