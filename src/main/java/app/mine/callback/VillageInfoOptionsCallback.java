/*
 * Hands the decoration progress choices returned by a request to the village info form, which
 * shows them in its decoration progress popup.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.mine.VillageInfoAddFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class VillageInfoOptionsCallback extends DefaultResultCallback<List<FieldNameEntity>> {
    public final VillageInfoAddFragment fragment;

    public VillageInfoOptionsCallback(VillageInfoAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<FieldNameEntity> list) {
        VillageInfoAddFragment.showDecorateProgressPopup(fragment, list);
    }
}
