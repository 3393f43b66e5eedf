/*
 * Loads a fresh page of points records on refresh. After the base refresh observer's onNext, the
 * adapter's rows are replaced through setNewData and the page index is advanced for the next
 * load-more.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.IntegralStreamEntity;
import com.albelio.cloudmp.ui.community.IntegralQueryFragment;

import java.util.List;

public class IntegralQueryRefreshSubscriber
        extends AbstractLoadMoreFragment.ListRefreshObserver<IntegralStreamEntity> {

    public final IntegralQueryFragment fragment;

    public IntegralQueryRefreshSubscriber(IntegralQueryFragment fragment) {
        // This is a qualified super call: the fragment becomes the enclosing instance of the inner
        // base observer.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<IntegralStreamEntity> result) {
        super.onNext(result);
        // setNewData drops earlier rows, unlike the addData used when loading more.
        IntegralQueryFragment.getIntegralAdapter(fragment).setNewData(result);
        IntegralQueryFragment.nextPageIndex(this.fragment);
    }
}
