/*
 * Binds one product row of a report detail with its name, target count, actual count, target
 * price, actual price and total. Price and total strings are cut to whole numbers for display. The
 * actual price and count fields are EditTexts, enabled only when the adapter's editable flag is
 * set. Each field gets a PriceWatcher or CountWatcher that also holds the other field, the holder
 * and the bound item.
 */
package com.albelio.cloudmp.ui.report.adapter;

import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.ReportDataDetailBean;

import app.report.edit.CountWatcher;
import app.report.edit.PriceWatcher;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class ReportDataDetailAdapter extends BaseQuickAdapter<ReportDataDetailBean.CatBean, BaseViewHolder> {
    /**
     * Read only in convert, so after setEditable rows already on screen keep their old state until
     * they are bound again.
     */
    public boolean editable;

    public ReportDataDetailAdapter(@Nullable List<ReportDataDetailBean.CatBean> data) {
        super(R.layout.item_summary_detail2, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, ReportDataDetailBean.CatBean item) {
        // Old watchers are removed before any text is set, so the setText calls below do not fire
        // the previous item's watchers with this row's values.
        removeWatcher(helper, R.id.actual_price);
        removeWatcher(helper, R.id.rank_no);
        helper.setText(R.id.item_name, item.getGoodsName())
                .setText(R.id.target_amount, item.getTargetgoodsCount())
                .setText(R.id.rank_no, item.getGoodsCount())
                .setEnabled(R.id.actual_price, editable)
                .setEnabled(R.id.rank_no, editable);
        // A target price of "1299.99" shows as "1299" because ROUND_DOWN truncates toward zero;
        // "-3.5" gives "-3". A non-empty value that is not a number throws NumberFormatException
        // from the BigDecimal constructor.
        if (StringUtils.isEmpty(item.getTargetGoodsPrice())) {
            helper.setText(R.id.target_price, "");
        } else {
            helper.setText(R.id.target_price, new BigDecimal(item.getTargetGoodsPrice()).setScale(0, BigDecimal.ROUND_DOWN).toPlainString());
        }
        if (StringUtils.isEmpty(item.getGoodsPrice())) {
            helper.setText(R.id.actual_price, "");
        } else {
            helper.setText(R.id.actual_price, new BigDecimal(item.getGoodsPrice()).setScale(0, BigDecimal.ROUND_DOWN).toPlainString());
        }
        if (StringUtils.isEmpty(item.getTotalMoney())) {
            helper.setText(R.id.amount_to, "");
        } else {
            helper.setText(R.id.amount_to, new BigDecimal(item.getTotalMoney()).setScale(0, BigDecimal.ROUND_DOWN).toPlainString());
        }

        EditText actualPriceEdit = helper.getView(R.id.actual_price);
        EditText goodsNumEdit = helper.getView(R.id.rank_no);

        // Watchers from the previous bind are removed at the start of convert, so each holder
        // keeps only the watchers of the item it was last bound to.
        PriceWatcher priceWatcher = new PriceWatcher(this, goodsNumEdit, helper, item, actualPriceEdit);
        actualPriceEdit.addTextChangedListener(priceWatcher);
        actualPriceEdit.setTag(R.id.actual_price, priceWatcher);
        CountWatcher countWatcher = new CountWatcher(this, actualPriceEdit, helper, item, goodsNumEdit);
        goodsNumEdit.addTextChangedListener(countWatcher);
        goodsNumEdit.setTag(R.id.actual_price, countWatcher);
        // With the holder kept out of recycling, its EditTexts are not reused for another position
        // while the user may still be typing.
        helper.setIsRecyclable(false);
        // The bound item is tagged on the holder so it can be found from the holder alone.
        helper.setTag(R.id.recycler_view, item);
    }


    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Both EditTexts store their watcher under the same R.id.actual_price key, so this one helper
     * works for either; if no watcher is stored it does nothing.
     */
    private static void removeWatcher(BaseViewHolder helper, int viewId) {
        EditText edit = helper.getView(viewId);
        Object old = edit.getTag(R.id.actual_price);
        if (old instanceof TextWatcher) {
            edit.removeTextChangedListener((TextWatcher) old);
        }
    }
}
