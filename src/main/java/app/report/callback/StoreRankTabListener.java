/*
 * Reacts to the store ranking tab bar. Tab index 3 sets the pull-down icon on the given tab view
 * and opens a time popup, whether the tab is selected or tapped again. Selecting any other tab
 * sets that view's icon from a numeric resource id and requests the ranking again with the
 * fragment's built request.
 */
package app.report.callback;

import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.report.StoreRankFragment;

import app.image.TextViewUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class StoreRankTabListener implements OnTabSelectListener {
    public final StoreRankFragment fragment;
    public final TextView tabView;

    public StoreRankTabListener(StoreRankFragment fragment, TextView tabView) {
        this.fragment = fragment;
        this.tabView = tabView;
    }

    @Override
    public void onTabReselect(int position) {
        // Reselecting tab 3 opens the time popup again, so the time can be changed without leaving
        // the tab.
        if (position == 3) {
            TextViewUtils.setRightDrawable(tabView, R.drawable.common_ic_pulldown);
            StoreRankFragment.showTimePopup(fragment);
        }
    }

    @Override
    public void onTabSelect(int position) {
        if (position == 3) {
            TextViewUtils.setRightDrawable(tabView, R.drawable.common_ic_pulldown);
            StoreRankFragment.showTimePopup(fragment);
        } else {
            TextViewUtils.setRightDrawable(tabView, 2131231026);
            // The request is built from the fragment's state at the moment the tab changes.
            StoreRankFragment.requestData(fragment, fragment.buildRequest());
        }
    }
}
