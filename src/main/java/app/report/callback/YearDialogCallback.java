/*
 * Swaps the arrow icon on the fragment's year view while the year popup is open. The top-pointing
 * icon is set on show and the pull-down icon is restored on dismiss; creation needs no extra step.
 */
package app.report.callback;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.report.ReportDataListFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class YearDialogCallback implements XPopupCallback {
    public final ReportDataListFragment fragment;

    public YearDialogCallback(ReportDataListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        TextViewUtils.setRightDrawable(ReportDataListFragment.getYearView(fragment), R.drawable.common_ic_top);
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so this callback does not mark the back press as consumed.
        return false;
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setRightDrawable(ReportDataListFragment.getYearView(fragment), R.drawable.common_ic_pulldown);
    }
}
