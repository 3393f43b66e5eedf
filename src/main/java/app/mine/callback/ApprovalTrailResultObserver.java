/*
 * Reacts to the result of an approval action. On success it shows a short toast and starts an
 * automatic refresh of the fragment's layout, which reloads the list; otherwise it shows the
 * server's message.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.mine.ApprovalTrailFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

// 结果
public class ApprovalTrailResultObserver extends DefaultResultCallback<NormalResult> {
    public final ApprovalTrailFragment fragment;

    public ApprovalTrailResultObserver(ApprovalTrailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult result) {
        if (result.isSuccess()) {
            ToastUtils.showShort("操作成功");
            ApprovalTrailFragment.getRefreshLayout(fragment).autoRefresh();
        } else {
            ToastUtils.showShort(result.getMsg());
        }
    }
}
