/*
 * Holds a static hook that takes a validation listener and a reason and has no effect.
 */
package app.clue.adapter.callback;

import com.albelio.cloudmp.ui.clue.adapter.ClueAddAdapter;

public final class ClueAddAdapterHelper {

    public static void bindHint(ClueAddAdapter.ValidationListener listener, String reason) {
        // Intentionally does nothing
    }

}
