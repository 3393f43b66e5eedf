/*
 * Handles a customer lookup result. When the result has a customer phone,
 * AddOrEditKitchenCheckFragment shows its link-clue dialog for that clue. Otherwise nothing
 * happens.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.CulesResp;
import com.albelio.cloudmp.ui.clue.AddOrEditKitchenCheckFragment;

import app.network.DefaultResultCallback;

public class KitchenCheckCustomerCallback extends DefaultResultCallback<CulesResp> {
    public final AddOrEditKitchenCheckFragment fragment;

    public KitchenCheckCustomerCallback(AddOrEditKitchenCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(CulesResp clues) {
        if (clues.getCustomerPhone() != null) {
            AddOrEditKitchenCheckFragment.showLinkClueDialog(fragment, clues);
        }
    }
}
