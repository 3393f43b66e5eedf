/*
 * Recomputes a row's total money whenever its count field changes, multiplying the row's price and
 * count text as BigDecimal values and writing the result both to the row's amount_to view and to
 * the row's CatBean. A blank count or a blank price clears the total rather than showing a partial
 * figure. The typed count is saved on the bean after the total, whichever branch ran.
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

public class CountWatcher implements TextChangeListener {
    public final BaseViewHolder holder;
    public final ReportDataDetailBean.CatBean bean;
    public final EditText countEdit;

    public final EditText priceEdit;
    public final ReportDataDetailAdapter adapter;

    public CountWatcher(ReportDataDetailAdapter adapter, EditText priceEdit, BaseViewHolder holder, ReportDataDetailBean.CatBean bean, EditText countEdit) {
        this.adapter = adapter;
        this.priceEdit = priceEdit;
        this.holder = holder;
        this.bean = bean;
        this.countEdit = countEdit;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Both fields are checked before parsing so BigDecimal never receives an empty string;
        // either side blank means no total.
        if (StringUtils.isEmpty(editable) || StringUtils.isEmpty(priceEdit.getText().toString())) {
            holder.setText(R.id.amount_to, "");
            bean.setTotalMoney("");
        } else {
            try {
                BigDecimal priceBD = new BigDecimal(priceEdit.getText().toString());
                BigDecimal countBD = new BigDecimal(countEdit.getText().toString());
                // toPlainString keeps the decimal places of the inputs and never shows exponent
                // notation, so "2.50" times "3" reads "7.50" and "1E3" times "2" reads "2000".
                String money = priceBD.multiply(countBD).toPlainString();
                holder.setText(R.id.amount_to, money);
                bean.setTotalMoney(money);
            } catch (NumberFormatException e) {
                // A price such as "." that cannot be parsed clears the total instead.
                holder.setText(R.id.amount_to, "");
                bean.setTotalMoney("");
            }
        }
        // This runs on every change, so the bean keeps the typed count even when the total was
        // cleared.
        bean.setGoodsCount(editable.toString());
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
