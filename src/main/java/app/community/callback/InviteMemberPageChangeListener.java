/*
 * Keeps the invite screen's title in step with the QR code pager: when a page is selected, the
 * title shows that page's activity name. Scroll callbacks are ignored.
 */
package app.community.callback;

import android.support.v4.view.ViewPager;

import com.albelio.cloudmp.ui.community.InviteMemberFragment;

public class InviteMemberPageChangeListener implements ViewPager.OnPageChangeListener {

    public final InviteMemberFragment fragment;

    public InviteMemberPageChangeListener(InviteMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The page position indexes the fragment's QR code list directly, so the pager's pages and
        // that list must match in order and count.
        InviteMemberFragment.getTitleView(fragment)
                .setText(InviteMemberFragment.getQrcodeList(fragment).get(position).getActivityName());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
