/*
 * Reports the outcome of an order submit request to its clue order create fragment: success calls
 * the submit-success hook, and failure calls the request-failed hook after the default error
 * handling.
 */
package app.order.callback;

import android.content.Context;

import app.network.DefaultResultCallback;
import com.albelio.cloudmp.ui.order.ClueOrderCreateFragment;

public class ClueOrderCreateResultSubscriber extends DefaultResultCallback<Object> {
    public final ClueOrderCreateFragment clueOrderCreateFragment;

    public ClueOrderCreateResultSubscriber(ClueOrderCreateFragment clueOrderCreateFragment) {

        this.clueOrderCreateFragment = clueOrderCreateFragment;
    }

    @Override
    public void onError(Context context, Throwable e) {
        super.onError(context, e);
        ClueOrderCreateFragment.onRequestFailed(clueOrderCreateFragment);
    }

    /**
     * The response body is ignored; only its arrival matters.
     */
    @Override
    public void onNext(Object orderEditDataEntity) {
        ClueOrderCreateFragment.onSubmitSuccess(clueOrderCreateFragment);
    }

}
