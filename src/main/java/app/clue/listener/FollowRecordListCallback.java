/*
 * Loads the first page of follow records into ClueFollowRecordFragment's adapter and advances the
 * page counter. On a DataException it clears the list and shows the empty-record layout instead.
 */
package app.clue.listener;

import android.content.Context;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.http.DataException;
import com.albelio.cloudmp.model.resp.FollowEntity;
import com.albelio.cloudmp.ui.clue.ClueFollowRecordFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class FollowRecordListCallback extends DefaultResultCallback<List<FollowEntity>> {
    public final ClueFollowRecordFragment fragment;

    public FollowRecordListCallback(ClueFollowRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<FollowEntity> followList) {
        ClueFollowRecordFragment.getAdapter(fragment).setNewData(followList);
        ClueFollowRecordFragment.nextPage(fragment);
    }

    @Override
    public void onError(Context appContext, Throwable t) {
        // The base error handling runs first for every error. Only a DataException also resets the
        // list.
        super.onError(appContext, t);
        if (t instanceof DataException) {
            // The backing list is cleared directly, so the notifyDataSetChanged call after it is
            // what updates the view.
            ClueFollowRecordFragment.getAdapter(fragment).getData().clear();
            ClueFollowRecordFragment.getAdapter(fragment).notifyDataSetChanged();
            ClueFollowRecordFragment.getAdapter(fragment).setEmptyView(R.layout.empty_follow_record, ClueFollowRecordFragment.getRecyclerView(fragment));
        }
    }
}
