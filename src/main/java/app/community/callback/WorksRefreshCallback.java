/*
 * Replaces the works list with a freshly loaded page through setNewData after the base observer
 * has handled it, then calls nextPageNum as the load-more path does.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.CommunityWorksBean;
import com.albelio.cloudmp.ui.community.CommunityWorksSearchFragment;

import java.util.List;

public class WorksRefreshCallback extends AbstractLoadMoreFragment.ListRefreshObserver<CommunityWorksBean> {
    public final CommunityWorksSearchFragment fragment;

    public WorksRefreshCallback(CommunityWorksSearchFragment fragment) {
        // Qualified superclass constructor call: it binds the fragment as the enclosing instance
        // of the inner superclass.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<CommunityWorksBean> communityWorksBeans) {
        super.onNext(communityWorksBeans);
        fragment.getAdapter().setNewData(communityWorksBeans);
        fragment.nextPageNum();
    }
}
