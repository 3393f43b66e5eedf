/*
 * Reports a design deletion: the server message is toasted every time, and the design list
 * refreshes only when the result says success.
 */
package app.interior.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.interior.InteriorDesignListFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 提示结果信息，成功时刷新列表
 */

public class DesignDeleteObserver extends DefaultResultCallback<NormalResult>  {

    public final InteriorDesignListFragment fragment;

    public DesignDeleteObserver(InteriorDesignListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult value) {
        ToastUtils.showShort(value.getMsg());
        if (value.isSuccess()) {
            // A failed result only shows the message and leaves the list untouched.
            InteriorDesignListFragment.getRefreshLayout(fragment).autoRefresh();
        }
    }
}
