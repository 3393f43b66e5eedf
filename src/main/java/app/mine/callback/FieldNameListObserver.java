/*
 * Passes a list of field names, with the silent flag given at construction, unchanged to the
 * location-punch fragment's loadFieldNamesFrom. Any handling of the list, including empty or null,
 * happens there.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.mine.LocationPunchFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class FieldNameListObserver extends DefaultResultCallback<List<FieldNameEntity>> {
    public final LocationPunchFragment fragment;
    public final boolean silent;

    public FieldNameListObserver(LocationPunchFragment fragment, boolean silent) {
        this.fragment = fragment;
        this.silent = silent;
    }

    @Override
    public void onNext(List<FieldNameEntity> fieldNameEntities) {
        LocationPunchFragment.loadFieldNamesFrom(fragment, silent, fieldNameEntities);
    }
}
