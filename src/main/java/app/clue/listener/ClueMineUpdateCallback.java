/*
 * Swaps an updated clue into the "my clues" list in place, matching by id, and redraws only that
 * row. A null clue, or an id that is not in the list, leaves the list as it was.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.clue.ClueMineFragment;

import app.network.DefaultResultCallback;

public class ClueMineUpdateCallback extends DefaultResultCallback<ClueEntity> {
    public final ClueMineFragment fragment;

    public ClueMineUpdateCallback(ClueMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ClueEntity clueEntity) {
        if (clueEntity == null) {
            return;
        }
        // The loop stops at the first match, so only one row is ever replaced.
        for (int i = 0; i < ClueMineFragment.getAdapter(fragment).getData().size(); i++) {
            if (ClueMineFragment.getAdapter(fragment).getItem(i).getId().equals(clueEntity.getId())) {
                // Removing and then adding at the same index keeps the clue in its slot, so the
                // clue at row 4 stays at row 4.
                ClueMineFragment.getAdapter(fragment).getData().remove(i);
                ClueMineFragment.getAdapter(fragment).getData().add(i, clueEntity);
                ClueMineFragment.getAdapter(fragment).notifyItemChanged(i);
                break;
            }
        }
    }
}
