/*
 * Reacts to a successful audit action by showing a short success toast and then reloading the
 * fragment's list. The returned detail entity is never read, so any successful response has the
 * same effect.
 */
package app.community.callback;

import com.albelio.cloudmp.model.resp.IntegralAuditDetailEntity;
import com.albelio.cloudmp.ui.community.CommunityIntegralAuditFragment;

import com.blankj.utilcode.util.ToastUtils;

import app.network.DefaultResultCallback;

/**
 * 社区积分申请  审核结果回调
 */
public class CommunityIntegralAuditSuccessObserver extends DefaultResultCallback<IntegralAuditDetailEntity> {

    private final CommunityIntegralAuditFragment fragment;

    public CommunityIntegralAuditSuccessObserver(CommunityIntegralAuditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(IntegralAuditDetailEntity data) {
        ToastUtils.showShort("操作成功");
        fragment.refresh();
    }
}
