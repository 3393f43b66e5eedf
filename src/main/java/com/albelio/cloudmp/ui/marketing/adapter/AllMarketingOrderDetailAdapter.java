/*
 * A multi-type adapter for an order's detail screen. It registers one layout for each item type
 * from 1 to 6 and fills it in by type: product rows, a total row with a split-size amount, and
 * title/content rows.
 */
package com.albelio.cloudmp.ui.marketing.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.AllMarketingOrderDetailBean;
import com.tencent.wwapi.R;

import app.image.ImageLoader;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class AllMarketingOrderDetailAdapter extends BaseMultiItemQuickAdapter<AllMarketingOrderDetailBean, BaseViewHolder> {
//    1为产品信息2为总额项

    public AllMarketingOrderDetailAdapter(List<AllMarketingOrderDetailBean> data) {
        super(data);
        // Each item type is tied to its own layout resource, and getItemType on each bean picks
        // the one used.
        addItemType(1, 2131493197);
        addItemType(2, 2131493198);
        addItemType(3, 2131493199);
        addItemType(4, 2131493200);
        addItemType(5, 2131493201);
        addItemType(6, 2131493202);

    }

    @Override
    public void convert(BaseViewHolder helper, AllMarketingOrderDetailBean item) {
        switch (item.getItemType()) {
            case 1:
                ImageLoader.loadImage(mContext, item.getIcon(), (ImageView) helper.getView(R.id.icon));
                helper.setText(R.id.tv_name, item.getGoodName())
                        .setText(R.id.tv_money, item.getGoodPrice())
                        .setText(R.id.tv_goods_num,"数量:\r"+item.getGoodNum()+"件"+"\r"+"金额:\r¥\r");
                // The row at layout position 0 gets a different background from every later
                // product row.
                if(helper.getLayoutPosition()==0){
                    helper.itemView.setBackgroundResource(2131230943);
                }else {
                    helper.itemView.setBackgroundResource(2131230937);
                }
                break;
            case 2:
                // This works like the order list amount, with the integer part at 18; for example,
                // "99.90" becomes "99" large and "90" at 12.
                if (!StringUtils.isEmpty(item.getTotalPrice()) && item.getTotalPrice().contains(".")) {
                    String[] price = item.getTotalPrice().split("[.]");
                    SpanUtils spanUtils = SpanUtils.with(((TextView) helper.getView(R.id.tv_money)));
                    spanUtils.append(price[0]).setFontSize(18,true).setBold().setForegroundColor(Color.BLACK).append(".").append(price[1]).setFontSize(12,true).setBold().setForegroundColor(Color.BLACK).create();

                } else {
                    helper.setText(R.id.tv_money, item.getTotalPrice());
                }
                break;

            // Types 3 to 5 set both columns and then fall through into case 6, which sets the left
            // title again to the same text. Type 6 therefore fills only the left column.
            case 3:
            case 4:
            case 5:
                helper.setText(com.yalantis.ucrop.R.id.left,item.getLeftTitle())
                        .setText(com.yalantis.ucrop.R.id.right,item.getRightContent());
            case 6:
                helper.setText(com.yalantis.ucrop.R.id.left,item.getLeftTitle());
                break;
            default:break;
        }
    }
}
