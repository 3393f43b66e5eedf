/*
 * Keeps a clue order row's quantity and line total in step with its quantity field. Each non-empty
 * edit stores the parsed number and, when a price is set, recomputes the total from the stored
 * price and quantity.
 */
package app.order.watcher;

import android.text.Editable;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.OrderGoodsEntity;
import com.albelio.cloudmp.ui.order.adapter.ClueOrderCreateAdapter;

import app.contract.TextChangeListener;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

public class ClueOrderNumWatcher implements TextChangeListener {
    public final ClueOrderCreateAdapter adapter;
    public final BaseViewHolder helper;
    public final EditText etGoodsNum;

    public ClueOrderNumWatcher(ClueOrderCreateAdapter adapter, BaseViewHolder helper, EditText etGoodsNum) {
        this.adapter = adapter;
        this.helper = helper;
        this.etGoodsNum = etGoodsNum;
    }

    @Override
    public void afterTextChanged(Editable s) {
        OrderGoodsEntity item = Objects.requireNonNull(ClueOrderCreateAdapter.getItemOf(adapter, helper)).getAddGoodsEntity();
        if (!StringUtils.isEmpty(s)) {
            // The whole text is parsed as an int; text that is not a plain integer makes parseInt
            // throw NumberFormatException before anything is stored.
            int num = Integer.parseInt(s.toString());
            item.setGoodsNum(num);
            if (!StringUtils.isEmpty(item.getGoodsPrice())) {
                // The stored price is rounded half-up to two places before multiplying, so a price
                // "3.456" with quantity 2 gives the total "6.92".
                BigDecimal price = new BigDecimal(item.getGoodsPrice())
                        .setScale(2, RoundingMode.HALF_UP);
                String sum = price.multiply(new BigDecimal(item.getGoodsNum())).toPlainString();
                item.setGoodsTotalPrice(sum);
            }
        } else {
            // When StringUtils.isEmpty(s) holds, the field is reset to "1". That fires this watcher again with a
            // valid quantity.
            etGoodsNum.setText("1");
        }
    }
}
