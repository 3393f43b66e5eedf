/*
 * Appends each further page of follow records to the adapter and advances the page counter. The
 * inherited load-more handling runs first.
 */
package app.clue.listener;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.FollowEntity;
import com.albelio.cloudmp.ui.clue.ClueFollowRecordFragment;

import java.util.List;

public class FollowRecordLoadMoreCallback extends AbstractLoadMoreFragment.ListLoadMoreObserver<FollowEntity> {
    public final ClueFollowRecordFragment fragment;

    public FollowRecordLoadMoreCallback(ClueFollowRecordFragment fragment) {
        // ListLoadMoreObserver is an inner class of AbstractLoadMoreFragment. That is why it is
        // created with the fragment as its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<FollowEntity> list) {
        super.onNext(list);
        ClueFollowRecordFragment.getAdapter(fragment).addData(list);
        ClueFollowRecordFragment.nextPage(fragment);
    }
}
