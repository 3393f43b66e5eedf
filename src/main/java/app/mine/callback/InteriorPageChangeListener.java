/*
 * Reacts to a tab selection on the interior screen by reloading the sign-in list for the activity
 * shown in the view pager.
 */
package app.mine.callback;

import android.support.v4.view.PagerAdapter;

import com.albelio.cloudmp.bean.InteriorActivityBean;
import com.albelio.cloudmp.ui.mine.CustomerInteriorFragment;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.List;

public class InteriorPageChangeListener implements OnTabSelectListener {
    public final CustomerInteriorFragment fragment;

    public InteriorPageChangeListener(CustomerInteriorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselect(int i) {
    }

    @Override
    public void onTabSelect(int position) {
        PagerAdapter pagerAdapter = CustomerInteriorFragment.getViewPager(fragment).getAdapter();
        // Only the fragment's own activity adapter carries the activity list. Any other adapter,
        // or a null list, skips the reload.
        if (pagerAdapter instanceof CustomerInteriorFragment.ActivityPagerAdapter) {
            List<InteriorActivityBean> list = ((CustomerInteriorFragment.ActivityPagerAdapter) pagerAdapter).getActivities();
            if (list != null) {
                // The tab index is passed one-based, so tab 0 requests 1. The activity id comes
                // from the pager's current page, not from the tab index.
                CustomerInteriorFragment.loadSignInList(fragment, position + 1, list.get(CustomerInteriorFragment.getViewPager(fragment).getCurrentItem()).getId());
            }
        }
    }
}
