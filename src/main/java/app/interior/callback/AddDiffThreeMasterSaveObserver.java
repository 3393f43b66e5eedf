/*
 * After a three-master record is saved, reloads it by the returned id, reports success, broadcasts
 * the change and refreshes the fragment.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.InteriorAddDiffThreeMasterFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class AddDiffThreeMasterSaveObserver extends DefaultResultCallback<InteriorCompanyEntity> {
    public final InteriorAddDiffThreeMasterFragment fragment;

    public AddDiffThreeMasterSaveObserver(InteriorAddDiffThreeMasterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorCompanyEntity commonEntity) {
        InteriorAddDiffThreeMasterFragment.forwardFetch(fragment, commonEntity.getId());
        // A fragment with no existing diff entity was creating a record, so the toast reads "added
        // successfully"; otherwise it reads "edited successfully".
        ToastUtils.showShort(InteriorAddDiffThreeMasterFragment.getDiffEntity(fragment) == null ? "新增成功" : "编辑成功");
        EventBus.getDefault().post(1, "tag_add_diff");
        InteriorAddDiffThreeMasterFragment.forwardRefresh(fragment);
    }
}
