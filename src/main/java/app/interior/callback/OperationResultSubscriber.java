package app.interior.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.interior.InteriorDetailDesignFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

/**
 * Shows the server message from a NormalResult as a toast on every response, and only when
 * isSuccess is true asks the design list's refresh layout to autoRefresh so the list reloads.
 */
public class OperationResultSubscriber extends DefaultResultCallback<NormalResult> {

    private final InteriorDetailDesignFragment fragment;

    public OperationResultSubscriber(InteriorDetailDesignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult result) {
        ToastUtils.showShort(result.getMsg());

        if (result.isSuccess()) {
            InteriorDetailDesignFragment.getRefreshLayout(fragment).autoRefresh();
        }
    }

}
