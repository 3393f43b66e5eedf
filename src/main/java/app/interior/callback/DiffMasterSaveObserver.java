/*
 * When a save on the peer third-level detail succeeds, shows 操作成功, posts 1 on EventBus under
 * tag_add_diff and then reloads the detail through the fragment's reloadDetail.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.InteriorDiffThreeMasterDetailFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.ToastUtils;

import org.simple.eventbus.EventBus;

/**
 * 操作成功后发送 tag_add_diff 事件并重新加载同行三级的详情
 */
public class DiffMasterSaveObserver extends DefaultResultCallback<InteriorCompanyEntity> {

    public final InteriorDiffThreeMasterDetailFragment fragment;

    public DiffMasterSaveObserver(InteriorDiffThreeMasterDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorCompanyEntity value) {
        ToastUtils.showShort("操作成功");
        EventBus.getDefault().post(1, "tag_add_diff");
        // Unlike the add observer, which re-runs the expand-toggle setup, this one reloads the
        // whole detail.
        fragment.reloadDetail();
    }
}
