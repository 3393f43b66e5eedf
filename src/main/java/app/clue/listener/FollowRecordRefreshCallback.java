/*
 * On refresh, replaces the adapter's follow records with the first page, advances the page counter
 * and calls loadRecordsFor. The inherited refresh handling runs before all of these.
 */
package app.clue.listener;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.FollowEntity;
import com.albelio.cloudmp.ui.clue.ClueFollowRecordFragment;

import java.util.List;

public class FollowRecordRefreshCallback extends AbstractLoadMoreFragment.ListRefreshObserver<FollowEntity> {
    public final ClueFollowRecordFragment fragment;

    public FollowRecordRefreshCallback(ClueFollowRecordFragment fragment) {
        // ListRefreshObserver is an inner class, so the fragment is given as its enclosing
        // instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<FollowEntity> list) {
        super.onNext(list);
        ClueFollowRecordFragment.getAdapter(fragment).setNewData(list);
        ClueFollowRecordFragment.nextPage(fragment);
        ClueFollowRecordFragment.loadRecordsFor(fragment);
    }
}
