/*
 * Fills the report screen's statistics line from a page info result, using three counts and a
 * rate.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.PageInfoResult;
import com.albelio.cloudmp.ui.clue.ClueReportFragment;

import app.network.DefaultResultCallback;

public class ClueReportStatsObserver extends DefaultResultCallback<PageInfoResult> {

    public final ClueReportFragment fragment;

    public ClueReportStatsObserver(ClueReportFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(PageInfoResult result) {
        // Each %s prints whatever its getter returns, so a null shows as "null"; %% prints a
        // literal percent sign after the rate, e.g. a rate of 25 shows as "25%".
        ClueReportFragment.getStatsView(fragment).setText(String.format(
                "%s条待接待，%s条已进店，%s条未进店，进店率%s%%",
                result.getAwaitAccess(),
                result.getAlreadyAccess(),
                result.getNotAccess(),
                result.getAccessOdds()));
    }
}
