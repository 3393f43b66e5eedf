/*
 * Copies an edit field's text into the adapter item bound to the holder's row after each change,
 * setting the value and the value id to the same string.
 */
package app.clue.adapter.callback;

import android.text.Editable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.ui.clue.adapter.ClueAddAdapter;

import app.contract.TextChangeListener;
import app.contract.TextWatcherHelper;
import com.blankj.utilcode.util.StringUtils;

import java.util.Objects;

public class ItemEditWatcher implements TextChangeListener {

    public final ClueAddAdapter adapter;
    public final BaseViewHolder holder;

    public ItemEditWatcher(ClueAddAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Null or empty text clears both the value and the id to "".
        if (!StringUtils.isEmpty(s)) {
            // The row is read from the holder on every change, so a recycled holder writes to the
            // item it shows now; requireNonNull throws if no item is there.
            Objects.requireNonNull(adapter.getItem(holder.getLayoutPosition())).setFieldValue(s.toString());
            Objects.requireNonNull(adapter.getItem(holder.getLayoutPosition())).setFieldValueId(s.toString());
        } else {
            Objects.requireNonNull(adapter.getItem(holder.getLayoutPosition())).setFieldValue("");
            Objects.requireNonNull(adapter.getItem(holder.getLayoutPosition())).setFieldValueId("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Other callbacks only pass through the shared helper.
        TextWatcherHelper.notifyBeforeTextChanged(this, s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextWatcherHelper.notifyTextChanged(this, s, start, before, count);
    }

}
