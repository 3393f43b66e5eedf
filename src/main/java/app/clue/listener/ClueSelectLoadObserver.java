/*
 * Fills the clue selection list with a loaded page after the base refresh observer has handled it,
 * replacing the adapter's data rather than appending.
 */
package app.clue.listener;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.clue.ClueSelectFragment;

import java.util.List;

public class ClueSelectLoadObserver extends AbstractLoadMoreFragment.ListRefreshObserver<ClueEntity> {

    public final ClueSelectFragment fragment;

    public ClueSelectLoadObserver(ClueSelectFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ClueEntity> datas) {
        super.onNext(datas);
        ClueSelectFragment.getAdapter(fragment).setNewData(datas);
        ClueSelectFragment.onDataLoaded(fragment);
    }
}
