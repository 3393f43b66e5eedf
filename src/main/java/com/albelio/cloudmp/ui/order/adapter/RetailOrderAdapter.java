/*
 * Binds each DecOrderEntity to one row of item_retail_orders, showing the product name, order
 * number, stage labels, a transfer-state tag, action buttons and two styled text blocks. The
 * revoke, edit and start-audit buttons appear or hide depending on the order's stage codes and on
 * the order-audit permission, which is read from SpHelper.getMenu() on every bind. The amount is
 * split at the decimal point so the integer and fraction parts can be styled separately.
 * SpHelper.getFontSize() chooses between a larger and a normal set of text sizes.
 */
package com.albelio.cloudmp.ui.order.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.DecOrderEntity;

import app.image.TextViewUtils;
import app.model.SpHelper;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class RetailOrderAdapter extends BaseQuickAdapter<DecOrderEntity, BaseViewHolder> {
    public RetailOrderAdapter(@Nullable List<DecOrderEntity> data) {
        super(R.layout.item_retail_orders, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DecOrderEntity item) {
        // isAbandoned is true when the order type is neither 501 nor 303, so for those two types
        // it is false; it gates the finished label, the transfer tag and the start-audit button
        // below.
        boolean isAbandoned = !TextUtils.equals("501", item.getOrderType()) && !TextUtils.equals("303", item.getOrderType());
        // A null goods object gives an empty product name. The finished label shows the order
        // stage name when drpStage is 2 and the drp stage name otherwise, and is visible only for
        // stage 2 with isAbandoned true. The transfer tag maps stransferStage 2 and 1 to their own
        // labels, and any other value, null included, to the third label. The four registered ids
        // are delivered to the adapter's item-child click listener.
        helper
                //商品名称
                .setText(R.id.order_item_product_name, item.getGoods() != null ? item.getGoods().getGoodsName() : "")
                //订单号
                .setText(R.id.order_item_order_id, "订单号：" + item.getId())
                .setText(R.id.order_item_draft, item.getStageName())
                .setText(R.id.order_item_order_finished, "2".equals(item.getDrpStage()) ? item.getOrderStageName() : item.getDrpStageName())
                .setVisible(R.id.order_item_order_finished, TextUtils.equals("2", item.getStage()) && isAbandoned)
                .setText(R.id.tv_abandoned_order, TextUtils.equals("2", item.getStransferStage())
                        ? "已转单" : (TextUtils.equals("1", item.getStransferStage()) ? "未转单" : "已作废"))
                .setVisible(R.id.tv_abandoned_order, !isAbandoned)
                .addOnClickListener(R.id.order_item_revoke, R.id.order_item_edit,
                        R.id.order_item_start_audit, R.id.order_item_order_finished);
        // Revoke and edit share one rule: visible only with the order-audit permission and stage
        // 1, otherwise GONE so they take no space.
        helper.getView(R.id.order_item_revoke).setVisibility(
                (SpHelper.getMenu().isOrder_audit() && TextUtils.equals("1", item.getStage()))
                        ? View.VISIBLE : View.GONE);
        helper.getView(R.id.order_item_edit).setVisibility(
                (SpHelper.getMenu().isOrder_audit() && TextUtils.equals("1", item.getStage()))
                        ? View.VISIBLE : View.GONE);

        // Only the codes 2, 3 and 4 count; any other value, including null, gives false.
        boolean isToDrp = TextUtils.equals("2", item.getIsToDrp()) || TextUtils.equals("3", item.getIsToDrp())
                || TextUtils.equals("4", item.getIsToDrp());

        // All five conditions must hold at once; for example stage 2, isToDrp 3 and drpStage 3 on
        // a type 501 order still stays hidden because isAbandoned is false there.
        helper.getView(R.id.order_item_start_audit).setVisibility(
                (SpHelper.getMenu().isOrder_audit() && isAbandoned && TextUtils.equals("2", item.getStage())
                        && isToDrp && TextUtils.equals("3", item.getDrpStage()))
                        ? View.VISIBLE : View.GONE);
        // Type 501 shows the earnest amount and every other type the goods amount; the same test
        // picks the amount label in the info text below.
        String amtText = "501".equals(item.getOrderType()) ?
                item.getEarnestAmount() : item.getGoodsAmount();
        // Null or empty becomes empty text so the split below never receives null.
        if (StringUtils.isEmpty(amtText)) {
            amtText = "";
        }
        //拆分金额的整数和小数部分
        String amtRight = "00";
        // Splits on a literal dot: "123.45" gives "123" and "45"; "123" stays one piece, so the
        // fraction remains "00" and the row shows 123.00; an empty amount shows only .00; for
        // "1.2.3" only "1" and "2" are used.
        String[] degSplits = amtText.trim().split("[.]");
        if (degSplits.length > 1) {
            amtText = degSplits[0];
            amtRight = degSplits[1];
        }
        SpanUtils spanUtils;
        // Setting 2 enlarges the fixed labels through TextViewUtils and uses 16 and 14 sp spans;
        // any other value uses the 12 and 14 sp spans of the else branch.
        if (SpHelper.getFontSize() == 2) {
            TextViewUtils.setTextSizeByIds(helper.itemView, 14, R.id.order_item_draft, R.id.tv_abandoned_order, R.id.order_item_order_finished);
            TextViewUtils.setTextSizeByIds(helper.itemView, 16, R.id.order_item_order_id, R.id.order_item_product_name, R.id.order_item_revoke, R.id.order_item_start_audit, R.id.order_item_edit);
            // Each SpanUtils setter styles the segment appended just before it, so every label and
            // value gets its own size and color, and create() writes the result into the TextView.
            // A null clue name, create time or adviser name is rendered as the text null by string
            // concatenation.
            spanUtils = SpanUtils.with((TextView) helper.getView(R.id.order_item_clue_owner_name));
            spanUtils.append("线索名称：");
            spanUtils.setFontSize(16, true);
            spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.color_text));
            spanUtils.append(item.getCluesName() + "\n");
            spanUtils.setFontSize(16, true);
            spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.color_text_hint));
            spanUtils.append("创建时间：");
            spanUtils.setFontSize(16, true);
            spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.color_text));
            spanUtils.append(item.getOrderCreatetime() + "\n");
            spanUtils.setFontSize(16, true);
            spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.color_text_hint));
            spanUtils.append("\r\r\r\r\r录入人：");
            spanUtils.setFontSize(16, true);
            spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.color_text));
            spanUtils.append(item.getAdviserName()+"");
            spanUtils.setFontSize(16, true);
            spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.color_text_hint));
            spanUtils.create();
            // Only the piece of text holding the unit word gets the 14 sp hint style; the leading
            // word and the count keep the TextView's default look.
            spanUtils = SpanUtils.with((TextView) helper.getView(R.id.order_item_info));
            spanUtils.append("共");
            spanUtils.append(item.getGoodsNum()+"");
            spanUtils.append("件");
            spanUtils.setFontSize(14, true);
            spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.color_text_hint));
            spanUtils.append(!TextUtils.equals("501", item.getOrderType()) ? "\r\r|\r\r合计¥" :"\r\r|\r\r定金金额¥");
            spanUtils.setFontSize(14, true);
            spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.color_text));
            spanUtils.append(amtText);
            spanUtils.setFontSize(14, true);
            spanUtils.setBold();
            spanUtils.setForegroundColor(Color.BLACK);
            spanUtils.append("."+amtRight);
            spanUtils.setFontSize(14, true);
        }else {
            spanUtils = SpanUtils.with((TextView) helper.getView(R.id.order_item_clue_owner_name));
            spanUtils.append("线索名称：");
            spanUtils.setFontSize(12, true);
            spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.color_text));
            spanUtils.append(item.getCluesName() + "\n");
            spanUtils.setFontSize(12, true);
            spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.color_text_hint));
            spanUtils.append("创建时间：");
            spanUtils.setFontSize(12, true);
            spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.color_text));
            spanUtils.append(item.getOrderCreatetime() + "\n");
            spanUtils.setFontSize(12, true);
            spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.color_text_hint));
            spanUtils.append("\r\r\r\r\r录入人：");
            spanUtils.setFontSize(12, true);
            spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.color_text));
            spanUtils.append(item.getAdviserName()+"");
            spanUtils.setFontSize(12, true);
            spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.color_text_hint));
            spanUtils.create();
            spanUtils = SpanUtils.with((TextView) helper.getView(R.id.order_item_info));
            spanUtils.append("共");
            spanUtils.append(item.getGoodsNum()+"");
            spanUtils.append("件");
            spanUtils.setFontSize(12, true);
            spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.color_text_hint));
            spanUtils.append(!TextUtils.equals("501", item.getOrderType()) ? "\r\r|\r\r合计¥" :"\r\r|\r\r定金金额¥");
            spanUtils.setFontSize(14, true);
            spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.color_text));
            spanUtils.append(amtText);
            spanUtils.setFontSize(14, true);
            spanUtils.setBold();
            spanUtils.setForegroundColor(Color.BLACK);
            spanUtils.append("."+amtRight);
            spanUtils.setFontSize(12, true);
        }
        // These setters still apply to the fraction, the last segment appended in either branch,
        // so it ends up bold black. This create() is what writes the info text, so it must stay
        // after the branch.
        spanUtils.setBold();
        spanUtils.setForegroundColor(Color.BLACK);
        spanUtils.create();

    }


}
