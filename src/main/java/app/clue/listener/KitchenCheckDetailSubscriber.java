/*
 * Binds a loaded kitchen check record onto KitchenCheckShowFragment by passing the response to
 * that fragment's static bindDetailTo.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.KitchenCheckDetailResp;
import com.albelio.cloudmp.ui.clue.KitchenCheckShowFragment;

import app.network.DefaultResultCallback;

public class KitchenCheckDetailSubscriber extends DefaultResultCallback<KitchenCheckDetailResp> {

    public final KitchenCheckShowFragment fragment;

    public KitchenCheckDetailSubscriber(KitchenCheckShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(KitchenCheckDetailResp baseEntity) {
        KitchenCheckShowFragment.bindDetailTo(fragment, baseEntity);
    }
}
