/*
 * Binds the rows of an order-creation list, where each ClueOrderCreateBean picks one of three row
 * types: a type-2 title row, and type-0 and type-1 goods rows that show image, name, code, note
 * and quantity. The mode string given to the constructor decides the goods row layouts. It also
 * decides whether quantity is an editable field or fixed text. Editable fields get TextWatchers
 * that are given this adapter and the holder, and the private attach/detach pair records them per
 * EditText in boundWatchers. Loss of focus on a quantity or price field is reported through the
 * optional FocusLostListener.
 */
package com.albelio.cloudmp.ui.order.adapter;

import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.bumptech.glide.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.ClueOrderCreateBean;

import app.order.watcher.ClueOrderNoteWatcher;
import app.order.watcher.ClueOrderNumWatcher;
import app.order.watcher.ClueOrderPriceWatcher;
import app.order.watcher.ClueOrderQuantityWatcher;
import app.order.watcher.ClueOrderRemarkWatcher;
import app.image.ImageLoader;
import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

public class ClueOrderCreateAdapter extends BaseMultiItemQuickAdapter<ClueOrderCreateBean, BaseViewHolder> {

    /**
     * Optional callback for when a quantity or price field of a goods row loses focus. The focus
     * lambdas read this field at the moment focus is lost, so setting it after rows are bound
     * still takes effect.
     */
    public FocusLostListener listener;
    /**
     * Read again on every bind. Changing it later switches the quantity field between editable and
     * fixed text, but not the row layouts, which were registered in the constructor.
     */
    public String mode;
    /**
     * Holds, for each EditText, the watcher last added through attachWatcher, so at most one
     * watcher per field is recorded. Weak keys let an entry go once its view is garbage-collected.
     */
    private final Map<EditText, TextWatcher> boundWatchers = new WeakHashMap<>();

    public ClueOrderCreateAdapter(@Nullable List<ClueOrderCreateBean> data, String mode) {
        super(data);
        this.mode = mode;
        // With mode "1", goods rows of types 0 and 1 use a different pair of layouts than with any
        // other mode, null included. The title row type 2 uses one layout in every mode.
        addItemType(0, "1".equals(mode) ? 2131493239 : 2131493238);
        addItemType(1, "1".equals(mode) ? 2131493237 : 2131493236);
        addItemType(2, 2131493240);
    }

