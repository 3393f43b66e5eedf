/*
 * Binds each row of the order quick-create form to an OrderQuickBean, choosing what to bind by the
 * bean's item type in convert. The bean list holds the form's state. Text rows write edits back
 * through watchers that receive this adapter and the bean, and other fields write back when they
 * lose focus. Editable rows keep their current TextWatcher in the view tag, so a recycled view can
 * drop it before it is bound to another row. Price and customer-phone changes are posted on the
 * default EventBus under string tags, and this class registers no layouts for its item types
 * itself.
 */
package com.albelio.cloudmp.ui.order.adapter;

import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.CommonEvent;
import com.albelio.cloudmp.bean.OrderQuickBean;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.blankj.utilcode.util.RegexUtils;
import app.order.watcher.OrderQuickNameWatcher;
import app.order.watcher.OrderQuickPriceWatcher;
import app.order.watcher.OrderQuickValueWatcher;
import app.image.ImageLoader;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;

import org.simple.eventbus.EventBus;

public class OrderQuickCreateAdapter extends BaseMultiItemQuickAdapter<OrderQuickBean, BaseViewHolder> {


    /**
     * Set from outside. When it is non-null at bind time, it is handed to each photo-grid row so
     * the grid's callbacks reach the owner. When it is null, the grid keeps whatever delegate it
     * already had.
     */
    public BGASortableNinePhotoLayout.Delegate delegate;

    // valueId: "0" = yes, "1" = no
    public final void setToggleState(TextView tvYes, TextView tvNo, OrderQuickBean item, boolean isYes) {
        // Both views are restyled on every call, so exactly one side shows the selected
        // white-on-toggle_yes look. Rewriting valueId is how the choice reaches the bean.
        tvYes.setTextColor(ContextCompat.getColor(mContext, isYes ? R.color.white : R.color.BN1));
        tvYes.setBackgroundResource(isYes ? R.drawable.toggle_yes : R.drawable.tv_bg_normal);
        tvNo.setTextColor(ContextCompat.getColor(mContext, isYes ? R.color.BN1 : R.color.white));
        tvNo.setBackgroundResource(isYes ? R.drawable.tv_bg_normal : R.drawable.toggle_yes);
        item.setValueId(isYes ? "0" : "1");
    }

    /**
     * Shared by most field rows. The required marker follows the bean's isMust flag on every bind,
     * so a recycled row never keeps the previous row's marker.
     */
    public final void bindTitle(BaseViewHolder helper, OrderQuickBean item) {
        helper.setText(R.id.order_quick_tv_title, item.getTitleName())
                .setVisible(R.id.order_quick_create_tv_title_must, item.isMust());
    }

