/*
 * Forwards each ViewPager page-change event unchanged to a MagicIndicator, so the indicator
 * follows scrolling, selection and scroll-state changes. It keeps no state beyond the indicator
 * reference, and MagicIndicatorBinder attaches it.
 */
package tabs;

import android.support.v4.view.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IndicatorPageListener implements ViewPager.OnPageChangeListener {

    public final MagicIndicator indicator;

    public IndicatorPageListener(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        indicator.onPageScrollStateChanged(state);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        indicator.onPageSelected(position);
    }
}
