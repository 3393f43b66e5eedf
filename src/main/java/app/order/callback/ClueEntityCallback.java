/*
 * Network result callback that hands a successfully loaded ClueEntity back to the clue order form
 * by passing it, with the form, to the fragment's static setter.
 */
package app.order.callback;

import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.order.ClueOrderCreateFragment;

import app.network.DefaultResultCallback;

public class ClueEntityCallback extends DefaultResultCallback<ClueEntity> {
    public final ClueOrderCreateFragment fragment;

    public ClueEntityCallback(ClueOrderCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ClueEntity clueEntity) {
        ClueOrderCreateFragment.setClueEntity(fragment,clueEntity);
    }
}
