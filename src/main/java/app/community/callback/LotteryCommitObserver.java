/*
 * Reports the result of a lottery action. On success it toasts a fixed message and auto-refreshes
 * the list so the new state is fetched; otherwise it toasts the server's message.
 */
package app.community.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.community.SelectLotteryFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.ToastUtils;

public class LotteryCommitObserver extends DefaultResultCallback<NormalResult> {
    public final SelectLotteryFragment fragment;

    public LotteryCommitObserver(SelectLotteryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult normalResult) {
        if (normalResult.isSuccess()) {
            ToastUtils.showShort("操作成功");
            fragment.getRefreshLayout().autoRefresh();
        } else {
            ToastUtils.showShort(normalResult.getMsg());
        }
    }
}
