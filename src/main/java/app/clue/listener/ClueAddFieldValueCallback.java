/*
 * Stores a fetched value id on one row of the clue form. The row keeps the given display text,
 * takes the first id from the result, and is redrawn alone.
 */
package app.clue.listener;

import com.albelio.cloudmp.ui.clue.ClueAddFragment;

import app.network.DefaultResultCallback;

import java.util.List;
import java.util.Objects;

public class ClueAddFieldValueCallback extends DefaultResultCallback<List<String>>{

    public final ClueAddFragment fragment;
    public final int position;
    public final String value;

    public ClueAddFieldValueCallback(ClueAddFragment fragment, int position, String value) {
        this.fragment = fragment;
        this.position = position;
        this.value = value;
    }

    @Override
    public void onNext(List<String> result) {
        // Nothing changes on a null or empty result.
        if(result == null || result.size() <= 0) {
            return;
        }
        // Rows outside the adapter's current range are skipped.
        if(position < 0 || position >= ClueAddFragment.getAdapter(fragment).getItemCount()) {
            return;
        }
        Objects.requireNonNull(ClueAddFragment.getAdapter(fragment).getItem(position)).setFieldValue(value);
        // With a result of ["8"], the row's id becomes "8".
        Objects.requireNonNull(ClueAddFragment.getAdapter(fragment).getItem(position)).setFieldValueId(result.get(0));
        ClueAddFragment.getAdapter(fragment).notifyItemChanged(position);
    }
}
