/*
 * Decides when to leave the guide pager. onPageSelected records whether the last image is
 * selected, and onPageScrollStateChanged records whether the user is dragging. onPageScrolled
 * enters login once both flags hold, the pixel offset is zero and auto-scroll is still set.
 */
package app.ui.listener;

import android.support.v4.view.ViewPager;

import com.albelio.cloudmp.ui.GuideActivity;

public class GuidePageListener implements ViewPager.OnPageChangeListener {

    public final GuideActivity activity;

    public GuidePageListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (GuideActivity.isHasScrolled(activity) && GuideActivity.isPageEnded(activity) &&
                positionOffsetPixels == 0 && GuideActivity.isAutoScroll(activity)) {
            // The auto-scroll flag is cleared before entering login, so the repeated
            // onPageScrolled calls enter login only once.
            GuideActivity.setAutoScroll(activity, false);
            GuideActivity.enterLogin(activity);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // With 3 images, selecting position 2 sets the flag true, and positions 0 or 1 set it
        // false.
        GuideActivity.setHasScrolled(activity, position == GuideActivity.getGuideImages(activity).size() - 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        GuideActivity.setPageEnded(activity, state == ViewPager.SCROLL_STATE_DRAGGING);
    }
}
