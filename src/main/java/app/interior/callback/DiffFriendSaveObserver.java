/*
 * When a save on the friend detail screen succeeds, shows an "operation succeeded" toast, posts 1
 * under tag_add_diff so subscribers to that tag are notified, and pops the fragment off the back
 * stack.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.InteriorDiffFriendDetailFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class DiffFriendSaveObserver extends DefaultResultCallback<InteriorCompanyEntity> {
    public final InteriorDiffFriendDetailFragment fragment;

    public DiffFriendSaveObserver(InteriorDiffFriendDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorCompanyEntity commonEntity) {
        ToastUtils.showShort("操作成功");
        EventBus.getDefault().post(1, "tag_add_diff");
        fragment.pop();
    }
}
