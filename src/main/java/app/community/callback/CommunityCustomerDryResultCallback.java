/*
 * Result callback tied to the dry-detail fragment for requests that return a NormalResult; its
 * onNext override takes no action on the delivered value.
 */
package app.community.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.community.CommunityCustomerDetailDryFragment;

import app.network.DefaultResultCallback;

public class CommunityCustomerDryResultCallback extends DefaultResultCallback<NormalResult> {
    public final CommunityCustomerDetailDryFragment dryDetailFragment;

    public CommunityCustomerDryResultCallback(CommunityCustomerDetailDryFragment fragment) {
        dryDetailFragment = fragment;
    }

    @Override
    public void onNext(NormalResult normalResult) {

    }
}
