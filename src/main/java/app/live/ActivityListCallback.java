/*
 * Receives the activity list from a DefaultResultCallback request and replaces every row of
 * SelectActivityFragment's adapter with it, discarding earlier entries rather than appending.
 */
package app.live;

import com.albelio.cloudmp.model.resp.ActivityResp;
import com.albelio.cloudmp.ui.live.SelectActivityFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class ActivityListCallback extends DefaultResultCallback<List<ActivityResp>> {

    public final SelectActivityFragment fragment;

    public ActivityListCallback(SelectActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ActivityResp> data) {
        SelectActivityFragment.getAdapter(fragment).setNewData(data);
    }
}
