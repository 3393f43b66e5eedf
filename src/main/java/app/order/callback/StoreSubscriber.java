/*
 * Passes a loaded store to the order-draft screen through showInstallNoOf; nothing else is done
 * with the reply.
 */
package app.order.callback;

import com.albelio.cloudmp.model.resp.StoreEntity;
import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;

public class StoreSubscriber extends app.network.DefaultResultCallback<StoreEntity> {


    public final com.albelio.cloudmp.ui.order.OrderDraftCreateFragment fragment;

    public StoreSubscriber(OrderDraftCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(StoreEntity store) {
        OrderDraftCreateFragment.showInstallNoOf(fragment, store);
    }
}
