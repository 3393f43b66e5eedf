/*
 * Appends a further page of search results to the search fragment's adapter after the base
 * load-more observer has handled that page, then tells the fragment that data arrived.
 */
package app.clue.listener;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.clue.ClueSearchFragment;

import java.util.List;

public class ClueSearchLoadMoreObserver extends AbstractLoadMoreFragment.ListLoadMoreObserver<ClueEntity> {

    public final ClueSearchFragment fragment;

    public ClueSearchLoadMoreObserver(ClueSearchFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ClueEntity> datas) {
        super.onNext(datas);
        ClueSearchFragment.getAdapter(fragment).addData(datas);
        ClueSearchFragment.onDataLoaded(fragment);
    }
}
