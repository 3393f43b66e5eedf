/*
 * Receives a community result from a network callback and hands it to the list fragment it was
 * built with, which then shows the result.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.CummunityEntity;
import com.albelio.cloudmp.ui.clue.ClueCummunityListFragment;

import app.network.DefaultResultCallback;

public class ClueCommunityObserver extends DefaultResultCallback<CummunityEntity> {

    public final ClueCummunityListFragment fragment;

    public ClueCommunityObserver(ClueCummunityListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(CummunityEntity cummunityEntity) {
        // Delegates to a static helper on the fragment and passes the held instance in explicitly.
        ClueCummunityListFragment.onCommunityLoaded(fragment, cummunityEntity);
    }
}
