/*
 * Load-more observer for the completion-rate list. After the base class handles the page, the rows
 * are appended to the adapter and the fragment's page number is advanced.
 */
package app.report.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.StoreTargetCompleteRateEntity;
import com.albelio.cloudmp.ui.report.StoreTargetCompleteRateFragment;

import java.util.List;

public class StoreTargetListAppendObserver extends AbstractLoadMoreFragment.ListLoadMoreObserver<StoreTargetCompleteRateEntity> {

    public final StoreTargetCompleteRateFragment fragment;

    public StoreTargetListAppendObserver(StoreTargetCompleteRateFragment fragment) {
        // A qualified super call is required because the base observer is an inner class of the
        // fragment's base class.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<StoreTargetCompleteRateEntity> list) {
        super.onNext(list);
        StoreTargetCompleteRateFragment.getAdapter(fragment).addData(list);
        StoreTargetCompleteRateFragment.nextPageNum(fragment);
    }
}
