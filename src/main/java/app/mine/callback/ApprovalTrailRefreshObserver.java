/*
 * Replaces the approval trail list with fresh first-page data and advances the page counter so the
 * next load-more asks for the following page. On error, the selection is reset only when the list
 * is already empty, so a failed refresh keeps an existing selection.
 */
package app.mine.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.mine.ApprovalTrailFragment;

import java.util.List;

// 刷新列表
public class ApprovalTrailRefreshObserver extends AbstractLoadMoreFragment.ListRefreshObserver<ClueEntity> {
    public final ApprovalTrailFragment fragment;

    public ApprovalTrailRefreshObserver(ApprovalTrailFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ClueEntity> result) {
        super.onNext(result);
        // The reset runs before the new data goes in, so selected ids and the select-all state
        // don't carry over from the replaced rows.
        ApprovalTrailFragment.resetSelection(fragment);
        ApprovalTrailFragment.getAdapter(fragment).setNewData(result);
        ApprovalTrailFragment.nextPageNum(fragment);
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        if (ApprovalTrailFragment.getAdapter(fragment).getData().size() == 0) {
            ApprovalTrailFragment.resetSelection(fragment);
        }
    }
}
