/*
 * Appends a fetched page of clues to the "my clues" list, drops any clue whose id is already
 * shown, and then tells the fragment that loading is done.
 */
package app.clue.listener;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.clue.ClueMineFragment;

import java.util.ArrayList;
import java.util.List;

public class ClueMineLoadMoreCallback extends AbstractLoadMoreFragment.ListLoadMoreObserver<ClueEntity> {
    public final ClueMineFragment fragment;

    public ClueMineLoadMoreCallback(ClueMineFragment fragment) {
        // The observer is an inner class of AbstractLoadMoreFragment, so it is bound to this
        // fragment as its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ClueEntity> list) {
        // The base observer sees the full page before duplicates are removed.
        super.onNext(list);
        List<ClueEntity> duplicateList = new ArrayList<>();
        // Every new clue is compared by id with every shown clue. If ids 1 and 2 are shown and the
        // page holds 2 and 3, only 3 is appended.
        for (ClueEntity clueEntity : list) {
            for (ClueEntity mineData : ClueMineFragment.getAdapter(fragment).getData()) {
                if (clueEntity.getId().equals(mineData.getId())) {
                    duplicateList.add(clueEntity);
                }
            }
        }
        list.removeAll(duplicateList);
        ClueMineFragment.getAdapter(fragment).addData(list);
        ClueMineFragment.onDataLoaded(fragment);
    }
}
