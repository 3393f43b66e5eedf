/*
 * Shows a chosen order channel on the draft order form and stores the whole channel entity as the
 * view's tag. When the callback is built with resetOnSelect, it also tells the form that the
 * channel changed.
 */
package app.order.callback;

import com.albelio.cloudmp.model.resp.OrderChannelEntity;
import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;

import app.network.DefaultResultCallback;

public class OrderChannelSelectCallback extends DefaultResultCallback<OrderChannelEntity> {
    public final OrderDraftCreateFragment fragment;
    /**
     * True when picking a channel should run the form's channel-change handling; false only fills
     * the field.
     */
    public final boolean resetOnSelect;

    public OrderChannelSelectCallback(OrderDraftCreateFragment fragment, boolean resetOnSelect) {
        this.fragment = fragment;
        this.resetOnSelect = resetOnSelect;
    }

    @Override
    public void onNext(OrderChannelEntity orderChannelEntity) {
        OrderDraftCreateFragment.getChannelView(fragment).setText(orderChannelEntity.getName());
        OrderDraftCreateFragment.getChannelView(fragment).setTag(orderChannelEntity);
        if(resetOnSelect){
            OrderDraftCreateFragment.onChannelChanged(fragment);
        }
    }
}
