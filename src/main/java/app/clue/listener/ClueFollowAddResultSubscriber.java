/*
 * Callback for the result of a follow-up submission, bound to a ClueFollowAddFragment; its onNext
 * override takes no action on the NormalResult it receives.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.clue.ClueFollowAddFragment;

import app.network.DefaultResultCallback;

public class ClueFollowAddResultSubscriber extends DefaultResultCallback<NormalResult> {

    public final ClueFollowAddFragment fragment;

    public ClueFollowAddResultSubscriber(ClueFollowAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult subEntity) {

    }
}
