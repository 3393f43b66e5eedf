/*
 * Handles a refreshed page of stores. After the base refresh observer runs, it replaces the whole
 * adapter contents with the page and then calls StoreFragment.onDataLoaded.
 */
package app.live;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.StoreResp;
import com.albelio.cloudmp.ui.live.StoreFragment;

import java.util.List;

public class StoreReplaceCallback extends AbstractLoadMoreFragment.ListRefreshObserver<StoreResp> {

    public final StoreFragment fragment;

    public StoreReplaceCallback(StoreFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<StoreResp> data) {
        super.onNext(data);
        StoreFragment.getAdapter(fragment).setNewData(data);
        StoreFragment.onDataLoaded(fragment);
    }
}
