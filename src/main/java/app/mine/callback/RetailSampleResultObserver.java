/*
 * Shows the message of a retail sample result as a short toast. The toast appears whether or not
 * the result reports success, and nothing on the fragment is changed.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.mine.RetailSampleQueryFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.ToastUtils;

public class RetailSampleResultObserver extends DefaultResultCallback<NormalResult> {
    public final RetailSampleQueryFragment fragment;

    public RetailSampleResultObserver(RetailSampleQueryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult normalResult) {
        ToastUtils.showShort(normalResult.getMsg());
    }
}
