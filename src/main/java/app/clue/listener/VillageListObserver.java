/*
 * Loads village results into the community picker. Both success and error reset the selected
 * position to -1 before the rows change, so a position from the old list is never applied to the
 * new one.
 */
package app.clue.listener;

import android.content.Context;

import com.albelio.cloudmp.model.resp.VillageResp;
import com.albelio.cloudmp.ui.clue.ClueCummunityListFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class VillageListObserver extends DefaultResultCallback<List<VillageResp>> {
    public final ClueCummunityListFragment fragment;

    public VillageListObserver(ClueCummunityListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onError(Context context, Throwable cause) {
        super.onError(context, cause);
        fragment.setSelectedPosition(-1);
        fragment.getAdapter().setNewData(new ArrayList<>());
        // The empty view is inflated with the recycler view as its parent once the list is
        // cleared.
        fragment.getAdapter().setEmptyView(2131493503, fragment.getRecyclerView());
    }

    @Override
    public void onNext(List<VillageResp> villageList) {
        fragment.setSelectedPosition(-1);
        // VillageResp.getData turns the response into the adapter's item type before it replaces
        // the rows.
        fragment.getAdapter().setNewData(VillageResp.getData(villageList));
    }
}
