/*
 * Popup lifecycle callback that restyles the works list fragment's date text view through
 * setTextColorAndRightIcon. The first resource id differs between show and dismiss. The second id
 * is the same in both calls. onCreated is empty, and onBackPressed returns false, so the back
 * press is not reported as handled.
 */
package app.community.callback;

import com.albelio.cloudmp.ui.community.CEMWorksListFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class CEMWorksToastListener implements XPopupCallback {

    public final CEMWorksListFragment cemWorksListFragment;

    public CEMWorksToastListener(CEMWorksListFragment cemWorksListFragment) {
        this.cemWorksListFragment = cemWorksListFragment;
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        TextViewUtils.setTextColorAndRightIcon(CEMWorksListFragment.getDateTextView(cemWorksListFragment), 2131231031, 2131099722);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setTextColorAndRightIcon(CEMWorksListFragment.getDateTextView(cemWorksListFragment), 2131231027, 2131099722);
    }
}
