/*
 * Answers the order draft's more-actions popup. Draft delete and ticket print go straight to the
 * order draft create fragment; every other action is handed to ClueActionDispatcher together with
 * this listener, which exposes the fragment through its public field.
 */
package app.order.callback;

import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;
import com.albelio.cloudmp.widget.popup.MoreActionPopupView;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import app.popup.action.ClueActionDispatcher;

public class OrderDraftMoreActionListener implements MoreActionPopupView.onAttachAddListener {
    public final OrderDraftCreateFragment orderDraftCreateFragment;

    public OrderDraftMoreActionListener(OrderDraftCreateFragment orderDraftCreateFragment) {
        this.orderDraftCreateFragment = orderDraftCreateFragment;
    }

    @Override
    public void onCopyOrder() {
        ClueActionDispatcher.copyOrder(this);
    }

    @Override
    public void onOrderDraftDelete() {
        // Draft deletion is handled by the fragment itself rather than by the dispatcher.
        OrderDraftCreateFragment.deleteOrderDraft(orderDraftCreateFragment);
    }

    @Override
    public void onNewSchedule() {
        ClueActionDispatcher.newSchedule(this);
    }

    @Override
    public void onPrintTicket() {
        // The tracking event is sent before printing, so it is recorded whatever the print call
        // then does.
        AbstractGrowingIO.getInstance().track("click_quick_order_print_Android");
        OrderDraftCreateFragment.printTicket(orderDraftCreateFragment);
    }

    @Override
    public void onOrderServiceCard() {
        ClueActionDispatcher.orderServiceCard(this);
    }

    @Override
    public void onMsgSend() {
        ClueActionDispatcher.msgSend(this);
    }

    @Override
    public void onSendEmail() {
        ClueActionDispatcher.sendEmail(this);
    }

    @Override
    public void onClueDelete() {
        // Clue delete is a separate action from the draft delete above and goes through the
        // dispatcher.
        ClueActionDispatcher.clueDelete(this);
    }

    @Override
    public void onTargetEdit() {
        ClueActionDispatcher.targetEdit(this);
    }

    @Override
    public void onNewAttach() {
        ClueActionDispatcher.newAttach(this);
    }
}
