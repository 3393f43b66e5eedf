/*
 * Popup lifecycle listener tied to one marketing-order fragment. It swaps the right-hand drawable
 * on the fragment's status label: one drawable id is set in onShow and a different one in
 * onDismiss, so the label reflects whether its popup is open.
 */
package app.marketing.callback;

import com.albelio.cloudmp.ui.marketing.AllMarketingOrderFragment;
import com.lxj.xpopup.interfaces.XPopupCallback;

import app.image.TextViewUtils;

public class OrderPopupListener implements XPopupCallback {

    public final AllMarketingOrderFragment fragment;

    public OrderPopupListener(AllMarketingOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onBackPressed() {
        // Returning false does not claim the back press for this listener.
        return false;
    }

    @Override
    public void onShow() {
        TextViewUtils.setRightDrawable(AllMarketingOrderFragment.getStatusLabel(fragment), 2131231031);
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onDismiss() {
        TextViewUtils.setRightDrawable(AllMarketingOrderFragment.getStatusLabel(fragment), 2131231027);
    }
}
