/*
 * Replaces the duplicate-clue list with a refreshed page and then calls getAndIncrementPage, so a
 * later load more goes on from there.
 */
package app.clue.listener;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.clue.ClueRepeatFragment;

import java.util.List;

public class ClueRepeatRefreshObserver extends AbstractLoadMoreFragment.ListRefreshObserver<ClueEntity> {
    public final ClueRepeatFragment fragment;

    public ClueRepeatRefreshObserver(ClueRepeatFragment fragment) {
        // The superclass is an inner class of AbstractLoadMoreFragment, so this fragment must be
        // its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ClueEntity> clueEntityList) {
        super.onNext(clueEntityList);
        // setNewData drops the rows of all earlier pages.
        fragment.getAdapter().setNewData(clueEntityList);
        fragment.getAndIncrementPage();
    }
}
