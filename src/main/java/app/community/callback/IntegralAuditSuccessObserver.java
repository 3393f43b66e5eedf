/*
 * Runs after an audit decision succeeds. It shows a toast, broadcasts an audit-finished event on
 * the EventBus, and closes the detail page.
 */
package app.community.callback;

import com.albelio.cloudmp.model.resp.IntegralAuditDetailEntity;
import com.albelio.cloudmp.ui.community.IntegralAuditDetailFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

/**
 * Description: 审核操作成功后发送通知并关闭当前页面
 */
public class IntegralAuditSuccessObserver extends DefaultResultCallback<IntegralAuditDetailEntity> {
    public final IntegralAuditDetailFragment integralAuditDetailFragment;

    public IntegralAuditSuccessObserver(IntegralAuditDetailFragment integralAuditDetailFragment) {
        this.integralAuditDetailFragment = integralAuditDetailFragment;
    }

    @Override
    public void onNext(IntegralAuditDetailEntity integralAuditDetailEntity) {
        ToastUtils.showShort("操作成功");
        // The posted entity is a new empty instance, so subscribers to "tag_audit_integral" get
        // only the signal, with no audit data. The event is posted before pop() so listeners hear
        // it as the page closes.
        EventBus.getDefault().post(new IntegralAuditDetailEntity(), "tag_audit_integral");
        integralAuditDetailFragment.pop();
    }
}
