/*
 * Handles the reply after saving a clue order. On success it queries the saved order by its id,
 * re-enables submit and opens the result page in mode 0; on failure it re-enables submit.
 */
package app.order.callback;

import android.content.Context;

import com.albelio.cloudmp.model.resp.DecOrderDetailEntity;
import com.albelio.cloudmp.ui.order.ClueOrderCreateFragment;
import com.albelio.cloudmp.ui.order.ClueOrderResultFragment;

public class ClueOrderSaveSubscriber extends app.network.DefaultResultCallback<DecOrderDetailEntity> {


    public final com.albelio.cloudmp.ui.order.ClueOrderCreateFragment fragment;

    public ClueOrderSaveSubscriber(ClueOrderCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(DecOrderDetailEntity entity) {
        ClueOrderCreateFragment.queryByCodeOf(fragment, entity.getId());
        ClueOrderCreateFragment.enableSubmitOf(fragment);
        fragment.start(ClueOrderResultFragment.newInstance(0, entity));
    }

    @Override
    public void onError(Context context, Throwable e) {
        // The base error handling runs first, then submit is re-enabled so the user can try again.
        super.onError(context, e);
        ClueOrderCreateFragment.enableSubmitOf(fragment);
    }
}
