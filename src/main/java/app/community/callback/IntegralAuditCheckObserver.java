/*
 * Runs once the current points data for the audit has been fetched, before the audit is confirmed.
 * It reads the direction and amount back out of the text of the type view. For an increase it
 * checks the available balance and either blocks the audit or asks for confirmation. A decrease
 * always goes straight to a confirmation hint.
 */
package app.community.callback;

import com.albelio.cloudmp.model.resp.IntegralStreamEntity;
import com.albelio.cloudmp.ui.community.IntegralAuditDetailFragment;

import com.blankj.utilcode.util.StringUtils;
import app.network.DefaultResultCallback;

/**
 * Description: 审核的时候会对用户积分数据进行校验, 并且给出相应的提示
 */
public class IntegralAuditCheckObserver extends DefaultResultCallback<IntegralStreamEntity> {
    public final IntegralAuditDetailFragment integralAuditDetailFragment;

    public IntegralAuditCheckObserver(IntegralAuditDetailFragment integralAuditDetailFragment) {
        this.integralAuditDetailFragment = integralAuditDetailFragment;
    }

    @Override
    public void onNext(IntegralStreamEntity integralStreamEntity) {
        // The text comes from IntegralAuditDetailBinder in the form "增加30" or "减少30". Any text
        // without "增加" counts as a decrease.
        int direction = IntegralAuditDetailFragment.getTypeView(integralAuditDetailFragment).getText().toString().contains("增加") ? 1 : -1;

        if (direction > 0) {
            // An empty or null available value is treated as zero.
            String usable = StringUtils.isEmpty(integralStreamEntity.getAvailable()) ? "0" : integralStreamEntity.getAvailable();
            // The balance and the points after 增加 are compared as numbers, as the list does: a
            // balance that is less than the points blocks the audit with the
            // insufficient-balance hint.
            if (Integer.parseInt(usable) < Integer.parseInt(IntegralAuditDetailFragment.getTypeView(integralAuditDetailFragment).getText().toString().substring(2))) {
                // The null first argument differs from the "1" passed in the other two branches.
                // Only the balance hint uses it.
                IntegralAuditDetailFragment.showAuditHint(integralAuditDetailFragment, null, "您的积分余额不足, 请先充值再审核.");
                return;
            }

            IntegralAuditDetailFragment.showAuditHint(integralAuditDetailFragment, "1", "审核通过后, 将从您的积分中\n扣除相应积分发送给会员, 确认通过?");
            return;
        }

        // A decrease skips the balance check, because the points move back from the member.
        IntegralAuditDetailFragment.showAuditHint(integralAuditDetailFragment, "1", "审核通过后，将从会员的积分中\n扣除相应积分返回至您的积分, 确认通过?");
    }
}
