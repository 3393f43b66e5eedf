/*
 * Once the call succeeds, shows a success toast, posts the integer 1 under tag_add_diff on the
 * default EventBus, and calls reloadData on the old-user detail fragment, where the add callback
 * goes through invokeLoadData instead.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.InteriorDiffOldUserDetailFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class DiffOldUserRefreshSubscriber extends DefaultResultCallback<InteriorCompanyEntity> {

    public final InteriorDiffOldUserDetailFragment fragment;

    public DiffOldUserRefreshSubscriber(InteriorDiffOldUserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorCompanyEntity rtn) {
        ToastUtils.showShort("操作成功");
        EventBus.getDefault().post(1, "tag_add_diff");
        fragment.reloadData();
    }
}
