/*
 * On success, removes the goods item given by the stored step from the clue-order screen; the
 * returned integer is ignored.
 */
package app.order.callback;

import com.albelio.cloudmp.ui.order.ClueOrderCreateFragment;

public class ClueOrderStepSubscriber extends app.network.DefaultResultCallback<Integer> {
    public final ClueOrderCreateFragment fragment;
    /**
     * Passed unchanged to removeGoodsItemOf when the call succeeds.
     */
    public final int step;

    public ClueOrderStepSubscriber(ClueOrderCreateFragment fragment, int step) {
        this.fragment = fragment;
        this.step = step;
    }

    @Override
    public void onNext(Integer integer) {
        ClueOrderCreateFragment.removeGoodsItemOf(fragment, step);
    }
}
