/*
 * Mirrors a goods row's remark field into that row's goods entity as the user types, within the
 * clue order creation list.
 */
package app.order.watcher;

import android.text.Editable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.OrderGoodsEntity;
import com.albelio.cloudmp.ui.order.adapter.ClueOrderCreateAdapter;

import app.contract.TextChangeListener;
import com.blankj.utilcode.util.StringUtils;

import java.util.Objects;

public class ClueOrderRemarkWatcher implements TextChangeListener {
    public final ClueOrderCreateAdapter adapter;
    public final BaseViewHolder helper;

    public ClueOrderRemarkWatcher(ClueOrderCreateAdapter adapter, BaseViewHolder helper) {
        this.adapter = adapter;
        this.helper = helper;
    }

    /**
     * Runs after each edit and finds the item afresh from the adapter and holder; a null item
     * makes requireNonNull throw.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Copies the remark into this row's goods entity, storing "" when StringUtils.isEmpty(s) holds.
        OrderGoodsEntity item = Objects.requireNonNull(ClueOrderCreateAdapter.getItemOf(adapter, helper)).getAddGoodsEntity();
        String remark = "";
        if (!StringUtils.isEmpty(s)) {
            remark = s.toString();
        }
        // The remark is written to goodsNote, the same field the note watcher writes.
        item.setGoodsNote(remark);
    }
}
