/*
 * Keeps the sort label's arrow icon in step with a popup on the order select screen. The label
 * shows an orange up arrow while the popup is shown and a down arrow once it is dismissed.
 */
package app.order.callback;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.order.OrderSelectFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class OrderSelectDialogListener implements XPopupCallback {
    public final OrderSelectFragment fragment;

    public OrderSelectDialogListener(OrderSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        TextViewUtils.setRightDrawable(OrderSelectFragment.getSortView(fragment), R.drawable.arrow_up_orange);
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setRightDrawable(OrderSelectFragment.getSortView(fragment), R.drawable.arrow_down);
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so this listener does not claim the back press.
        return false;
    }
}
