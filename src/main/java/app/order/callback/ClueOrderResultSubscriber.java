/*
 * Result callback for a plain result on the clue-order screen. Its success handler is empty, so
 * only behaviour inherited from the base class applies.
 */
package app.order.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.order.ClueOrderCreateFragment;

public class ClueOrderResultSubscriber extends app.network.DefaultResultCallback<NormalResult> {


    public final com.albelio.cloudmp.ui.order.ClueOrderCreateFragment fragment;

    public ClueOrderResultSubscriber(ClueOrderCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult result) {

    }
}
