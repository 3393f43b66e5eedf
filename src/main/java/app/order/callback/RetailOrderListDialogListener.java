/*
 * Keeps the arrow on the retail order list dialog trigger in step with the dialog, using the up
 * arrow while it is shown and the down arrow once it is dismissed.
 */
package app.order.callback;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.order.RetailOrderListFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class RetailOrderListDialogListener implements XPopupCallback {
    public final RetailOrderListFragment retailOrderListFragment;

    public RetailOrderListDialogListener(RetailOrderListFragment retailOrderListFragment) {

        this.retailOrderListFragment = retailOrderListFragment;
    }

    /**
     * No work is needed at creation.
     */
    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        // Showing turns the arrow on the dialog's view up.
        TextViewUtils.setRightDrawable(RetailOrderListFragment.getDialogArrowView(retailOrderListFragment), R.drawable.icon_create_arrow_up_selected);
    }

    @Override
    public boolean onBackPressed() {
        // The back key is never intercepted, so it dismisses the popup.
        return false;
    }

    @Override
    public void onDismiss() {
        // This resets the drawable that onShow set, so the arrow points down again after each
        // close.
        TextViewUtils.setRightDrawable(RetailOrderListFragment.getDialogArrowView(retailOrderListFragment), R.drawable.icon_create_arrow_down_selected);
    }
}
