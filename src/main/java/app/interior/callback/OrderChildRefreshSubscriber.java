/*
 * Replaces InteriorOrderChildFragment's list with the first page of orders and calls
 * incrementPage, which OrderChildLoadMoreSubscriber also calls after each appended page, so the
 * two share the fragment's page state.
 */
package app.interior.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.InteriorOrderSelectEntity;
import com.albelio.cloudmp.ui.interior.InteriorOrderChildFragment;

import java.util.List;

public class OrderChildRefreshSubscriber extends AbstractLoadMoreFragment.ListRefreshObserver<InteriorOrderSelectEntity> {

    private final InteriorOrderChildFragment fragment;

    public OrderChildRefreshSubscriber(InteriorOrderChildFragment fragment) {
        // The fragment is the enclosing instance required by the inner observer class.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<InteriorOrderSelectEntity> response) {
        super.onNext(response);
        InteriorOrderChildFragment.getAdapter(fragment).setNewData(response);
        InteriorOrderChildFragment.incrementPage(fragment);
    }
}
