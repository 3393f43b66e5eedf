/*
 * Appends a load-more page of stores to StoreFragment's adapter after the base observer has
 * handled it, then calls onDataLoaded.
 */
package app.live;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.StoreResp;
import com.albelio.cloudmp.ui.live.StoreFragment;

import java.util.List;

public class StoreAppendCallback extends AbstractLoadMoreFragment.ListLoadMoreObserver<StoreResp> {

    public final StoreFragment fragment;

    public StoreAppendCallback(StoreFragment fragment) {
        // The qualified super call binds the inner observer to this fragment as its enclosing
        // instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<StoreResp> datas) {
        super.onNext(datas);
        StoreFragment.getAdapter(fragment).addData(datas);
        StoreFragment.onDataLoaded(fragment);
    }
}
