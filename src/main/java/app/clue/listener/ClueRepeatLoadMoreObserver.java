/*
 * Appends a loaded page of duplicate clues to the fragment's list and then calls
 * getAndIncrementPage, so the page moves forward only after a page has arrived.
 */
package app.clue.listener;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.clue.ClueRepeatFragment;

import java.util.List;

public class ClueRepeatLoadMoreObserver extends AbstractLoadMoreFragment.ListLoadMoreObserver<ClueEntity> {
    public final ClueRepeatFragment fragment;

    public ClueRepeatLoadMoreObserver(ClueRepeatFragment fragment) {
        // The superclass is an inner class of AbstractLoadMoreFragment, so it needs this fragment
        // as its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ClueEntity> clueEntityList) {
        // The base handling runs before the new rows are added.
        super.onNext(clueEntityList);
        fragment.getAdapter().addData(clueEntityList);
        fragment.getAndIncrementPage();
    }
}
