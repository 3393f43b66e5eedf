/*
 * Updates the arrow icons of a two-tab layout when a tab is selected. The chosen tab's title gets
 * the pull-down drawable, and the other title gets a drawable given by a numeric resource id.
 * Reselecting a tab changes nothing.
 */
package app.report.callback;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.report.ReportSummaryFragment;

import app.image.TextViewUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class ReportSummaryTabListener implements OnTabSelectListener {
    public final ReportSummaryFragment fragment;

    public ReportSummaryTabListener(ReportSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onTabSelect(int position) {
        TextViewUtils.setRightDrawable(ReportSummaryFragment.getTabLayout(fragment).getTitleView(position), R.drawable.common_ic_pulldown);
        // the other of the two tabs gets the unselected arrow
        if (position == 0) {
            TextViewUtils.setRightDrawable(ReportSummaryFragment.getTabLayout(fragment).getTitleView(1), 2131231028);
        } else {
            TextViewUtils.setRightDrawable(ReportSummaryFragment.getTabLayout(fragment).getTitleView(0), 2131231028);
        }
    }
}
