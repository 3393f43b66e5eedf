/*
 * Handles the result of a check on an existing user. On success it opens a detail screen through
 * the router, passing the stored target id; on failure it shows the result's message as a short
 * toast.
 */
package app.clue.adapter.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.RouterActivity;
import com.albelio.cloudmp.ui.clue.adapter.ClueAddAdapter;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.ToastUtils;

public class OldUserDetailSubscriber extends DefaultResultCallback<NormalResult> {

    public final ClueAddAdapter adapter;
    public final String targetId;

    public OldUserDetailSubscriber(ClueAddAdapter adapter, String targetId) {
        this.adapter = adapter;
        this.targetId = targetId;
    }

    @Override
    public void onNext(NormalResult normalResult) {
        if (normalResult.isSuccess()) {
            // The screen is started from the adapter's context and named by its string.
            RouterActivity.startFragmentWithArg(ClueAddAdapter.contextOf(adapter), "InteriorDiffOldUserDetailFragment", targetId);
        } else {
            ToastUtils.showShort(normalResult.getMsg());
        }
    }

}
