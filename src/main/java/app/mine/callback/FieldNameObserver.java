/*
 * Carries a list given at construction through a field-name request, then passes both that list
 * and the returned field names to the fragment's channel popup. No filtering or checks happen
 * here.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.mine.RetailSampleQueryDetailFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class FieldNameObserver extends DefaultResultCallback<List<FieldNameEntity>> {
    public final RetailSampleQueryDetailFragment fragment;
    public final List list;

    public FieldNameObserver(RetailSampleQueryDetailFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onNext(List<FieldNameEntity> fieldNameEntities) {
        RetailSampleQueryDetailFragment.showChannelPopup(fragment, list, fieldNameEntities);
    }
}
