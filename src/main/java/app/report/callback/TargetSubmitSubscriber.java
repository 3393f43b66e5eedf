/*
 * Shows a short toast for a target submit reply. A fixed success text appears when the result
 * reports success; otherwise the toast shows the result's message.
 */
package app.report.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.report.StoreTargetCompleteRateFragment;

import app.network.DefaultResultCallback;

public class TargetSubmitSubscriber extends DefaultResultCallback<NormalResult> {
    public final StoreTargetCompleteRateFragment fragment;

    public TargetSubmitSubscriber(StoreTargetCompleteRateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult data) {
        com.blankj.utilcode.util.ToastUtils.showShort(data.isSuccess() ? "发送成功" : data.getMsg());
    }
}
