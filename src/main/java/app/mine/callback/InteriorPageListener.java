/*
 * Shows the details of the activity on the page that becomes selected in the interior screen's
 * view pager.
 */
package app.mine.callback;

import android.support.v4.view.ViewPager;

import com.albelio.cloudmp.bean.InteriorActivityBean;
import com.albelio.cloudmp.ui.mine.CustomerInteriorFragment;

import java.util.List;

public class InteriorPageListener implements ViewPager.OnPageChangeListener {
    public final InteriorActivitySubscriber owner;
    /**
     * A raw list whose element at each page index is cast to InteriorActivityBean, so it must hold
     * those beans in page order.
     */
    public final List items;

    public InteriorPageListener(InteriorActivitySubscriber interiorActivitySubscriber, List items) {
        this.owner = interiorActivitySubscriber;
        this.items = items;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        CustomerInteriorFragment.showActivityInfo(owner.fragment, (InteriorActivityBean) items.get(i));
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
