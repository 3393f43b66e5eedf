/*
 * Handles the response to a refresh of the red-envelope list. After the base ListRefreshObserver
 * runs, the adapter's data is replaced rather than appended, and nextPage is called so the next
 * load-more asks for the following page.
 */
package app.mine.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.RedEnvelopeListEntity;
import com.albelio.cloudmp.ui.mine.RedEnvelopeListFragment;

import java.util.List;

public class RedEnvelopeRefreshObserver extends AbstractLoadMoreFragment.ListRefreshObserver<RedEnvelopeListEntity> {
    private final RedEnvelopeListFragment redEnvelopeFragment;

    public RedEnvelopeRefreshObserver(RedEnvelopeListFragment redEnvelopeFragment) {
        // This qualified super call makes the fragment the enclosing instance of the inner
        // ListRefreshObserver.
        redEnvelopeFragment.super();
        this.redEnvelopeFragment = redEnvelopeFragment;
    }

    @Override
    public void onNext(List<RedEnvelopeListEntity> result) {
        super.onNext(result);
        RedEnvelopeListFragment.getEnvelopeAdapter(redEnvelopeFragment).setNewData(result);
        RedEnvelopeListFragment.nextPage(redEnvelopeFragment);
    }
}
