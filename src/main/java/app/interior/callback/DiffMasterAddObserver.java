/*
 * On a successful add for the peer third-level detail, shows the 操作成功 toast and posts the integer
 * 1 on EventBus under tag_add_diff, so subscribers on that tag can react. It then re-runs the
 * detail fragment's expand-toggle setup.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.InteriorDiffThreeMasterDetailFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.ToastUtils;

import org.simple.eventbus.EventBus;

/**
 * 操作成功后发送 tag_add_diff 事件并更新同行三级的详情
 */
public class DiffMasterAddObserver extends DefaultResultCallback<InteriorCompanyEntity> {

    public final InteriorDiffThreeMasterDetailFragment fragment;

    public DiffMasterAddObserver(InteriorDiffThreeMasterDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorCompanyEntity value) {
        ToastUtils.showShort("操作成功");
        EventBus.getDefault().post(1, "tag_add_diff");
        InteriorDiffThreeMasterDetailFragment.initExpandToggle(fragment);
    }
}
