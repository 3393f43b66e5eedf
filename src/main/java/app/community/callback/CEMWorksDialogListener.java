/*
 * Popup lifecycle callback that swaps the right drawable of the works list fragment's status text
 * view. One drawable resource is used while the popup is shown and another once it is dismissed.
 * onCreated does nothing, and onBackPressed returns false, so the back press is not reported as
 * handled.
 */
package app.community.callback;

import com.albelio.cloudmp.ui.community.CEMWorksListFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class CEMWorksDialogListener implements XPopupCallback {

    public final CEMWorksListFragment cemWorksListFragment;

    public CEMWorksDialogListener(CEMWorksListFragment cemWorksListFragment) {
        this.cemWorksListFragment = cemWorksListFragment;
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        TextViewUtils.setRightDrawable(CEMWorksListFragment.getStatusTextView(cemWorksListFragment), 2131231031);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setRightDrawable(CEMWorksListFragment.getStatusTextView(cemWorksListFragment), 2131231027);
    }
}
