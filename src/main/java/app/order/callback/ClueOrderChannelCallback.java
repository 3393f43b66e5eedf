/*
 * Fills the channel field of the clue order form from a loaded order channel.
 */
package app.order.callback;

import com.albelio.cloudmp.model.resp.OrderChannelEntity;
import com.albelio.cloudmp.ui.order.ClueOrderCreateFragment;

import app.network.DefaultResultCallback;

public class ClueOrderChannelCallback extends DefaultResultCallback<OrderChannelEntity> {
    public final ClueOrderCreateFragment fragment;

    public ClueOrderChannelCallback(ClueOrderCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(OrderChannelEntity entity) {
        // Without braces this check guards only setText: the name is shown only when no existing
        // order is loaded, but the channel's list is stored as the view's tag in every case.
        if(ClueOrderCreateFragment.getOrder(fragment) ==null)
        ClueOrderCreateFragment.getChannelView(fragment).setText(entity.getName());
        ClueOrderCreateFragment.getChannelView(fragment).setTag(entity.getList());
    }
}
