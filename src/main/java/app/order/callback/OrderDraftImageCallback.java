/*
 * Handles an uploaded screenshot for the draft order form. It shows the first returned URL in the
 * screenshot image, reveals its container and records that URL as the draft's screenshot.
 */
package app.order.callback;

import android.view.View;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;

import app.network.DefaultResultCallback;
import app.image.ImageLoader;

import java.util.List;

public class OrderDraftImageCallback extends DefaultResultCallback<List<String>> {
    public final OrderDraftCreateFragment fragment;

    public OrderDraftImageCallback(OrderDraftCreateFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onNext(List<String> strings) {
        // Clears the entry view's tag before the new image is shown.
        OrderDraftCreateFragment.getScreenshotEntry(fragment).setTag("");

        // Only the first URL is used, so the list must hold at least one entry; the default icon
        // serves as both placeholder and error image.
        ImageLoader.load(OrderDraftCreateFragment.getScreenshotImage(fragment),strings.get(0), R.drawable.icon_default, R.drawable.icon_default, OrderDraftCreateFragment.getImageOptions(fragment));
        OrderDraftCreateFragment.getScreenshotContainer(fragment).setVisibility(View.VISIBLE);

        //赋值
        OrderDraftCreateFragment.getDraftEntity(fragment).setScreenshots(strings.get(0));
    }
}
