/*
 * Popup lifecycle listener for the store-label popup. It reaches the fragment through the observer
 * that built the popup, and sets the keyword view's right drawable to one id on show and to
 * another on dismiss.
 */
package app.report.callback;

import com.albelio.cloudmp.ui.report.StoreTargetCompleteRateFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class SelectLabelDismissCallback implements XPopupCallback {

    public final SelectStoreLabelObserver labelObserver;

    public SelectLabelDismissCallback(SelectStoreLabelObserver labelObserver) {
        this.labelObserver = labelObserver;
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        TextViewUtils.setRightDrawable(StoreTargetCompleteRateFragment.getKeywordView(labelObserver.fragment), 2131231031);
    }

    @Override
    public boolean onBackPressed() {
        // Does not claim the back press.
        return false;
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setRightDrawable(StoreTargetCompleteRateFragment.getKeywordView(labelObserver.fragment), 2131231027);
    }
}
