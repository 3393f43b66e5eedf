/*
 * Popup lifecycle callback that swaps the right drawable of the works list fragment's engineer
 * text view. One drawable resource is used while the popup is shown and another after dismissal.
 * onCreated is empty, and onBackPressed returns false, so the back press is not reported as
 * handled.
 */
package app.community.callback;

import com.albelio.cloudmp.ui.community.CEMWorksListFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class CEMWorksPopupListener implements XPopupCallback {

    public final CEMWorksListFragment cemWorksListFragment;

    public CEMWorksPopupListener(CEMWorksListFragment cemWorksListFragment) {
        this.cemWorksListFragment = cemWorksListFragment;
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        TextViewUtils.setRightDrawable(CEMWorksListFragment.getEngineerTextView(cemWorksListFragment), 2131231031);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setRightDrawable(CEMWorksListFragment.getEngineerTextView(cemWorksListFragment), 2131231027);
    }
}
