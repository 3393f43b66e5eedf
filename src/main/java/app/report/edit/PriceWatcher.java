/*
 * Works like the count-side watcher, but for the price field: each price edit multiplies the
 * current price and count text as BigDecimal, shows the product in the row's amount_to view and
 * saves it on the row's CatBean as total money. A blank price or a blank count clears both the
 * view and the bean's total. The typed price is then saved on the bean in every case, after the
 * total is settled.
 */
package app.report.edit;

import android.text.Editable;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.ReportDataDetailBean;
import com.albelio.cloudmp.ui.report.adapter.ReportDataDetailAdapter;

import app.contract.TextWatcherHelper;
import app.contract.TextChangeListener;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;

public class PriceWatcher implements TextChangeListener {
    public final BaseViewHolder holder;
    public final ReportDataDetailBean.CatBean bean;
    public final EditText priceEdit;

    public final EditText countEdit;
    public final ReportDataDetailAdapter adapter;

    public PriceWatcher(ReportDataDetailAdapter adapter, EditText countEdit, BaseViewHolder holder, ReportDataDetailBean.CatBean bean, EditText priceEdit) {
        this.adapter = adapter;
        this.countEdit = countEdit;
        this.holder = holder;
        this.bean = bean;
        this.priceEdit = priceEdit;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The empty check runs first so that a cleared field blanks the total instead of reaching
        // BigDecimal.
        if (StringUtils.isEmpty(editable) || StringUtils.isEmpty(countEdit.getText().toString())) {
            holder.setText(R.id.amount_to, "");
            bean.setTotalMoney("");
        } else {
            // Both fields are parsed as BigDecimal, so "12.5" times "4" gives "50.0" with no float
            // rounding; text like "." that cannot be parsed clears the total instead.
            try {
                // The product keeps the combined decimal places of both inputs, so "0.10" times
                // "3" gives "0.30".
                BigDecimal priceBD = new BigDecimal(priceEdit.getText().toString());
                BigDecimal countBD = new BigDecimal(countEdit.getText().toString());
                String money = priceBD.multiply(countBD).toPlainString();
                holder.setText(R.id.amount_to, money);
                bean.setTotalMoney(money);
            } catch (NumberFormatException e) {
                holder.setText(R.id.amount_to, "");
                bean.setTotalMoney("");
            }
        }
        // The raw text is stored even when it did not parse, for instance a lone ".".
        bean.setGoodsPrice(editable.toString());
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        TextWatcherHelper.notifyBeforeTextChanged(this, charSequence, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        TextWatcherHelper.notifyTextChanged(this, charSequence, start, before, count);
    }
}
