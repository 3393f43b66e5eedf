/*
 * After an operation on a work order succeeds, shows a success toast and has the detail fragment
 * refresh the order; the returned Integer is not read.
 */
package app.community.callback;

import com.albelio.cloudmp.ui.community.CommunityWorkDetailFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

public class CommunityWorkDetailOperationCallback extends DefaultResultCallback<Integer> {
    public final CommunityWorkDetailFragment workDetailFragment;

    public CommunityWorkDetailOperationCallback(CommunityWorkDetailFragment fragment) {
        workDetailFragment = fragment;
    }

    @Override
    public void onNext(Integer integer) {
        ToastUtils.showShort("操作成功");
        CommunityWorkDetailFragment.refreshOrder(workDetailFragment);
    }
}
