/*
 * Handles a page of integral-audit results loaded by scrolling. It lets the base observer run
 * first, then appends the items to the fragment's adapter and advances the fragment's page index
 * for the next request.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.IntegralAuditEntity;
import com.albelio.cloudmp.ui.community.CommunityIntegralAuditFragment;

import java.util.List;

/**
 * 社区积分申请
 */
public class CommunityIntegralAuditLoadMoreCallback extends AbstractLoadMoreFragment.ListLoadMoreObserver<IntegralAuditEntity> {

    private final CommunityIntegralAuditFragment fragment;

    public CommunityIntegralAuditLoadMoreCallback(CommunityIntegralAuditFragment fragment) {
        // A qualified superclass constructor call. The base observer is an inner class of
        // AbstractLoadMoreFragment, so the fragment has to be given as its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<IntegralAuditEntity> data) {
        super.onNext(data);
        fragment.getAdapter().addData(data);
        fragment.nextPageIndex();
    }
}
