/*
 * Handles a refresh of the public clue list. Selection is reset, the adapter's data is replaced
 * with the returned entries and the page counter is advanced; on error the selection is reset
 * before the parent handles the error.
 */
package app.clue.listener;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.clue.CluePublicFragment;

import java.util.List;

public class CluePublicRefreshSubscriber extends AbstractLoadMoreFragment.ListRefreshObserver<ClueEntity> {

    public final CluePublicFragment fragment;

    public CluePublicRefreshSubscriber(CluePublicFragment fragment) {
        // The fragment serves as the enclosing instance of the inner observer class.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ClueEntity> respEntityList) {
        super.onNext(respEntityList);
        CluePublicFragment.refreshSelection(fragment);
        CluePublicFragment.getAdapter(fragment).setNewData(respEntityList);
        CluePublicFragment.getAndIncrementPage(fragment);
    }

    @Override
    public void onError(Throwable e) {
        CluePublicFragment.refreshSelection(fragment);
        super.onError(e);
    }

}