    @Override
    public void convert(BaseViewHolder helper, ClueOrderCreateBean item) {
        // Dispatches on the item type; a type other than 0, 1 or 2 binds nothing.
        switch (item.getItemType()) {
            case 2:
                helper.setText(R.id.title, item.getTypeName());
                TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{R.id.title});
                break;
            case 0:
                // The last goods row gets a different background drawable than the rows above it.
                helper.setBackgroundRes(2131296374, !item.isLastItem() ? 2131230937 : 2131230940);
                ImageLoader.load(mContext, item.getImageUrl(), helper.getView(com.tencent.wwapi.R.id.icon));
                // The price stays empty when there is no goods entity or no price, or when the
                // price is empty or exactly "0.0". A price such as "0" or "0.00" is still shown.
                String price = "";
                if (item.getAddGoodsEntity() != null && item.getAddGoodsEntity().getGoodsPrice() != null) {
                    price = item.getAddGoodsEntity().getGoodsPrice();
                    if (StringUtils.isEmpty(price) || "0.0".equals(price)) {
                        price = "";
                    }
                }
                // The price field's recorded watcher is removed before its text is set below, so
                // that setText is not reported to a watcher bound for an earlier item. A new
                // watcher is attached further down.
                detachWatcher(helper.getView(2131296689));
                // requireNonNull throws NullPointerException when a type-0 item has no goods
                // entity.
                helper.setText(R.id.title, Objects.requireNonNull(item.getAddGoodsEntity()).getGoodsName())
                        .setText(2131297986, item.getAddGoodsEntity().getGoodsCode())
                        .setText(2131296689, price)
                        .setText(2131296679, item.getAddGoodsEntity().getGoodsNote())
                        .addOnClickListener(2131297159, 2131296593);
                // Rows are recycled, so the watcher from an earlier bind is removed before a new
                // one is added.
                if ("1".equals(mode)) {
                    EditText etNum = helper.getView(2131297098);
                    // The text is set after the earlier watcher is removed and before the new one
                    // is added.
                    detachWatcher(etNum);
                    etNum.setText(String.valueOf(item.getAddGoodsEntity().getGoodsNum()));
                    // Added through attachWatcher so that the next bind of this recycled row can
                    // find it and remove it.
                    attachWatcher(etNum, new ClueOrderNumWatcher(this, helper, etNum));
                    // setOnFocusChangeListener replaces any earlier focus listener, so rebinding
                    // does not pile these up.
                    etNum.setOnFocusChangeListener((v, hasFocus) -> {
                        if (!hasFocus) {
                            if (listener != null) {
                                listener.onFocusLost();
                            }
                        }
                    });
                } else {
                    // In other modes quantity is plain text: "数量" (quantity) followed by the
                    // number, e.g. a goodsNum of 3 shows "数量3".
                    helper.setText(2131297098, "数量" + item.getAddGoodsEntity().getGoodsNum());
                }
                EditText etPrice = helper.getView(2131296689);
                attachWatcher(etPrice, new ClueOrderPriceWatcher(this, etPrice, helper));
                // The filter array is replaced on each bind. Returning "" rejects the typed text,
                // and returning null keeps it as typed.
                etPrice.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
                    // With only "0" in the field, anything but a point is rejected, so "0" can
                    // become "0." but never "05". Deleting the "0" still works, because its empty
                    // source gives the same empty result.
                    if (dest.toString().length() == 1 && "0".equals(dest.toString()) && !".".equals(source.toString())) {
                        return "";
                    }
                    // A point typed into the empty field becomes "0.", so the price never starts
                    // with a bare point.
                    if (".".equals(source.toString()) && dest.toString().length() == 0) {
                        return "0.";
                    }
                    // Once the point and two digits exist, e.g. "12.34", the tail ".34" has length
                    // 3 and any further input after the point is rejected; digits before the point
                    // can still be typed.
                    if (dest.toString().contains(".")) {
                        int index = dest.toString().indexOf(".");
                        int mlength = dest.toString().substring(index).length();
                        if (mlength == 3 && dstart > index) {
                            return "";
                        }
                    }
                    return null;
                }});
                // Reports loss of focus the same way as the quantity field does.
                etPrice.setOnFocusChangeListener((v, hasFocus) -> {
                    if (!hasFocus) {
                        if (listener != null) {
                            listener.onFocusLost();
                        }
                    }
                });

                EditText etRemark = helper.getView(2131296679);
                etRemark.addTextChangedListener(new ClueOrderNoteWatcher(this, helper));
                // Text sizes are set in code after binding: 16 for the row's main texts and 14 for
                // two further views.
                TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{R.id.title, 2131297986, 2131296679,
                        2131297098, 2131297159, 2131296593});
                TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{2131298010, 2131298015});
                break;
            case 1:
                // Binds image, background and texts as type 0 does, but without a price field. In
                // mode "1" its quantity field gets a ClueOrderQuantityWatcher instead of a
                // ClueOrderNumWatcher.
                helper.setBackgroundRes(2131296374, !item.isLastItem() ? 2131230937 : 2131230940);
                ImageLoader.load(mContext, item.getImageUrl(), helper.getView(com.tencent.wwapi.R.id.icon));
                helper.setText(R.id.title, item.getAddGoodsEntity().getGoodsName())
                        .setText(2131297986, item.getAddGoodsEntity().getGoodsCode())
                        .setText(2131296679, item.getAddGoodsEntity().getGoodsNote())
                        .addOnClickListener(2131296593, 2131297159);
                if ("1".equals(mode)) {
                    EditText etRemarkPart = helper.getView(2131297098);
                    // Uses the same detach, set, attach order as the type-0 quantity field.
                    detachWatcher(etRemarkPart);
                    etRemarkPart.setText(String.valueOf(item.getAddGoodsEntity().getGoodsNum()));
                    attachWatcher(etRemarkPart, new ClueOrderQuantityWatcher(this, helper, etRemarkPart));
                    etRemarkPart.setOnFocusChangeListener((v, hasFocus) -> {
                        if (!hasFocus) {
                            if (listener != null) {
                                listener.onFocusLost();
                            }
                        }
                    });
                } else {
                    helper.setText(2131297098, "数量" + item.getAddGoodsEntity().getGoodsNum());
                }
                EditText etRemarkRemark = helper.getView(2131296679);
                etRemarkRemark.addTextChangedListener(new ClueOrderRemarkWatcher(this, helper));
                TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{R.id.title, 2131297986, 2131296679,
                        2131297098, 2131297155, 2131296593, 2131297159});
                TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{2131298010});
                break;
        }
    }

    /**
     * Removes only the watcher recorded in boundWatchers. Listeners added with
     * addTextChangedListener directly stay on the field.
     */
    private void detachWatcher(EditText editText) {
        TextWatcher old = boundWatchers.remove(editText);
        if (old != null) {
            editText.removeTextChangedListener(old);
        }
    }

    /**
     * Detaching first keeps at most one recorded watcher per field, even when called twice with no
     * detach in between.
     */
    private void attachWatcher(EditText editText, TextWatcher watcher) {
        detachWatcher(editText);
        boundWatchers.put(editText, watcher);
        editText.addTextChangedListener(watcher);
    }

    /**
     * Static route from a holder to its item; it only forwards to getItemFromHolder.
     */
    public static ClueOrderCreateBean getItemOf(ClueOrderCreateAdapter adapter, BaseViewHolder holder) {
        return adapter.getItemFromHolder(holder);
    }

    public final ClueOrderCreateBean getItemFromHolder(BaseViewHolder holder) {
        // Layout positions count header views, so the headers are subtracted to get the data
        // index. For example, layout position 3 with one header gives item 2.
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        return getItem(position);
    }

    /**
     * Implemented by the host to learn that a quantity or price field lost focus.
     */
    public interface FocusLostListener{
        void onFocusLost();
    }

    /**
     * Has the same effect as assigning the public listener field; null stops the reports.
     */
    public void setListener(FocusLostListener listener) {
        this.listener = listener;
    }
}
