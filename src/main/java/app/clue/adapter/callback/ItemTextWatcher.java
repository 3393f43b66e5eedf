/*
 * Keeps an adapter item in step with a text field: once each change is done, the text becomes both
 * the item's value and its value id, at the holder's current row.
 */
package app.clue.adapter.callback;

import android.text.Editable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.ui.clue.adapter.ClueAddAdapter;

import app.contract.TextChangeListener;
import app.contract.TextWatcherHelper;
import com.blankj.utilcode.util.StringUtils;

import java.util.Objects;

public class ItemTextWatcher implements TextChangeListener {

    public final ClueAddAdapter adapter;
    public final BaseViewHolder holder;

    public ItemTextWatcher(ClueAddAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty or null edit resets both strings to "" instead of keeping the previous text.
        if (!StringUtils.isEmpty(s)) {
            // The position is looked up on each call, so the watcher follows the holder if it is
            // rebound; a missing item makes requireNonNull throw.
            Objects.requireNonNull(adapter.getItem(holder.getLayoutPosition())).setFieldValue(s.toString());
            Objects.requireNonNull(adapter.getItem(holder.getLayoutPosition())).setFieldValueId(s.toString());
        } else {
            Objects.requireNonNull(adapter.getItem(holder.getLayoutPosition())).setFieldValue("");
            Objects.requireNonNull(adapter.getItem(holder.getLayoutPosition())).setFieldValueId("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only afterTextChanged touches the item; this call just delegates.
        TextWatcherHelper.notifyBeforeTextChanged(this, s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextWatcherHelper.notifyTextChanged(this, s, start, before, count);
    }

}
