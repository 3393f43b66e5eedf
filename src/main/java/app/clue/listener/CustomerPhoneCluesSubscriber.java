/*
 * Fills the hood-clean form from a clue found by customer phone. It does this only when the
 * response carries a non-null phone; otherwise the form is left as it was.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.CulesResp;
import com.albelio.cloudmp.ui.clue.AddOrEditHoodCleanFragment;

import app.network.DefaultResultCallback;

public class CustomerPhoneCluesSubscriber extends DefaultResultCallback<CulesResp> {

    public final AddOrEditHoodCleanFragment fragment;

    public CustomerPhoneCluesSubscriber(AddOrEditHoodCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(CulesResp baseEntity) {
        if (baseEntity.getCustomerPhone() != null) {
            AddOrEditHoodCleanFragment.fillFromCulesStatic(fragment, baseEntity);
        }
    }
}
