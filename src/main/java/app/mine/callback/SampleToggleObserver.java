/*
 * Handles the result of a batch change on selected samples. The select-all icon, its tag and the
 * selected-count text are reset whatever the outcome, and the server message is toasted either
 * way. The detail list is queried again only on success, with false passed to queryDetails.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.mine.RetailSampleQueryDetailFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.ToastUtils;

public class SampleToggleObserver extends DefaultResultCallback<NormalResult> {
    public final RetailSampleQueryDetailFragment fragment;

    public SampleToggleObserver(RetailSampleQueryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult normalResult) {
        RetailSampleQueryDetailFragment.getSelectAllIcon(fragment).setImageResource(2131231362);
        RetailSampleQueryDetailFragment.getSelectAllIcon(fragment).setTag("false");
        RetailSampleQueryDetailFragment.getSelectedCountText(fragment).setText("已选0个");
        ToastUtils.showShort(normalResult.getMsg());
        if (normalResult.isSuccess()) {
            RetailSampleQueryDetailFragment.queryDetails(fragment, false);
        }
    }
}
