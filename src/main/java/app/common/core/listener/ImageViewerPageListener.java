/*
 * Keeps the host activity's title in step with the image pager. Each time a page is selected, the
 * title becomes the one-based page number over the count of image URLs. The two scroll callbacks
 * do nothing.
 */
package app.common.core.listener;

import android.support.v4.view.ViewPager;

import com.albelio.cloudmp.ui.ImageViewerActivity;

/**
 * Shows the position of the image in view in the title, as "2/5".
 */
public class ImageViewerPageListener implements ViewPager.OnPageChangeListener {

    public final ImageViewerActivity activity;

    public ImageViewerPageListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions start at zero, so one is added: selecting index 1 of five URLs shows "2/5".
        // The parentheses make the sum numeric before it is joined to the string.
        ImageViewerActivity.getHostActivity(activity)
                .setTitleText((position + 1) + "/" + ImageViewerActivity.getImageUrls(activity).size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