    @Override
    public void convert(BaseViewHolder helper, OrderQuickBean item) {
        // A type not listed here, such as 1, binds nothing and leaves the recycled view as it was.
        // Type 0 sets only the title text, without the required marker.
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.order_quick_tv_title, item.getTitleName());
                break;
            // The value is chosen elsewhere. The tap goes to the adapter's child-click listener,
            // and the row only shows the bean's current valueName.
            case 2:
                bindTitle(helper, item);
                helper.setText(R.id.order_quick_tv_value, item.getValueName())
                        .addOnClickListener(R.id.order_quick_tv_value);
                break;
            case 3:
            case 4:
                bindTitle(helper, item);
                EditText etName = helper.getView(R.id.order_quick_et_name);
                // The old watcher must be removed before setText. Otherwise, setting the recycled
                // field's text would fire the previous row's watcher and write this value into
                // another bean.
                if (etName.getTag() instanceof TextWatcher) {
                    etName.removeTextChangedListener((TextWatcher) etName.getTag());
                }
                etName.setText(item.getValueName());
                // A new watcher on each bind ties later edits to the current bean. It is stored in
                // the tag so the next bind can remove it.
                TextWatcher nameWatcher = new OrderQuickNameWatcher(this, item);
                etName.addTextChangedListener(nameWatcher);
                etName.setTag(nameWatcher);
                break;
            case 5:
                bindTitle(helper, item);
                TextView tvYes = helper.getView(R.id.order_quick_toggle_yes);
                TextView tvNo = helper.getView(R.id.order_quick_toggle_no);
                // The click listeners are replaced on every bind and capture the current views and
                // bean, so a recycled toggle writes only to the row it now shows.
                tvYes.setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    setToggleState(tvYes, tvNo, item, true);
                });
                tvNo.setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    setToggleState(tvYes, tvNo, item, false);
                });
                //默认选择否
                setToggleState(tvYes, tvNo, item, "0".equals(item.getValueId()));
                break;
            case 6:
                bindTitle(helper, item);
                // The auto-fill tap is handled by the owner through the child-click listener. The
                // value field is bound the same way as the name rows, with its own watcher kept in
                // the tag.
                helper.addOnClickListener(R.id.order_quick_tv_auto_fill);
                EditText etValue = helper.getView(R.id.order_quick_et_value);

                if (etValue.getTag() instanceof TextWatcher) {
                    etValue.removeTextChangedListener((TextWatcher) etValue.getTag());
                }
                etValue.setText(item.getValueName());
                TextWatcher valueWatcher = new OrderQuickValueWatcher(this, item);
                etValue.addTextChangedListener(valueWatcher);
                etValue.setTag(valueWatcher);
                // Runs when focus leaves the field. Only text that fully matches a mobile-number
                // pattern is posted, as a plain string under tag_customer_phone. Partial or other
                // text posts nothing, and the bean itself is updated by the watcher, not here.
                etValue.setOnFocusChangeListener((v, hasFocus) -> {
                    if (!hasFocus)
                    {
                        if (RegexUtils.isMobileExact(etValue.getText().toString())) {
                            EventBus.getDefault().post(etValue.getText().toString(), "tag_customer_phone");
                        }
                    }
                });

                break;
            case 7:
                // Fills the product line's category, model, price and note from its goods entity.
                // The two click targets are routed to the owner's child-click listener.
                helper.setText(R.id.order_quick_product_tv_category_value, item.getOrderGoodsEntity().getGoodsCategory())
                        .setText(R.id.order_quick_product_tv_model_value, item.getOrderGoodsEntity().getGoodsModel())
                        .setText(R.id.order_quick_product_et_price_value, item.getOrderGoodsEntity().getGoodsPrice())
                        .setText(R.id.order_quick_product_et_mark_value, item.getOrderGoodsEntity().getGoodsNote())
                        .addOnClickListener(2131297672, 2131297679);


                EditText etPrice7 = helper.getView(R.id.order_quick_product_et_price_value);
                // The watcher from the previous bind is kept in the tag and removed before the
                // new one is added, so a recycled price field holds only one.
                if (etPrice7.getTag() instanceof TextWatcher) {
                    etPrice7.removeTextChangedListener((TextWatcher) etPrice7.getTag());
                }
                TextWatcher priceWatcher7 = new OrderQuickPriceWatcher(this, etPrice7);
                etPrice7.addTextChangedListener(priceWatcher7);
                etPrice7.setTag(priceWatcher7);
                // Returning "" rejects the typed text, null accepts it, and any other string
                // replaces it. Example: with the field holding "0", typing "5" is rejected so no
                // leading zero forms, while "." passes to give "0.". A "." typed into an empty
                // field becomes "0.".
                InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
                    if (dest.toString().length() == 1 && "0".equals(dest.toString()) && !".".equals(source.toString())) {
                        return "";
                    }
                    if (".".equals(source.toString()) && dest.toString().length() == 0) {
                        return "0.";
                    }
                    // When two decimals already follow the dot (substring ".xx" has length 3),
                    // further input after the dot is dropped, which caps the scale at 2.
                    if (dest.toString().contains(".")) {
                        int index = dest.toString().indexOf(".");
                        String temp = dest.toString().substring(index);
                        // Example: dest "12.34" gives index 2 and temp ".34". Input at dstart 3 or
                        // later is refused, while input before the dot (dstart ≤ 2) is still
                        // allowed.
                        if (temp.length() == 3 && dstart > index) {
                            return "";
                        }
                    }
                    return null;
                };
                etPrice7.setFilters(new InputFilter[]{inputFilter});
                // The price reaches the entity only when focus leaves the field. Non-empty text is
                // rounded half-up to two places and multiplied by the goods count; for example,
                // "12.345" with a count of 3 gives a price of 12.35 and a total of 37.05. Empty
                // text clears both values, and tag_price_change is posted in either case.
                etPrice7.setOnFocusChangeListener((view, hasFocus) -> {
                    if (!hasFocus)
                    {
                        String priceTmp=etPrice7.getText().toString();
                        if(!StringUtils.isEmpty(priceTmp)){
                            BigDecimal goodsPrice = new BigDecimal(priceTmp).setScale(2, RoundingMode.HALF_UP);
                            item.getOrderGoodsEntity().setGoodsPrice(goodsPrice.toPlainString());
                            BigDecimal totalPrice = goodsPrice.multiply(new BigDecimal(item.getOrderGoodsEntity().getGoodsNum()));
                            item.getOrderGoodsEntity().setGoodsTotalPrice(totalPrice.toPlainString());
                        }else{
                            item.getOrderGoodsEntity().setGoodsPrice("");
                            item.getOrderGoodsEntity().setGoodsTotalPrice("");
                        }

                        EventBus.getDefault().post(new CommonEvent(), "tag_price_change");
                    }
                });

                EditText etMark7 = helper.getView(R.id.order_quick_product_et_mark_value);
                // The note is written back only on focus loss. Text in a field that has not yet
                // lost focus is not on the entity.
                etMark7.setOnFocusChangeListener((v, hasFocus) -> {
                    if (!hasFocus)
                    {
                        item.getOrderGoodsEntity().setGoodsNote(etMark7.getText().toString());
                    }
                });
                break;
            // A product line showing model and note only. Add and delete taps go to the owner's
            // child-click listener, and the note is saved on focus loss as in type 7.
            case 8:
                helper.setText(R.id.order_quick_product_tv_model_value, item.getOrderGoodsEntity().getGoodsModel())
                        .setText(R.id.order_quick_product_et_mark_value, item.getOrderGoodsEntity().getGoodsNote())
                        .addOnClickListener(R.id.order_quick_product_tv_add, R.id.order_quick_product_tv_del);

                EditText etMark8 = helper.getView(R.id.order_quick_product_et_mark_value);
                etMark8.setOnFocusChangeListener((v, hasFocus) -> {
                    if (!hasFocus)
                    {
                        item.getOrderGoodsEntity().setGoodsNote(etMark8.getText().toString());
                    }
                });
                break;
            case 9:
                // For this row, valueId carries the item count and valueName the amount. Each
                // falls back to "0" when empty, so a fresh form shows zero items and a zero
                // amount.
                String productNum = "0";
                String productAmount = "0";
                if (!StringUtils.isEmpty(item.getValueId())) {
                    productNum = item.getValueId();
                }
                if (!StringUtils.isEmpty(item.getValueName())) {
                    productAmount = item.getValueName();
                }
                helper.setText(R.id.order_quick_product_tv_num, "共计" + productNum + "件  |  合计")
                        .setText(R.id.order_quick_product_tv_amount, productAmount);
                break;
            case 10:
                // An empty valueName means there is no image: the delete icon is hidden and the
                // car_num placeholder is shown. Otherwise valueName is passed to the image loader
                // with the two default drawables.
                helper.addOnClickListener(R.id.order_quick_iv_car_num_del, R.id.order_quick_iv_car_num_value)
                        .setVisible(R.id.order_quick_iv_car_num_del, !StringUtils.isEmpty(item.getValueName()));
                if (!StringUtils.isEmpty(item.getValueName()))
                    ImageLoader.loadImage(mContext, item.getValueName(),R.drawable.icon_default, R.drawable.icon_default_big, (ImageView) helper.getView(R.id.order_quick_iv_car_num_value));
                else
                    helper.setImageResource(R.id.order_quick_iv_car_num_value, R.drawable.order_quick_car_num);
                break;
            case 11:
                bindTitle(helper, item);
                helper.setText(R.id.order_quick_tv_value, item.getValueName());
                break;
            case 12:
                // The grid's tag holds this row's layout position, so code that only has the grid
                // view can find the row.
                BGASortableNinePhotoLayout snplCreate = helper.getView(R.id.order_quick_snpl_create);
                snplCreate.setTag(helper.getLayoutPosition());
                if (delegate != null) {
                    snplCreate.setDelegate(delegate);
                }

                // valueName holds comma-separated image paths. The length check matters because a
                // value of only commas, such as ",", splits to an empty array and is ignored.
                if (!StringUtils.isEmpty(item.getValueName())) {
                    String[] imagePaths = item.getValueName().split(",");
                    if (imagePaths.length > 0) {
                        snplCreate.setData(new ArrayList<>(Arrays.asList(imagePaths)));
                    }
                }
                break;
            case 13:
                // Loads valueName into the same image view id as type 10, but with no empty check
                // and no delete control.
                ImageLoader.loadImage(mContext, item.getValueName(),R.drawable.icon_default, R.drawable.icon_default_big, (ImageView)helper.getView(R.id.order_quick_iv_car_num_value));
                break;
        }
    }

    /**
     * Passes a null list, so the adapter starts with no items until data is supplied through the
     * base adapter.
     */
    protected OrderQuickCreateAdapter() {
        super(null);
    }
}
