/*
 * Fills the add-work-order fragment's field adapter from a fetched work order detail, replacing
 * its data with the detail's field list as the server sent it, with no type rewriting.
 */
package app.happiness.workorder;

import com.albelio.cloudmp.model.resp.WorkDetailEntity;
import com.albelio.cloudmp.ui.happiness.AddWorkOrderFragment;

import app.network.DefaultResultCallback;

public class WorkDetailObserver extends DefaultResultCallback<WorkDetailEntity> {

    public final AddWorkOrderFragment fragment;

    public WorkDetailObserver(AddWorkOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(WorkDetailEntity workDetailEntity) {
        AddWorkOrderFragment.getAdapter(fragment).setNewData(workDetailEntity.getFieldOutDtoList());
    }
}
