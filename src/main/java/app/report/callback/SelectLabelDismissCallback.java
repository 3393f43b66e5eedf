package app.report.callback;

import com.albelio.cloudmp.ui.report.StoreTargetCompleteRateFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Icon swap for the keyword view's label popup. The fragment is reached through the observer that
 * created this callback.
 */
public class SelectLabelDismissCallback implements XPopupCallback {

    public final SelectStoreLabelObserver labelObserver;

    public SelectLabelDismissCallback(SelectStoreLabelObserver labelObserver) {
        this.labelObserver = labelObserver;
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {
        TextViewUtils.setDrawable(StoreTargetCompleteRateFragment.getKeywordView(labelObserver.fragment), 2131231031);
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setDrawable(StoreTargetCompleteRateFragment.getKeywordView(labelObserver.fragment), 2131231027);
    }
}
