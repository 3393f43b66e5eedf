/*
 * Handles each later page of the village detail list. After the base load-more handling, the
 * page's items are appended to the adapter and the page number moves on; the first-page load
 * replaces the data instead.
 */
package app.mine.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.VillageInfoDetailBean;
import com.albelio.cloudmp.ui.mine.VillageInfoDetailFragment;

import java.util.List;

public class VillageInfoDetailMoreSubscriber extends AbstractLoadMoreFragment.ListLoadMoreObserver<VillageInfoDetailBean> {

    public final VillageInfoDetailFragment fragment;

    public VillageInfoDetailMoreSubscriber(VillageInfoDetailFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<VillageInfoDetailBean> list) {
        super.onNext(list);
        VillageInfoDetailFragment.getAdapter(fragment).addData(list);
        VillageInfoDetailFragment.nextPageNo(fragment);
    }

}
