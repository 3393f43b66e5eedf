/*
 * Binds each saved order draft to one list row, showing its id, receiver, a goods summary, the
 * last-change time, its print count and its amount. The two builder methods produce the summary
 * and time text, and every branch is chosen from the draft's own fields.
 */
package com.albelio.cloudmp.ui.order.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.OrderDraftBean;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

/**
 * 描述：草稿列表
 */
public class OrderDraftAdapter extends BaseQuickAdapter<OrderDraftBean, BaseViewHolder> {

    public OrderDraftAdapter(@Nullable List<OrderDraftBean> data) {
        super(R.layout.item_order_draft, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderDraftBean item) {
        // The print label is hidden when the count is empty or "0", and the amount shows "- -"
        // when no first goods exists.
        helper.setText(R.id.billId, "订单号：" + item.getId())
                .setText(R.id.shipName, "收货人：" + item.getContactName())
                .setText(R.id.tv_title, buildGoodsTitle(item))
                .setText(R.id.tv_date, buildModifiedText(item))
                .setText(R.id.tv_print, "已打印" + item.getPrintNum() + "次")
                .setVisible(R.id.tv_print, !StringUtils.isEmpty(item.getPrintNum()) && !"0".equals(item.getPrintNum()))
                .setText(R.id.tv_amount, item.getFirstGoods()==null?"- -":item.getGoodsAmount());
    }

    //组装商品文本
    public final String buildGoodsTitle(OrderDraftBean item) {
        // Only a goods count of exactly "1" omits the 等 suffix; for example, category "A", code
        // "B01" and count "3" give "AB01等\r\r3件产品".
        if (item.getFirstGoods() == null) {
            return "未添加产品";
        } else if (!"1".equals(item.getGoodsNum())) {
            return item.getFirstGoods().getGoodsCategory() + item.getFirstGoods().getGoodsCode() + "等\r\r" + item.getGoodsNum() + "件产品";
        } else {
            return item.getFirstGoods().getGoodsCategory() + item.getFirstGoods().getGoodsCode() + "\r\r" + 1 + "件产品";
        }
    }

    //组装时间文本
    public final String buildModifiedText(OrderDraftBean item) {
        // A non-empty modifier means the row shows the modified date marked 修改; otherwise it shows
        // the create time marked 创建.
        if (!StringUtils.isEmpty(item.getModifiedBy())) {
            return item.getModifiedDate() + "\r\r" + "修改";
        } else {
            return item.getOrderCreateTime() + "\r\r" + "创建";
        }
    }
}
