/*
 * Binds points-mall orders: time, status, product, point type, receiver, order code, masked
 * customer phone and product picture. Two action views are shown or hidden by status and type
 * code, and a styled summary line gives item count and points spent. Span sizes follow the user's
 * font-size setting.
 */
package com.albelio.cloudmp.ui.community.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.IntegralOrderEntity;
import com.albelio.cloudmp.ui.clue.adapter.ClueSelectAdapter;

import app.model.SpHelper;
import app.image.ImageLoader;
import app.image.TextViewUtils;

import java.util.List;

public class CommunityIntegralOrderAdapter extends BaseQuickAdapter<IntegralOrderEntity, BaseViewHolder> {

    public CommunityIntegralOrderAdapter(@Nullable List<IntegralOrderEntity> data) {
        super(2131493310, data);
    }

    @Override
    public void convert(BaseViewHolder helper, IntegralOrderEntity item) {
        // All three views are child click targets for the host, though two of them may be hidden
        // below.
        helper.addOnClickListener(2131297609, 2131297659, 2131297640)
                .setText(2131297666, item.getOrderTime())
                .setText(2131297926, item.getOrderStatus())//订单状态
                .setText(2131297951, item.getProductName())//商品名字
                .setText(2131297723, item.getTypeName())//积分类型名字
                .setText(2131297638, item.getReceiver())//收货人
                .setText(2131297817, "订单号：" + item.getOrderCode())//订单号
                .setText(2131297835, ClueSelectAdapter.maskPhone(item.getNoDealContactTel()));//客户电话
        // Shown only when status is "10" and type code is "03" together; any other combination
        // hides it.
        helper.getView(2131297659).setVisibility("10".equals(item.getStatus()) && "03".equals(item.getTypeCode()) ?
                View.VISIBLE : View.GONE);
        // Shown for status "10" or "20", so an order can have this action without the one above.
        helper.getView(2131297609).setVisibility("10".equals(item.getStatus()) || "20".equals(item.getStatus()) ?
                View.VISIBLE : View.GONE);
        ImageLoader.loadImage(mContext, item.getPicturePath(), (ImageView) helper.getView(2131296917));
        SpanUtils spanUtils = SpanUtils.with((TextView) helper.getView(2131297811));
        int smallSize;
        int bigSize;
        // A stored font-size setting of 2 selects 14/18; any other value selects 12/16.
        if (2 == SpHelper.getFontSize()) {
            smallSize = 14;
            bigSize = 18;
        } else {
            smallSize = 12;
            bigSize = 16;
        }
        // Builds three spans: count, label and total in the larger size. For example, 2 items
        // costing 300 points gives "共2件产品\r\r消耗积分\r300", and `create()` applies it to the view.
        spanUtils.append("共" + item.getNum() + "件产品\r\r");
        spanUtils.setFontSize(smallSize, true);
        spanUtils.setForegroundColor(ContextCompat.getColor(mContext, 2131099735));
        spanUtils.append("消耗积分");
        spanUtils.setFontSize(smallSize, true);
        spanUtils.setForegroundColor(ContextCompat.getColor(mContext, 2131099733));
        spanUtils.append("\r" + item.getTotalValue());
        spanUtils.setFontSize(bigSize, true);
        spanUtils.setForegroundColor(ContextCompat.getColor(mContext, 2131099722));
        spanUtils.create();
        // Fixed sizes are set per group of view ids after binding: 12 for detail fields, 14 for
        // time, status, code and actions, and 16 for the product name.
        TextViewUtils.setTextSizeByIds(helper.itemView, 12, new int[]{2131296820, 2131297723, 2131296557, 2131297638, 2131297142, 2131297835});
        TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{2131297666, 2131297926, 2131297817, 2131297609, 2131297659});
        TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{2131297951});
    }
}
