/*
 * After a draft is submitted, marks the draft screen's result as OK with no data, then opens the
 * result page in mode 1 with the returned detail. The clue-order save callback opens the same page
 * in mode 0.
 */
package app.order.callback;

import com.albelio.cloudmp.model.resp.DecOrderDetailEntity;
import com.albelio.cloudmp.ui.order.ClueOrderResultFragment;
import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;

public class DraftResultSubscriber extends app.network.DefaultResultCallback<DecOrderDetailEntity> {


    public final com.albelio.cloudmp.ui.order.OrderDraftCreateFragment fragment;

    public DraftResultSubscriber(OrderDraftCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(DecOrderDetailEntity entity) {
        fragment.setFragmentResult(android.app.Activity.RESULT_OK, null);
        fragment.start(ClueOrderResultFragment.newInstance(1, entity));
    }
}
