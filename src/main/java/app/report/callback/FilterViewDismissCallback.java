/*
 * Popup lifecycle listener for the fragment's title view. It sets the view's right drawable to one
 * id when the popup shows and to another when the popup is dismissed, so the drawable follows the
 * popup state.
 */
package app.report.callback;

import com.albelio.cloudmp.ui.report.StoreTargetCompleteRateFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class FilterViewDismissCallback implements XPopupCallback {

    public final StoreTargetCompleteRateFragment fragment;

    public FilterViewDismissCallback(StoreTargetCompleteRateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        TextViewUtils.setRightDrawable(StoreTargetCompleteRateFragment.getTitleView(fragment), 2131231031);
    }

    @Override
    public boolean onBackPressed() {
        // Does not claim the back press.
        return false;
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setRightDrawable(StoreTargetCompleteRateFragment.getTitleView(fragment), 2131231027);
    }
}
