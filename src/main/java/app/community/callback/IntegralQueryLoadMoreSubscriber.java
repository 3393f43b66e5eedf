/*
 * Appends the next page of points records on the query screen. The base load-more observer's
 * onNext runs first, then addData adds the rows to the adapter and the fragment's page index is
 * advanced.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.IntegralStreamEntity;
import com.albelio.cloudmp.ui.community.IntegralQueryFragment;

import java.util.List;

public class IntegralQueryLoadMoreSubscriber
        extends AbstractLoadMoreFragment.ListLoadMoreObserver<IntegralStreamEntity> {

    public final IntegralQueryFragment fragment;

    public IntegralQueryLoadMoreSubscriber(IntegralQueryFragment fragment) {
        // The base observer is an inner class, so the fragment is supplied as its enclosing
        // instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<IntegralStreamEntity> result) {
        super.onNext(result);
        IntegralQueryFragment.getIntegralAdapter(fragment).addData(result);
        // The index moves only after the rows are added.
        IntegralQueryFragment.nextPageIndex(this.fragment);
    }
}
