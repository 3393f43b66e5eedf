/*
 * Handles the data-collection submit response. The server message is toasted whether or not the
 * submit succeeded, and only on success is the fragment told to refresh.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.mine.DataCollectEditFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

public class DataCollectSubmitObserver extends DefaultResultCallback<NormalResult> {
    public final DataCollectEditFragment fragment;

    public DataCollectSubmitObserver(DataCollectEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult result) {
        ToastUtils.showShort(result.getMsg());
        if (result.isSuccess()) {
            DataCollectEditFragment.triggerRefresh(fragment);
        }
    }
}
