/*
 * Finishes the sample submission. On success, it shows a toast, clears the saved samples, returns
 * RESULT_OK to the caller and closes the screen. On failure, it shows the server's message and
 * leaves the screen open.
 */
package app.mine.callback;

import android.app.Activity;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.mine.RetailSampleQueryCheckFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

public class RetailSampleSubmitObserver extends DefaultResultCallback<NormalResult> {
    public final RetailSampleQueryCheckFragment fragment;

    public RetailSampleSubmitObserver(RetailSampleQueryCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult result) {
        if (result.isSuccess()) {
            ToastUtils.showShort("提交成功");
            // Saved samples are cleared only after success, so a failed submit keeps them for
            // another try.
            RetailSampleQueryCheckFragment.clearSavedSamplesOf(fragment);
            fragment.setFragmentResult(Activity.RESULT_OK, null);
            fragment.pop();
        } else {
            ToastUtils.showShort(result.getMsg());
        }
    }
}
