/*
 * Passes the loaded store list for target editing straight to the edit fragment's fillDataOf,
 * without filtering or changing it.
 */
package app.report.callback;

import com.albelio.cloudmp.model.resp.StoreTargetEditStoreEntity;
import com.albelio.cloudmp.ui.report.StoreTargetEditFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class StoreListObserver extends DefaultResultCallback<List<StoreTargetEditStoreEntity>> {

    public final StoreTargetEditFragment fragment;

    public StoreListObserver(StoreTargetEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<StoreTargetEditStoreEntity> list) {
        StoreTargetEditFragment.fillDataOf(fragment, list);
    }
}
