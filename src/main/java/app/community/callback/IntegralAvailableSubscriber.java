/*
 * Shows the member's available points from the loaded integral entity in the query screen's total
 * view.
 */
package app.community.callback;

import com.albelio.cloudmp.model.resp.IntegralStreamEntity;
import com.albelio.cloudmp.ui.community.IntegralQueryFragment;

import app.network.DefaultResultCallback;

public class IntegralAvailableSubscriber
        extends DefaultResultCallback<IntegralStreamEntity> {

    public final IntegralQueryFragment fragment;

    public IntegralAvailableSubscriber(IntegralQueryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(IntegralStreamEntity entity) {
        // Only the available figure is used; no other field of the entity is read here.
        IntegralQueryFragment.getTotalPointsView(fragment).setText(entity.getAvailable());
    }
}
