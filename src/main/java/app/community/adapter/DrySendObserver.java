/*
 * Result callback for a NormalResult request that keeps the dry adapter it was built for; its
 * onNext override receives the result and does nothing with it.
 */
package app.community.adapter;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.community.adapter.CommunityCustomerDryAdapter;

import app.network.DefaultResultCallback;

public class DrySendObserver extends DefaultResultCallback<NormalResult> {

    public final CommunityCustomerDryAdapter adapter;

    public DrySendObserver(CommunityCustomerDryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNext(NormalResult normalResult) {
    }
}
