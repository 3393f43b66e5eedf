/*
 * Receives the list of form field definitions for a new work order and replaces the whole content
 * of the fragment's field adapter with it, so each response discards any fields shown before.
 */
package app.happiness.workorder;

import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.happiness.AddWorkOrderFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class AddWorkOrderListObserver extends DefaultResultCallback<List<FieldResp<FieldNameEntity>>> {

    public final AddWorkOrderFragment fragment;

    public AddWorkOrderListObserver(AddWorkOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<FieldResp<FieldNameEntity>> list) {
        AddWorkOrderFragment.getAdapter(fragment).setNewData(list);
    }
}
