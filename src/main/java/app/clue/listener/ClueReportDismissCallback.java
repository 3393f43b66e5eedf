/*
 * Swaps the right-hand drawable of the report screen's filter icon view when its popup shows and
 * when it is dismissed. It uses the same two icon ids as the title callback but leaves the text
 * color unchanged.
 */
package app.clue.listener;

import com.albelio.cloudmp.ui.clue.ClueReportFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class ClueReportDismissCallback implements XPopupCallback {

    public final ClueReportFragment fragment;

    public ClueReportDismissCallback(ClueReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        TextViewUtils.setRightDrawable(ClueReportFragment.getFilterIconView(fragment),
                2131231031);
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so the back press is not consumed here.
        return false;
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setRightDrawable(ClueReportFragment.getFilterIconView(fragment),
                2131231027);
    }
}
