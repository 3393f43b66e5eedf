/*
 * Uses a fetched points balance to build the confirmation for approving one audit entry and passes
 * it to the fragment. The entry is read from the adapter at the position given at construction,
 * and its direction picks which message is used. The query value stays null only in the
 * insufficient-balance case.
 */
package app.community.callback;

import com.albelio.cloudmp.model.resp.IntegralStreamEntity;
import com.albelio.cloudmp.ui.community.CommunityIntegralAuditFragment;

import com.blankj.utilcode.util.StringUtils;

import app.network.DefaultResultCallback;

/**
 * 获取积分流水结果
 */
public class IntegralAuditStreamObserver extends DefaultResultCallback<IntegralStreamEntity> {

    private final CommunityIntegralAuditFragment fragment;
    private final int position;

    public IntegralAuditStreamObserver(CommunityIntegralAuditFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onNext(IntegralStreamEntity data) {
        // The adapter is read again when the response arrives, so the list must not change between
        // the request and this callback, or the position would point to another entry.
        int direction = fragment.getAdapter().getItem(position).getDirection();
        String couldGive = null;
        String query = null;
        // A positive direction is an outgoing grant that draws on the balance. Zero or a negative
        // value means points come back, and no balance check is made.
        if (direction > 0) {//支出
            // An empty or null balance counts as "0". For example, a balance of "" with a request
            // of 50 takes the insufficient branch.
            String available = StringUtils.isEmpty(data.getAvailable()) ? "0" : data.getAvailable();
            int requested = fragment.getAdapter().getItem(position).getPointValue();
            // The balance must be at least the request: with 100 available, a request
            // of 100 is allowed.
            if (Integer.parseInt(available) >= requested) {
                query = "1";
                couldGive = "审核通过后, 将从您的积分中\n扣除相应积分发送给会员, 确认通过?";
            } else {
                couldGive = "您的积分余额不足, 请先充值再审核.";
            }
        } else {
            query = "1";
            couldGive = "审核通过后，将从会员的积分中\n扣除相应积分返回至您的积分, 确认通过?";
        }
        fragment.confirmAudit(position, query, couldGive);
    }
}
