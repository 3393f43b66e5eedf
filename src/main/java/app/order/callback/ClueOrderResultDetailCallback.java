/*
 * Stores a fetched DecOrderDetailEntity on ClueOrderResultFragment and prints it as a receipt
 * through the fragment's printer binder.
 */
package app.order.callback;

import com.albelio.cloudmp.model.resp.DecOrderDetailEntity;
import com.albelio.cloudmp.ui.order.ClueOrderResultFragment;

import app.model.SpHelper;
import app.network.RequestObserver;
import app.image.PrinterUtils;

public class ClueOrderResultDetailCallback extends RequestObserver<DecOrderDetailEntity> {
    public final ClueOrderResultFragment fragment;

    public ClueOrderResultDetailCallback(ClueOrderResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(DecOrderDetailEntity decOrderDetailEntity) {
        // The detail is stored first because both print paths read it back from the fragment.
        ClueOrderResultFragment.setOrderDetail(fragment, decOrderDetailEntity);
        // When PrinterUtils already reports a connection it prints at once. Otherwise
        // connectAndPrintReceipt is given the printer address and name saved in SpHelper.
        if (PrinterUtils.connected) {
            PrinterUtils.printReceipt(ClueOrderResultFragment.getSubscription(fragment), ClueOrderResultFragment.getOrderDetail(fragment));
        } else {
            PrinterUtils.connectAndPrintReceipt(ClueOrderResultFragment.getSubscription(fragment), SpHelper.getPrintMacAddress(), SpHelper.getPrintName(), ClueOrderResultFragment.getOrderDetail(fragment));
        }
    }
}
