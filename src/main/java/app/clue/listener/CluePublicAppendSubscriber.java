/*
 * Appends a loaded page of clues to the public list after dropping entries whose id is already in
 * the adapter. It then advances the page counter and clears the select-all state.
 */
package app.clue.listener;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.clue.CluePublicFragment;

import java.util.ArrayList;
import java.util.List;

public class CluePublicAppendSubscriber extends AbstractLoadMoreFragment.ListLoadMoreObserver<ClueEntity> {

    public final CluePublicFragment fragment;

    public CluePublicAppendSubscriber(CluePublicFragment fragment) {
        // Qualified superclass call: the observer is an inner class of the load-more fragment, so
        // this fragment supplies its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ClueEntity> respEntityList) {
        super.onNext(respEntityList);
        // Each new entry is compared by id with every existing one; an entry matched more than
        // once is listed repeatedly, and removeAll drops it either way.
        List<ClueEntity> sameDataList = new ArrayList<>();
        for (ClueEntity newEntity : respEntityList) {
            for (ClueEntity oldEntity : CluePublicFragment.getAdapter(fragment).getData()) {
                if (newEntity.getId().equals(oldEntity.getId())) {
                    sameDataList.add(newEntity);
                }
            }
        }
        respEntityList.removeAll(sameDataList);
        CluePublicFragment.getAdapter(fragment).addData(respEntityList);
        CluePublicFragment.getAndIncrementPage(fragment);
        CluePublicFragment.getSelectAllIcon(fragment).setTag("false");
        CluePublicFragment.getSelectAllIcon(fragment).setImageResource(2131231362);
    }

}
