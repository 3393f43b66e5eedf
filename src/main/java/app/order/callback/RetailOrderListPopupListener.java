/*
 * Ties the arrow on the retail order list popup trigger to the popup's state, up while it is shown
 * and down after it is dismissed; it works like the dialog listener but on its own arrow view.
 */
package app.order.callback;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.order.RetailOrderListFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class RetailOrderListPopupListener implements XPopupCallback {
    public final RetailOrderListFragment retailOrderListFragment;

    public RetailOrderListPopupListener(RetailOrderListFragment retailOrderListFragment) {

        this.retailOrderListFragment = retailOrderListFragment;
    }

    /**
     * Creation needs no handling.
     */
    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        // Showing turns the arrow up.
        TextViewUtils.setRightDrawable(RetailOrderListFragment.getPopupArrowView(retailOrderListFragment), R.drawable.icon_create_arrow_up_selected);
    }

    @Override
    public boolean onBackPressed() {
        // Returning false never blocks the back key, so onDismiss always resets the arrow.
        return false;
    }

    @Override
    public void onDismiss() {
        // Restoring the down arrow here undoes onShow, so repeated opens and closes keep the arrow
        // right.
        TextViewUtils.setRightDrawable(RetailOrderListFragment.getPopupArrowView(retailOrderListFragment), R.drawable.icon_create_arrow_down_selected);
    }
}
