/*
 * Ignores the response body; on any successful reply it refreshes the phone view of the
 * order-draft screen.
 */
package app.order.callback;

import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;

public class DraftRefreshSubscriber extends app.network.DefaultResultCallback<Object> {


    public final com.albelio.cloudmp.ui.order.OrderDraftCreateFragment fragment;

    public DraftRefreshSubscriber(OrderDraftCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object response) {
        OrderDraftCreateFragment.refreshPhoneView(fragment);
    }
}
