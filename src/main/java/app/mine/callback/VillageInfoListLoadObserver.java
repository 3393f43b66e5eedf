/*
 * Handles the first or refreshed page of village info: after the base refresh handling, the
 * adapter's data is replaced by the new entries and the page number moves on.
 */
package app.mine.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.VillageInfoBean;
import com.albelio.cloudmp.ui.mine.VillageInfoListFragment;

import java.util.List;

public class VillageInfoListLoadObserver extends AbstractLoadMoreFragment.ListRefreshObserver<VillageInfoBean> {
    public final VillageInfoListFragment fragment;

    public VillageInfoListLoadObserver(VillageInfoListFragment fragment) {
        // Binds the base refresh observer, an inner class of the fragment, to this fragment
        // instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<VillageInfoBean> o) {
        super.onNext(o);
        VillageInfoListFragment.getAdapter(fragment).setNewData(o);
        VillageInfoListFragment.nextPageNo(fragment);
    }
}
