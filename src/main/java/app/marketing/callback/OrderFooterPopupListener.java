/*
 * Popup lifecycle listener tied to one marketing-order fragment. It swaps the right-hand drawable
 * on the fragment's shop label: one drawable id is set in onShow and a different one in onDismiss,
 * so the label reflects whether its popup is open.
 */
package app.marketing.callback;

import com.albelio.cloudmp.ui.marketing.AllMarketingOrderFragment;
import com.lxj.xpopup.interfaces.XPopupCallback;

import app.image.TextViewUtils;

public class OrderFooterPopupListener implements XPopupCallback {

    public final AllMarketingOrderFragment fragment;

    public OrderFooterPopupListener(AllMarketingOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onBackPressed() {
        // Returning false does not claim the back press for this listener.
        return false;
    }

    @Override
    public void onShow() {

        TextViewUtils.setRightDrawable(AllMarketingOrderFragment.getShopLabel(fragment), 2131231031);
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onDismiss() {

        TextViewUtils.setRightDrawable(AllMarketingOrderFragment.getShopLabel(fragment), 2131231027);
    }
}
