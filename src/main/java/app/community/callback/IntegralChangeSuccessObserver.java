/*
 * Runs when an integral change application is submitted successfully. It shows a "submitted" toast
 * and closes the application page without returning a fragment result.
 */
package app.community.callback;

import com.albelio.cloudmp.ui.community.IntegralChangeApplyFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

public class IntegralChangeSuccessObserver extends DefaultResultCallback<Integer> {
    public final IntegralChangeApplyFragment integralChangeApplyFragment;

    public IntegralChangeSuccessObserver(IntegralChangeApplyFragment integralChangeApplyFragment) {
        this.integralChangeApplyFragment = integralChangeApplyFragment;
    }

    @Override
    public void onNext(Integer list) {
        ToastUtils.showShort("提交成功");
        integralChangeApplyFragment.pop();
    }
}
