/*
 * Renders an order's product form as a list of rows; each bean's item type picks one of the
 * layouts registered in the constructor and one branch of convert. Text and number rows get an
 * EditText that bindEditText sets up with an input type, length filters and, for decimals,
 * decimalInputFilter, plus a new ProductInfoWatcher on each bind. Toggle rows write "1" or "0"
 * into the bean, and four-box rows act as a single choice stored in the bean's content. One row
 * opens a bottom selection popup whose confirm callback writes back through onConfirmClicked and
 * rebinds that row. The editable flag, set through setEditable, affects only the card-number
 * field.
 */
package com.albelio.cloudmp.ui.order.adapter;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.ProductInfoBean;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.albelio.cloudmp.widget.popup.StorageRulePopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;
import com.yalantis.ucrop.R;

import app.config.OptionLists;
import app.order.watcher.ProductInfoWatcher;
import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

public class ProductInfoAdapter extends BaseMultiItemQuickAdapter<ProductInfoBean, BaseViewHolder>
        implements BottomSelectPopupView.onConfirmClickedListener {

    /**
     * Created on the first showBottomSelectPopup call and reused after that; this adapter
     * registers itself as its confirm listener.
     */
    public BottomSelectPopupView popupView;
    /**
     * When false, a "cardNo" row that already has content is disabled; every other row ignores
     * this flag.
     */
    public boolean editable = true;

    public ProductInfoAdapter(List<ProductInfoBean> data) {
        super(data);
        // Several types share a layout (3, 4 and 5; 10, 12 and 14; 11, 13 and 15), so the switch
        // in convert, not the layout, tells them apart.
        addItemType(1, 2131493385);
        addItemType(9, 2131493399);
        addItemType(3, 2131493398);
        addItemType(4, 2131493398);
        addItemType(5, 2131493398);
        addItemType(10, 2131493400);
        addItemType(11, 2131493401);
        addItemType(12, 2131493400);
        addItemType(13, 2131493401);
        addItemType(14, 2131493400);
        addItemType(15, 2131493401);
        addItemType(2, 2131493394);
        addItemType(6, 2131493395);
        addItemType(7, 2131493396);
        addItemType(8, 2131493397);
        addItemType(16, 2131493386);
        addItemType(17, 2131493387);
        addItemType(18, 2131493388);
        addItemType(20, 2131493390);
        addItemType(19, 2131493389);
        addItemType(21, 2131493391);
        addItemType(22, 2131493392);
        addItemType(23, 2131493393);
    }

    // Rejects a leading zero and more than two decimal places
    public final InputFilter decimalInputFilter() {
        return (source, sstart, send, dest, dstart, dend) -> {
            // Looks at the whole existing text, not the insertion point. When the field holds
            // exactly "0", any input other than "." is dropped, so typing "5" leaves "0" and
            // typing "." gives "0.".
            if (dest.toString().length() == 1 && "0".equals(dest.toString()) && !".".equals(source.toString())) {
                return "";
            }
            // A dot typed into an empty field is replaced by "0.", so the value never starts with
            // a bare dot.
            if (".".equals(source.toString()) && dest.toString().length() == 0) {
                return "0.";
            }
            // The filter checks only the text already present; once "." plus two digits exist,
            // e.g. "3.14", any further input after the dot is dropped; input before it is kept.
            if (dest.toString().contains(".")) {
                int index = dest.toString().indexOf(".");
                // len counts the dot and every character after it, so a len of 3 means two
                // decimals are already present.
                int len = dest.toString().substring(index).length();
                if (len == 3 && dstart > index) {
                    return "";
                }
            }
            // Returning null tells Android to accept the source text unchanged.
            return null;
        };
    }

    public final InputFilter lengthInputFilter(int length) {
        return new InputFilter.LengthFilter(length);
    }

    public final void bindCheckListener(BaseViewHolder helper, int id, final String value, final ProductInfoBean bean){
        // Only a box turning on does anything. It stores its value and re-applies all four states
        // from the bean, which turns the other boxes off. The off events this causes are ignored,
        // so the group behaves as a single choice.
        helper.setOnCheckedChangeListener(id, (v, checked) -> {
            VdsAgent.lambdaOnCheckedChangedCompoundButton(v, checked);
            if (checked) {
                bean.setContent(value);
                bindCheckBoxes(helper, bean);
            }
        });
    }

    @Override
    public void convert(BaseViewHolder helper, final ProductInfoBean item) {

        // Sizes are applied again on every bind, whatever the row's layout.
        TextViewUtils.setTextSizeByIds(helper.itemView, 18, new int[]{
                R.id.left, R.id.edit, R.id.address, R.id.detail_address
        });
        TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{
                R.id.right
        });

        // Clicks on these child views are sent to the adapter's item-child click listener,
        // alongside any listeners set in the branches below.
        helper.addOnClickListener(R.id.edit, R.id.address, R.id.detail_address);

        switch (item.getItemType()) {
            case 1:
            case 3:
            case 4:
            case 5:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15: {
                bindEditText(helper, item);

                break;
            }
            case 2: {
                helper.setText(R.id.left, item.getLeftTitle());
                CheckBox iv = helper.getView(R.id.right);
                // Only content "1" checks the box; empty, null, "0" or any other value leaves it
                // off.
                iv.setChecked(!StringUtils.isEmpty(item.getContent()) && "1".equals(item.getContent()));
                // The listener is replaced on each bind and writes "1" or "0" back as the user
                // toggles the box.
                iv.setOnCheckedChangeListener((v, checked) -> {
                    VdsAgent.lambdaOnCheckedChangedCompoundButton(v, checked);
                    ProductInfoBean data = Objects.requireNonNull(getItem(helper.getAdapterPosition() - 1));
                    data.setContent(checked ? "1" : "0");
                });
                break;
            }
            case 6:
            case 7:
            case 8: {
                // The icon switches between two drawables depending on the item's show flag.
                helper.setImageResource(com.tencent.wwapi.R.id.icon, item.isShow() ? 2131230873 : 2131230868);
                break;
            }
            case 16:
            case 17:
            case 18: {
                String data = item.getContent();
                // For decimal content (input type 8194, number class plus decimal flag),
                // scientific notation is expanded, so "1.5E+2" shows as "150"; other types show
                // the content as stored. Non-numeric content makes BigDecimal throw
                // NumberFormatException.
                if (InputType.TYPE_NUMBER_FLAG_DECIMAL + InputType.TYPE_CLASS_NUMBER == item.getInputType()) {
                    if (StringUtils.isEmpty(data)) {
                        data = "";
                    } else {
                        data = new BigDecimal(data).toPlainString();
                    }
                }
                helper.setText(R.id.left, item.getLeftTitle())
                        .setText(R.id.right, data);
                break;
            }
            case 19:
            case 21:
            case 22:
            case 23: {
                bindCheckBoxes(helper, item);
                // Box i stores the string "i", matching the values bindCheckBoxes compares
                // against.
                bindCheckListener(helper, R.id.checkbox0, "0", item);
                bindCheckListener(helper, R.id.checkbox1, "1", item);
                bindCheckListener(helper, R.id.checkbox2, "2", item);
                bindCheckListener(helper, R.id.checkbox3, "3", item);
                // The rule popup opens from either of these two views.
                helper.getView(R.id.rul).setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    showRulePopup();
                });
                helper.getView(R.id.rulListen).setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    showRulePopup();
                });

                break;
            }
            case 20: {

                // Content "2", "3" and "5" each pick their own label; any other value, including
                // empty, null or "1", shows the first label.
                String data = "成品";
                if ("2".equals(item.getContent())) {
                    data = "等级";
                } else if ("3".equals(item.getContent())) {
                    data = "返修";
                } else if ("5".equals(item.getContent())) {
                    data = "赠品";
                }

                helper.setText(R.id.left, item.getLeftTitle())
                        .setText(R.id.right, data);

                helper.getView(R.id.right).setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    // The layout position is read at click time and handed to the popup, so the
                    // confirm callback can find this row.
                    showBottomSelectPopup(helper.getLayoutPosition());
                });

                break;
            }
            default:
                break;
        }
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public final void showRulePopup() {
        XPopup.Builder builder = new XPopup.Builder(mContext);
        // A new popup is built on every call, unlike the bottom select popup, which is kept.
        BasePopupView view = new StorageRulePopupView(mContext, 1);
        builder.asCustom(view);
        view.show();
    }

    public final void showBottomSelectPopup(int layoutPosition) {
        // The popup is built once, with the product type options and the position from the first
        // call; later calls only toggle that instance.
        if (popupView == null) {
            XPopup.Builder builder = new XPopup.Builder(mContext);
            BasePopupView view = new BottomSelectPopupView(mContext,
                    OptionLists.getProductTypeOptions(),
                    layoutPosition);
            builder.asCustom(view);
            popupView = (BottomSelectPopupView) view.show();
            popupView.setListener(this);
        } else {
            popupView.toggle();
        }
    }

    public final void bindEditText(BaseViewHolder helper, ProductInfoBean item){
        final EditText et = helper.getView(R.id.right);

        helper.setText(R.id.left, item.getLeftTitle());

        et.setHint("请输入" + item.getLeftTitle());
        // A type of zero or less falls back to text input. The filter choice below compares the
        // bean's own type, so such a row gets the 16-character limit of the last branch, not the
        // 20 of the text branch.
        if (item.getInputType() > 0) {
            et.setInputType(item.getInputType());
        } else {
            et.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        et.setImeOptions(EditorInfo.IME_ACTION_DONE);

        String temp = item.getContent();
        // The watcher from an earlier bind is kept as a tag on the view and removed before
        // setText, so text set for this item does not reach a watcher made for a previous one.
        Object oldWatcher = et.getTag(R.id.right);
        if (oldWatcher instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Length limits: text 20; decimal 19 plus the decimal filter; whole numbers 9 for the
        // "points" row and 5 otherwise; any other type 16.
        if (InputType.TYPE_CLASS_TEXT == item.getInputType()) {
            et.setFilters(new InputFilter[]{
                    lengthInputFilter(20)
            });
            et.setText(temp);
        } else if (InputType.TYPE_NUMBER_FLAG_DECIMAL + InputType.TYPE_CLASS_NUMBER == item.getInputType()) {
            et.setFilters(new InputFilter[]{
                    lengthInputFilter(19),
                    decimalInputFilter()
            });
            // This uses the same expansion as the display rows, so "2E+1" becomes "20" before it
            // is placed in the field.
            et.setText(StringUtils.isEmpty(temp) ? "" : new BigDecimal(temp).toPlainString());
        } else if (InputType.TYPE_CLASS_NUMBER == item.getInputType()) {
            if ("points".equals(item.getId())){
                et.setFilters(new InputFilter[]{
                        lengthInputFilter(9)
                });
            } else {
                et.setFilters(new InputFilter[]{
                        lengthInputFilter(5)
                });
            }
            et.setText(temp);
        } else {
            et.setFilters(new InputFilter[]{
                    lengthInputFilter(16)
            });
            et.setText(temp);
        }
        // A new watcher is added on each bind; the one from the previous bind is removed above.
        ProductInfoWatcher watcher = new ProductInfoWatcher(this, item, et, helper);
        et.addTextChangedListener(watcher);
        et.setTag(R.id.right, watcher);

        // In a read-only form, an empty card number can still be typed, while a filled one is
        // locked.
        if ("cardNo".equals(item.getId()) && !editable) {
            et.setEnabled(StringUtils.isEmpty(temp));
        } else {
            et.setEnabled(true);
        }
    }

    public final void bindCheckBoxes(BaseViewHolder helper, ProductInfoBean item){
        // Empty or null content counts as "0"; a value outside "0" to "3" leaves all four boxes
        // off.
        helper.setChecked(R.id.checkbox0, StringUtils.isEmpty(item.getContent()) || "0".equals(item.getContent()))
                .setChecked(R.id.checkbox1, "1".equals(item.getContent()))
                .setChecked(R.id.checkbox2, "2".equals(item.getContent()))
                .setChecked(R.id.checkbox3, "3".equals(item.getContent()));
    }

    @Override
    public void onConfirmClicked(String title, String desc, int layoutPosition) {
        // layoutPosition comes from the popup and includes header rows, so the header count is
        // subtracted to get the data index. The selected title replaces the content, and
        // notifyItemChanged rebinds the row, which runs the label mapping of case 20 again.
        getData().get(layoutPosition - getHeaderLayoutCount()).setContent(title);
        notifyItemChanged(layoutPosition);
    }
}
