/*
 * Stores a freshly loaded order detail on the fragment and prints a receipt for it. If the printer
 * is already connected, it prints through the fragment's printer binder. Otherwise it connects
 * using the saved printer address and name, and the detail goes along to print.
 */
package app.order.callback;

import com.albelio.cloudmp.model.resp.DecOrderDetailEntity;
import com.albelio.cloudmp.ui.order.OrderDetailFragment;

import app.model.SpHelper;
import app.network.DefaultResultCallback;
import app.image.PrinterUtils;

public class OrderDetailObserver extends DefaultResultCallback<DecOrderDetailEntity> {

    public final OrderDetailFragment fragment;

    public OrderDetailObserver(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(DecOrderDetailEntity entity) {
        // The detail is stored first because both print calls read it back from the fragment.
        OrderDetailFragment.setOrderDetail(fragment, entity);
        if (PrinterUtils.connected) {
            // 已连接到打印机，直接打印
            PrinterUtils.printReceipt(OrderDetailFragment.getSubscription(fragment),
                    OrderDetailFragment.getOrderDetail(fragment));
        } else {
            PrinterUtils.connectAndPrintReceipt(OrderDetailFragment.getSubscription(fragment),
                    SpHelper.getPrintMacAddress(), SpHelper.getPrintName(),
                    OrderDetailFragment.getOrderDetail(fragment));
        }
    }
}
