/*
 * Binds a loaded hood-clean record onto HoodCleanShowFragment by passing the response to that
 * fragment's static bindDetailTo.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.KitchenCheckDetailResp;
import com.albelio.cloudmp.ui.clue.HoodCleanShowFragment;

import app.network.DefaultResultCallback;

public class HoodCleanDetailSubscriber extends DefaultResultCallback<KitchenCheckDetailResp> {

    public final HoodCleanShowFragment fragment;

    public HoodCleanDetailSubscriber(HoodCleanShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(KitchenCheckDetailResp baseEntity) {
        HoodCleanShowFragment.bindDetailTo(fragment, baseEntity);
    }
}
