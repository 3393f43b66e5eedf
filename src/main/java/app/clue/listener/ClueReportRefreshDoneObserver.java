/*
 * Reloads the report list whenever a report request returns a result; the returned entity is
 * ignored, and only its arrival triggers the refresh.
 */
package app.clue.listener;

import com.albelio.cloudmp.bean.ClueReportEntity;
import com.albelio.cloudmp.ui.clue.ClueReportFragment;

import app.network.DefaultResultCallback;

public class ClueReportRefreshDoneObserver extends DefaultResultCallback<ClueReportEntity> {

    public final ClueReportFragment fragment;

    public ClueReportRefreshDoneObserver(ClueReportFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(ClueReportEntity clueReportEntity) {
        fragment.refresh();
    }
}
