/*
 * Supplies a TextWatcher whose three callbacks, by default, pass the listener and their own
 * arguments to the matching static notifier in TextWatcherHelper. Implementers therefore override
 * only the callbacks they need.
 */
package app.contract;

import android.text.Editable;
import android.text.TextWatcher;

public interface TextChangeListener extends TextWatcher {
    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
        TextWatcherHelper.notifyBeforeTextChanged(this, s, start, count, after);
    }

    @Override
    default void onTextChanged(CharSequence s, int start, int before, int count) {
        TextWatcherHelper.notifyTextChanged(this, s, start, before, count);
    }

    @Override
    default void afterTextChanged(Editable s) {
        TextWatcherHelper.notifyAfterTextChanged(this, s);
    }
}
