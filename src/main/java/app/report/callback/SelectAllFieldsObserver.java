/*
 * Marks every loaded field name as selected, then opens the edit fragment's word popup with that
 * list, so the popup starts with all fields checked.
 */
package app.report.callback;

import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.report.StoreTargetEditFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class SelectAllFieldsObserver extends DefaultResultCallback<List<FieldNameEntity>> {

    public final StoreTargetEditFragment fragment;

    public SelectAllFieldsObserver(StoreTargetEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<FieldNameEntity> list) {
        // An empty list opens the popup with no entries.
        for (FieldNameEntity fieldName : list) {
            fieldName.setSelected(true);
        }
        StoreTargetEditFragment.showWordPopupOf(fragment, list);
    }
}
