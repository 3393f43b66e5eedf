/*
 * Reports the outcome of a lottery operation. On success it shows a success toast and refreshes
 * the list; otherwise it shows the message carried by the result.
 */
package app.community.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.community.CommunityLotteryFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

public class CommunityLotteryOperateSubscriber extends DefaultResultCallback<NormalResult> {

    public final CommunityLotteryFragment fragment;

    public CommunityLotteryOperateSubscriber(CommunityLotteryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult result) {
        if (result.isSuccess()) {
            ToastUtils.showShort("操作成功");
            // autoRefresh starts the refresh layout's reload, so the list shows the record's new
            // state without a manual pull.
            CommunityLotteryFragment.getRefreshLayout(fragment).autoRefresh();
        } else {
            ToastUtils.showShort(result.getMsg());
        }
    }
}
