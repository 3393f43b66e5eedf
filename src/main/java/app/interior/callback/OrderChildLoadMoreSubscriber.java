/*
 * Appends each further page of selectable orders to InteriorOrderChildFragment's adapter and then
 * calls incrementPage, after the inherited ListLoadMoreObserver handling; the response here is a
 * plain list, not a PageInfoResult.
 */
package app.interior.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.InteriorOrderSelectEntity;
import com.albelio.cloudmp.ui.interior.InteriorOrderChildFragment;

import java.util.List;

public class OrderChildLoadMoreSubscriber extends AbstractLoadMoreFragment.ListLoadMoreObserver<InteriorOrderSelectEntity> {

    private final InteriorOrderChildFragment fragment;

    public OrderChildLoadMoreSubscriber(InteriorOrderChildFragment fragment) {
        // Supplies the fragment as the enclosing instance of the inner observer class.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<InteriorOrderSelectEntity> response) {
        super.onNext(response);
        InteriorOrderChildFragment.getAdapter(fragment).addData(response);
        InteriorOrderChildFragment.incrementPage(fragment);
    }
}
