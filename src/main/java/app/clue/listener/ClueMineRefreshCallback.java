/*
 * Replaces the whole "my clues" list with a freshly loaded first page once the base refresh
 * observer has seen it, then tells the fragment that loading is done.
 */
package app.clue.listener;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.clue.ClueMineFragment;

import java.util.List;

public class ClueMineRefreshCallback extends AbstractLoadMoreFragment.ListRefreshObserver<ClueEntity> {
    public final ClueMineFragment fragment;

    public ClueMineRefreshCallback(ClueMineFragment fragment) {
        // Since the observer is an inner class of AbstractLoadMoreFragment, it needs this fragment
        // as its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ClueEntity> clueEntities) {
        super.onNext(clueEntities);
        ClueMineFragment.getAdapter(fragment).setNewData(clueEntities);
        ClueMineFragment.onDataLoaded(fragment);
    }
}
