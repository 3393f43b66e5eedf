/*
 * Handles a refreshed page of integral-audit results. After the base observer runs, it replaces
 * the adapter's data instead of appending to it, and it advances the page index so a later
 * load-more asks for the following page.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.IntegralAuditEntity;
import com.albelio.cloudmp.ui.community.CommunityIntegralAuditFragment;

import java.util.List;

/**
 * 社区积分申请 刷新数据
 */
public class CommunityIntegralAuditRefreshCallback extends AbstractLoadMoreFragment.ListRefreshObserver<IntegralAuditEntity> {

    private final CommunityIntegralAuditFragment fragment;

    public CommunityIntegralAuditRefreshCallback(CommunityIntegralAuditFragment fragment) {
        // Binds the inner-class base observer to this fragment, which becomes its enclosing
        // instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<IntegralAuditEntity> data) {
        super.onNext(data);
        fragment.getAdapter().setNewData(data);
        fragment.nextPageIndex();
    }
}
