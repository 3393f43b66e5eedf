/*
 * Binds the lines of an order draft into a list, where item type 0 is a product with editable
 * price, quantity and note, and every other type is a gift with quantity and note only. On each
 * bind the watchers left on a recycled row's EditTexts are removed, the current item's values are
 * written, and then new watchers are attached that hold the adapter and the current item.
 * isEditable decides whether the quantity stepper and quantity field are shown and enabled.
 * updateGoodsTotal stores price × quantity on an item and posts an EventBus event tagged
 * "tag_price_change".
 */
package com.albelio.cloudmp.ui.order.adapter;

import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.CommonEvent;
import com.albelio.cloudmp.model.resp.OrderGoodsEntity;

import app.order.watcher.OrderDraftNoteWatcher;
import app.order.watcher.OrderDraftNumWatcher;
import app.order.watcher.OrderDraftPriceWatcher;
import app.order.watcher.OrderDraftQuantityWatcher;
import app.order.watcher.OrderDraftRemarkWatcher;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.simple.eventbus.EventBus;

public class OrderDraftGoodsAdapter extends BaseMultiItemQuickAdapter<OrderGoodsEntity, BaseViewHolder> {


    /**
     * Read only while binding, so rows already on screen keep their old state until they are bound
     * again.
     */
    public boolean isEditable;//是否可编辑

    public OrderDraftGoodsAdapter(List<OrderGoodsEntity> data) {
        super(data);
        // Registers a layout per item type. convert only tests for 0, so type 1 and any other type
        // fall to its default branch.
        addItemType(0, 2131493346);
        addItemType(1, 2131493345);
    }

    @Override
    public void convert(BaseViewHolder helper, final OrderGoodsEntity item) {

        switch (item.getItemType()) {
            case 0:
                // Detaching before setText matters because setText fires every attached
                // TextWatcher. Without it, the previous item's watcher would copy this item's
                // values into that earlier item.
                detachWatcher(helper.getView(R.id.et_goods_price));
                detachWatcher(helper.getView(R.id.et_remark));
                detachWatcher(helper.getView(R.id.et_amount));
                helper.setText(R.id.this_tv_tag, item.getGoodsCategory())//产品品类
                        .setText(R.id.tv_goods_code, item.getGoodsCode())//产品编号
                        .setText(R.id.et_goods_price, item.getGoodsPrice())//产品单价
                        .setText(R.id.et_amount, String.valueOf(item.getGoodsNum()))//产品数量
                        .setText(R.id.et_remark, item.getGoodsNote())//备注
                        .setVisible(2131297810, !isEditable)
                        .setVisible(R.id.btn_add, isEditable)
                        .setVisible(R.id.btn_reduce, isEditable)
                        .setVisible(R.id.et_amount, isEditable)
                        .setImageResource(R.id.btn_add, !isEditable ? 2131231023 : 2131231022)
                        .setEnabled(R.id.btn_add, isEditable)
                        .setImageResource(R.id.btn_reduce, isEditable ? 2131231024 : 2131231025)
                        .setEnabled(R.id.btn_reduce, isEditable)
                        .setEnabled(R.id.et_amount, isEditable)
                        .addOnClickListener(R.id.btn_delete, R.id.btn_delete_amount);

                // The price filter below is set again on each bind. setFilters replaces the array,
                // so filters do not pile up on a recycled view.
                EditText editPrice = helper.getView(R.id.et_goods_price);
                // The watcher from an earlier bind is removed before the text is set, so a
                // recycled view only carries the watcher for its current item.
                attachWatcher(editPrice, new OrderDraftPriceWatcher(OrderDraftGoodsAdapter.this, editPrice, item));
                // 价格输入：首位为0时只能接小数点，开头输入.时补为0.，最多两位小数
                editPrice.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {

                    // An InputFilter returns "" to drop the typed text, null to keep it, or a
                    // string to put in its place. For example, with "0" in the field, typing "5"
                    // is dropped, but "." passes and gives "0.".
                    if ("0".equals(dest.toString()) && dest.toString().length() == 1 && !".".equals(source.toString())) {
                        return "";
                    } else if (".".equals(source.toString()) && dest.toString().length() == 0) {
                        return "0.";
                    } else if (dest.toString().contains(".")) {
                        int index = dest.toString().indexOf(".");
                        // Length counts the dot itself, so 3 means two decimals already exist, as
                        // in "12.34" giving ".34"; further input after the dot is then refused. The
                        // check uses dest only, so a paste can still exceed this.
                        int curLen = dest.toString().substring(index).length();
                        // dstart > index limits the block to positions after the dot. With
                        // "12.34", a digit typed in front of the "1" is still accepted, because
                        // only the decimal part is capped.
                        if (curLen == 3 && dstart > index) {
                            return "";
                        }
                    }
                    // Null keeps the typed text unchanged, which covers every case the rules above
                    // do not catch.
                    return null;
                },});

                EditText note = helper.getView(R.id.et_remark);
                attachWatcher(note, new OrderDraftNoteWatcher(OrderDraftGoodsAdapter.this, item, note));

