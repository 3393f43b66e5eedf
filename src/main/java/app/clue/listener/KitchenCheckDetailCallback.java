/*
 * Passes a loaded kitchen-check detail straight to AddOrEditKitchenCheckFragment.fillFromDetail.
 * Nothing else is done with the response.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.KitchenCheckDetailResp;
import com.albelio.cloudmp.ui.clue.AddOrEditKitchenCheckFragment;

import app.network.DefaultResultCallback;

public class KitchenCheckDetailCallback extends DefaultResultCallback<KitchenCheckDetailResp> {
    public final AddOrEditKitchenCheckFragment fragment;

    public KitchenCheckDetailCallback(AddOrEditKitchenCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(KitchenCheckDetailResp data) {
        AddOrEditKitchenCheckFragment.fillFromDetail(fragment, data);
    }
}
