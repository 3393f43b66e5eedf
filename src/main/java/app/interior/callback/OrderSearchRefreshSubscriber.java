/*
 * Puts the first page of search matches into InteriorOrderSearchFragment's adapter, replacing
 * earlier results, and advances the page with incrementPage after the inherited
 * ListRefreshObserver handling.
 */
package app.interior.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.InteriorOrderSelectEntity;
import com.albelio.cloudmp.ui.interior.InteriorOrderSearchFragment;

import java.util.List;

public class OrderSearchRefreshSubscriber extends AbstractLoadMoreFragment.ListRefreshObserver<InteriorOrderSelectEntity> {

    private final InteriorOrderSearchFragment fragment;

    public OrderSearchRefreshSubscriber(InteriorOrderSearchFragment fragment) {
        // The fragment is the enclosing instance required by the inner observer class.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<InteriorOrderSelectEntity> response) {
        super.onNext(response);
        InteriorOrderSearchFragment.getAdapter(fragment).setNewData(response);
        InteriorOrderSearchFragment.incrementPage(fragment);
    }

}
