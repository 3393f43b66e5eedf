/*
 * Receives a phone-number check for the clue form and shows the fragment's existing-phone hint
 * only when checking is turned on and at least one match was counted.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.CheckPhoneEntity;
import com.albelio.cloudmp.ui.clue.ClueAddFragment;

import app.network.DefaultResultCallback;

public class ClueAddPhoneCheckCallback extends DefaultResultCallback<CheckPhoneEntity> {
    public final ClueAddFragment fragment;

    public ClueAddPhoneCheckCallback(ClueAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(CheckPhoneEntity result) {
        //只有为1且查到才提醒
        if ("1".equals(result.getCluesCheckPhone()) && result.getCount() > 0) {
            // The whole result goes to the hint, so it can show what was found.
            ClueAddFragment.showPhoneExistsHint(fragment, result);
        }
    }
}
