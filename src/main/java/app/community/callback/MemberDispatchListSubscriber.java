/*
 * Replaces the dispatch list adapter's rows with each fetched salesman list. The fragment's stored
 * selected position is not touched here.
 */
package app.community.callback;

import com.albelio.cloudmp.model.resp.SalesmanEntity;
import com.albelio.cloudmp.ui.community.MemberDispatchListFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class MemberDispatchListSubscriber extends DefaultResultCallback<List<SalesmanEntity>> {

    public final MemberDispatchListFragment memberDispatchListFragment;

    public MemberDispatchListSubscriber(MemberDispatchListFragment memberDispatchListFragment) {
        this.memberDispatchListFragment = memberDispatchListFragment;
    }

    @Override
    public void onNext(List<SalesmanEntity> salesmanEntities) {
        MemberDispatchListFragment.getAdapter(memberDispatchListFragment).setNewData(salesmanEntities);
    }
}