                EditText quantity = helper.getView(R.id.et_amount);
                // The quantity watcher gets the item but not the EditText, unlike the note and
                // price watchers.
                attachWatcher(quantity, new OrderDraftNumWatcher(OrderDraftGoodsAdapter.this, item));

                // The stepper changes the quantity only by setting the field's text, so the update
                // goes through the quantity watcher attached just above. setOnClickListener
                // replaces the previous bind's listener, so the lambda always captures the current
                // item.
                helper.getView(R.id.btn_reduce).setOnClickListener(v -> {
                    // Only a value of exactly 1 is stopped with a toast. Any other value is
                    // lowered by one.
                    if (item.getGoodsNum() == 1) {
                        ToastUtils.showShort("产品数量不能小于1");
                        return;
                    }
                    quantity.setText(String.valueOf(item.getGoodsNum() - 1));
                });
                helper.getView(R.id.btn_add).setOnClickListener(v -> quantity.setText(String.valueOf(item.getGoodsNum() + 1)));
                break;
            // Gift rows have no price field, so only the remark and amount watchers need detaching
            // here.
            default:
                detachWatcher(helper.getView(R.id.et_remark));
                detachWatcher(helper.getView(R.id.et_amount));
                helper.setText(R.id.tv_goods_code, item.getGoodsCode())//赠品编号
                        .setText(R.id.et_amount, String.valueOf(item.getGoodsNum()))//赠品数量
                        .setText(R.id.et_remark, item.getGoodsNote())//备注
                        .setVisible(2131297810, !isEditable)
                        .setVisible(R.id.btn_add, isEditable)
                        .setVisible(R.id.btn_reduce, isEditable)
                        .setVisible(R.id.et_amount, isEditable)
                        .setImageResource(R.id.btn_add, !isEditable ? 2131231023 : 2131231022)
                        .setEnabled(R.id.btn_add, isEditable)
                        .setImageResource(R.id.btn_reduce, isEditable ? 2131231024 : 2131231025)
                        .setEnabled(R.id.btn_reduce, isEditable)
                        .setEnabled(R.id.et_amount, isEditable)
                        .addOnClickListener(R.id.iv_gift_delete, R.id.btn_gift_delete_amount);

                EditText giftNote = helper.getView(R.id.et_remark);
                attachWatcher(giftNote, new OrderDraftRemarkWatcher(OrderDraftGoodsAdapter.this, item, giftNote));

                EditText giftQuantity = helper.getView(R.id.et_amount);
                // The gift quantity and remark use their own watcher classes, separate from the
                // product ones, but are wired the same way.
                attachWatcher(giftQuantity, new OrderDraftQuantityWatcher(OrderDraftGoodsAdapter.this, item));

                helper.getView(R.id.btn_reduce).setOnClickListener(v -> {
                    if (item.getGoodsNum() == 1) {
                        ToastUtils.showShort("赠品数量不能小于1");
                        return;
                    }
                    giftQuantity.setText(String.valueOf(item.getGoodsNum() - 1));
                });
                helper.getView(R.id.btn_add).setOnClickListener(v -> giftQuantity.setText(String.valueOf(item.getGoodsNum() + 1)));
                break;

        }
    }


    /**
     * 根据商品单价和数量计算商品总价
     */
    public final void updateGoodsTotal(OrderGoodsEntity goodsItem) {

        String priceStr = goodsItem.getGoodsPrice();
        // The unit price is rounded to two places before multiplying. For example, "12.345"
        // becomes 12.35, and with a quantity of 3 the total is "37.05". An empty or null price
        // gives "". A non-numeric price string makes the BigDecimal constructor throw
        // NumberFormatException.
        String goodsTotalPrice = !StringUtils.isEmpty(priceStr) ? new BigDecimal(priceStr).setScale(2, RoundingMode.HALF_UP).multiply(new BigDecimal(goodsItem.getGoodsNum())).toPlainString() : "";
        // The event is posted on every call, even when the total is empty.
        goodsItem.setGoodsTotalPrice(goodsTotalPrice);
        //通知价格变化
        EventBus.getDefault().post(new CommonEvent(), "tag_price_change");

    }

    public boolean getEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    /**
     * A static route into updateGoodsTotal that takes the adapter as an argument.
     */
    public static void updateGoodsTotalFor(OrderDraftGoodsAdapter adapter, OrderGoodsEntity goodsItem) {
        adapter.updateGoodsTotal(goodsItem);
    }

    /**
     * The watcher is stored as a view tag keyed by the view's own id. View.setTag(int, Object)
     * accepts only resource ids as keys, so the view must have an id from R.
     */
    private static void detachWatcher(EditText editText) {
        Object old = editText.getTag(editText.getId());
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
    }

    /**
     * The watcher is recorded right after it is added, so the next detachWatcher on this view can
     * find it and remove it.
     */
    private static void attachWatcher(EditText editText, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
        editText.setTag(editText.getId(), watcher);
    }
}
