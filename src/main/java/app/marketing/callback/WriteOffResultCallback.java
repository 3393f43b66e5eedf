/*
 * After a write-off request succeeds, shows a short 核销成功 toast and calls refresh on the apply-list
 * fragment. The NormalResult contents are not checked, so any delivery to onNext counts as
 * success.
 */
package app.marketing.callback;

import com.blankj.utilcode.util.ToastUtils;
import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.marketing.ApplyListFragment;

import app.network.DefaultResultCallback;

public class WriteOffResultCallback extends DefaultResultCallback<NormalResult> {

    public final ApplyListFragment fragment;

    public WriteOffResultCallback(ApplyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult normalResult) {
        ToastUtils.showShort("核销成功");
        fragment.refresh();
    }
}
