/*
 * Ignores the returned number and only triggers an automatic refresh, so a fresh list load follows
 * each successful result.
 */
package app.community.callback;

import com.albelio.cloudmp.ui.community.CommunityWorksSearchFragment;

import app.network.DefaultResultCallback;

public class WorksBadgeObserver extends DefaultResultCallback<Integer> {
    public final CommunityWorksSearchFragment fragment;

    public WorksBadgeObserver(CommunityWorksSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Integer integer) {
        fragment.getRefreshLayout().autoRefresh();
    }
}
