/*
 * Holds the static notifiers that TextChangeListener's default callbacks call. Each one takes the
 * listener plus the watcher's arguments, and each body is empty.
 */
package app.contract;

import android.text.Editable;

public final class TextWatcherHelper {
    public static void notifyTextChanged(TextChangeListener l, CharSequence s, int start, int before, int count) {
    }

    public static void notifyBeforeTextChanged(TextChangeListener l, CharSequence s, int start, int count, int after) {
    }

    public static void notifyAfterTextChanged(TextChangeListener l, Editable s) {
    }
}
