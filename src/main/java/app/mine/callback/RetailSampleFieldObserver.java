/*
 * Stores the proto tag options on the fragment when they arrive. When index is above zero, it also
 * opens the selection popup for that row.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.mine.RetailSampleQueryCheckFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class RetailSampleFieldObserver extends DefaultResultCallback<List<FieldNameEntity>> {

    public final RetailSampleQueryCheckFragment fragment;
    public final int index;

    public RetailSampleFieldObserver(RetailSampleQueryCheckFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onNext(List<FieldNameEntity> data) {
        RetailSampleQueryCheckFragment.setProtoTagList(fragment, data);
        // An index of 0 or less only caches the options, without opening a popup.
        if (index > 0) {
            RetailSampleQueryCheckFragment.showSelectPopupOf(fragment, index);
        }
    }
}
