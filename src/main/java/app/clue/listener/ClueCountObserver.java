/*
 * Writes the clue totals from the response into the fragment's search label.
 */
package app.clue.listener;

import com.albelio.cloudmp.bean.ClueItemEntity;
import com.albelio.cloudmp.ui.clue.CluePublicFragment;

import app.network.DefaultResultCallback;

public class ClueCountObserver extends DefaultResultCallback<ClueItemEntity> {
    public final CluePublicFragment fragment;

    public ClueCountObserver(CluePublicFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(ClueItemEntity clueItemEntity) {
        // Each %s takes the value as given: totals of 120, 30 and 15 read "共120条线索，30条未跟进，15条已进店",
        // and a null total prints as "null".
        fragment.getSearchLabel().setText(String.format("共%s条线索，%s条未跟进，%s条已进店",
                clueItemEntity.getSumTotal(),
                clueItemEntity.getNoFollowTotal(),
                clueItemEntity.getIntoShopTotal()));
    }
}
