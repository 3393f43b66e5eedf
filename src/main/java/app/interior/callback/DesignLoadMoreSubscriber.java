/*
 * Appends each further page of designers to the detail fragment's adapter and then advances the
 * fragment's page through nextPage, after the inherited LoadMoreObserver handling has run.
 */
package app.interior.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.InteriorDesignEntity;
import com.albelio.cloudmp.model.resp.PageInfoResult;
import com.albelio.cloudmp.ui.interior.InteriorDetailDesignFragment;

public class DesignLoadMoreSubscriber extends AbstractLoadMoreFragment.LoadMoreObserver<InteriorDesignEntity> {

    private final InteriorDetailDesignFragment fragment;

    public DesignLoadMoreSubscriber(InteriorDetailDesignFragment fragment) {
        // LoadMoreObserver is an inner class of AbstractLoadMoreFragment, so the fragment is
        // passed in as its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(PageInfoResult<InteriorDesignEntity> response) {
        super.onNext(response);
        InteriorDetailDesignFragment.getDesignAdapter(fragment).addData(response.getPageInfo().getList());
        InteriorDetailDesignFragment.nextPage(fragment);
    }

}
