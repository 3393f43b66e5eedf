/*
 * Flips the arrow like the plain popup listener does, but on the fragment's colored arrow text
 * view, and sets the primary colour with each icon change.
 */
package app.order.callback;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.order.RetailOrderListFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class RetailPopupStyledListener implements XPopupCallback {
    public final RetailOrderListFragment fragment;

    public RetailPopupStyledListener(RetailOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        //箭头改为向上
        TextViewUtils.setTextColorAndRightIcon(RetailOrderListFragment.getColoredArrowTextView(fragment), R.drawable.arrow_1b97ed_top, R.color.colorPrimary);
    }

    @Override
    public boolean onBackPressed() {
        // Returning false does not claim the back press.
        return false;
    }

    @Override
    public void onDismiss() {
        // Both states pass the same primary colour, so only the icon differs between open and
        // closed.
        TextViewUtils.setTextColorAndRightIcon(RetailOrderListFragment.getColoredArrowTextView(fragment), R.drawable.arrow_1b97ed_bot, R.color.colorPrimary);
    }
}
