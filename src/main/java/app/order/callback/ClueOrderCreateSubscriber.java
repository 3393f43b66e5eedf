/*
 * Reports the outcome of an order detail request to its clue order create fragment, calling the
 * loaded hook on success or the failure hook after the default error handling.
 */
package app.order.callback;

import android.content.Context;

import app.network.DefaultResultCallback;
import com.albelio.cloudmp.model.resp.DecOrderDetailEntity;
import com.albelio.cloudmp.ui.order.ClueOrderCreateFragment;

public class ClueOrderCreateSubscriber extends DefaultResultCallback<DecOrderDetailEntity> {
    public final ClueOrderCreateFragment clueOrderCreateFragment;

    public ClueOrderCreateSubscriber(ClueOrderCreateFragment clueOrderCreateFragment) {

        this.clueOrderCreateFragment = clueOrderCreateFragment;
    }

    @Override
    public void onNext(DecOrderDetailEntity orderEditDataEntity) {
        // The loaded entity is not passed on; the fragment is only told that it arrived.
        ClueOrderCreateFragment.onOrderDetailLoaded(clueOrderCreateFragment);
    }

    @Override
    public void onError(Context context, Throwable e) {
        super.onError(context, e);
        ClueOrderCreateFragment.onRequestFailed(clueOrderCreateFragment);
    }
}
