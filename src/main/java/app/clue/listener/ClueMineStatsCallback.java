/*
 * Writes clue totals into the fragment's stats line as "N clues in all, X not followed up, Y came
 * into the store", filled in that order from the sum, no-follow and into-shop totals.
 */
package app.clue.listener;

import com.albelio.cloudmp.bean.ClueItemEntity;
import com.albelio.cloudmp.ui.clue.ClueMineFragment;

import app.network.DefaultResultCallback;

public class ClueMineStatsCallback extends DefaultResultCallback<ClueItemEntity> {
    public final ClueMineFragment fragment;

    public ClueMineStatsCallback(ClueMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ClueItemEntity result) {
        // %s prints whatever each getter returns, so a null total appears as "null".
        ClueMineFragment.getStatsView(fragment).setText(String.format("共%s条线索，%s条未跟进，%s条已进店", result.getSumTotal(), result.getNoFollowTotal(), result.getIntoShopTotal()));
    }
}
