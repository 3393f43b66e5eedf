/*
 * Replaces the search results with a freshly loaded page. When the stream completes, it clears the
 * list again if the fragment has no keyword by then.
 */
package app.clue.listener;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.clue.ClueSearchFragment;

import java.util.List;

public class ClueSearchRefreshObserver extends AbstractLoadMoreFragment.ListRefreshObserver<ClueEntity> {

    public final ClueSearchFragment fragment;

    public ClueSearchRefreshObserver(ClueSearchFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ClueEntity> datas) {
        super.onNext(datas);
        ClueSearchFragment.getAdapter(fragment).setNewData(datas);
        ClueSearchFragment.onDataLoaded(fragment);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // Runs after onNext, so if the keyword is gone by completion, the results just delivered
        // are wiped and the empty view is shown.
        if(!ClueSearchFragment.hasKeyword(fragment)){
            ClueSearchFragment.getAdapter(fragment).getData().clear();
            // Clearing the backing list directly does not notify the adapter, so the change is
            // announced here.
            ClueSearchFragment.getAdapter(fragment).notifyDataSetChanged();
            ClueSearchFragment.getAdapter(fragment).setEmptyView(2131493502, ClueSearchFragment.getRecyclerView(fragment));
        }
    }
}
