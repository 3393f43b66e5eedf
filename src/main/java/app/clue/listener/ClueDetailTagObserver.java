/*
 * Caches the latest clue on the detail holder view's tag, where the follow-add check reads it
 * back.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.clue.ClueDetailNewFragment;

import app.network.DefaultResultCallback;

public class ClueDetailTagObserver extends DefaultResultCallback<ClueEntity> {

    public final ClueDetailNewFragment fragment;

    public ClueDetailTagObserver(ClueDetailNewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(ClueEntity clueEntity) {
        ClueDetailNewFragment.getClueHolderView(fragment).setTag(clueEntity);
    }
}
