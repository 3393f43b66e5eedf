/*
 * On a successful add on the friend detail screen, shows an "operation succeeded" toast, posts 1
 * under the tag_add_diff event tag so subscribers to that tag are notified, then lets the fragment
 * run its own success handling.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.InteriorDiffFriendDetailFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class DiffFriendAddObserver extends DefaultResultCallback<InteriorCompanyEntity> {
    public final InteriorDiffFriendDetailFragment fragment;

    public DiffFriendAddObserver(InteriorDiffFriendDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorCompanyEntity commonEntity) {
        ToastUtils.showShort("操作成功");
        EventBus.getDefault().post(1, "tag_add_diff");
        InteriorDiffFriendDetailFragment.onOperationSuccess(fragment);
    }
}
