/*
 * Receives a loaded KitchenCheckDetailResp and passes it, together with the
 * AddOrEditHoodCleanFragment given at construction, to that fragment's static fillFromDetailStatic
 * so the edit form is filled from the stored record.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.KitchenCheckDetailResp;
import com.albelio.cloudmp.ui.clue.AddOrEditHoodCleanFragment;

import app.network.DefaultResultCallback;

public class AddHoodCleanDetailSubscriber extends DefaultResultCallback<KitchenCheckDetailResp> {

    public final AddOrEditHoodCleanFragment fragment;

    public AddHoodCleanDetailSubscriber(AddOrEditHoodCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(KitchenCheckDetailResp baseEntity) {
        AddOrEditHoodCleanFragment.fillFromDetailStatic(fragment, baseEntity);
    }

}
