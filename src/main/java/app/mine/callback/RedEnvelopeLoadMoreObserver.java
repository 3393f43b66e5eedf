/*
 * Handles one page of red-envelope items during load-more. The base ListLoadMoreObserver handles
 * the response first, then the items are appended to the adapter and
 * RedEnvelopeListFragment.nextPage is called.
 */
package app.mine.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.RedEnvelopeListEntity;
import com.albelio.cloudmp.ui.mine.RedEnvelopeListFragment;

import java.util.List;

public class RedEnvelopeLoadMoreObserver extends AbstractLoadMoreFragment.ListLoadMoreObserver<RedEnvelopeListEntity> {
    private final RedEnvelopeListFragment redEnvelopeFragment;

    public RedEnvelopeLoadMoreObserver(RedEnvelopeListFragment redEnvelopeFragment) {
        // ListLoadMoreObserver is an inner class of AbstractLoadMoreFragment, so the fragment is
        // passed as its enclosing instance.
        redEnvelopeFragment.super();
        this.redEnvelopeFragment = redEnvelopeFragment;
    }

    @Override
    public void onNext(List<RedEnvelopeListEntity> result) {
        super.onNext(result);
        // addData appends, so rows from earlier pages stay in place.
        RedEnvelopeListFragment.getEnvelopeAdapter(redEnvelopeFragment).addData(result);
        RedEnvelopeListFragment.nextPage(redEnvelopeFragment);
    }
}
