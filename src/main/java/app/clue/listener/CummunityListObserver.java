/*
 * Loads the community list into the fragment's adapter, or on an error shows an empty list with an
 * empty view.
 */
package app.clue.listener;

import android.content.Context;

import com.albelio.cloudmp.model.resp.CummunityEntity;
import com.albelio.cloudmp.ui.clue.ClueCummunityListFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class CummunityListObserver extends DefaultResultCallback<List<CummunityEntity>> {
    public final ClueCummunityListFragment fragment;

    public CummunityListObserver(ClueCummunityListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onError(Context context, Throwable cause) {
        super.onError(context, cause);
        // An empty list is set first so stale rows disappear and the empty view can show.
        fragment.getAdapter().setNewData(new ArrayList<>());
        // The recycler view is passed as the parent for inflating the empty-view layout.
        fragment.getAdapter().setEmptyView(2131493503, fragment.getRecyclerView());
    }

    @Override
    public void onNext(List<CummunityEntity> cummunityList) {
        // On success the response replaces all existing rows.
        fragment.getAdapter().setNewData(cummunityList);
    }
}
