/*
 * Load-more observer for the clue picker list. Each page of ClueEntity results is appended to the
 * ClueSelectFragment adapter, and the fragment's page counter then moves on.
 */
package app.clue.listener;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.clue.ClueSelectFragment;

import java.util.List;

public class ClueSelectLoadCallback extends AbstractLoadMoreFragment.ListLoadMoreObserver<ClueEntity> {

    public final ClueSelectFragment fragment;

    public ClueSelectLoadCallback(ClueSelectFragment fragment) {
        // Inner observer class bound to the fragment instance
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ClueEntity> list) {
        // The base handling runs first, before the rows are added and the page advances.
        super.onNext(list);
        ClueSelectFragment.getAdapter(fragment).addData(list);
        ClueSelectFragment.nextPage(fragment);
    }
}
