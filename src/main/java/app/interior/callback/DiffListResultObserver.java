/*
 * Displays the server's message from a NormalResult whether or not it succeeded. Only when
 * isSuccess is true does it trigger an automatic refresh of the mixed list through its refresh
 * layout.
 */
package app.interior.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.interior.InteriorDiffListFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

public class DiffListResultObserver extends DefaultResultCallback<NormalResult> {
    public final InteriorDiffListFragment fragment;

    public DiffListResultObserver(InteriorDiffListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult result) {
        ToastUtils.showShort(result.getMsg());
        if (result.isSuccess()) {
            InteriorDiffListFragment.getRefreshLayout(fragment).autoRefresh();
        }
    }
}
