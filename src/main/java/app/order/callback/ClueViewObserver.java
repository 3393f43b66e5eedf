/*
 * Handles a clue view permission check: a result of 1 opens the clue detail page for the stored
 * clue id, and any other value shows a no-permission toast.
 */
package app.order.callback;

import com.albelio.cloudmp.ui.clue.ClueDetailNewFragment;
import com.albelio.cloudmp.ui.order.OrderDetailFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

public class ClueViewObserver extends DefaultResultCallback<Integer> {

    public final OrderDetailFragment fragment;
    public final String clueId;

    public ClueViewObserver(OrderDetailFragment fragment, String clueId) {
        this.fragment = fragment;
        this.clueId = clueId;
    }

    @Override
    public void onNext(Integer viewable) {
        // The Integer is unboxed here, so a null result throws NullPointerException.
        if (1 == viewable) {
            fragment.start(ClueDetailNewFragment.newInstance(clueId, 0));
        } else {
            ToastUtils.showShort("您没有该线索查看权限");
        }
    }
}
