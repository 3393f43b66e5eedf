/*
 * Fills the sample query list from a ProtoQueryEntity response. When its status is true, the data
 * list replaces the adapter's contents and the total goes to the count text. A false status leaves
 * both the list and the count as they were.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.ProtoQueryEntity;
import com.albelio.cloudmp.ui.mine.KASampleQueryFragment;

import app.network.DefaultResultCallback;

public class ProtoQueryObserver extends DefaultResultCallback<ProtoQueryEntity> {
    public final KASampleQueryFragment fragment;

    public ProtoQueryObserver(KASampleQueryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ProtoQueryEntity protoQueryEntity) {
        if (protoQueryEntity.isStatus()) {
            KASampleQueryFragment.getAdapter(fragment).setNewData(protoQueryEntity.getData());
            KASampleQueryFragment.getCountText(fragment).setText(protoQueryEntity.getTotal());
        }
    }
}
