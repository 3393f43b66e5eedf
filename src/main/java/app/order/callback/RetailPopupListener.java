/*
 * Keeps the arrow on the fragment's arrow text view in step with a popup. It points up while the
 * popup shows and down after it closes.
 */
package app.order.callback;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.order.RetailOrderListFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class RetailPopupListener implements XPopupCallback {

    public final RetailOrderListFragment fragment;

    public RetailPopupListener(RetailOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        //箭头改为向上
        TextViewUtils.setRightDrawable(RetailOrderListFragment.getArrowTextView(fragment), R.drawable.arrow_1b97ed_top);
    }

    @Override
    public boolean onBackPressed() {
        // Returning false does not claim the back press.
        return false;
    }

    @Override
    public void onDismiss() {
        // Puts the downward arrow back when the popup goes away, matching onShow.
        TextViewUtils.setRightDrawable(RetailOrderListFragment.getArrowTextView(fragment), R.drawable.arrow_1b97ed_bot);
    }
}
