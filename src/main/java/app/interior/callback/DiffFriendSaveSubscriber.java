/*
 * Handles a saved diff friend: checkPhone runs first with the id of the returned entity, then an
 * add or edit toast is chosen by whether the fragment has existing detail, the integer 1 is posted
 * under tag_add_diff, and runBaseAction is called last.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.InteriorAddDiffFriendFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

/**
 * 新增异业好友回调
 */
public class DiffFriendSaveSubscriber extends DefaultResultCallback<InteriorCompanyEntity> {

    private final InteriorAddDiffFriendFragment fragment;

    public DiffFriendSaveSubscriber(InteriorAddDiffFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorCompanyEntity result) {
        InteriorAddDiffFriendFragment.checkPhone(fragment, result.getId());
        ToastUtils.showShort(InteriorAddDiffFriendFragment.getDiffDetail(fragment) == null ? "新增成功" : "编辑成功");

        EventBus.getDefault().post(1, "tag_add_diff");
        InteriorAddDiffFriendFragment.runBaseAction(fragment);
    }

}
