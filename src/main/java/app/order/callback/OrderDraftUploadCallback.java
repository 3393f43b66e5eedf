/*
 * Routes a list of strings returned for a chosen store back to the draft order form. A non-empty
 * list goes to the store-list handler along with that store. An empty list selects the store with
 * no extra data, and a null result does nothing.
 */
package app.order.callback;

import com.albelio.cloudmp.bean.OrderQuickStoreBean;
import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class OrderDraftUploadCallback extends DefaultResultCallback<List<String>> {
    public final OrderDraftCreateFragment fragment;
    /**
     * The store the request was made for, passed back with the result.
     */
    public final OrderQuickStoreBean store;

    public OrderDraftUploadCallback(OrderDraftCreateFragment fragment, OrderQuickStoreBean store) {
        this.fragment = fragment;
        this.store = store;
    }

    @Override
    public void onNext(List<String> strings) {
        if (strings != null) {
            if (strings.size() > 0) {
                OrderDraftCreateFragment.onStoreListLoaded(fragment, store,strings);
            }else{
                OrderDraftCreateFragment.onStoreSelected(fragment, store,null);
            }
        }
    }
}
