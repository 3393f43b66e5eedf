/*
 * Calls refresh on the works fragment it was built with whenever a request delivers its Integer
 * result; the value itself is ignored.
 */
package app.community.callback;

import com.albelio.cloudmp.ui.community.CommunityWorksFragment;

import app.network.DefaultResultCallback;

public class CommunityWorksRefreshCallback extends DefaultResultCallback<Integer> {
    public final CommunityWorksFragment worksFragment;

    public CommunityWorksRefreshCallback(CommunityWorksFragment fragment) {
        worksFragment = fragment;
    }

    @Override
    public void onNext(Integer integer) {
        worksFragment.refresh();
    }
}
