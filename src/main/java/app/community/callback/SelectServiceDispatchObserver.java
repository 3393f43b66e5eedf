/*
 * Handles a successful dispatch of visit-service work. It shows a toast, posts an empty
 * CommunityWorksBean under "tag_dispatch_work", then leaves the selection screen. Where it returns
 * to depends on multi mode and on the previous fragment.
 */
package app.community.callback;

import android.app.Activity;

import com.albelio.cloudmp.bean.CommunityWorksBean;
import com.albelio.cloudmp.ui.community.CommunityHomeFragment;
import com.albelio.cloudmp.ui.community.CommunityWorkDetailFragment;
import com.albelio.cloudmp.ui.community.SelectServiceFragment;

import com.blankj.utilcode.util.ToastUtils;

import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

/**
 * 上门服务 转单结果
 */
public class SelectServiceDispatchObserver extends DefaultResultCallback<Integer> {

    private final SelectServiceFragment fragment;

    public SelectServiceDispatchObserver(SelectServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Integer data) {
        ToastUtils.showShort("操作成功");
        EventBus.getDefault().post(new CommunityWorksBean(), "tag_dispatch_work");
        boolean multiMode = fragment.isMultiMode();
        // In single mode opened from a work-detail screen, it sets RESULT_OK and pops back. In
        // single mode from anywhere else, it pops to CommunityHomeFragment, keeping that fragment,
        // and returns early so pop() is not also called. Multi mode just pops.
        if (!multiMode) {
            if (fragment.getPreFragment() instanceof CommunityWorkDetailFragment) {
                fragment.setFragmentResult(Activity.RESULT_OK, null);
            } else {
                fragment.popTo(CommunityHomeFragment.class, false);
                return;
            }
        }
        fragment.pop();
    }
}
