/*
 * Appends a further page of works orders to the adapter after the base observer has handled it,
 * then calls nextPageNum. The refresh callback replaces the list instead.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.CommunityWorksBean;
import com.albelio.cloudmp.ui.community.CommunityWorksSearchFragment;

import java.util.List;

public class WorksLoadMoreCallback extends AbstractLoadMoreFragment.ListLoadMoreObserver<CommunityWorksBean> {
    public final CommunityWorksSearchFragment fragment;

    public WorksLoadMoreCallback(CommunityWorksSearchFragment fragment) {
        // The fragment is passed as the enclosing instance of the inner observer superclass.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<CommunityWorksBean> communityWorksBeans) {
        super.onNext(communityWorksBeans);
        fragment.getAdapter().addData(communityWorksBeans);
        fragment.nextPageNum();
    }
}
