/*
 * Handles a saved draft in one of two ways chosen by isSave: printing a receipt, or reporting
 * success and refreshing the name view.
 */
package app.order.callback;

import com.albelio.cloudmp.model.resp.DecOrderDetailEntity;
import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;

public class DraftSaveSubscriber extends app.network.DefaultResultCallback<DecOrderDetailEntity> {


    public final com.albelio.cloudmp.ui.order.OrderDraftCreateFragment fragment;
    public final boolean isSave;

    public DraftSaveSubscriber(OrderDraftCreateFragment fragment, boolean isSave) {
        this.fragment = fragment;
        this.isSave = isSave;
    }

    @Override
    public void onNext(DecOrderDetailEntity entity) {
        // Save path: fill the form from the returned detail and tag it with app-from type "1".
        // Then print, either over an already open printer connection or after connecting with the
        // stored printer address and name.
        if (isSave) {
            OrderDraftCreateFragment.fillFromDetailOf(fragment, entity);
            entity.setAppFromType("1");
            if (app.image.PrinterUtils.connected) {
                app.image.PrinterUtils.printReceipt(OrderDraftCreateFragment.getProgressDialog(fragment), entity);
            } else {
                app.image.PrinterUtils.connectAndPrintReceipt(OrderDraftCreateFragment.getProgressDialog(fragment), app.model.SpHelper.getPrintMacAddress(), app.model.SpHelper.getPrintName(), entity);
            }
        } else {
            // Otherwise only the OK result is set and the name view is redrawn; nothing is
            // printed.
            fragment.setFragmentResult(android.app.Activity.RESULT_OK, null);
            OrderDraftCreateFragment.refreshNameView(fragment);
        }
    }
}
