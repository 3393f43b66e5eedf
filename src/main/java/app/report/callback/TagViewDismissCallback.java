/*
 * Popup lifecycle listener for the word view. It sets the view's right drawable to one id when the
 * popup shows and to another on dismiss. Creation is ignored, and back presses are not claimed.
 */
package app.report.callback;

import com.albelio.cloudmp.ui.report.StoreTargetCompleteRateFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class TagViewDismissCallback implements XPopupCallback {

    public final StoreTargetCompleteRateFragment fragment;

    public TagViewDismissCallback(StoreTargetCompleteRateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        TextViewUtils.setRightDrawable(StoreTargetCompleteRateFragment.getWordView(fragment), 2131231031);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setRightDrawable(StoreTargetCompleteRateFragment.getWordView(fragment), 2131231027);
    }
}
