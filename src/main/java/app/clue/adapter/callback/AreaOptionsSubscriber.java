/*
 * Receives a list of field options from a network request and hands it to the clue-entry adapter,
 * together with the text view and row position captured when the request was made, so the adapter
 * can show a selection for that row.
 */
package app.clue.adapter.callback;

import android.widget.TextView;

import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.clue.adapter.ClueAddAdapter;

import app.network.DefaultResultCallback;

import java.util.List;

public class AreaOptionsSubscriber extends DefaultResultCallback<List<FieldNameEntity>> {

    public final ClueAddAdapter adapter;
    public final TextView view;
    /**
     * The row index is fixed at construction and passed on unchanged with the options.
     */
    public final int position;

    public AreaOptionsSubscriber(ClueAddAdapter adapter, TextView view, int position) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onNext(List<FieldNameEntity> entityList) {
        ClueAddAdapter.showFieldSelectFor(adapter, view, position, entityList);
    }

}
