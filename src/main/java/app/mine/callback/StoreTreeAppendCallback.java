/*
 * Appends another batch of store-tree entries below the list already shown. Each entry is marked
 * with type 5, and a type 6 entry is placed in front of the batch.
 */
package app.mine.callback;

import android.content.Context;

import com.albelio.cloudmp.http.DataException;
import com.albelio.cloudmp.model.resp.StoreTreeEntity;
import com.albelio.cloudmp.ui.mine.StoreTreeFragment;

import app.network.DefaultResultCallback;
import app.network.ErrorHandler;

import java.util.List;

public class StoreTreeAppendCallback extends DefaultResultCallback<List<StoreTreeEntity>> {

    private final StoreTreeFragment fragment;

    public StoreTreeAppendCallback(StoreTreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Context context, Throwable throwable) {
        // A DataException goes to the shared error handler with its flag set to false; every other
        // error goes to the default callback handling.
        if (throwable instanceof DataException) {
            ErrorHandler errorHandler = new ErrorHandler();
            errorHandler.handleError(context, throwable, false);
        } else {
            super.onError(context, throwable);
        }
    }

    @Override
    public void onNext(List<StoreTreeEntity> entities) {
        // Type 5 lies outside the 1 to 4 range that StoreTreeClickListener opens, so these rows do
        // not drill down any further.
        for (StoreTreeEntity entity : entities) {
            entity.setType(5);
        }
        StoreTreeEntity entity = new StoreTreeEntity();
        entity.setType(6);
        // The type 6 entry is inserted at index 0 of the batch, so the received list must be
        // modifiable.
        entities.add(0, entity);
        StoreTreeFragment.getTopAdapter(fragment).addData(entities);
    }
}
