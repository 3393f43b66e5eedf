/*
 * Passes a clue entity returned by a network call straight to the draft fragment's fillClueOf. No
 * filtering or null check happens here.
 */
package app.order.callback;

import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;

import app.network.DefaultResultCallback;

/**
 * @desc 接口回调
 */
public class OrderDraftCreateCallback extends DefaultResultCallback<ClueEntity> {
    public final OrderDraftCreateFragment fragment;

    public OrderDraftCreateCallback(OrderDraftCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ClueEntity data) {
        OrderDraftCreateFragment.fillClueOf(fragment, data);
    }
}
