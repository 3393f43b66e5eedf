/*
 * Handles a further page of village info: after the base load-more handling, the entries are
 * appended to the list adapter and the fragment's page number moves on.
 */
package app.mine.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.VillageInfoBean;
import com.albelio.cloudmp.ui.mine.VillageInfoListFragment;

import java.util.List;

public class VillageInfoListAddLoadObserver extends AbstractLoadMoreFragment.ListLoadMoreObserver<VillageInfoBean> {
    public final VillageInfoListFragment fragment;

    public VillageInfoListAddLoadObserver(VillageInfoListFragment fragment) {
        // The base observer is an inner class of the fragment, so it is bound to this fragment
        // instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<VillageInfoBean> o) {
        super.onNext(o);
        VillageInfoListFragment.getAdapter(fragment).addData(o);
        VillageInfoListFragment.nextPageNo(fragment);
    }
}
