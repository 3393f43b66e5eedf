/*
 * Turns a marquee response into a running marquee on the order draft create fragment by creating a
 * controller and binding it to the fragment's marquee view and layout.
 */
package app.order.callback;

import com.albelio.cloudmp.model.resp.MarqueeEntity;
import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;

import app.image.MarqueeController;
import app.network.DefaultResultCallback;

public class OrderDraftMarqueeSubscriber extends DefaultResultCallback<MarqueeEntity> {
    public final OrderDraftCreateFragment orderDraftCreateFragment;

    public OrderDraftMarqueeSubscriber(OrderDraftCreateFragment orderDraftCreateFragment) {
        this.orderDraftCreateFragment = orderDraftCreateFragment;
    }

    @Override
    public void onNext(MarqueeEntity marqueeEntity) {
        // The controller is created and bound only on the first response; while one exists, later
        // responses are dropped and the first content stays on screen.
        if (OrderDraftCreateFragment.getMarqueeController(orderDraftCreateFragment) == null) {
            OrderDraftCreateFragment.setMarqueeController(orderDraftCreateFragment, new MarqueeController());
            OrderDraftCreateFragment.getMarqueeController(orderDraftCreateFragment).bind(OrderDraftCreateFragment.getMarqueeView(orderDraftCreateFragment), marqueeEntity, OrderDraftCreateFragment.getMarqueeLayout(orderDraftCreateFragment), orderDraftCreateFragment);
        }
    }
}
