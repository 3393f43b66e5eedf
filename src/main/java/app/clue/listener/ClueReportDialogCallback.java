/*
 * Keeps the report screen's filter title in step with its popup, changing the title's text color
 * and right icon when the popup shows and changing them back when it is dismissed.
 */
package app.clue.listener;

import com.albelio.cloudmp.ui.clue.ClueReportFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class ClueReportDialogCallback implements XPopupCallback {

    public final ClueReportFragment fragment;

    public ClueReportDialogCallback(ClueReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        // Show and dismiss use different icon resource ids but the same color resource.
        TextViewUtils.setTextColorAndRightIcon(ClueReportFragment.getFilterTitleView(fragment),
                2131231031,
                2131099722);
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so the back press is not claimed here.
        return false;
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setTextColorAndRightIcon(ClueReportFragment.getFilterTitleView(fragment),
                2131231027,
                2131099722);
    }
}
