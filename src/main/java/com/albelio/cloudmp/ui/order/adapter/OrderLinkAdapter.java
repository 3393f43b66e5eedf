/*
 * Binds one row per linked order, showing stage, order number, goods name and a selection icon. It
 * then builds two styled texts with SpanUtils: clue, creation time and entry person, plus an item
 * count and total amount. Their text sizes depend on the saved font-size setting.
 */
package com.albelio.cloudmp.ui.order.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.DecOrderEntity;

import app.model.SpHelper;

import java.util.List;

public class OrderLinkAdapter extends BaseQuickAdapter<DecOrderEntity, BaseViewHolder> {

    public OrderLinkAdapter(@Nullable List<DecOrderEntity> data) {
        super(2131493336, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DecOrderEntity item) {
        helper.setText(R.id.tv_order_state, item.getStageName())
                .setText(R.id.tv_order_no, "订单号：" + item.getId())
                .setText(R.id.tv_goods_name, item.getGoods() == null ? "" : item.getGoods().getGoodsName());

        ImageView imgSelect = helper.getView(R.id.img_order_select);
        // isSelect picks between two drawables, so the selection state is read from the item on
        // each bind.
        imgSelect.setImageResource(item.isSelect() ? 2131230972 : 2131231362);

        // 字体设置为2时使用大号字体
        int fontSizeType = SpHelper.getFontSize();
        int fontBelow, fontLabel, fontValue;
        // Only the value 2 selects the large sizes (16/14/16). Any other value, including unset
        // ones, uses 12/12/14.
        if (2 == fontSizeType) {
            fontBelow = 16;
            fontLabel = 14;
            fontValue = 16;
        } else {
            fontBelow = 12;
            fontLabel = 12;
            fontValue = 14;
        }

        SpanUtils belowSpans = SpanUtils.with((TextView) helper.getView(R.id.tv_below_text));
        // In SpanUtils, each setFontSize or setForegroundColor styles the segment appended just
        // before it. Labels and values therefore alternate between two colours. Null names are
        // printed as "null" by string concatenation.
        belowSpans.append("线索：").setFontSize(fontBelow, true).setForegroundColor(ContextCompat.getColor(mContext, 2131099733)).append(item.getCluesName() + "\n").setFontSize(fontBelow, true).setForegroundColor(ContextCompat.getColor(mContext, 2131099735))
                .append("创建时间：").setFontSize(fontBelow, true).setForegroundColor(ContextCompat.getColor(mContext, 2131099733)).append(item.getOrderCreatetime() + "\n").setFontSize(fontBelow, true).setForegroundColor(ContextCompat.getColor(mContext, 2131099735))
                .append("\r\r\r\r\r录入人：").setFontSize(fontBelow, true).setForegroundColor(ContextCompat.getColor(mContext, 2131099733)).append(item.getAdviserName() + "").setFontSize(fontBelow, true).setForegroundColor(ContextCompat.getColor(mContext, 2131099735)).create();
        SpanUtils labelSpans = SpanUtils.with((TextView) helper.getView(R.id.tv_good_amount));
        // "共计" and the count get no style of their own, so they keep the TextView's defaults. Only
        // "件" takes fontLabel, and the amount is bold and black at fontValue.
        labelSpans.append("共计").append(item.getGoodsNum() + "").append("件").setFontSize(fontLabel, true).setForegroundColor(ContextCompat.getColor(mContext, 2131099735))
                .append("\r\r|\r\r合计¥").setFontSize(fontLabel, true).setForegroundColor(ContextCompat.getColor(mContext, 2131099733)).append(item.getGoodsAmount()).setFontSize(fontValue, true).setBold().setForegroundColor(Color.BLACK).create();

    }
}
