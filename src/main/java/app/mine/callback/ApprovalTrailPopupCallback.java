/*
 * Keeps the arrow on the fragment's charge-user text in step with a popup. While the popup is
 * visible, the right-hand triangle drawable is the blue one. Once the popup is dismissed, it goes
 * back to black. onCreated needs no work, and back presses are not intercepted.
 */
package app.mine.callback;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.mine.ApprovalTrailFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class ApprovalTrailPopupCallback implements XPopupCallback {
    public final ApprovalTrailFragment fragment;

    public ApprovalTrailPopupCallback(ApprovalTrailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreated() {
    }

    @Override
    public void onShow() {
        TextViewUtils.setRightDrawable(ApprovalTrailFragment.getChargeUserText(fragment), R.drawable.drawable_triangle_down_blue);
    }

    @Override
    public boolean onBackPressed() {
        // Returning false does not claim the back press, so XPopup's own handling goes ahead.
        return false;
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setRightDrawable(ApprovalTrailFragment.getChargeUserText(fragment), R.drawable.drawable_triangle_down_black);
    }
}
