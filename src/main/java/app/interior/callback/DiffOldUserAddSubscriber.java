/*
 * Once the call succeeds, shows a success toast, posts the integer 1 under the tag tag_add_diff on
 * the default EventBus for listeners on that tag, and reloads the old-user detail through
 * invokeLoadData.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.InteriorDiffOldUserDetailFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class DiffOldUserAddSubscriber extends DefaultResultCallback<InteriorCompanyEntity> {

    public final InteriorDiffOldUserDetailFragment fragment;

    public DiffOldUserAddSubscriber(InteriorDiffOldUserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorCompanyEntity rtn) {

        ToastUtils.showShort("操作成功");
        EventBus.getDefault().post(1, "tag_add_diff");
        InteriorDiffOldUserDetailFragment.invokeLoadData(fragment);
    }
}
