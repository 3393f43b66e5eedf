/*
 * Network callback that binds a loaded clue into the detail fragment, along with a flag saying
 * whether the bound view should allow editing.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.clue.ClueDetailNewFragment;

import app.network.DefaultResultCallback;

public class ClueDetailLoadObserver extends DefaultResultCallback<ClueEntity> {

    public final ClueDetailNewFragment fragment;
    public final boolean editable;

    public ClueDetailLoadObserver(ClueDetailNewFragment fragment, boolean editable) {
        super();
        this.fragment = fragment;
        // Fixed when the request is made and passed unchanged to the binder with each result.
        this.editable = editable;
    }

    @Override
    public void onNext(ClueEntity clueEntity) {
        ClueDetailNewFragment.bindClue(fragment, clueEntity, editable);
    }
}
